// Replacement for GsonFactory over Gson: whole numbers read into Object come out as Long (ids, counts), others as Double.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

public final class GsonFactory {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static Gson getSingletonGson() {
        return GSON;
    }
}
