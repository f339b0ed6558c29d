package tsou.bean;

import java.io.Serializable;

/**
 * An item of Company_List.
 */
public class CompanyBean implements Serializable {
	public String title;
	public String des;
	public String logo;
}
