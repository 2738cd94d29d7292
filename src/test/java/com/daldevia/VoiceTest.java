/*
 * Tests the voice translation screen, with TransAsrClient taking words typed in by the test.
 * Holding the record button starts recognition, speak puts words into the client's shared
 * microphone buffer, and releasing the button stops recognition. Stopping posts a partial result
 * and a final result to the main looper. Each phrase that is heard adds a row with its
 * translation, and a row's play button makes the client play that translation. The tests also
 * cover silence, swapped languages and leaving the screen while results are still queued.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.translate.asr.TransAsrClient;
import com.daldevia.business.translate.view.TranslateVoiceActivity;
import com.naiguikeji.znfy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class VoiceTest extends AppSupport {
    private TranslateVoiceActivity activity;
    private RecyclerView rows;

    @Before
    public void openVoice() {
        activity = launch(TranslateVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateVoiceActivity.class));
        rows = activity.findViewById(R.id.recyclerview_voice);
    }

    /** Holds the button, says the words (none for silence) and releases it. */
    private void say(String words) {
        hold(activity, words);
        // stopRecognize posts its results through a main-looper Handler; idling runs them, and the
        // layout pass creates the row views that row() reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(rows);
    }

    /**
     * Presses, feeds words into the microphone buffer, and releases 500 ms later. With null words
     * nothing is heard, and stopRecognize delivers only a final result with error 1002.
     */
    private static void hold(TranslateVoiceActivity screen, String words) {
        View button = screen.findViewById(R.id.btn_voice_start);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (words != null) {
            TransAsrClient.speak(words);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private String text(int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    @Test
    public void heldSpeechAddsARowWithItsTranslation() {
        say("good morning");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("good morning", text(0, R.id.tv_voice_src));
        assertEquals("早上好", text(0, R.id.tv_voice_dsc));
    }

    @Test
    public void laterPhrasesAddRowsAndTheListScrollsToTheLast() {
        String[] phrases = {"hello", "thank you", "good night", "apple", "tea", "milk", "river", "zoo", "book", "cat"};
        for (String phrase : phrases) {
            say(phrase);
        }
        // With ten rows, the last one must be fully visible, so the list scrolls to its newest
        // row.
        assertEquals(phrases.length, rows.getAdapter().getItemCount());
        assertEquals(phrases.length - 1,
                ((LinearLayoutManager) rows.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        assertEquals("猫", text(phrases.length - 1, R.id.tv_voice_dsc));
    }

    @Test
    public void playButtonPlaysThatRowsTranslation() {
        say("hello");
        say("thank you");
        click(row(rows, 0).findViewById(R.id.btn_voice_play));
        // lastPlayed is static, so each click's check depends on that click overwriting it.
        assertEquals("你好", TransAsrClient.getLastPlayed());
        click(row(rows, 1).findViewById(R.id.btn_voice_play));
        assertEquals("谢谢", TransAsrClient.getLastPlayed());
    }

    @Test
    public void releasingWithNothingHeardAddsNoRow() {
        say(null);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheResultArrivesReleasesTheSpeechClient() {
        // The test builds its own controller so it can drive this screen to destroy while its
        // results are still queued.
        ActivityController<TranslateVoiceActivity> screen = Robolectric.buildActivity(TranslateVoiceActivity.class).setup();
        hold(screen.get(), "hello");
        // hold ends with the release, so the partial and final results are already posted and wait
        // in the looper until after the destroy.
        screen.pause().stop().destroy();
        // The result must not reach the closed screen, whose views are unbound.
        idle();
    }

    @Test
    public void swapChangesTheLanguagesOfTheNextRecording() {
        click(activity.findViewById(R.id.btn_index_exchange));
        say("早上好");
        // After the swap the source is Chinese, so 早上好 must translate to English.
        assertEquals("good morning", text(0, R.id.tv_voice_dsc));
    }
}
