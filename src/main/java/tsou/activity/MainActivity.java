/*
 * Shows one ListView whose adapter depends on how the screen was started. With no "channel" extra
 * it fetches Channel_List in a BaseTask and, in onFinish, fills the list through LoadItemPicture.
 * With a channel, show picks a MenuAdapter over its children or a paged list chosen by kind. The
 * chosen adapter is kept so onDestroy can close it, which recycles its cached bitmaps and cancels
 * its pending task.
 */
package tsou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tsou.adapter.BlogAdapter;
import tsou.adapter.CompanyAdapter;
import tsou.adapter.CompanyAdapter1000;
import tsou.adapter.ImageAdapter;
import tsou.adapter.ImageAdapter1;
import tsou.adapter.LoadItemPicture;
import tsou.adapter.MenuAdapter;
import tsou.adapter.MySimpleAdapter;
import tsou.adapter.NeedsAdapter;
import tsou.adapter.NewsAdapter;
import tsou.adapter.XListViewAdapter;
import tsou.bean.Channel;
import tsou.task.BaseTask;
import tsou.task.Callback;

/**
 * The launcher screen. Started plainly it shows the channels of Channel_List; started by
 * Skip.toMenu it shows the channel's children, or the content list of a channel without children.
 */
public class MainActivity extends Activity implements Callback<ArrayList<Channel>> {
	/**
	 * Built in code and set as the whole content view, so it is the first child of
	 * android.R.id.content.
	 */
	ListView listView;
	/**
	 * Stays null until Channel_List arrives or show runs; a failed fetch leaves it null, hence the
	 * check in onDestroy.
	 */
	MySimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		Channel channel = (Channel) getIntent().getSerializableExtra("channel");
		if (channel == null) {
			// The activity is the task's callback, so the parsed list reaches onFinish on the main
			// thread.
			new BaseTask<ArrayList<Channel>>(this) {
				@Override
				protected ArrayList<Channel> doInBackground(String... params) {
					return getResult("Channel_List");
				}

				@Override
				protected ArrayList<Channel> analysis(String result) {
					// The TypeToken keeps the element type that erasure would lose, so Gson builds
					// Channel objects rather than maps.
					return stringToGson(result, new TypeToken<ArrayList<Channel>>() {}.getType());
				}
			}.execute();
		} else {
			setTitle(channel.title);
			show(channel);
		}
	}

	@Override
	public void onFinish(ArrayList<Channel> obj) {
		// getResult gives null when the request fails, and the list is then left empty.
		if (obj != null) {
			LoadItemPicture loadItemPicture = new LoadItemPicture(this, obj);
			loadItemPicture.setListView(listView);
			adapter = loadItemPicture;
		}
	}

	void show(Channel channel) {
		// Children win over kind: a channel with any son gets the menu, whatever its kind says.
		if (channel.getSon().size() > 0) {
			MenuAdapter menuAdapter = new MenuAdapter(this, channel.getSon());
			menuAdapter.setListView(listView);
			adapter = menuAdapter;
			return;
		}
		String id = channel.id;
		// Most adapters take typeId as text, e.g. 3 becomes "3" and is sent as &type=3;
		// NeedsAdapter takes the int.
		String typeId = String.valueOf(channel.typeId);
		XListViewAdapter<?> list;
		// Any kind not matched here, such as "news", falls to NewsAdapter.
		switch (channel.kind) {
		case "image":
			list = new ImageAdapter(this, id, typeId);
			break;
		case "image1":
			list = new ImageAdapter1(this, id, typeId);
			break;
		case "company":
			list = new CompanyAdapter(this, id, typeId);
			break;
		case "company1000":
			list = new CompanyAdapter1000(this, id, typeId);
			break;
		case "blog":
			list = new BlogAdapter(this, id, typeId);
			break;
		case "needs":
			list = new NeedsAdapter(this, id, channel.typeId);
			break;
		default:
			list = new NewsAdapter(this, id, typeId);
		}
		// setListView installs the adapter and its click and scroll listeners, then requests page
		// 1 at once.
		list.setListView(listView);
		adapter = list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.close();
		}
	}
}
