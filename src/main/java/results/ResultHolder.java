package results;

import java.io.Serializable;

/**
 * Holds the callback that a result is delivered to.
 */
public final class ResultHolder {
    public final Callback callback;

    public ResultHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(int position, Serializable value);
    }
}
