/*
 * Holds process-wide static configuration: setUpConfig chooses BASE_URL from BuildConfig.FLAVOR,
 * and App.onCreate calls it before anything else. The settings field stays null until
 * updateSettings stores a value. DataManager.getMapAddress reads settings directly, so
 * updateSettings must run before any geocoding request.
 */
package com.selbevex.xec;

import com.selbevex.xec.data.model.Settings;

public class Client {
    public static Settings settings = null;
    public static String BASE_URL = "";
    public static void updateSettings(Settings settings) {
        Client.settings = settings;
    }
    public static void setUpConfig(){
        // Flavors are compared one after another, and a flavor matching none of these names leaves
        // BASE_URL as it was.
        if (BuildConfig.FLAVOR.equals("reefy")) {
            BASE_URL = "https://shop-one.example/ws";
        } else  if (BuildConfig.FLAVOR.equals("gpc")) {
            BASE_URL = "http://shop-two.example/ws";
        } else  if (BuildConfig.FLAVOR.equals("everest")) {
            BASE_URL = "http://shop-three.example";
        }  else  if (BuildConfig.FLAVOR.equals("faragallah")) {
            BASE_URL = "http://shop-four.example/ws";
        } else if (BuildConfig.FLAVOR.equals("almozare")) {
            BASE_URL = "http://shop-five.example";
        } else if (BuildConfig.FLAVOR.equals("taxiclean")) {
            BASE_URL = "https://shop-six.example/ws";
        } else if (BuildConfig.FLAVOR.equals("dream")) {
            BASE_URL = "http://203.0.113.10/ws";
        }
        else if (BuildConfig.FLAVOR.equals("o2mur")) {
            BASE_URL = "https://shop-seven.example/ws";
        }
    }
}
