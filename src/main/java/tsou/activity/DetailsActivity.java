package tsou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dalianshenghuowang.tsou.activity.R;

/**
 * An item's details: its title and its text, des or, where it has none, regtime.
 */
public class DetailsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.no_image_item);
		JsonObject bean = new Gson().toJsonTree(getIntent().getSerializableExtra("bean"))
				.getAsJsonObject();
		((TextView) findViewById(R.id.first)).setText(bean.get("title").getAsString());
		((TextView) findViewById(R.id.second))
				.setText(bean.get(bean.has("des") ? "des" : "regtime").getAsString());
	}
}
