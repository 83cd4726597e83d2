package com.elmetia.jobpost.network;

/**
 * The server's answer envelope: a status code, a message and the data of type T.
 */
public class ResponseRetrofit<T> {
    /**
     * The code of a successful answer; any other code is a failure that carries the server's msg.
     */
    public static final String SUCCESS_CODE = "200";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
