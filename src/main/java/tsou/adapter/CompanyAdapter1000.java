/*
 * Binds companies one per row to the image-and-title layout: the logo bitmap from getBitmapByUrl,
 * the title, and des on the second line. createViewHolder finds the three views once, and getView
 * reads them back from the row's tag on every bind.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import tsou.bean.CompanyBean;

public class CompanyAdapter1000 extends AbstractAdapter<CompanyBean> {

  public CompanyAdapter1000(Context context, String id, String typeId) {
    super(context, id, typeId);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    convertView = bindView(convertView, parent);
    // The cast expects the tag to be the ImageTitleViewHolder built in createViewHolder.
    ImageTitleViewHolder viewHolder = (ImageTitleViewHolder) convertView.getTag();
    // The bitmap is set on every bind, so a recycled row never keeps the previous company's logo.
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
