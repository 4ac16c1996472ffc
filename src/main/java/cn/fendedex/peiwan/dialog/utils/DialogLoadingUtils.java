/*
 * Static helpers for a loading dialog that do nothing when passed null; the private constructor
 * blocks instances.
 */
package cn.fendedex.peiwan.dialog.utils;

import cn.fendedex.peiwan.dialog.DialogLoading;

/**
 * 加载对话框的显示和关闭；dialog可能还没创建(null)
 */
public final class DialogLoadingUtils {

    private DialogLoadingUtils() {
    }

    public static void showDialog(DialogLoading dialog, String msg) {
        if (dialog != null) {
            dialog.showDialog(msg);
        }
    }

    public static void dismissDialog(DialogLoading dialog) {
        // Dismisses only a dialog that is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
