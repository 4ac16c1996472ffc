/*
 * Extends UserInfoModel with one flag, is_valid, read through is_valid(), which is false unless
 * filled.
 */
package cn.fendedex.peiwan.http.vo.model;

/**
 * 验证Http请求的Token服务返回的 model
 *
 */
public class ValidTokenModel extends UserInfoModel {
    /**
     * Token是否有效
     */
    private boolean is_valid;

    public boolean is_valid() {
        return is_valid;
    }
}
