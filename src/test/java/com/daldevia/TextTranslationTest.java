/*
 * Exercises text translation on the writing screen and on the result screen reached from the
 * thesaurus. A request goes out through the translate button or the editor's search action and
 * finishes asynchronously, so the tests wait for the expected text in tv_result. The swap button
 * exchanges the two spinners' selections, and the translation direction follows them. Failure
 * cases cover blank input, a refused service call and an answer with no result entry, each of
 * which must show a toast and leave the result empty.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevia.business.main.view.MainActivity;
import com.daldevia.business.result.view.ResultActivity;
import com.daldevia.business.translate.view.TranslateWriteActivity;
import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TextTranslationTest extends AppSupport {

    /**
     * Reads a TextView's text by id on any activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * In these tests index 0 is English and index 1 is Chinese: Apple becomes 苹果 with source 0 and
     * target 1.
     */
    private static int selected(android.app.Activity activity, int id) {
        return ((NiceSpinner) activity.findViewById(id)).getSelectedIndex();
    }

    @Test
    public void writeTranslatesWithTheChosenLanguagesAndSwaps() throws Exception {
        TranslateWriteActivity activity = launch(TranslateWriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateWriteActivity.class));
        ((EditText) activity.findViewById(R.id.et_input)).setText("good morning");
        click(activity.findViewById(R.id.btn_translate));
        // The translation arrives asynchronously, so the test waits for it.
        await(() -> text(activity, R.id.tv_result).equals("早上好"));

        // After the swap the source is 1 and the target 0, so the Chinese input next must come out
        // in English.
        click(activity.findViewById(R.id.btn_index_exchange));
        assertEquals(1, selected(activity, R.id.nice_spinner_src));
        assertEquals(0, selected(activity, R.id.nice_spinner_des));
        ((EditText) activity.findViewById(R.id.et_input)).setText("我 爱 音乐");
        click(activity.findViewById(R.id.btn_translate));
        await(() -> text(activity, R.id.tv_result).equals("I love music"));
    }

    @Test
    public void writeRejectsBlankInputAndReportsARefusedCall() throws Exception {
        TranslateWriteActivity activity = launch(TranslateWriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateWriteActivity.class));
        ((EditText) activity.findViewById(R.id.et_input)).setText("  ");
        click(activity.findViewById(R.id.btn_translate));
        // Blank input is refused straight away with a toast, so the check needs no waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // A service that holds another key refuses the sign.
        serve("ANOTHER_KEY");
        ((EditText) activity.findViewById(R.id.et_input)).setText("hello");
        click(activity.findViewById(R.id.btn_translate));
        await(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed call must leave the result view empty.
        assertEquals("", text(activity, R.id.tv_result));
    }

    @Test
    public void thesaurusWordOpensResultWhichTranslatesAgain() throws Exception {
        MainActivity main = startApp(true);
        click(main.findViewById(R.id.ll_main_thesaurus));
        RecyclerView words = main.findViewById(R.id.recyclerView);
        // Row 0 is the "A" header, which opens nothing; row 1 is the word Apple, which opens the
        // result screen.
        click(row(words, 0));
        assertNull(nextStarted());
        click(row(words, 1));
        Intent[] opened = new Intent[1];
        // The result screen is started asynchronously; the array lets the lambda keep the intent.
        await(() -> (opened[0] = nextStarted()) != null);
        ResultActivity result = launch(ResultActivity.class, opened[0]);
        assertEquals("Apple", text(result, R.id.et_res_search));
        assertEquals("苹果", text(result, R.id.tv_result));
        assertEquals(0, selected(result, R.id.nice_spinner_src));
        assertEquals(1, selected(result, R.id.nice_spinner_des));

        click(result.findViewById(R.id.btn_index_exchange));
        EditText search = result.findViewById(R.id.et_res_search);
        search.setText("晚安");
        // The editor's search action starts a translation, just as the button does on the writing
        // screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> text(result, R.id.tv_result).equals("good night"));
        // A blank line is answered with success but no result entry.
        search.setText("\n");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()));

        // Delete clears both the query and the result.
        click(result.findViewById(R.id.ib_res_delete));
        assertEquals("", text(result, R.id.et_res_search));
        assertEquals("", text(result, R.id.tv_result));
        click(result.findViewById(R.id.iv_result_back));
        assertTrue(result.isFinishing());
    }
}
