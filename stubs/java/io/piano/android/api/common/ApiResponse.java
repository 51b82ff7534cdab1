// Stand-in for io.piano.android.api.common.ApiResponse (Piano API SDK), which Maven Central does not
// serve: a Piano API answer, its code (0 for success) and its data.
package io.piano.android.api.common;

public final class ApiResponse<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ApiResponse(code=" + code + ", data=" + data + ")";
    }
}
