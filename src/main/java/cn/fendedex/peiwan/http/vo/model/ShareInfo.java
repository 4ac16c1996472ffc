/*
 * Read-only share material: a full-size image address, a thumbnail address and a tag to be held
 * until the share is reported.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 分享信息(GetPromotionLink)
 */
public class ShareInfo extends BaseModel {

    private String imageUrl; // 分享图片
    private String imagesThumbnailUrl; // 缩略图
    private String tag; // 分享上报时回传

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagesThumbnailUrl() {
        return imagesThumbnailUrl;
    }

    public String getTag() {
        return tag;
    }
}
