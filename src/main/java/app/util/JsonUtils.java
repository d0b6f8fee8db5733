/*
 * Routes JSON parsing and serialising through one shared Gson instance, which Gson allows to be
 * used across threads.
 */
package app.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static final Gson gson = new Gson();



    public static <T> T fromJson(String jsonStr, Class<T> tClass) {
        return gson.fromJson(jsonStr, tClass);
    }


    public static String toJson(Object object) {
        return gson.toJson(object);
    }

}
