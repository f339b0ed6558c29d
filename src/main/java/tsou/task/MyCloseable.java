/*
 * Shuts something down: tasks cancel, adapters free bitmaps and tasks.
 */
package tsou.task;

public interface MyCloseable {
	void close();
}
