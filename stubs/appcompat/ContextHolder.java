// Stand-in for appcompat's delegate as the app reaches it (its context).
package appcompat;

import android.content.Context;

public class ContextHolder extends AppLocaleState {
    public Context context;
}
