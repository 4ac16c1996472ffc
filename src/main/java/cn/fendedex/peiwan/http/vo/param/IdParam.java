package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * int类型的id（uid或游戏id）
 */
public class IdParam extends BaseParam {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
