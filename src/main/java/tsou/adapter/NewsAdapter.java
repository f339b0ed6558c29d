/*
 * Fills a text-only list with news items. createViewHolder finds the row's two text views once,
 * and getView fills them from each item's getTitle and getDes.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import tsou.bean.NewsBean;

/**
 * 新闻资讯（无图模式）
 */
public class NewsAdapter extends AbstractAdapter<NewsBean> {

	public NewsAdapter(Context context, String id, String typeId) {
		super(context, id, typeId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = bindView(convertView, parent);
		@SuppressWarnings("unchecked")
		Pair<TextView, TextView> holder = (Pair<TextView, TextView>)convertView.getTag();
		holder.first.setText(get(position).getTitle());

		// Here the second line shows the description, where the blog and needs lists show
		// getRegtime in the same no_image_item layout.
		holder.second.setText(get(position).getDes());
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
		return Pair.create(first, second);
	}

}
