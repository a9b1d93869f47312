/*
 * Checks and formats text for the UI. It validates emails and non-empty strings, formats numbers
 * in an English locale, and wraps values in HTML font tags whose colors come from color resources.
 * It also handles grouped-digit input in three steps: getDigitArray pulls the digits out,
 * buildCorrectString regroups them with separators, and isInputCorrect checks typed text against
 * that layout.
 */
package com.selbevex.xec.util;

import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.selbevex.xec.App;
import com.selbevex.xec.R;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * The local part allows letters, digits, underscore, hyphen and plus, in dot-separated runs.
     * The domain ends in a label of at least two letters.
     */
    private static final Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * Ordering rule text of escaped code points separated by "<" and ","; it is exposed only
     * through getSortArabicRule.
     */
    private static final String SORT_ARABIC_RULE = "< \\u0627, \\u0623, \\u0625 < \\u0628 < " +
            "\\u062A < \\u062B < \\u062C < \\u062D < \\u062E < \\u062F < \\u0630 < \\u0631 < " +
            "\\u0632 < \\u0633 < \\u0634 < \\u0635 < \\u0636 < \\u0637 < \\u0638 < \\u0639 < " +
            "\\u063A < \\u0641 < \\u0642 < \\u0643 < \\u0644 < \\u0645 < \\u0646 < \\u0647 < " +
            "\\u0648 < \\u0649 < \\u064A";

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to fit, and a null email throws.
        return emailPattern.matcher(email).matches();
    }

    public static boolean isValidString(CharSequence text) {
        // Whitespace-only text still counts as valid.
        return text != null && !text.toString().isEmpty();
    }

    /**
     * Locale.ENGLISH keeps ASCII digits whatever the device locale is.
     */
    public static String formatNumber(Integer number) {
        return String.format(Locale.ENGLISH,"%d", number);
    }

    public static String formatDouble(Double number) {
        return String.format(Locale.ENGLISH,"%.2f", number);
    }

    public static String formatPrice(Double price) {
        // "% 1 == 0" tests for a whole number: 50.0 gives "50" and 12.5 gives "12.50", each
        // followed by a space and the EGP string resource.
        if (price % 1 == 0)
            return String.format(Locale.ENGLISH,"%.0f %s", price, App.getContext().getString(R.string.EGP));
        else
            return String.format(Locale.ENGLISH,"%.2f %s", price, App.getContext().getString(R.string.EGP));
    }

    public static String formatCount(Double count) {
        // Same as formatPrice but with an empty suffix, so the result ends in a space; for
        // example, 3.0 gives "3 ".
        if (count % 1 == 0)
            return String.format(Locale.ENGLISH,"%.0f %s", count, "");
        else
            return String.format(Locale.ENGLISH,"%.2f %s", count , "");
    }

    /**
     * text is joined in unescaped, so any markup it holds is parsed as HTML.
     */
    public static Spanned formatHtmlText(int colorId, String text, double number) {
        String textColored = text + NumberUtils.removeTrailingZeros(addColor(colorId, number));
        return Html.fromHtml(textColored);
    }

    public static Spanned formatHtmlText(int colorId, String text, String txt) {
        String textColored = text + addColor(colorId, txt);
        return Html.fromHtml(textColored);
    }

    /**
     * Same as the two-argument number form, with textAfter appended after the colored number.
     */
    public static Spanned formatHtmlText(int colorId, String textPrevious, String textAfter, double number) {
        String textColored = textPrevious + NumberUtils.removeTrailingZeros(addColor(colorId, number));
        textColored += textAfter;
        return Html.fromHtml(textColored);
    }

    public static String addColor(@ColorRes int colorId, double val) {
        String colorString = getStringColor(colorId);
        // The number is shown with one decimal and padded by spaces; for example, 2.345 gives "
        // 2.3 ".
        return String.format(Locale.ENGLISH,"<font color=" + "'" + colorString + "'"  + "> %.1f </font>", val);
    }

    public static String addColor(@ColorRes int colorId, String txt) {
        String colorString = getStringColor(colorId);
        return String.format(Locale.ENGLISH,"<font color=" + "'" + colorString + "'"  + "> %s </font>", txt);
    }

    @NonNull
    private static String getStringColor(@ColorRes int colorId) {
        // The resource id is resolved to a color int, and getColorRgb turns it into the text
        // placed in the font tag.
        int colorValue =  ColorUtils.getColor(colorId);
        return ColorUtils.getColorRgb(colorValue);
    }

    public static String escapeSingleQuote(String text) {
        // Doubles each single quote, as SQL string literals need; for example, "it's" becomes
        // "it''s".
        return text.replace("'", "''");
    }

    public static boolean isEnglish(String str) {
        // Only a non-empty run of ASCII letters passes; spaces, digits and an empty string return
        // false.
        return str.matches("[a-zA-Z]+");
    }

    public static void addStrikethrough(TextView textView){
        // The OR keeps any paint flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static String getSortArabicRule() {
        return SORT_ARABIC_RULE;
    }

    /**
     * check input length, and check if chars(indexes) divided by group = separator
     */
    public static boolean isInputCorrect(Editable s, int size, int groupSize, char separator) {
        // Here groupSize counts a group plus its separator. With size 19, groupSize 5 and a space
        // separator, indexes 4, 9 and 14 must be spaces and all others digits, so "1234 5678 9012
        // 3456" passes. The flag is only ever ANDed, so one failure sticks; empty input returns
        // true.
        boolean isCorrect = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && (i + 1) % groupSize == 0)
                isCorrect &= separator == s.charAt(i);
            else
                isCorrect &= Character.isDigit(s.charAt(i));
        }
        return isCorrect;
    }

    public static String buildCorrectString(char[] digits, int groupSize, char separator) {
        StringBuilder cardNumber = new StringBuilder();

        for (int i = 0; i < digits.length; i++) {
            // Zero entries are slots getDigitArray left unfilled, and they are skipped.
            if (digits[i] != 0) {
                cardNumber.append(digits[i]);
                // Here groupSize counts digits per group, and no separator follows the last slot;
                // for example, "12345678" with groupSize 4 and '-' gives "1234-5678".
                if ((i > 0) && (i < (digits.length - 1)) && ((i + 1) % groupSize == 0)) {
                    cardNumber.append(separator);
                }
            }
        }
        return cardNumber.toString();
    }

    public static char[] getDigitArray(final Editable s, final int size) {
        // A new char array is zero-filled, so slots with no digit stay 0. Non-digits are skipped,
        // and digits past size are dropped.
        char[] digits = new char[size];
        int index = 0;
        for (int i = 0; i < s.length() && index < size; i++) {
            char current = s.charAt(i);
            if (Character.isDigit(current)) {
                digits[index] = current;
                index++;
            }
        }
        return digits;
    }
}
