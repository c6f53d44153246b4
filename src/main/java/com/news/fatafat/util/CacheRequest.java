package com.news.fatafat.util;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A request whose answer is cached whatever the server's headers say. A repeated request is answered
 * from the cache first (networkTimeMs == 0) and then again from the network.
 */
public class CacheRequest extends Request<NetworkResponse> {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; this fits in an int, so the product does not overflow.
     */
    private static final long CACHE_EXPIRY_MS = 24 * 60 * 60 * 1000;
    private final Response.Listener<NetworkResponse> mListener;

    public CacheRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        // Without cacheable headers there is no entry, so one is built from the body so the answer
        // is cached anyway.
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
        }
        // Always refreshed from the network, kept for a day as the first answer
        entry.softTtl = 0;
        // ttl is an absolute wall-clock time: now plus 86,400,000 ms.
        entry.ttl = System.currentTimeMillis() + CACHE_EXPIRY_MS;
        return Response.success(response, entry);
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
