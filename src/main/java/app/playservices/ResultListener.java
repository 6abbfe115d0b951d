/*
 * Callback that receives a single Result when an API call finishes.
 */
package app.playservices;

import com.google.android.gms.common.api.Result;

public interface ResultListener {
    void onResult(Result apiResult);
}
