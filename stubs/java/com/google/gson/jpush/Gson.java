// Replaces the JPush-repackaged gson's Gson, over the served com.google.gson. Plain stand-in.
package com.google.gson.jpush;

public final class Gson {

    private final com.google.gson.Gson mGson;

    Gson(com.google.gson.Gson gson) {
        mGson = gson;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }
}
