// Stand-in for xUtils (com.lidroid.xutils, not served): error of an HttpUtils request (transport or HTTP status).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    /** HTTP status of the failed reply, 0 when the request failed before a status was read. */
    private int exceptionCode;

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }
}
