/*
 * Reads the bundled asset countycodes.txt as UTF-8 JSON and turns it with Gson into a list of
 * CountryCode objects, opening and parsing the asset again on every call.
 */
package com.selbevex.xec.data.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbevex.xec.App;
import com.selbevex.xec.data.model.CountryCode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class JSONHelper {
    public static ArrayList<CountryCode> getCountryCodes(){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds
        // CountryCode objects instead of generic maps.
        Type listType = new TypeToken<Collection<CountryCode>>() {}.getType();
        InputStreamReader inputStreamReader = null;
        try {
            InputStream inputStream = new BufferedInputStream(App.getContext().getAssets().open("countycodes.txt"));
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return gson.fromJson(inputStreamReader, listType);
    }
}
