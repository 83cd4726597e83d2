/*
 * Persists a list of strings as one JSON value under the key "SEARCH" in the private "GUIDE_FLAG"
 * preferences file, using Gson in both directions. Storing overwrites the whole list, reading
 * rebuilds it, and deleting removes the key, so a later read returns an empty list.
 */
package com.elmetia.jobpost.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SharedUtil {
    /**
     * 搜索信息保存到本地
     *
     * @param mContext
     * @param lists
     */

    public static void putGuideList(Context mContext, List<String> lists) {
        SharedPreferences sp = mContext.getSharedPreferences("GUIDE_FLAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        // A null list serialises to the JSON literal null, which reads back as an empty list.
        String search = gson.toJson(lists);
        editor.putString("SEARCH", search);
        // commit writes synchronously before returning, so an immediate getGuideList sees the new
        // list.
        editor.commit();

    }

    /**
     * 从本地取出搜索信息
     *
     * @param mContext
     * @return
     */

    public static List<String> getGuideList(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("GUIDE_FLAG", Context.MODE_PRIVATE);
        String search = sp.getString("SEARCH", "");
        Gson gson = new Gson();
        //把string转换成list
        Log.e("MSH",search);
        // A missing key gives "", which Gson parses to null, so a new empty ArrayList is returned.
        // Otherwise the string is parsed a second time for the returned list.
        return gson.fromJson(search, new TypeToken<List<String>>() {
        }.getType()) == null ? new ArrayList<>() : gson.fromJson(search, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 删除本地搜索记录信息
     *
     * @param mContext
     * @param lists
     */

    public static void deleteGuideList(Context mContext, List<String> lists) {
        SharedPreferences sp = mContext.getSharedPreferences("GUIDE_FLAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String search = gson.toJson(lists);
        // Only the key is removed.
        editor.remove("SEARCH");
        editor.commit();
    }
}
