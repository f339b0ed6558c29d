package tsou.task;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the web API in the background; the callback gets the result on the main thread, unless
 * the task was closed first.
 */
public abstract class BaseTask<T> extends AsyncTask<String, Void, T> implements MyCloseable {
	/** The web API's base address: the stand-in in stubs/ on this machine. */
	public static String baseUrl = "http://localhost:8080/";
	Callback<T> callback;

	public BaseTask(Callback<T> callback) {
		this.callback = callback;
	}

	/** Joins the parts onto the base address, GETs it and analyses the body; null on failure. */
	protected T getResult(String... parts) {
		try {
			return analysis(new String(read(baseUrl + String.join("", parts)), "UTF-8"));
		} catch (IOException e) {
			return null;
		}
	}

	static byte[] read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}

	protected abstract T analysis(String result);

	protected T stringToGson(String result, Type type) {
		return new Gson().fromJson(result, type);
	}

	@Override
	protected void onPostExecute(T result) {
		callback.onFinish(result);
	}

	@Override
	public void close() {
		cancel(true);
	}
}
