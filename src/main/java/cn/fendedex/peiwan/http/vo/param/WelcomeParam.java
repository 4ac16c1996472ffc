/*
 * Sends one public String id on top of BaseParam.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class WelcomeParam extends BaseParam {
    public String id;
}
