// Stand-in for the QQ Open SDK's com.tencent.open.utils.HttpUtils: only its two nested exception types.
package com.tencent.open.utils;

public final class HttpUtils {

    private HttpUtils() {
    }

    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
