/*
 * Stores objects, lists and maps as Gson JSON strings under string keys in a Tray AppPreferences
 * store, reached through one shared PrefsHelper instance. Each save call serialises with toJson
 * and puts the string. Each read call fetches the string and parses it back. The list and map
 * readers return a new empty collection when the stored string is empty, which is also what the ""
 * default yields for a missing key. The store is created lazily from App.getContext() on first
 * use, so that context must exist before any read or write.
 */
package com.selbevex.xec.data.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbevex.xec.App;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

public class PrefsHelper{
    private static PrefsHelper INSTANCE;
    private static AppPreferences mPrefs;

    /**
     * Builds the store on first access; the second null check inside the lock stops two threads
     * that both passed the first check from each creating a store.
     */
    private static AppPreferences getPrefs() {
        if (mPrefs == null) {
            synchronized (AppPreferences.class) {
                if (mPrefs == null) {
                    mPrefs = new AppPreferences(App.getContext());
                }
            }
        }
        return mPrefs;
    }

    private PrefsHelper()
    {
    }

    /**
     * Uses the same check, lock and check again pattern as getPrefs, so callers share one instance
     * and one Gson.
     */
    public static PrefsHelper getInstance()
    {
        if (INSTANCE == null) {
            synchronized (PrefsHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrefsHelper();
                }
            }
        }

        return INSTANCE;
    }

    private Gson gson = new Gson();

    /**
     * With the "" default, a missing key gives Gson an empty string to parse, and Gson returns
     * null for that rather than a default object.
     */
    public <T> T getObject(String key, Class<T> tClass) {
        return getObject(key, tClass, "");
    }

    public void saveObject(String key, Object object) {
        String json = gson.toJson(object);
        getPrefs().put(key, json);
    }

    public <T> T getObject(String key, Class<T> tClass, String def) {
        String json = getPrefs().getString(key, def);
        return gson.fromJson(json, tClass);
    }

    /**
     * clazz must be the array type, e.g. Integer[].class, so that Gson knows the element type. The
     * array is copied into a new ArrayList because a list from Arrays.asList alone cannot grow or
     * shrink, and callers such as Item.setInWishlist add and remove entries.
     */
    public <T> List<T> getList(String key, Class<T[]> clazz){
        String json = getPrefs().getString(key,"");

        if (json.isEmpty()) {
            return new ArrayList<>();
        } else {
            T[] objects = gson.fromJson(json, clazz);
            return new ArrayList<>(Arrays.asList(objects));
        }
    }

    public void saveList(String key, List list){
        String json = gson.toJson(list);
        getPrefs().put(key,json);
    }

    /**
     * Keys and values share the one class; e.g. getMap(key, String.class) parses into a
     * Map<String,String>. When nothing is stored, the empty result keeps insertion order.
     */
    public <T> Map<T,T> getMap(String key, Class<T> clazz){
        String json = getPrefs().getString(key,"");

        if (json.isEmpty()) {
            return new LinkedHashMap<>();
        } else {
            Type mapType = TypeToken.getParameterized(Map.class, clazz, clazz).getType();
            return gson.fromJson(json, mapType);
        }
    }

    /**
     * For maps whose key and value types differ, the caller passes the full parameterised Type.
     * When nothing is stored this returns a HashMap, unlike the LinkedHashMap from the
     * single-class overload.
     */
    public <T,V> Map<T,V> getMap(String key, Type type){
        String json = getPrefs().getString(key,"");

        if (json.isEmpty()) {
            return new HashMap<>();
        } else {
            return gson.fromJson(json, type);
        }
    }

    public void saveMap(String key, Map map){
        String json = gson.toJson(map);
        getPrefs().put(key,json);
    }

    /**
     * Forgets what belongs to the signed-in user; the catalogue caches, the language and the device
     * settings stay.
     */
    public void logoutLocally(){
        // Only these five keys are removed, so keys such as "wish_list" stay in place after
        // logout.
        for (String key : new String[]{"customer", "user_data", "address", "order_address", "order_payment"}) {
            getPrefs().remove(key);
        }
    }

}
