/*
 * Creates or reuses one ACache per cache directory, keyed by its absolute path. The folder is
 * created when its instance is first made.
 */
package cn.fendedex.peiwan.util.cache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：缓存目录为应用cache目录下的ACache，每个目录一个实例
 */
public class ACache {

    /**
     * The map is static, so instances live as long as the process and every caller shares them.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * synchronized keeps two threads from making two instances for the same directory.
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            // mkdirs runs only the first time a path is seen.
            dir.mkdirs();
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }
}
