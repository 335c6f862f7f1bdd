// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib), written for this project.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/**
 * Sets up the version request: its URL and headers, then the listener that gets the answer.
 */
public class RequestVersionBuilder {
    private String requestUrl;
    private HttpHeaders httpHeaders;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder setHttpHeaders(HttpHeaders httpHeaders) {
        this.httpHeaders = httpHeaders;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(requestUrl, httpHeaders, listener);
    }
}
