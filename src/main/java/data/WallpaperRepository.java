package data;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Reads the wallpapers bundled under assets/wallpapers, one folder per category.
 */
public final class WallpaperRepository {

    /**
     * The file names in assets/wallpapers/folder, or null when it can't be read.
     */
    public static String[] listFiles(Context context, String folder) {
        try {
            return entries(context.getAssets().list("wallpapers/" + folder));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Every wallpaper as "folder/file", or null when the assets can't be read.
     */
    public static ArrayList<String> loadWallpapers(Context context) {
        try {
            ArrayList<String> wallpapers = new ArrayList<>();
            for (String folder : entries(context.getAssets().list("wallpapers"))) {
                for (String file : context.getAssets().list("wallpapers/" + folder)) {
                    wallpapers.add(folder + "/" + file);
                }
            }
            return wallpapers;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The entries right under a listed folder, each once: a device lists just those, Robolectric
     * lists the nested files as "sub/file".
     */
    private static String[] entries(String[] names) {
        LinkedHashSet<String> entries = new LinkedHashSet<>();
        for (String name : names) {
            entries.add(name.split("/")[0]);
        }
        return entries.toArray(new String[0]);
    }
}
