package com.common.myapplibrary.network;

/**
 * 接口返回的外层：{"state":"200","msg":"...","data":...}
 */
public class HttpResult<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
