package com.ch.changhai.base;

/** Wraps HTML text from the server into a page that fits the phone's width. */
public class HtmlFormat {

    private HtmlFormat() {
    }

    /** The HTML text as a whole page: scaled to the screen, pictures and tables no wider than it. */
    public static String getNewContent(String htmlText) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}"
                + "body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (htmlText == null ? "" : htmlText) + "</body></html>";
    }
}
