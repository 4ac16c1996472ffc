/*
 * Read-only holder for the ad image address list; the field has no setter, so only
 * reflection-based parsing fills it.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;
import java.util.List;

/**
 * 首页广告(AdGet)
 */
public class AdList extends BaseModel {

    private List<String> adImages; // 广告图片地址

    public List<String> getAdImages() {
        return adImages;
    }
}
