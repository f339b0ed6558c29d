package tsou.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

/**
 * Downloads one picture and hands back Pair(url, bitmap), or null when it can't be had. With
 * limit a picture wider than MAX_WIDTH is scaled down to it. The first flag is false at every
 * call and changes nothing.
 */
public class GetIconTask extends BaseTask<Pair<String, Bitmap>> {
	static final int MAX_WIDTH = 160;
	boolean limit;

	public GetIconTask(Callback<Pair<String, Bitmap>> callback, boolean save) {
		this(callback, save, true);
	}

	public GetIconTask(Callback<Pair<String, Bitmap>> callback, boolean save, boolean limit) {
		super(callback);
		this.limit = limit;
	}

	@Override
	protected Pair<String, Bitmap> doInBackground(String... params) {
		try {
			byte[] data = read(params[0]);
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (limit && bitmap.getWidth() > MAX_WIDTH) {
				bitmap = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH,
						bitmap.getHeight() * MAX_WIDTH / bitmap.getWidth(), true);
			}
			return Pair.create(params[0], bitmap);
		} catch (Exception e) {
			return null;
		}
	}

	/** Pictures are not text: doInBackground decodes them itself. */
	@Override
	protected Pair<String, Bitmap> analysis(String result) {
		return null;
	}
}
