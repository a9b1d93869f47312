package com.selbevex.xec.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The server's "yyyy-MM-dd'T'HH:mm:ss" date as the phone shows it; a date in another form as it came.
     */
    public static String getDateAndTime(String serverDate) {
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(server.parse(serverDate));
        } catch (ParseException | NullPointerException e) {
            return serverDate;
        }
    }
}
