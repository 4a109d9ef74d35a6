/*
 * Holds a failure message together with a status code. isSuccess treats only a non-null result
 * with status 200 as success, and the subscribers turn anything else into an instance of this
 * exception.
 */
package com.github.belrovio.net;

public class ApiCodeException extends Exception {

    private int mCode;

    public static <T> boolean isSuccess(CodeApiResult<T> result) {
        return result != null && result.getStatus() == 200;
    }

    public ApiCodeException(String detailMessage, int code) {
        super(detailMessage);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public String getDetailMessage() {
        return "Code:" + mCode + ", Message:" + getMessage();
    }

    public String getDisplayMessage() {
        return getMessage();
    }

    public ApiCodeException(Throwable throwable, int code) {
        super(throwable);
        mCode = code;
    }
}
