package insets;

import android.view.WindowInsetsController;

/**
 * Light system bar icons over the app's dark screens.
 */
public final class SystemBars {

    public static void apply(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
