package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 游戏id
 */
public class GameIdParam extends BaseParam {

    private int id; // 游戏id

    public void setId(int id) {
        this.id = id;
    }
}
