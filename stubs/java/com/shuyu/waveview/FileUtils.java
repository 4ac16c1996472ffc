// Replaces waveview's FileUtils (delete a file by path). Working replacement.
package com.shuyu.waveview;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
