/*
 * Holds the server endpoint that form POST requests target.
 */
package com.selvozo.selvozo;

public class AppURLs {
    public static String URL = "https://app-server.example/webs/index.php";

}
