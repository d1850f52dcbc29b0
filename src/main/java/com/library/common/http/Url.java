/*
 * Static base addresses for the API, images and updates; only the API address ends in a slash.
 */
package com.library.common.http;

public class Url {
    public static String baseUrl = "https://app.example/";
    public static String baseUrlImg = "https://app.example";

    public static String update = "http://update.example";

}
