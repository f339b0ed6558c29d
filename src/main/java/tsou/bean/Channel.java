package tsou.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel of Channel_List. One without children opens the content list that kind names
 * (news, image, image1, company, company1000, blog or needs) for its id and typeId.
 */
public class Channel implements Serializable {
	public String id;
	public int typeId;
	public String title;
	public String logo;
	public String kind;
	ArrayList<Channel> son = new ArrayList<Channel>();

	public String getTitle() {
		return title;
	}

	public ArrayList<Channel> getSon() {
		return son;
	}
}
