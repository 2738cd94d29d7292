/*
 * Static access to one private preference file that holds the nickname, the avatar and the consent
 * flag. init must run first, as App.onCreate does, because every other method uses the field it
 * sets.
 */
package com.daldevia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AGREED = "agreed";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("znfy", Context.MODE_PRIVATE);
    }

    public static String getNickName() {
        // Returns an empty string until a nickname has been saved.
        return preferences.getString(KEY_NICK_NAME, "");
    }

    public static String getAvatar() {
        return preferences.getString(KEY_AVATAR, "");
    }

    public static void saveNameAndImage(String nickName, String avatar) {
        // Both values go into one edit, which apply writes in the background.
        preferences.edit().putString(KEY_NICK_NAME, nickName).putString(KEY_AVATAR, avatar).apply();
    }

    public static boolean isAgreed() {
        return preferences.getBoolean(KEY_AGREED, false);
    }

    public static void saveAgreed() {
        preferences.edit().putBoolean(KEY_AGREED, true).apply();
    }
}
