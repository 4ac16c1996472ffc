/*
 * Holds an ID-card image, a mobile number and an entry type; the static bytes 1 and 2 name the
 * types.
 */
package cn.fendedex.peiwan.http.vo.param.check;

import cn.fendedex.peiwan.http.base.BaseParam;

public class EnterCheck extends BaseParam{
    public  static byte type_goddess=1;//女神
    public  static byte type_manito=2;//师
    public String idCardImage;//认证
    public String mobile;
    public byte entryType;
}
