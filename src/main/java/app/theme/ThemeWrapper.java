/*
 * Applies a material theme overlay named in view attributes by wrapping the context. The overlay
 * comes from the style attributes, and an optional theme attribute is then layered on top of the
 * wrapper.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.WelvaNex.S23UltraWallpapers.R;

public abstract class ThemeWrapper {
    public static final int[] styleAttrs = {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    /**
     * Wraps the context in a themed context when the attributes name a theme
     * overlay that the context does not already carry.
     */
    public static Context wrapContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, styleAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was set, and the context is then returned unchanged.
        int resourceId = array.getResourceId(0, 0);
        array.recycle();
        // Skipping an overlay the context already carries stops repeated wrapping when views are
        // inflated from a context that was already wrapped.
        boolean alreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId != 0 && !alreadyThemed) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resourceId);
            TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
            int themeId = themeArray.getResourceId(0, 0);
            int fallbackThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The platform theme attribute wins; the app's own theme attribute is used only when
            // the platform one is 0.
            if (themeId == 0) {
                themeId = fallbackThemeId;
            }
            if (themeId != 0) {
                // true forces this theme's values over those already set by the overlay.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}
