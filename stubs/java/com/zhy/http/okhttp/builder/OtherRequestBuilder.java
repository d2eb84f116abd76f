// Stand-in for the okhttputils library (com.zhy.http.okhttp): PUT and DELETE requests.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

/**
 * A request of the given method (PUT, DELETE) carrying the given body.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = requestBody;
        if (body == null && "PUT".equals(method)) {
            // OkHttp refuses a PUT without a body.
            body = RequestBody.create(null, new byte[0]);
        }
        return new RequestCall(newRequest(url).method(method, body).build());
    }
}
