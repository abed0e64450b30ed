package com.selvovel.dbm.http.exception;

/**
 * The server answered with a code other than success; the message is the server's msg.
 */
public class XinHttpException extends RuntimeException {
    private final int code;

    public XinHttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
