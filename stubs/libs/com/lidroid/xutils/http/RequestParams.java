// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams (not served by Maven Central):
// the body parameters, file parts and headers of one request, sent by com.lidroid.xutils.HttpUtils.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /** One file part of a multipart body. */
    public static class FilePart {
        public final String name;
        public final File file;
        public final String mimeType;

        FilePart(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private final List<FilePart> fileParams = new ArrayList<FilePart>();
    private final List<String[]> headers = new ArrayList<String[]>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        addBodyParameter(name, file, null);
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.add(new FilePart(name, file, mimeType));
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /** Name/value pairs in the order they were added. */
    public List<String[]> getBodyParams() {
        return bodyParams;
    }

    public List<FilePart> getFileParams() {
        return fileParams;
    }

    public List<String[]> getHeaders() {
        return headers;
    }
}
