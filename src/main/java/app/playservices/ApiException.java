package app.playservices;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        // Message is status.m, then ": ", then status.n, or empty text when n is null.
        super(status.m + ": " + (status.n == null ? "" : status.n));
        this.status = status;
    }
}
