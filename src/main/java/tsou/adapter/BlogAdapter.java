/*
 * Fills a text-only list with blog entries. createViewHolder looks up the row's two text views
 * once, and getView fills them with each entry's getTitle and getRegtime.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import tsou.bean.BlogBean;

/**
 * 博客列表（无图模式）
 */
public class BlogAdapter extends AbstractAdapter<BlogBean>{

	public BlogAdapter(Context context, String id, String typeId) {
		super(context, id, typeId);
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = bindView(convertView, parent);
		// The unchecked cast expects the tag to be the Pair that createViewHolder returned for
		// this row layout.
		Pair<TextView, TextView> holder = (Pair)convertView.getTag();
		holder.first.setText(get(position).getTitle());
		holder.second.setText(get(position).getRegtime());
		return convertView;
	}


	@Override
	protected int getResource() {
		return R.layout.no_image_item;
	}



	@Override
	protected Object createViewHolder(View view) {
		TextView first = view.findViewById(R.id.first);
		TextView second = view.findViewById(R.id.second);
		// Pair.first receives the title and Pair.second the getRegtime text in getView.
		return Pair.create(first, second);
	}

}
