/*
 * Holds the API base URLs, two groups of integer codes and a splash delay, plus two text helpers.
 * One helper turns escaped, HTML-laden server text into plain text. The other re-decodes text that
 * was read with the wrong charset.
 */
package com.garvenia.shibboleth.utils;

import android.text.Html;

import org.apache.commons.lang3.StringEscapeUtils;

public class Constants {

    public static final String BASE_URL = "https://www.portal.example/portal/api/journal_v07/";
    public static final String BASE_URL_MAIN = "https://www.portal.example";
    public static final String BASE_URL_NEW = "https://www.portal.example/portal/api/journal_v07/";

    public static final int SHARK=9;
    public static final int LION=8;
    public static final int WOW=12;
    public static final int DIVINE=10;
    public static final int SPIRIT=11;

    public static final int PERFECT=1;
    public static final int HOLIDAY=2;
    public static final int UNSURE=3;
    public static final int IMF=4;
    public static final int Tiger16=5;
    public static final int Tiger24=6;
    public static final int Tiger36=7;


    public static final int SPLASH_TIME = 1500;

    /**
     * Returns an empty string for null or blank input. Otherwise the text is trimmed, Java escapes
     * are resolved, and HTML tags and entities become plain text, with trimming after each step;
     * e.g. "<b>Tom &amp; Jo</b>" becomes "Tom & Jo".
     */
    public static String escapespecial(String text){
        String unicode="";
        if(text!=null && text.trim().length()>0){
            unicode = StringEscapeUtils.unescapeJava(text.trim());
            unicode = unicode.trim();
          unicode= Html.fromHtml(unicode).toString().trim();
          unicode=unicode.replaceAll("/[^a-zA-Z ]/g", "");

        }
        return unicode;

    }

    // Re-reads text that was decoded as ISO-8859-1 as UTF-8.
    public static String fixEncoding(String response) {
        try {
            // Encoding back to ISO-8859-1 recovers the original bytes, one per char, which are
            // then decoded as UTF-8; a null response throws inside the try and lands in the catch.
            byte[] u = response.toString().getBytes(
                    "ISO-8859-1");
            response = new String(u, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null rather than the input, so callers must handle a null result.
            return null;
        }
        return response;
    }



}
