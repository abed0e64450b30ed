// Stand-in for xUtils (com.lidroid.xutils, not served): error of an HttpUtils request (transport or HTTP status).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(String message) {
        super(message);
    }
}
