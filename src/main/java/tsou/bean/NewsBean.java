/*
 * Gson fills title, des and logo; DetailsActivity shows des when present.
 */
package tsou.bean;

import java.io.Serializable;

/**
 * An item of News_List.
 */
public class NewsBean implements Serializable {
	public String title;
	public String des;
	public String logo;

	public String getTitle() {
		return title;
	}

	public String getDes() {
		return des;
	}
}
