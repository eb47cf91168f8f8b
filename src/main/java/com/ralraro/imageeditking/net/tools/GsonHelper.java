/*
 * Static JSON helpers built on one shared Gson and one JsonParser: JSON text to a typed entity or
 * list, and objects back to text, trees or arrays. The network callbacks use object2JsonStr and
 * then convertEntity to give a response's data field its real type.
 */
package com.ralraro.imageeditking.net.tools;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public final class GsonHelper {
    private static Gson sGson = new Gson();
    private static JsonParser sJsonParser = new JsonParser();

    /**
     * 将json字符串转换成实体类
     *
     * @param jsonString
     * @param cls
     * @return
     */
    public static <T> T convertEntity(String jsonString, Class<T> cls) {
        // Returns null instead of throwing when the text is malformed or does not match cls, so
        // callers must handle a null entity.
        T t = null;
        try {
            t = sGson.fromJson(jsonString, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("convertEntity", "JsonSyntaxException: " + e.getMessage());
        }
        return t;
    }

    /**
     * 将json数据转换成实体类集合
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> convertEntities(String json, Class<T> cls) {
        List<T> mList = new ArrayList<>();
        try {
            // Each element is converted on its own, so an element that fails becomes a null entry
            // while the others still convert. Only JsonSyntaxException is caught, so text that is
            // not a top-level array makes getAsJsonArray throw IllegalStateException to the
            // caller.
            JsonArray jsonElements = sJsonParser.parse(json).getAsJsonArray();
            for (JsonElement jsonElement : jsonElements) {
                T entity = convertEntity(jsonElement.toString(), cls);
                mList.add(entity);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * 将对象转换成json格式
     *
     * @param data
     * @return
     */
    public static String object2JsonStr(Object data) {
        // Gson writes a null argument as the text "null".
        return sGson.toJson(data);
    }

    /**
     * 将对象转换成json格式
     *
     * @param data
     * @return
     */
    public static JsonElement object2JsonElement(Object data) {
        return sGson.toJsonTree(data);
    }

    /**
     * 数据转换JsonArray
     *
     * @param data
     * @return JsonArray
     */
    public static JsonArray object2JsonArray(Object data) {
        // The data must serialize to a JSON array, such as a List or an array, or getAsJsonArray
        // throws.
        JsonArray jsonArray = sJsonParser.parse(object2JsonStr(data)).getAsJsonArray();
        return jsonArray;
    }
}
