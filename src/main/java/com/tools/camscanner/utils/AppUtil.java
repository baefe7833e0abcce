package com.tools.camscanner.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Collection;

import filters.FilterEffect;

/** File helpers of the scanner. */
public final class AppUtil {
    private AppUtil() {
    }

    /** The number of files directly in a folder; 0 for null or a plain file. */
    public static int getFileCount(File dir) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        return files == null ? 0 : files.length;
    }

    public static String getMimeType(File file) {
        if (file.isDirectory()) {
            return "*/*";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }

    /** One MIME type for several files: the common one, else the common major type, else any. */
    public static String getMimeType(Collection<File> files) {
        String result = null;
        for (File f : files) {
            String type = getMimeType(f);
            if (result == null) {
                result = type;
            } else if (!result.equals(type)) {
                String major = result.substring(0, result.indexOf('/'));
                result = type.startsWith(major + "/") ? major + "/*" : "*/*";
            }
        }
        return result == null ? "*/*" : result;
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** Renames unless the target name is taken. */
    public static boolean renameFile(Activity activity, File from, File to) {
        return !to.exists() && from.renameTo(to);
    }

    /** The page drawn through filter number index: 0 is the page itself, 1..16 a colour filter each. */
    public static Bitmap getFilteredBitmap(FilterEffect effect, Context context, int index, Bitmap src) {
        return effect.apply(index, src);
    }
}
