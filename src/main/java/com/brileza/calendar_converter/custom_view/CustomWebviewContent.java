/*
 * Wraps an HTML fragment in a full page for a WebView. The page uses a font loaded from app
 * assets, light text on a dark background and a right-to-left body, and keeps images no wider than
 * the page.
 */
package com.brileza.calendar_converter.custom_view;

public class CustomWebviewContent {

    public static String customizeContent(String html) {
        // The fragment is inserted without escaping, and a null argument becomes the text null
        // inside the body.
        html = "<html><head><style type=\"text/css\">" +
                "@font-face {" +
                "    font-family: MyFont;" +
                "    src: url(\"file:///android_asset/shabnam.ttf\")" +
                "}" +
                "body {" +
                "    color: #ffffff;" +
                "    font-family: MyFont;" +
                "    line-height: 150%;" +
                "    font-size: 90%;" +
                "    text-align: justify;" +
                "    background: #2f2f2f;" +
                "}" +
                "img {" +
                "max-width: 100%;" +
                "height:initial;" +
                "}" +
                "    </style></head><body dir=\"rtl\">" + html + "</body></html>";

        return html;
    }
}
