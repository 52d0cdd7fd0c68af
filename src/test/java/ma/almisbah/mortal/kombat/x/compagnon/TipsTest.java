/*
 * Robolectric tests that launch Tips from the manifest's launcher intent, then click cards, menu
 * items and bottom-bar tabs. They check visibility, text, banner drawables and the intents that
 * the shadow activity records. Each test starts from a fresh activity built by launch().
 */
package ma.almisbah.mortal.kombat.x.compagnon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names. */
    private Tips launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ma.almisbah.mortal.kombat.x.compagnon");
        // Fails early if the manifest's launcher entry names any class other than Tips, before an
        // activity is built.
        assertEquals(Tips.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the layout and the
        // bottom bar exist when the tests look them up.
        return Robolectric.buildActivity(Tips.class, intent).setup().get();
    }

    private String text(Tips tips, int id) {
        return ((TextView) tips.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsOnTheCardList() {
        Tips tips = launch();
        assertEquals("Tips", text(tips, R.id.title));
        assertEquals(View.VISIBLE, tips.findViewById(R.id.mainLayout).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.secLay).getVisibility());
        BottomNavigationView navigation = tips.findViewById(R.id.navigation);
        assertTrue(navigation.getMenu().findItem(R.id.action_Tips).isChecked());
    }

    @Test
    public void cardOpensItsTipWithoutAnAd() {
        // The InterstitialAd stub never reports a loaded ad, so this path runs with no
        // interstitial shown.
        Tips tips = launch();
        tips.findViewById(R.id.cv1).performClick();
        assertEquals(View.GONE, tips.findViewById(R.id.mainLayout).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.secLay).getVisibility());
        assertEquals(tips.getString(R.string.basic1), text(tips, R.id.title));
        assertTrue(text(tips, R.id.textEx).contains("three hit combos"));
        ImageView banner = tips.findViewById(R.id.banner);
        // The shadow records the resource id that the drawable was created from, so the banner
        // image is checked without comparing bitmaps.
        assertEquals(R.drawable.tip1, shadowOf(banner.getDrawable()).getCreatedFromResId());
        assertTrue((tips.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // performClick calls the listener even though the list is now GONE, so this checks that a
        // second card overwrites the same detail views.
        tips.findViewById(R.id.cv5).performClick();
        assertEquals(tips.getString(R.string.ifu5), text(tips, R.id.title));
        assertTrue(text(tips, R.id.textEx).contains("Souls"));
        assertEquals(R.drawable.tip5, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upFromATipStartsAFreshTipsAndFinishes() {
        Tips tips = launch();
        tips.findViewById(R.id.cv3).performClick();
        ShadowActivity shadow = shadowOf(tips);
        // clickMenuItem sends the home item to the activity's menu handling and returns whether it
        // was handled.
        assertTrue(shadow.clickMenuItem(android.R.id.home));
        assertEquals(Tips.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(tips.isFinishing());
    }

    @Test
    public void eachTabStartsItsScreen() {
        Tips tips = launch();
        BottomNavigationView navigation = tips.findViewById(R.id.navigation);
        ShadowActivity shadow = shadowOf(tips);
        int[] tabs = {R.id.action_Factions, R.id.action_Story, R.id.action_Tips};
        List<Class<? extends Activity>> screens = Arrays.asList(Factions.class, Start.class, Tips.class);
        for (int i = 0; i < tabs.length; i++) {
            // setSelectedItemId goes through the bar's selection listener as a tap would. Tips
            // comes last, so the bar has already moved off it and the pick counts as a change.
            navigation.setSelectedItemId(tabs[i]);
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
            // only the start made by its own tab.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            assertEquals(R.anim.fadin, shadow.getPendingTransitionEnterAnimationResourceId());
            // Building the started screen checks that it can be created from that intent without
            // crashing.
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
        navigation.setSelectedItemId(R.id.action_Rate);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=ma.almisbah.mortal.kombat.x.compagnon"), rate.getData());
        // With no store app to take the link, Rate leaves the user on Tips.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric's startActivity throw ActivityNotFoundException
        // for an intent that no activity resolves, so this second pick runs Tips' handling of that
        // failure; the test checks only that Tips does not finish.
        navigation.setSelectedItemId(R.id.action_Rate);
        assertFalse(tips.isFinishing());
    }

    @Test
    public void backFromATipLeavesTheActivity() {
        Tips tips = launch();
        tips.findViewById(R.id.cv2).performClick();
        // Back from a detail page finishes the activity rather than returning to the card list.
        tips.onBackPressed();
        assertTrue(tips.isFinishing());
    }
}
