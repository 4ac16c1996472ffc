// Replaces PictureSelector's PictureMimeType (which media the gallery lists). Working replacement.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
