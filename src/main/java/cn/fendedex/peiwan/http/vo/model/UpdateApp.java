/*
 * Describes an available app update: whether it is forced, its notes and its download address, all
 * fixed at construction. The only constructor sets needUpdate to true, so no instance reports that
 * no update is needed.
 */
package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

/**
 * 版本更新信息
 */
public class UpdateApp extends BaseModel {

    private boolean needUpdate; // 是否需要更新
    private boolean force; // 是否强制更新
    private String desc; // 更新说明
    private String downloadUrl; // 下载地址

    /** An update that app.update offers. */
    public UpdateApp(boolean force, String desc, String downloadUrl) {
        this.needUpdate = true;
        this.force = force;
        this.desc = desc;
        this.downloadUrl = downloadUrl;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isForce() {
        return force;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
