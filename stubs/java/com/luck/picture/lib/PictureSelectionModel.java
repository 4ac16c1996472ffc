// Replaces PictureSelector 2.x's PictureSelectionModel (the options chain before forResult). Working replacement.
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final Intent mIntent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mIntent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_PREVIEW_VIDEO, enablePreviewVideo);
        return this;
    }

    public void forResult(int requestCode) {
        mSelector.startForResult(mIntent, requestCode);
    }
}
