/*
 * Shows channels as single-line text rows in a ListView. getView puts each channel's title into
 * the one TextView that createViewHolder stores as the row's tag. onItemClick opens the tapped
 * channel's menu through Skip.toMenu.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.bean.Channel;

/**
 * 加载Menu
 * 
 */
public class MenuAdapter extends MySimpleAdapter implements AdapterView.OnItemClickListener {
	ArrayList<Channel> mList;

	public MenuAdapter(Context c, ArrayList<Channel> mList) {
		super(c);
		this.mList = mList;
	}

	/**
	 * The argument must be a ListView. This adapter becomes its data source and its item-click
	 * listener, which is the only way onItemClick is reached.
	 */
	public void setListView(View v) {
		ListView listView = (ListView) v;
		listView.setAdapter(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = bindView(convertView, parent);
		// The tag is the TextView itself, with no holder class, because createViewHolder returns
		// it directly.
		TextView tv = (TextView) convertView.getTag();
		tv.setText(mList.get(position).getTitle());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
		Skip.toMenu(mContext, mList.get(position));
	}

	@Override
	protected int getResource() {
		return R.layout.listitemxml;
	}

	@Override
	protected Object createViewHolder(View view) {
		return view.findViewById(R.id.list_item_title);
	}
}
