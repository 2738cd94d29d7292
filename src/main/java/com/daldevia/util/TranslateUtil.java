/*
 * Builds signed form requests for text and photo translation and sends both through one post
 * helper, which parses the JSON answer with Gson into the requested bean type. Const.BASE_URL is
 * read at call time, so changing it redirects later calls.
 */
package com.daldevia.util;

import com.daldevia.business.data.PictureBean;
import com.daldevia.business.data.TranslateBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls of the translation web service. They run off the main thread and call back there with
 * code 1 and the parsed answer, or code 0 and null on a network failure or an unreadable answer.
 */
public class TranslateUtil {
    /**
     * Shared by all calls so that they reuse its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void translate(String q, String from, String to, CommonCallback callback) {
        // The current time in milliseconds serves as salt; it is part of the signed text, so each
        // call's sign differs.
        String salt = String.valueOf(System.currentTimeMillis());
        // sign is the MD5 hex of APP_ID + q + salt + SECRET_KEY joined as text, e.g. "a", "hi",
        // "1" and "k" give the MD5 of "ahi1k".
        RequestBody body = new FormBody.Builder()
                .add("q", q).add("from", from).add("to", to)
                .add("appid", Const.APP_ID).add("salt", salt)
                .add("sign", md5((Const.APP_ID + q + salt + Const.SECRET_KEY).getBytes(StandardCharsets.UTF_8)))
                .build();
        post(Const.TRANSLATE_PATH, body, TranslateBean.class, callback);
    }

    public static void translatePicture(byte[] image, String from, String to, CommonCallback callback) {
        String salt = String.valueOf(System.currentTimeMillis());
        String cuid = "APICUID";
        String mac = "mac";
        // The photo's sign uses the MD5 hex of the image bytes in place of q, followed by salt,
        // cuid, mac and the key.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", RequestBody.create(MediaType.get("image/jpeg"), image))
                .addFormDataPart("from", from).addFormDataPart("to", to)
                .addFormDataPart("appid", Const.APP_ID).addFormDataPart("salt", salt)
                .addFormDataPart("cuid", cuid).addFormDataPart("mac", mac).addFormDataPart("version", "3")
                .addFormDataPart("sign", md5((Const.APP_ID + md5(image) + salt + cuid + mac + Const.SECRET_KEY)
                        .getBytes(StandardCharsets.UTF_8)))
                .build();
        post(Const.PICTURE_PATH, body, PictureBean.class, callback);
    }

    private static void post(String path, RequestBody body, final Class<?> type, final CommonCallback callback) {
        Request request = new Request.Builder().url(Const.BASE_URL + path).post(body).build();
        // enqueue returns at once; both callbacks run on OkHttp's worker threads, never on the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(0, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object bean;
                try {
                    // The HTTP status is not checked, so any body is parsed; an empty body yields
                    // null, which is reported as code 0.
                    bean = new Gson().fromJson(response.body().string(), type);
                } catch (IOException | JsonParseException e) {
                    bean = null;
                }
                callback.onResult(bean == null ? 0 : 1, bean);
            }
        });
    }

    /**
     * MD5 in lower-case hex.
     */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            // Signum 1 keeps the number positive, and %032x restores leading zeros: a digest
            // starting with byte 0x0a would otherwise print only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
