package tsou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an image_title_item row.
 */
class ImageTitleViewHolder {
	ImageView logo;
	TextView first;
	TextView second;
}
