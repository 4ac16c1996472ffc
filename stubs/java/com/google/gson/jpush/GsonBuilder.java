// Replaces the JPush-repackaged gson's GsonBuilder, over the served com.google.gson; a() is the obfuscated
// "only fields marked @Expose" option. Plain stand-in.
package com.google.gson.jpush;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.jpush.annotations.Expose;

public final class GsonBuilder {

    private final com.google.gson.GsonBuilder mBuilder = new com.google.gson.GsonBuilder();

    public GsonBuilder a() {
        mBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getAnnotation(Expose.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        return this;
    }

    public Gson create() {
        return new Gson(mBuilder.create());
    }
}
