package cn.fendedex.peiwan.http.vo.model;

import cn.fendedex.peiwan.http.base.BaseModel;

import java.util.List;

/**
 * BaseModel subclass describing a share: the creation time as a string, whether it can be shared,
 * a total count, and two ShareDetailUser lists for used and unused entries. The fields are
 * package-private with plain accessors.
 */
public class ShareDetail extends BaseModel {
    /**
     * Kept as a string and never parsed in this class.
     */
    String createAt;

    /**
     * The field is named isShare, and its accessors are isShare() and setShare().
     */
    boolean isShare;//是否可分享

    int numbers;//红包总个数

    List<ShareDetailUser> use;//用户列表

    List<ShareDetailUser> unUse;//未使用列表

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public List<ShareDetailUser> getUse() {
        return use;
    }

    public void setUse(List<ShareDetailUser> use) {
        this.use = use;
    }

    public List<ShareDetailUser> getUnUse() {
        return unUse;
    }

    public void setUnUse(List<ShareDetailUser> unUse) {
        this.unUse = unUse;
    }
}
