package tsou.task;

/**
 * Receives the result of a task on the main thread.
 */
public interface Callback<T> {
	void onFinish(T obj);
}
