package com.symevel.realinkapp.app;

/**
 * Constants class containing the server base url
 * and the document urls
 */
public final class UrlsConst {

    /**
     * The trailing slash lets relative paths append after the host rather than replace a path
     * segment.
     */
    public static final String BASE_URL = "https://www.propertyhub.example/";
    public static final String URL_PRIVACY_POLICY = "https://propertyhub.example/Documentation/Privacy_Policy.pdf";
    public static final String URL_TERMS_CONDITION = "https://propertyhub.example/Documentation/Term_Of_Use.pdf";

}
