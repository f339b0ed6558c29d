/*
 * Base for list adapters. bindView inflates a row from getResource() only when no recycled view is
 * given, and tags it with createViewHolder's result so subclasses read their views back from the
 * tag. The three getBitmapByUrl methods return a cached picture, or null while a GetIconTask
 * fetches it; doFinish then caches the picture and redraws the list so the next lookup finds it.
 * close recycles the cached pictures, marks the adapter closed and closes the current data task.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

import tsou.task.Callback;
import tsou.task.GetIconTask;
import tsou.task.MyCloseable;

/**
 * Base of the list adapters: each row is inflated once from getResource() and tagged with its
 * view holder, and the pictures that the rows show are downloaded and cached here.
 */
public abstract class MySimpleAdapter extends BaseAdapter implements MyCloseable {
	protected Context mContext;

	 protected MyCloseable closeable;
	 /**
	  * Pictures keyed by URL, created on the first lookup with a non-empty URL.
	  */
	 HashMap<String, Bitmap> mBitmap	;
	private boolean isClose = false;

	public MySimpleAdapter(Context c) {
		mContext = c;
	}

	protected View bindView(View convertView, ViewGroup parent) {
		// A recycled row already carries its holder in its tag, so it is returned as is.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(getResource(), parent, false);
			convertView.setTag(createViewHolder(convertView));
		}
		return convertView;
	}

	protected abstract int getResource();

	protected abstract Object createViewHolder(View view);

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void close() {	
			if (mBitmap != null) {
				isClose = true;
				for (Map.Entry<String, Bitmap> entry : mBitmap.entrySet()) {
					Bitmap bitmap = entry.getValue();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
				mBitmap.clear();
			}
			if (closeable != null) {
				closeable.close();
			}
	}
	
	/**
	 *加载图片
	 * @param url
	 */
	protected Bitmap getBitmapByUrl(String url) {
		Bitmap bitmap = null;
		// A null or empty URL gives null and starts no download.
		if (TextUtils.isEmpty(url)) {
		} else {
			if (mBitmap == null) {
				mBitmap = new HashMap<String, Bitmap>();
			}
			bitmap = mBitmap.get(url);
			if (bitmap == null) {
				new GetIconTask(iconCallback, false).execute(url);
			}
		}
		return bitmap;
	}
	/**
	 *加载图片
	 * @param url
	 */
	protected Bitmap getBitmapByUrlNotLimit(String url) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(url)) {
		} else {
			if (mBitmap == null) {
				mBitmap = new HashMap<String, Bitmap>();
			}
			bitmap = mBitmap.get(url);
			if (bitmap == null) {
				// limit is false, so the picture keeps its full size.
				new GetIconTask(iconCallback, false,false).execute(url);
			}
		}
		return bitmap;
	}
	/**
	 *加载图片
	 * @param url
	 */
	protected Bitmap getBitmapByUrlForUpdate(String url) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(url)) {
		} else {
			if (mBitmap == null) {
				mBitmap = new HashMap<String, Bitmap>();
			}
			bitmap = mBitmap.get(url);
			if (bitmap == null) {
				// limit is true, as with the two-argument constructor: a 320x200 picture becomes
				// 160x100.
				new GetIconTask(iconCallback, false, true).execute(url);
			}
		}
		return bitmap;
	}

	Callback<Pair<String, Bitmap>> iconCallback = new Callback<Pair<String, Bitmap>>() {

		@Override
		public void onFinish(Pair<String, Bitmap> obj) {
			doFinish(obj);
		}
	};
	protected void doFinish(Pair<String, Bitmap> obj) {
		if (obj != null) {
			// Once closed, the cache is already cleared, so a late download is recycled rather
			// than stored.
			if (isClose) {
				obj.second.recycle();
			} else {
				mBitmap.put(obj.first, obj.second);
				notifyDataSetChanged();
			}
		}
	}
}
