/*
 * Sends an id, an entry value and a tag; entry is meant to match one of the three ENTRY_ strings
 * that the class itself holds.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class ShareParam extends BaseParam {
	public String ENTRY_ORDER = "order";
	public String ENTRY_HOMEPAGE = "homePage";
	public String ENTRY_COMMENT = "comment";
	public String oid;
	/**
	 * order|homePage|comment
	 */
	public String entry;
	public String tag;

}
