package tsou.activity;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import tsou.bean.Channel;

/**
 * Opens the app's screens.
 */
public class Skip {
	/** A channel's children, or the content list of a channel without children. */
	public static void toMenu(Context context, Channel channel) {
		context.startActivity(new Intent(context, MainActivity.class).putExtra("channel", channel));
	}

	/** An item's details. */
	public static void toDetails(Context context, Serializable bean, String type) {
		context.startActivity(new Intent(context, DetailsActivity.class).putExtra("bean", bean)
				.putExtra("type", type));
	}
}
