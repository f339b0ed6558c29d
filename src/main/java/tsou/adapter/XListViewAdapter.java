package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import tsou.task.Callback;

/**
 * A list loaded a page at a time by getData: page 1 when it is set on its ListView, the next page
 * when the list is scrolled to its end. An empty or failed page ends the list.
 */
public abstract class XListViewAdapter<T> extends MySimpleAdapter implements
		Callback<ArrayList<T>>, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	protected ArrayList<T> mList;
	int page;
	boolean loading;

	public XListViewAdapter(Context context) {
		super(context);
	}

	protected abstract void getData(int page);

	public void setListView(View v) {
		ListView listView = (ListView) v;
		listView.setAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		loading = true;
		getData(page = 1);
	}

	public T get(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public void onFinish(ArrayList<T> obj) {
		if (obj != null && !obj.isEmpty()) {
			if (mList == null) {
				mList = new ArrayList<T>();
			}
			mList.addAll(obj);
			loading = false;
			notifyDataSetChanged();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			getData(++page);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
