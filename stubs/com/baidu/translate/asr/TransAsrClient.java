/*
 * Stand-in for the speech translation SDK (a microphone, a cloud service and a speaker), which
 * can't be had here. Speech reaches the microphone as text through speak(); recognition hands the
 * heard text on, translation goes through the translation stand-in's glossary, and play() logs the
 * translation it would speak.
 */
package com.baidu.translate.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stub.Glossary;

public class TransAsrClient {
    private static final String TAG = "TransAsrClient";
    private static final StringBuilder microphone = new StringBuilder();
    private static String lastPlayed;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> translations = new HashMap<>();
    private RecognizeListener listener;
    private String from;
    private String to;

    /** 1: partial result, 0: final result. */
    public interface RecognizeListener {
        void onRecognized(int type, TransAsrResult result);
    }

    public interface PlayListener {
        void onPlayFinished(int error);
    }

    public TransAsrClient(Context context, TransAsrConfig config) {
    }

    /** Speech reaching the microphone: a person speaking while a recording is open. */
    public static void speak(String words) {
        synchronized (microphone) {
            microphone.append(microphone.length() > 0 ? " " : "").append(words);
        }
    }

    /** The translation that play() last spoke. */
    public static String getLastPlayed() {
        return lastPlayed;
    }

    /** The stand-in has no voice or service settings to apply. */
    public void setConfig(TransAsrConfig config) {
    }

    public void setRecognizeListener(RecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
        synchronized (microphone) {
            microphone.setLength(0);
        }
    }

    public void stopRecognize() {
        String heard;
        synchronized (microphone) {
            heard = from == null ? "" : microphone.toString().trim();
            microphone.setLength(0);
        }
        final TransAsrResult result;
        if (heard.isEmpty()) {
            result = new TransAsrResult(from == null ? 1001 : 1002,
                    from == null ? "recording was not started" : "no speech heard", "", "", null);
        } else {
            String id = UUID.randomUUID().toString();
            String translation = Glossary.translate(heard, from, to);
            translations.put(id, translation);
            result = new TransAsrResult(0, "", heard, translation, id);
            deliver(1, new TransAsrResult(0, "", heard, "", null));
        }
        from = null;
        deliver(0, result);
    }

    public void play(String id, PlayListener playListener) {
        String translation = translations.get(id);
        if (translation != null) {
            Log.i(TAG, "play: " + translation);
            lastPlayed = translation;
        }
        if (playListener != null) {
            playListener.onPlayFinished(translation == null ? 1 : 0);
        }
    }

    /** Ends any recording and drops the listener, so no result reaches it any more. */
    public void destroy() {
        from = null;
        listener = null;
    }

    private void deliver(final int type, final TransAsrResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecognized(type, result);
                }
            }
        });
    }
}
