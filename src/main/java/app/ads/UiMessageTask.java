package app.ads;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

import appcompat.AppLocaleState;
import appcompat.AppLocalesStorageHelper;
import appcompat.ContextHolder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable for several jobs, picked by mode: 0 and 1 show error toasts, 2 syncs app locales, 3
 * queues mode 4 on a worker thread, and any other mode writes the app's startup profile.
 */
public final class UiMessageTask implements Runnable {
   public final int mode;
   public final Context context;

   public UiMessageTask(Context context, int mode) {
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final void run() {
      Context context = this.context;
      switch (this.mode) {
         case 0:
            Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
            return;
         case 1:
            Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
            return;
         // Locale sync runs only on API 33+, and only while the holder service is not explicitly
         // enabled. Enabling it at the end makes later runs skip the sync.
         case 2: {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
               ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
               if (context.getPackageManager().getComponentEnabledSetting(holderService) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                  LocaleListCompat locales;
                  if (sdk >= 33) {
                     // The first live delegate with a context provides the locale service
                     Object localeManager = null;
                     // Entries whose delegate or context has been released are skipped. If none
                     // are left, locales stay EMPTY.
                     Iterator<WeakReference<AppLocaleState>> iterator = AppLocaleState.activeDelegates.iterator();
                     while (iterator.hasNext()) {
                        AppLocaleState delegate = iterator.next().get();
                        if (delegate == null) {
                           continue;
                        }
                        Context delegateContext = ((ContextHolder)delegate).context;
                        if (delegateContext == null) {
                           continue;
                        }
                        localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                        break;
                     }

                     if (localeManager != null) {
                        LocaleList list = ((LocaleManager) localeManager).getApplicationLocales();
                        locales = LocaleListCompat.wrap(list);
                     } else {
                        locales = LocaleListCompat.getEmptyLocaleList();
                     }
                  } else {
                     locales = AppLocaleState.requestedLocales;
                     if (locales == null) {
                        locales = LocaleListCompat.getEmptyLocaleList();
                     }
                  }

                  // No app locales applied yet: carry over the stored ones
                  if (locales.isEmpty()) {
                     // Stored tags are applied only when no app locales are set, so locales
                     // already set by the system are never overwritten.
                     String storedTags = AppLocalesStorageHelper.readLocales(context);
                     Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                     if (localeManager != null) {
                        ((LocaleManager) localeManager).setApplicationLocales(LocaleList.forLanguageTags(storedTags));
                     }
                  }

                  // DONT_KILL_APP keeps the process alive while the change is applied.
                  context.getPackageManager().setComponentEnabledSetting(holderService, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
               }
            }

            // Set on every path, including below API 33 and when the sync was already done, so
            // callers see the sync as settled.
            AppLocaleState.localesSynced = true;
            return;
         }
         case 3:
            (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new UiMessageTask(context, 4));
            return;
         default:
            ProfileInstaller.writeProfile(context);
      }
   }
}
