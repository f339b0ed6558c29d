/*
 * Shows news items two to a row, each as a logo and title. getCount returns half the list size,
 * rounded up, and getView binds row n to items 2n and 2n+1. Tapping a logo calls Skip.toDetails
 * for that item. The second cell is hidden on the last row of a list of odd length.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import tsou.activity.Skip;
import tsou.bean.NewsBean;

/**
 * 综合新闻ListView模式，每行两张图片
 */
public class ImageAdapter1 extends AbstractAdapter<NewsBean> {

  public ImageAdapter1(Context context, String id, String typeId) {
    super(context, id, typeId);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    convertView = bindView(convertView, parent);
    ViewHolder viewHolder = (ViewHolder) convertView.getTag();

    // Example: row 2 binds items 4 and 5.
    int a1 = position * 2;
    int a2 = a1 + 1;
    final NewsBean newsBean1 = get(a1);
    Bitmap b1 = getBitmapByUrl(newsBean1.logo);

    viewHolder.mLogo1.setImageBitmap(b1);
    viewHolder.mTitle1.setText(newsBean1.title);

    // The listener is set again on every bind so that a recycled view opens the bean it now shows.
    // It passes the "company" kind string with the NewsBean.
    viewHolder.mLogo1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Skip.toDetails(mContext, newsBean1, "company");
      }
    });


    // This bound check is required: with 7 items, row 3 has a1 = 6 and a2 = 7, which is past the
    // end.
    if (a2 < mList.size()) {
      viewHolder.mItem2.setVisibility(View.VISIBLE);
      final NewsBean newsBean2 = get(a2);
      Bitmap b2 = getBitmapByUrl(newsBean2.logo);
      viewHolder.mLogo2.setImageBitmap(b2);
      viewHolder.mTitle2.setText(newsBean2.title);

      viewHolder.mLogo2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Skip.toDetails(mContext, newsBean2, "company");
        }
      });
    } else {
      // INVISIBLE keeps the empty cell's space in the layout.
      viewHolder.mItem2.setVisibility(View.INVISIBLE);
    }
    return convertView;
  }

  @Override
  public int getCount() {
    int n = 0;
    if (mList != null) {
      // 7 items give 3 + 1 = 4 rows. A null list gives 0 rows.
      if (mList.size() % 2 == 0) {
        n = mList.size() / 2;
      } else {
        n = mList.size() / 2 + 1;
      }
    }
    return n;
  }

  /**
   * Row clicks are ignored; each cell's logo listener handles taps instead.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  protected int getResource() {
    return R.layout.two_image_item;
  }

  @Override
  protected Object createViewHolder(View view) {
    ViewHolder viewHolder = new ViewHolder();
    viewHolder.mItem2 = view.findViewById(R.id.fl2);
    viewHolder.mLogo1 = view.findViewById(R.id.icon1);
    viewHolder.mTitle1 = view.findViewById(R.id.title1);
    viewHolder.mLogo2 = view.findViewById(R.id.icon2);
    viewHolder.mTitle2 = view.findViewById(R.id.title2);
    return viewHolder;
  }

  class ViewHolder {
    View mItem2;
    ImageView mLogo1;
    TextView mTitle1;
    ImageView mLogo2;
    TextView mTitle2;
  }
}
