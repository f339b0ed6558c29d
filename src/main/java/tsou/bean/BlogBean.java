/*
 * Gson fills title and regtime; without des, DetailsActivity shows regtime.
 */
package tsou.bean;

import java.io.Serializable;

/**
 * An item of Blog_List.
 */
public class BlogBean implements Serializable {
	public String title;
	public String regtime;

	public String getTitle() {
		return title;
	}

	public String getRegtime() {
		return regtime;
	}
}
