/*
 * Covers the profile tab and the pages it links to. The first test checks that the mine fragment
 * shows the stored nickname and loads an avatar. It then walks the list, where rows 0 to 3 open
 * NormalActivity with their position as the "type" extra and row 4 shows the version and opens
 * nothing. The other tests launch NormalActivity for each type directly to check titles, body text
 * and the feedback form, and launch WebViewActivity with and without a title and URL.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldevia.business.main.view.MainActivity;
import com.daldevia.business.normal.view.NormalActivity;
import com.daldevia.business.webview.WebViewActivity;
import com.daldevia.util.SharePreferenceUtils;
import com.naiguikeji.znfy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineTest extends AppSupport {

    @Test
    public void mineTabShowsStoredProfileAndRowsOpenTheirPages() throws Exception {
        MainActivity activity = startApp(true);
        click(activity.findViewById(R.id.ll_main_mine));
        assertEquals(SharePreferenceUtils.getNickName(),
                ((TextView) activity.findViewById(R.id.iv_mine_nickname)).getText().toString());
        ImageView avatar = activity.findViewById(R.id.iv_mine_avatar);
        // The avatar is set some time after the fragment appears, so the test waits for a drawable
        // instead of checking at once.
        await(() -> avatar.getDrawable() != null);

        RecyclerView rows = activity.findViewById(R.id.recyclerview_mine);
        String[] labels = {"隐私协议", "用户协议", "关于我们", "意见反馈"};
        // Labels and positions line up: the row at position n must start NormalActivity with type
        // n, the same numbering the next test launches directly.
        for (int position = 0; position < 4; position++) {
            assertEquals(labels[position], ((TextView) row(rows, position).findViewById(R.id.tv_mine)).getText());
            click(row(rows, position));
            Intent intent = nextStarted();
            assertEquals(NormalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position, intent.getIntExtra("type", -1));
        }
        // The fifth row holds the version, its arrow is INVISIBLE, and clicking it starts no
        // activity.
        View version = row(rows, 4);
        assertEquals("版本 1.2.0", ((TextView) version.findViewById(R.id.tv_item_ver)).getText().toString());
        assertEquals(View.INVISIBLE, version.findViewById(R.id.iv_mine_arrow).getVisibility());
        click(version);
        assertNull(nextStarted());
    }

    @Test
    public void normalActivityShowsEachPageAndCloses() {
        String[] titles = {"隐私条款", "用户协议", "关于我们"};
        int[] texts = {R.string.yinsi, R.string.user_protocol, R.string.about_us};
        // Types 0 to 2 are text pages; each gets a title, its string resource as the body and the
        // feedback form hidden, and the back arrow finishes it.
        for (int type = 0; type < 3; type++) {
            NormalActivity page = launch(NormalActivity.class, normal(type));
            assertEquals(titles[type], ((TextView) page.findViewById(R.id.tv_normal_title)).getText().toString());
            assertEquals(RuntimeEnvironment.getApplication().getString(texts[type]),
                    ((TextView) page.findViewById(R.id.tv_normal_content)).getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.ll_opinion).getVisibility());
            click(page.findViewById(R.id.iv_normal_back));
            assertTrue(page.isFinishing());
        }
        // Type 3 shows the feedback form and hides the text content, and submitting finishes the
        // page.
        NormalActivity feedback = launch(NormalActivity.class, normal(3));
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_normal_title)).getText().toString());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_opinion).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.fl_content).getVisibility());
        click(feedback.findViewById(R.id.btn_commit));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Builds the intent whose int extra "type" picks the page that NormalActivity shows.
     */
    private static Intent normal(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), NormalActivity.class).putExtra("type", type);
    }

    @Test
    public void webViewShowsGivenPageOrDefault() {
        // With both extras given, the title and the URL must reach the screen unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webview_title", "帮助").putExtra("webview_url", "https://example.com/help");
        WebViewActivity page = launch(WebViewActivity.class, intent);
        assertEquals("帮助", ((TextView) page.findViewById(R.id.tv_webview_title)).getText().toString());
        assertEquals("https://example.com/help", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // With no extras, the screen falls back to the title "网页" and a default address.
        WebViewActivity plain = launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));
        assertEquals("网页", ((TextView) plain.findViewById(R.id.tv_webview_title)).getText().toString());
        assertEquals("https://www.baidu.com/", shadowOf((WebView) plain.findViewById(R.id.webview)).getLastLoadedUrl());
        click(plain.findViewById(R.id.iv_webview_back));
        assertTrue(plain.isFinishing());
    }
}
