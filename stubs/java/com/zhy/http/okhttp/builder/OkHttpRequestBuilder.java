// Stand-in for the okhttputils library (com.zhy.http.okhttp): the part every request builder shares.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Url and headers, common to every kind of request. T is the concrete builder, so chained calls
 * keep its own methods.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    /** A Request.Builder with the url and the headers set; the subclass adds method and body. */
    protected Request.Builder newRequest(String finalUrl) {
        Request.Builder builder = new Request.Builder().url(finalUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        return builder;
    }

    public abstract RequestCall build();
}
