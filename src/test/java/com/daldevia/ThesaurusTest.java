/*
 * Tests the thesaurus word list and the two controls that move or filter it. The adapter holds
 * single-letter headers, each followed by its words. A 26-letter side bar jumps the list to a
 * letter's header and marks the letter of the first visible word. The search box filters by a
 * literal, case-insensitive substring. Helpers read the adapter's items, take the first visible
 * position after a layout pass, read the side bar's private "marked" index by reflection and
 * compute a touch point from the bar's height.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevia.business.camera.view.CameraActivity;
import com.daldevia.business.main.view.MainActivity;
import com.lzj.sidebar.SideBarLayout;
import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThesaurusTest extends AppSupport {
    private MainActivity activity;
    private RecyclerView list;
    private SideBarLayout sidebar;

    @Before
    public void openThesaurus() {
        activity = startApp(true);
        click(activity.findViewById(R.id.ll_main_thesaurus));
        list = activity.findViewById(R.id.recyclerView);
        sidebar = activity.findViewById(R.id.sidebar);
    }

    private List<String> shown() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The adapter is used raw; headers and words alike are Strings.
            items.add((String) ((BaseQuickAdapter) list.getAdapter()).getItem(i));
        }
        return items;
    }

    private int firstVisible() {
        // Laying out first makes the layout manager's positions reflect the latest scroll.
        layout(list);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private String marked() throws Exception {
        Field marked = SideBarLayout.class.getDeclaredField("marked");
        marked.setAccessible(true);
        int index = marked.getInt(sidebar);
        // marked is negative when no letter is marked and otherwise a 0-based letter index, so 12
        // gives "M".
        return index < 0 ? null : String.valueOf((char) ('A' + index));
    }

    private void touchLetter(char letter) {
        // Touches the middle of the letter's slot, with the bar split into 26 equal rows: for 'M'
        // on a 520 px bar, y = 520 * 12.5 / 26 = 250.
        float y = sidebar.getHeight() * (letter - 'A' + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
    }

    @Test
    public void listsHeadersBeforeTheirWordsInOrder() {
        // Each header comes just before its words, and the words run in alphabetical order within
        // a letter.
        assertEquals(Arrays.asList("A", "Apple", "B", "banana", "book", "bread", "C", "car", "cat", "city", "coffee", "D"),
                shown().subList(0, 12));
        // Header rows show the title view and hide the word view.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_thesaurus_title).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.tv_thesaurus).getVisibility());
        assertEquals("Apple", ((TextView) row(list, 1).findViewById(R.id.tv_thesaurus)).getText().toString());
    }

    @Test
    public void sidebarLetterMovesItsHeaderToTheTop() throws Exception {
        touchLetter('M');
        assertEquals("M", shown().get(firstVisible()));
        assertEquals("M", marked());
        // No word starts with X: the list stays where it is.
        touchLetter('X');
        assertEquals("M", shown().get(firstVisible()));
    }

    @Test
    public void scrollingMarksTheFirstVisibleWordsLetter() throws Exception {
        list.smoothScrollBy(0, 1500);
        // Two seconds of looper time let the smooth scroll finish and the scroll listener update
        // the mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String first = shown().get(firstVisible());
        assertEquals(first.substring(0, 1).toUpperCase(), marked());
    }

    @Test
    public void searchFiltersLiterallyAndClearingRestores() throws Exception {
        List<String> all = shown();
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("APP");
        // "APP" matches Apple and happy, so case is ignored and the match may fall anywhere in the
        // word.
        assertEquals(Arrays.asList("Apple", "happy"), shown());
        // As a pattern, "a.e" would match water.
        search.setText("a.e");
        assertEquals(Arrays.asList(), shown());
        // An unmatched parenthesis, which is invalid as a pattern, yields an empty list rather
        // than an error.
        search.setText("(");
        assertEquals(Arrays.asList(), shown());
        search.setText("");
        // Clearing restores the full list and marks A again.
        assertEquals(all, shown());
        assertEquals("A", marked());
    }

    @Test
    public void cameraButtonOpensCameraWithEnglishToChinese() {
        click(activity.findViewById(R.id.ib_camera));
        // openNext launches the activity that was just started, whose spinners must read English
        // to Chinese.
        CameraActivity camera = openNext(CameraActivity.class);
        assertEquals("英语", ((NiceSpinner) camera.findViewById(R.id.nice_spinner_src)).getText().toString());
        assertEquals("中文", ((NiceSpinner) camera.findViewById(R.id.nice_spinner_des)).getText().toString());
    }
}
