/*
 * Lists channels in a ListView. Each row has a repeating background, the channel logo, the channel
 * title, and a short preview built from the titles of its sub-channels. setListView connects the
 * adapter and its click handler to the list. Tapping a row opens that channel's menu through
 * Skip.toMenu.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalianshenghuowang.tsou.activity.R;

import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.bean.Channel;

/**
 * 使用自定义的适配器加载图片和文字，点击条目跳转到对应菜单
 */
public class LoadItemPicture extends MySimpleAdapter implements AdapterView.OnItemClickListener {

	
	/**
	 * Shared by getCount, getView and onItemClick; position indexes straight into it.
	 */
	ArrayList<Channel> mList;
	/**
	 * One background per position; from the seventeenth channel on, getView starts again at the
	 * first.
	 */
	int imageId[]={R.drawable.item1,R.drawable.item2,R.drawable.item3,R.drawable.item4,R.drawable.item5,R.drawable.item6,R.drawable.item7,R.drawable.item8,R.drawable.item9,R.drawable.item10,R.drawable.item11,R.drawable.item12,R.drawable.item13,R.drawable.item14,R.drawable.item15,R.drawable.item16};	
	public LoadItemPicture(Context c,ArrayList<Channel> mList) {
		super(c);
		this.mList=mList;
	}

	/**
	 * The argument must be a ListView. This adapter becomes both its data source and its click
	 * listener, so taps reach onItemClick.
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
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		// Example: position 20 gives index 20 % 16 = 4, which is item5.
		viewHolder.image.setBackgroundResource(imageId[position % imageId.length]);
		Bitmap b1 = getBitmapByUrlNotLimit(mList.get(position).logo);
		Drawable mapDrawable = new BitmapDrawable(b1);
		viewHolder.imageItem.setImageDrawable(mapDrawable);
		viewHolder.textTitle.setText(mList.get(position).title);		
		String title = "";
		// Each sub-channel title is appended with two trailing spaces. A channel with no
		// sub-channels leaves title empty.
		for (int i = 0; i < mList.get(position).getSon().size(); i++) {
			title += mList.get(position).getSon().get(i).title +"  ";
		}
		// Previews longer than 18 characters are cut to their first 18 characters, followed by
		// ···.
		if(title.length()>18){
			viewHolder.textContent.setText(title.substring(0, 18)+"···");
		}else{
			viewHolder.textContent.setText(title);
		}
		// When the preview came out empty, the row repeats the channel title instead of leaving
		// the line blank.
		if (viewHolder.textContent.length()<1) {
			viewHolder.textContent.setText(mList.get(position).title);
		}
		return convertView;
	}
	
	@Override
	protected int getResource() {
		return R.layout.listxml;
	}		

	@Override
	protected Object createViewHolder(View view) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.imageItem = view.findViewById(R.id.image_item);
		viewHolder.textTitle = view.findViewById(R.id.textTitle);
		viewHolder.textContent= view.findViewById(R.id.textContent);
		viewHolder.image=view.findViewById(R.id.inearLayout);
		return viewHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mList directly, so the tapped row's channel is the one opened.
		Skip.toMenu(mContext, mList.get(position));

	}
	
 /**
  * image is the LinearLayout that receives the per-position background.
  */
 class ViewHolder {
		View v;
		ImageView imageItem;
		LinearLayout image;
		TextView textTitle;
		TextView textContent;
	}
	
	
	
	
}
