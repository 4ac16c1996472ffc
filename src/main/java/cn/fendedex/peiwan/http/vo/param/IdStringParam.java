package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;

/**
 * 字符串类型的id（uid、动态id、话题id）
 */
public class IdStringParam extends BaseParam {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
