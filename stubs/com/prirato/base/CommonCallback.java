// Stand-in for the sign-in SDK's callback (com.prirato.base), which no registry serves: the answer
// of one call to the SDK or its servers.
package com.prirato.base;

public interface CommonCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
