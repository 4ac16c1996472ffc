/*
 * Turns objects into JSON text and back with one shared Gson instance, using Gson's default
 * settings.
 */
package cn.fendedex.peiwan.util;

import com.google.gson.Gson;

/**
 * Gson转换
 */
public class JsonUtils {

    /**
     * A single instance is reused, since Gson can be shared across threads.
     */
    private static final Gson gson = new Gson();

    public static String parseObj2Json(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T parseJson2Obj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
