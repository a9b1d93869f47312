package com.selbevex.xec.util;

import com.selbevex.xec.Client;

/**
 * The bases of the shop's API and of the maps API. Read on first use, after Client.setUpConfig();
 * the system properties xec.api.url and xec.map.url replace them (a local server in runs and tests).
 */
public class NetworkUtils {
    public static final String BASE_API_URL = System.getProperty("xec.api.url", Client.BASE_URL + "/");
    public static final String BASE_MAP_URL = System.getProperty("xec.map.url", "https://maps.googleapis.com/maps/api/");

    public static final String REGISTER_CARD_URL = BASE_API_URL + "customercards/register?customerid={id}";
    public static final String REGISTER_CARD_AR_URL = REGISTER_CARD_URL + "&lang=ar";
    public static final String BASE_PAYMENT_RETURN_URL = BASE_API_URL + "payments/return?orderid=";
}
