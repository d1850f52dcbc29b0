package com.alleno.devres;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the HTML that RichEditor gives back.
 */
public class RichUtils {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /** The src of every img tag, in order. */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (html == null)
            return urls;
        Matcher m = IMG_SRC.matcher(html);
        while (m.find())
            urls.add(m.group(1));
        return urls;
    }
}
