// Replaces BGAPhotoPicker's BGAPhotoPickerUtil (toast of a string resource). Working replacement.
package cn.bingoogolapple.photopicker.util;

import android.widget.Toast;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

public class BGAPhotoPickerUtil {

    public static void show(int resId) {
        Toast.makeText(BGABaseAdapterUtil.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
