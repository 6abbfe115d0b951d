package app.playservices;

import app.support.ApiResult;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ResultListener {
    void onResult(ApiResult apiResult);
}
