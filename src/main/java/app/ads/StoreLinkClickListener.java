/*
 * Handles three GoToContent buttons, chosen by action: opening MainActivity, the developer's store
 * page, or this app's store listing. Store actions try the Play Store's market URI first and fall
 * back to the matching web page, reporting failure with a toast and, in some paths, a log entry.
 * Opening MainActivity only logs a SecurityException.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.WelvaNex.S23UltraWallpapers.R;
import com.WelvaNex.S23UltraWallpapers.activities.GoToContent;
import com.WelvaNex.S23UltraWallpapers.activities.MainActivity;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int action;
    public final GoToContent activity;

    public StoreLinkClickListener(GoToContent goToContent, int i) {
        this.action = i;
        this.activity = goToContent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // action 0: open MainActivity, 1: open the developer page, else: open the rating page
        switch (this.action) {
            case 0:
                GoToContent goToContent = this.activity;
                Intent intent = new Intent(goToContent, (Class<?>) MainActivity.class);
                try {
                    goToContent.startActivity(intent);
                    // Applied right after startActivity so the new screen fades in while the
                    // current one uses the stay animation.
                    goToContent.overridePendingTransition(R.anim.stay, R.anim.anime_fadein);
                    return;
                } catch (SecurityException e) {
                    Log.e("GoToContent", "SecurityException starting MainActivity", e);
                    return;
                }
            case 1:
                GoToContent goToContent2 = this.activity;
                Uri parse = Uri.parse("market://dev?id=DEVELOPER_ID");
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackageManager packageManager = goToContent2.getPackageManager();
                try {
                    // The market URI is checked with resolveActivity before starting, and the web
                    // page is used when no handler is found. A failing start lands in the handler
                    // below, which logs and shows a long toast.
                    if (intent2.resolveActivity(packageManager) != null) {
                        goToContent2.startActivity(intent2);
                        return;
                    }
                    Uri parse2 = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                    Intent intent3 = new Intent("android.intent.action.VIEW", parse2);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    goToContent2.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Log.e("GoToContent", "No application can handle the Play Store link", e2);
                    Toast.makeText(goToContent2, "No application found to open the link. Please install a browser or the Play Store.", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                GoToContent goToContent3 = this.activity;
                // Package a.b gives id=a.b. A failed start tries the same path on the Play web
                // site, and only if that also fails is a long toast shown, with no log entry.
                Uri parse3 = Uri.parse("market://details?id=" + goToContent3.getPackageName());
                Intent addFlags = new Intent("android.intent.action.VIEW", parse3).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    goToContent3.startActivity(addFlags);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Uri parse4 = Uri.parse("https://play.google.com/store/apps/details?id=" + goToContent3.getPackageName());
                    try {
                        goToContent3.startActivity(new Intent("android.intent.action.VIEW", parse4).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e4) {
                        Toast.makeText(goToContent3, "No application found to open the link. Please install a browser or the Play Store.", Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (SecurityException e3) {
                    Log.e("GoToContent", "SecurityException when trying to rate app", e3);
                    // Uses a short toast, unlike the long toasts used for missing
                    // handlers.
                    Toast.makeText(goToContent3, "Unable to open rating page. Please check your device settings.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
