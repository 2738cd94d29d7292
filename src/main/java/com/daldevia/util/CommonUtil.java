package com.daldevia.util;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * bitmap is replaced by each photo and is null if decoding failed.
 */
public class CommonUtil {
    /**
     * The photo being translated, shown by ResultBitmapActivity.
     */
    public static Bitmap bitmap;

    /**
     * Closes every activity of the app's task.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
