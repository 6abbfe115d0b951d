/*
 * Handles the ViewPagerFullActivity buttons, one action per instance. Action 0 closes the screen
 * and 1 downloads the current wallpaper. Action 2 opens the download options or the limit dialog,
 * and any other value loads a preview of the current item. Below API 29, actions other than 0
 * first check storage permission. If any permission is missing, the action records a pendingAction
 * code, requests permissions with request code 1 and stops.
 */
package app.ads;

import android.os.Build;
import android.view.View;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.ViewPagerFullActivity;

import androidx.core.app.ActivityCompat;

public final class ViewPagerClickListener implements View.OnClickListener {

    public final int action;
    public final ViewPagerFullActivity activity;

    public ViewPagerClickListener(ViewPagerFullActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewPagerFullActivity activity = this.activity;
        String[] permissions;
        switch (action) {
            case 0: {
                activity.finish();
                activity.overridePendingTransition(R.anim.stay, R.anim.anime_fadeout);
                return;
            }
            case 1:
                // Because && short-circuits, the permission check and the assignment run only
                // below API 29; on API 29 and above no storage permission is checked.
                if (Build.VERSION.SDK_INT < 29 && ViewPagerFullActivity.hasAnyPermissionMissing(activity, permissions = activity.storagePermissions)) {
                    // pendingAction codes are 4 for download, 2 for the options dialog and 3 for
                    // preview.
                    activity.pendingAction = 4;
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                    return;
                } else {
                    activity.downloadCurrentWallpaper();
                    return;
                }
            case 2: {
                if (Build.VERSION.SDK_INT < 29) {
                    String[] storagePermissions = activity.storagePermissions;
                    if (ViewPagerFullActivity.hasAnyPermissionMissing(activity, storagePermissions)) {
                        activity.pendingAction = 2;
                        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
                        return;
                    } else if (activity.canDownload()) {
                        activity.showDownloadOptionsDialog();
                        return;
                    } else {
                        activity.showLimitDialog();
                        return;
                    }
                }
                // API 29 and above skip the permission check and go straight to the quota check.
                if (activity.canDownload()) {
                    activity.showDownloadOptionsDialog();
                    return;
                } else {
                    activity.showLimitDialog();
                    return;
                }
            }
            default:
                if (Build.VERSION.SDK_INT < 29) {
                    String[] storagePermissions = activity.storagePermissions;
                    if (ViewPagerFullActivity.hasAnyPermissionMissing(activity, storagePermissions)) {
                        activity.pendingAction = 3;
                        // The preview inputs are stored as well: the prefix and the file name of
                        // the page shown when the request was made.
                        activity.pendingUrl = activity.prefix;
                        activity.pendingFileName = (String) activity.wallpapers.get(activity.viewPager.getCurrentItem());
                        ActivityCompat.requestPermissions(activity, storagePermissions, 1);
                        return;
                    }
                    // The file name is the wallpapers entry at the pager's current index.
                    activity.loadPreview(activity, activity.prefix, (String) activity.wallpapers.get(activity.viewPager.getCurrentItem()));
                    return;
                }
                activity.loadPreview(activity, activity.prefix, (String) activity.wallpapers.get(activity.viewPager.getCurrentItem()));
                return;
        }
    }
}
