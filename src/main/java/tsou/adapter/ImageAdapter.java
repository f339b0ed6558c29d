/*
 * Binds news items one per row to the image-and-title layout: the logo bitmap from getBitmapByUrl,
 * the title, and des on the second line. createViewHolder finds the views once per row view, and
 * getView reuses them through the row's tag.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import tsou.bean.NewsBean;

/**
 * 综合新闻ListView模式（有图模式）
 */
public class ImageAdapter extends AbstractAdapter<NewsBean> {

  public ImageAdapter(Context context, String id, String typeId) {
    super(context, id, typeId);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    convertView = bindView(convertView, parent);
    // The cast expects the tag to be the ImageTitleViewHolder built in createViewHolder.
    ImageTitleViewHolder viewHolder = (ImageTitleViewHolder) convertView.getTag();
    // The logo is replaced on every bind, so recycled rows never show an older item's image.
    viewHolder.logo.setImageBitmap(getBitmapByUrl(get(position).logo));
    viewHolder.first.setText(get(position).title);
    viewHolder.second.setText(get(position).des);
    return convertView;
  }

  @Override
  protected int getResource() {
    return R.layout.image_title_item;
  }

  @Override
  protected Object createViewHolder(View view) {
    ImageTitleViewHolder viewHolder = new ImageTitleViewHolder();
    viewHolder.first = view.findViewById(R.id.first);
    viewHolder.second = view.findViewById(R.id.second);
    viewHolder.logo = view.findViewById(R.id.logo);
    return viewHolder;
  }

}
