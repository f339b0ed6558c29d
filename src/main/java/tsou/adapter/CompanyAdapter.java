/*
 * Shows companies two to a row: getCount halves the list size, rounding up, and getView maps row n
 * to items 2n and 2n+1. Each cell shows a logo from getBitmapByUrl and a title that is shortened
 * when long. Tapping a logo opens that company's details through Skip.toDetails with the "company"
 * kind. The row's second cell is hidden when there is no second item, so a list of odd length ends
 * with a single cell.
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
import tsou.bean.CompanyBean;

public class CompanyAdapter extends AbstractAdapter<CompanyBean> {
	public CompanyAdapter(Context context, String id, String typeId) {
		super(context, id, typeId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = bindView(convertView, parent);
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		// 每行显示两个条目
		int a1 = position * 2;
		int a2 = a1 + 1;
		final CompanyBean companyBean1 = get(a1);
		Bitmap b1 = getBitmapByUrl(companyBean1.logo);

		viewHolder.mLogo1.setImageBitmap(b1);
		// A title longer than nine characters keeps its first four and last three characters
		// around an ellipsis, so a 12-character title shows characters 0–3, then ···, then 9–11.
		if (companyBean1.title.length() > 9) {
			String s1 = companyBean1.title.substring(0, 4);
			String s2 = companyBean1.title.substring(
					companyBean1.title.length() - 3, companyBean1.title.length());
			viewHolder.mTitle1.setText(s1 + "···" + s2);
		} else {
			viewHolder.mTitle1.setText(companyBean1.title);
		}


		// The listener is set again on every bind, so a recycled row view opens the bean it now
		// shows rather than one from an earlier position.
		viewHolder.mLogo1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Skip.toDetails(mContext, companyBean1, "company");
			}
		});


		// When the list length is odd, the last row has no item at a2, and reading it would go
		// past the end of the list.
		if (a2 < mList.size()) {
			viewHolder.mItem2.setVisibility(View.VISIBLE);
			final CompanyBean companyBean2 = get(a2);
			Bitmap b2 = getBitmapByUrl(companyBean2.logo);

			viewHolder.mLogo2.setImageBitmap(b2);
			if (companyBean2.title.length() > 9) {
				String s1 = companyBean2.title.substring(0, 4);
				String s2 = companyBean2.title.substring(
						companyBean2.title.length() - 3, companyBean2.title.length());
				viewHolder.mTitle2.setText(s1 + "···" + s2);
			} else {
				viewHolder.mTitle2.setText(companyBean2.title);
			}

			viewHolder.mLogo2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Skip.toDetails(mContext, companyBean2, "company");
				}
			});
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the layout.
			viewHolder.mItem2.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		int n = 0;
		if (mList != null) {
			// 5 companies give 2 + 1 = 3 rows, and the last row holds only item 4. A null list
			// gives 0 rows.
			if (mList.size() % 2 == 0) {
				n = mList.size() / 2;
			} else {
				n = mList.size() / 2 + 1;
			}
		}
		return n;
	}

	/**
	 * Row clicks do nothing here; taps are handled by the logo listeners that getView sets on each
	 * cell.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * mItem2 is the view found by fl2, shown or hidden depending on whether the row has a
	 * second item.
	 */
	class ViewHolder {
		View mItem2;
		ImageView mLogo1;
		TextView mTitle1;
		ImageView mLogo2;
		TextView mTitle2;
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
	
}
