/*
 * Starts an external screen for a tapped menu icon, chosen by the action code given at
 * construction. The fragment is kept rather than a context, so the context or activity is looked
 * up at click time and a detached fragment can be detected. Each branch either launches an intent
 * or shows a toast, and no launch failure escapes onClick. The developer page and rating branches
 * try the store app first and then a web link. The share branch wraps its intent in a chooser.
 */
package app.wallpapers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import base.BaseWallpaperActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MenuFragment fragment;

    public ActionClickListener(MenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 shares the app, 1 opens the developer page, 2 opens the privacy policy, others open the rating page
        switch (action) {
            case 0:
                // requireContext throws IllegalStateException when the fragment is detached, while
                // the other branches check for null and return quietly.
                Context context = fragment.requireContext();
                String packageName = context.getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Check out this app: https://play.google.com/store/apps/details?id=" + packageName);
                Intent chooser = Intent.createChooser(shareIntent, "Share via...");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(context, "No app available to share", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                // The cast requires the host activity to be a BaseWallpaperActivity; any other
                // host throws ClassCastException here.
                BaseWallpaperActivity activity = (BaseWallpaperActivity) fragment.getActivity();
                if (activity == null) {
                    return;
                }

                // The store app scheme is tried first; if nothing handles it,
                // ActivityNotFoundException falls through to the web link and then to the toast.
                Uri marketUri = Uri.parse("market://dev?id=0000000000000000000");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(marketIntent);
                    // Returning on success keeps the web fallback and the toast from running as
                    // well.
                    return;
                } catch (ActivityNotFoundException ignored) {}

                Uri webUri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(webIntent);
                    return;
                } catch (ActivityNotFoundException ignored) {}

                Toast.makeText(activity, "Unable to open link. Please install a browser or the Play Store app.", Toast.LENGTH_LONG).show();
                return;
            case 2:
                Context browserContext = fragment.getContext();
                if (browserContext == null) {
                    return;
                }

                Uri privacyUri = Uri.parse("https://developer.example/privacypolicy");
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
                privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity checks for a handler before starting; the catches still cover a
                // launch that fails anyway, with a separate message for ActivityNotFoundException
                // and for any other exception.
                if (privacyIntent.resolveActivity(browserContext.getPackageManager()) != null) {
                    try {
                        browserContext.startActivity(privacyIntent);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(browserContext, "Couldn't launch the browser", Toast.LENGTH_LONG).show();
                    } catch (Exception ignored) {
                        Toast.makeText(browserContext, "An error occurred while opening the link", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(browserContext, "No app found to open the link", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                Fragment fragment2 = this.fragment;
                BaseWallpaperActivity activity2 = (BaseWallpaperActivity) fragment2.getActivity();
                if (activity2 == null) {
                    // The tapped view's context is used because no activity is available to show
                    // the toast.
                    Toast.makeText(v.getContext(), "Unable to open rating page right now", Toast.LENGTH_LONG).show();
                } else {
                    Uri marketUri2 = Uri.parse("market://details?id=" + activity2.getPackageName());
                    Intent marketIntent2 = new Intent(Intent.ACTION_VIEW, marketUri2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        activity2.startActivity(marketIntent2);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    } catch (SecurityException e) {
                        Toast.makeText(activity2, "Cannot open rating page. Please check your device settings.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The web link uses the same package name as the store link, so both paths
                    // lead to the same app listing.
                    String link = "https://play.google.com/store/apps/details?id=" + activity2.getPackageName();
                    Uri webUri2 = Uri.parse(link);
                    Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webUri2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        activity2.startActivity(webIntent2);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(activity2, "No browser found to open Play Store link.", Toast.LENGTH_LONG).show();
                    }
                }
        }
    }
}
