package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import tsou.activity.Skip;
import tsou.task.BaseTask;
import tsou.task.MyCloseable;

/**
 * A list of one channel's items from <Kind>_List, Kind being the name, less "Bean", of the bean
 * class that the subclass gives as its type argument. A row click opens the item's details.
 */
public abstract class AbstractAdapter<T extends Serializable> extends XListViewAdapter<T> {
	String id;
	String typeId;
	Class<?> beanClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
			.getActualTypeArguments()[0];
	String kind = beanClass.getSimpleName().replace("Bean", "");

	public AbstractAdapter(Context context, String id, String typeId) {
		super(context);
		this.id = id;
		this.typeId = typeId;
	}

	@Override
	protected void getData(int page) {
		closeable = (MyCloseable) new BaseTask<ArrayList<T>>(this) {
			@Override
			protected ArrayList<T> doInBackground(String... params) {
				return getResult(kind, "_List?id=", id, "&type=", typeId, "&size=12", "&page=",
						params[0]);
			}

			@Override
			protected ArrayList<T> analysis(String result) {
				return stringToGson(result,
						TypeToken.getParameterized(ArrayList.class, beanClass).getType());
			}
		}.execute(String.valueOf(page));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Skip.toDetails(mContext, get(position), kind.toLowerCase());
	}
}
