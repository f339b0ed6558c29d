/*
 * Pages needs entries from the server into a text-only list. getData starts a GetNeedsTask for the
 * requested page, with this adapter as the task's callback. The task builds a Needs_List request
 * and parses the JSON reply into NeedsBean objects. Rows show title and getRegtime, and a tap
 * opens the entry's details with the "needs" kind.
 */
package tsou.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import dalianshenghuowang.tsou.activity.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.bean.NeedsBean;
import tsou.task.BaseTask;
import tsou.task.Callback;
import tsou.task.MyCloseable;

public class NeedsAdapter extends XListViewAdapter<NeedsBean> {
	/**
	 * id and typeId are fixed at construction and sent with every page request; typeId is turned
	 * into text there.
	 */
	String id;
	int typeId;

	public NeedsAdapter(Context context, String id, int typeId) {
		super(context);
		this.id = id;
		this.typeId = typeId;
	}

	@Override
	protected void getData(int page) {
		// The running task is kept in closeable.
		closeable = (MyCloseable) new GetNeedsTask(this).execute(id, String.valueOf(typeId),
				String.valueOf(page));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The bean is found by the row id, not by position.
		NeedsBean needsBean = get((int) id);
		Skip.toDetails(mContext, needsBean, "needs");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = bindView(convertView, parent);
		@SuppressWarnings("unchecked")
		Pair<TextView, TextView> holder = (Pair<TextView, TextView>) convertView.getTag();
		holder.first.setText(get(position).getTitle());
		holder.second.setText(get(position).getRegtime());
		return convertView;
	}

	class GetNeedsTask extends BaseTask<ArrayList<NeedsBean>> {
		public GetNeedsTask(Callback<ArrayList<NeedsBean>> callback) {
			super(callback);
		}

		@Override
		protected ArrayList<NeedsBean> doInBackground(String... params) {
			// The request uses a fixed size of 12 per page. params must be in the order id, type,
			// page, which matches how getData calls execute.
			return getResult("Needs_List?id=", params[0], "&type=",
							params[1], "&size=12", "&page=", params[2]);
		}

		@Override
		protected ArrayList<NeedsBean> analysis(String result) {
			// The anonymous TypeToken subclass keeps the generic type ArrayList<NeedsBean>, so
			// Gson builds NeedsBean elements instead of untyped maps.
			Type type = new TypeToken<ArrayList<NeedsBean>>() {}.getType();
			return stringToGson(result, type);
		}
	}

	@Override
	protected int getResource() {
		return R.layout.no_image_item;
	}

	@Override
	protected Object createViewHolder(View view) {
		TextView first = view.findViewById(R.id.first);
		TextView second = view.findViewById(R.id.second);
		return Pair.create(first, second);
	}

}
