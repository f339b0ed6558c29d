/*
 * Gson fills title and regtime from Needs_List; DetailsActivity then shows regtime.
 */
package tsou.bean;

import java.io.Serializable;

/**
 * An item of Needs_List.
 */
public class NeedsBean implements Serializable {
	public String title;
	public String regtime;

	public String getTitle() {
		return title;
	}

	public String getRegtime() {
		return regtime;
	}
}
