// Stand-in for the unserved com.zzxy.httplibrary: the backend's response envelope, parsed by Gson.
package com.zzxy.httplibrary;

public class QdResponse<T> {
    private int status;
    private String msg;
    private T result;
    private T data;

    /** The backend answers status 200 for a request it carried out. */
    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
