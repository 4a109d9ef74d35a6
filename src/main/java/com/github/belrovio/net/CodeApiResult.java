/*
 * Read-only holder of one decoded backend answer: the status code, its message and the typed body
 * T.
 */
package com.github.belrovio.net;

/**
 * 类描述：解密后的统一返回体 {status, message, body}
 */
public class CodeApiResult<T> {
    private int status;
    private String message;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
