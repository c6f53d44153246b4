/*
 * Wraps network calls under the com.newrelic label so their traffic is handed to
 * CreativeInfoManager while callers still receive a normal result. Each wrapper performs the
 * underlying call and returns either its result or a replacement from CreativeInfoManager. A
 * URLConnection input stream that comes back as an f is stored in NetworkBridge.a under its
 * HttpURLConnection until httpUrlConnectionDisconnect removes it. For okhttp3, request details go
 * into NetworkBridge.b under the Request's identity hash. body() moves an entry found under the
 * Response's hash to the ResponseBody's hash, and source() wraps the body's source when an entry
 * exists under that hash.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Partial class for safedk http library inspection
 */
public class NewRelicNetworkBridge {

	/**
	 * Opens the connection's input stream and returns whatever the inspection call gives back in
	 * its place. If getInputStream throws, the error is logged and rethrown to the caller.
	 */
	public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException
	{
		Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
		InputStream realIS = null;
		String urlStr = connection.getURL().toString();
		Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlStr);


		// Headers are read before the stream is opened; on an HttpURLConnection this call may
		// itself connect the request.
		Map<String, List<String>> headers = connection.getHeaderFields();
		try {
			realIS = connection.getInputStream();
		} catch (Throwable e) {
			Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage(), e);
			// Rethrowing leaves the caller's error handling unchanged, and nothing is passed to
			// CreativeInfoManager when opening fails.
			throw e;
		}

		// The label, URL, opened stream and headers go to CreativeInfoManager.a, and whatever
		// stream it returns is what the caller reads from.
		InputStream interceptIS = CreativeInfoManager.a("com.newrelic" , urlStr, realIS, headers);

		// save input stream in connection map for later data collection
		if (connection instanceof HttpURLConnection && interceptIS instanceof f) {
			Logger.d("SafeDKNetwork", "following HttpURLConnection:" + connection + " and stream: " + interceptIS);
			f safedkHttpStream = (f) interceptIS;
			HttpURLConnection conn = (HttpURLConnection) connection;
			// Registering the connection lets httpUrlConnectionDisconnect find this stream again
			// and call its a() before closing.
			NetworkBridge.a.put(conn, safedkHttpStream);
			safedkHttpStream.a(conn);
		}

		return interceptIS;
	}

	public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException
	{
		Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

		OutputStream realOS = connection.getOutputStream();
		String url = connection.getURL().toString();
		Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
		// The caller writes to the stream CreativeInfoManager.a returns rather than straight to
		// realOS.
		return CreativeInfoManager.a("com.newrelic" , url, realOS);
	}

	public static int httpUrlConnectionGetResponseCode(HttpURLConnection conn) throws IOException
	{
		Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

		int ret = conn.getResponseCode();
		// only successful (2xx) responses are inspected
		if (ret < 200 || ret >= 300) return ret;
		// For example, a 404 returns at once with nothing passed on, while a 200 also sends the
		// response input stream and headers along. The value that call returns is ignored, and any
		// IOException from getInputStream reaches the caller.
		String url = conn.getURL().toString();
		Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
		CreativeInfoManager.a("com.newrelic" , url, conn.getInputStream(), conn.getHeaderFields());
		return ret;
	}

	public static void httpUrlConnectionDisconnect(HttpURLConnection conn)
	{
		Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
		try {
			Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
			// Removing the entry drops the map's hold on the connection; a connection that was
			// never registered yields null and is skipped.
			f wrapped = NetworkBridge.a.remove(conn);
			if (wrapped != null) {
				wrapped.a();
			}
		} catch (Throwable e) { // catch all exceptions to make sure original disconnect called
		}
		conn.disconnect();

	}

	public static Response okhttp3CallExecute(Call call) throws IOException {
        Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->okhttp3CallExecute(Lokhttp3/Call;)Lokhttp3/Response;");
        try {
            Request request = call.request();

            // cache request info keyed by the identity of the request object
            int requestId = System.identityHashCode(request);
            String reqUrl = request.url().toString();
            // When an entry already exists for this hash, from the same request or a colliding
            // one, it is updated with the URL instead of a second entry being made.
            NetworkBridge.RequestInfo reqInfo = NetworkBridge.b.get(requestId);
            if (reqInfo == null) {
                reqInfo = new NetworkBridge.RequestInfo("com.newrelic", reqUrl);
            } else {
                reqInfo.a(reqUrl);
            }

            NetworkBridge.b.put(requestId, reqInfo);
            Logger.d("SafeDKNetwork", "retrofitCall_execute request id:" + requestId + ", RequestInfo:" + reqInfo);

        }catch (Throwable e){
            // A failure while caching is only logged, so call.execute() below still runs and its
            // Response or IOException reaches the caller.
            Logger.d("SafeDKNetwork", "retrofit|okhttp3 okhttp3.Call execute error " + e.getMessage());
        }
        return call.execute();

    }

    public static void okhttp3CallEnqueue(Call call, Callback responseCallback){
        Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->okhttp3CallEnqueue(Lokhttp3/Call;Lokhttp3/Callback;)V");
        try {
            // Caches the request exactly as okhttp3CallExecute does; the callback is passed on
            // unwrapped.
            Request request = call.request();

            // cache request info keyed by the identity of the request object
            int requestId = System.identityHashCode(request);
            String reqUrl = request.url().toString();
            NetworkBridge.RequestInfo reqInfo = NetworkBridge.b.get(requestId);
            if (reqInfo == null) {
                reqInfo = new NetworkBridge.RequestInfo("com.newrelic", reqUrl);
            } else {
                reqInfo.a(reqUrl);
            }

            NetworkBridge.b.put(requestId, reqInfo);
            Logger.d("SafeDKNetwork", "retrofitokhttp3Call_enqueue request id:" + requestId + ", RequestInfo:" + reqInfo);

        }catch (Throwable e){
            // The error is swallowed so the enqueue below is never skipped.
            Logger.d("SafeDKNetwork", "retrofit|okhttp3.Call enqueue error " + e.getMessage());
        }
        call.enqueue(responseCallback);
    }

    public static ResponseBody okhttp3Response_body(Response response){
        Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->okhttp3Response_body(Lokhttp3/Response;)Lokhttp3/ResponseBody;");
        // The body is taken before any lookup so it is still returned if the cache handling
        // throws.
        ResponseBody body = response.body();
        try{
            int responseId = System.identityHashCode(response);
            // Removing and then putting moves the entry from the Response's hash to the body's, so
            // it sits under one key at a time; a response with no entry leaves the map unchanged.
            NetworkBridge.RequestInfo info = NetworkBridge.b.remove(responseId);
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body response id " + responseId + ", info " + info);
            if (info != null){
                int bodyId = System.identityHashCode(body);
                NetworkBridge.b.put(bodyId, info);
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, removing response Id:" +
                        responseId + ", adding  responseBodyId:" + bodyId + ", RequestInfo:" + info);
            }

        }catch (Throwable e){
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body error " + e.getMessage());
        }
        return body;
    }

    public static BufferedSource retrofitExceptionCatchingRequestBody_source(ResponseBody responseBody) {
        Logger.d("NewRelicNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/NewRelicNetworkBridge;->retrofitExceptionCatchingRequestBody_source(Lokhttp3/ResponseBody;)Lokio/BufferedSource;");

        // The original source is fetched first so it is the fallback when no entry exists or an
        // error occurs.
        BufferedSource orig = responseBody.source();
        try{
            int bodyId = System.identityHashCode(responseBody);
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source bodyId " + bodyId + " retroReq "+ NetworkBridge.b);
            NetworkBridge.RequestInfo reqInfo = NetworkBridge.b.get(bodyId);
            // wrap the source only for bodies found in our cache
            if (reqInfo != null){
                // The entry's a() and b() values and the body hash go with the source to
                // CreativeInfoManager.a; the entry itself stays in NetworkBridge.b afterwards.
                orig = CreativeInfoManager.a(reqInfo.a() ,reqInfo.b(), orig, bodyId);
                Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source found responseBodyId:" +
                        bodyId + ", RequestInfo:" + reqInfo + ", returning Source: " + orig);
            }
        } catch (Throwable e){
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source error " + e.getMessage());
        }
        return orig;
    }

}
