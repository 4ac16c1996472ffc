/*
 * Sends a game id and a boolean switch as public fields, together with what BaseParam carries.
 */
package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

public class GameOffParam extends BaseParam {
    public int gameId;
    public boolean onOff;
}
