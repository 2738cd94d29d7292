package com.daldevia.util;

import java.util.Arrays;
import java.util.List;

public class Const {
    /**
     * Language names shown in the spinners; LAN_LIST_KEY holds their keys in the same order.
     */
    public static final List<String> LAN_LIST_CN = Arrays.asList("英语", "中文", "日语", "韩语", "法语", "西班牙语", "德语");
    /**
     * Must keep LAN_LIST_CN's length and order, because spinner positions index both lists.
     */
    public static final List<String> LAN_LIST_KEY = Arrays.asList("en", "zh", "jp", "kor", "fra", "spa", "de");

    /**
     * Address of the translation web service; the start and tests point it at the stand-in.
     */
    public static String BASE_URL = "https://fanyi-api.baidu.com";
    /**
     * Paths are appended to BASE_URL as they stand, so BASE_URL must not end with a slash.
     */
    public static final String TRANSLATE_PATH = "/api/trans/vip/translate";
    public static final String PICTURE_PATH = "/api/trans/sdk/picture";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
