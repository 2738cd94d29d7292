/*
 * Checks start-up and navigation on the main screen. The tests cover consent and permissions on a
 * first start and a later start, the default profile written to preferences, the three bottom tabs
 * swapping the fragment in R.id.ll_main and restyling their icons and labels, and the index
 * buttons opening the translation screens. startApp takes the consent answer, and the refusal test
 * shows that false on a fresh start closes the app. The tests then read the shown fragment, the
 * views and the intents that the activity started.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldevia.business.camera.view.CameraActivity;
import com.daldevia.business.index.view.IndexFragment;
import com.daldevia.business.main.view.MainActivity;
import com.daldevia.business.mine.view.MineFragment;
import com.daldevia.business.thesaurus.view.ThesaurusFragment;
import com.daldevia.business.translate.view.TranslateVoiceActivity;
import com.daldevia.business.translate.view.TranslateWriteActivity;
import com.daldevia.util.SharePreferenceUtils;
import com.naiguikeji.znfy.R;

import org.junit.Test;

public class MainActivityTest extends AppSupport {

    @Test
    public void startAsksForPermissionsThenShowsIndexOnceAgreed() {
        MainActivity agreed = startApp(true);
        assertTrue(shadowOf(agreed).getLastRequestedPermission().requestedPermissions.length > 0);
        assertTrue(agreed.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof IndexFragment);
        assertFalse(agreed.isFinishing());
        String name = SharePreferenceUtils.getNickName();
        assertTrue(name, name.startsWith("用户"));
        assertTrue(SharePreferenceUtils.getAvatar().startsWith("android.resource://"));

        // A second start has the permissions and the consent already, and keeps the stored name.
        MainActivity again = startApp(false);
        // A null last request means this second activity asked for nothing; passing false would
        // close a fresh app, so staying open proves the first consent was kept.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertFalse(again.isFinishing());
        assertEquals(name, SharePreferenceUtils.getNickName());
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        // On a fresh start, refusing consent finishes the activity.
        assertTrue(startApp(false).isFinishing());
    }

    @Test
    public void tabsSwapFragmentsAndRestyleIcons() {
        MainActivity activity = startApp(true);
        click(activity.findViewById(R.id.ll_main_thesaurus));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof ThesaurusFragment);
        // The arguments are the expected index, thesaurus and mine drawables, then the selected
        // position; the selected tab shows its highlighted icon (ban2 here).
        assertTabs(activity, R.drawable.bann5, R.drawable.ban2, R.drawable.banne3, 1);

        // Tapping the current tab keeps its fragment.
        Object shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_main);
        click(activity.findViewById(R.id.ll_main_thesaurus));
        // A reference comparison shows that the fragment object was not replaced.
        assertTrue(shown == activity.getSupportFragmentManager().findFragmentById(R.id.ll_main));

        click(activity.findViewById(R.id.ll_main_mine));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof MineFragment);
        assertTabs(activity, R.drawable.bann5, R.drawable.banne, R.drawable.mine_s, 2);

        click(activity.findViewById(R.id.ll_main_index));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof IndexFragment);
        assertTabs(activity, R.drawable.ban1, R.drawable.banne, R.drawable.banne3, 0);
    }

    /**
     * Compares each tab's icon resource and label colour in the order index, thesaurus, mine. The
     * label at selected is #1F93FF and the others are #8D8D8D. Icons change per state: for example
     * index shows ban1 when selected and bann5 when not, and mine shows mine_s or banne3.
     */
    private static void assertTabs(MainActivity activity, int index, int thesaurus, int mine, int selected) {
        int[] icons = {R.id.iv_menu_index, R.id.iv_menu_thesaurus, R.id.iv_menu_mine};
        int[] labels = {R.id.tv_menu_index, R.id.tv_menu_thesaurus, R.id.tv_menu_mine};
        int[] drawables = {index, thesaurus, mine};
        for (int i = 0; i < 3; i++) {
            ImageView icon = activity.findViewById(icons[i]);
            // A Drawable does not expose its resource id, so the Robolectric shadow reports the id
            // it was created from.
            assertEquals(drawables[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            int color = ((TextView) activity.findViewById(labels[i])).getCurrentTextColor();
            assertEquals(Color.parseColor(i == selected ? "#1F93FF" : "#8D8D8D"), color);
        }
    }

    @Test
    public void indexEntriesOpenTheTranslationScreens() {
        MainActivity activity = startApp(true);
        // The two arrays are parallel, and button i must open screen i.
        int[] entries = {R.id.btn_index_write, R.id.btn_index_voice, R.id.btn_index_camera};
        Class<?>[] screens = {TranslateWriteActivity.class, TranslateVoiceActivity.class, CameraActivity.class};
        for (int i = 0; i < 3; i++) {
            click(activity.findViewById(entries[i]));
            android.content.Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The -1 default makes a missing extra fail; every entry passes language_des 1.
            assertEquals(1, intent.getIntExtra("language_des", -1));
        }
    }
}
