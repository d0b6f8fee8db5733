package app.util;

import x5.e_2;

public class JsonUtils {

    /**
     * One shared instance serves both fromJson and toJson.
     */
    public static final e_2 gson = new e_2();



    public static <T> T fromJson(String jsonStr, Class<T> tClass) {
        return gson.l(jsonStr, tClass);
    }


    public static String toJson(Object object) {
        return gson.x(object);
    }

}
