/*
 * Shows a list of five game tip cards and, on a tap, swaps that list for a detail pane holding the
 * chosen tip's title, text and banner image. Each tap may also show a full-screen interstitial ad,
 * loaded once when the screen is created. The up arrow returns to the list by restarting the
 * activity, which always starts with the list showing. A bottom navigation bar opens the other
 * screens or the store page.
 */
package ma.almisbah.mortal.kombat.x.compagnon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * The list pane and the detail pane live in the same layout; only their visibility changes, so one
 * activity instance serves both states.
 */
public class Tips extends AppCompatActivity {
    private TextView title, textEx;
    private InterstitialAd interstitial;
    private BottomNavigationView navigation;
    private Intent intent;
    /**
     * mainLayout holds the card list and secLay the tip detail; the click handlers keep exactly
     * one of them visible.
     */
    private ScrollView mainLayout, secLay;
    /**
     * The five tappable cards, each bound in onCreate to one fixed tip.
     */
    private CardView cv1, cv2, cv3, cv4, cv5;
    private ImageView banner;
    private Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wires the views, starts the ad load and attaches every listener; all of it runs on each
        // creation, including the restart done by the up arrow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        resources = getResources();
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must come before any getSupportActionBar() call in the click handlers, which would
        // otherwise get no bar to enable the up arrow on.
        setSupportActionBar(toolbar);
        title = findViewById(R.id.title);
        title.setText(R.string.Tips);
        navigation = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        mainLayout = findViewById(R.id.mainLayout);
        secLay = findViewById(R.id.secLay);
        // The ad request is built and sent once per creation and loads asynchronously, so taps
        // that arrive before it finishes skip the ad but still open the tip.
        MobileAds.initialize(this, getResources().getString(R.string.appId));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        cv1 = findViewById(R.id.cv1);
        cv2 = findViewById(R.id.cv2);
        cv3 = findViewById(R.id.cv3);
        cv4 = findViewById(R.id.cv4);
        cv5 = findViewById(R.id.cv5);
        textEx = findViewById(R.id.textEx);
        banner = findViewById(R.id.banner);
        // Sets the starting state to the list view; onSupportNavigateUp relies on this to get back
        // from a tip.
        mainLayout.setVisibility(View.VISIBLE);
        secLay.setVisibility(View.GONE);
        // Every card handler runs the same steps in the same order: show the ad if ready, enable
        // the up arrow, swap panes, then fill in the title, text and banner.
        cv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() is called only when the ad has finished loading; otherwise the tap goes
                // straight to the tip.
                if (interstitial.isLoaded())
                    interstitial.show();
                // Showing the up arrow gives the detail pane a way back, routed to
                // onSupportNavigateUp.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Hiding the list before filling the detail pane means the new text and image
                // appear in a pane that is already visible.
                mainLayout.setVisibility(View.GONE);
                secLay.setVisibility(View.VISIBLE);
                title.setText(R.string.basic1);
                // The tip body is a literal string here, while the title comes from a string
                // resource.
                textEx.setText("The mobile version of Mortal Kombat X tasks you with smashing a team made up of three fighters. You’ll tap away and hold onto your screen while you bash the opponents that come in your way. You can pull of three hit combos at all times when you tap the screen. Even when characters are blocking, they still receive chip damage. So land all three of your attacks when given the chance. As for the 4th and last strike of a character combo, make sure you pay attention when it pops up on the screen. You’ll need to swipe in the direction noted on the screen to land that attack. As for special moves, the best times to use them are when your opponent is recovering from the ground or when you want to use it as a combo finisher. Don’t just randomly throw a special out there.");
                banner.setImageDrawable(getResources().getDrawable(R.drawable.tip1));
            }
        });
        // Same steps as the first card, with the second tip's title resource, text and tip2
        // banner.
        cv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial.isLoaded())
                    interstitial.show();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                mainLayout.setVisibility(View.GONE);
                secLay.setVisibility(View.VISIBLE);
                title.setText(R.string.put2);
                textEx.setText("There’s a large variety of character types – Outworld, Martial Artist, Saurian, Spec Ops, and Oni. Putting together a very viable team is your 1st priority, so putting together a team with two or three character types is something you need to do. For example, the Shirai Ryu card gifts +5-percent attack power for fellow Martial Arts types. Plus, Troopers aid their fellow Spec Ops characters with the same boost. During the beginning portions of the game, this is a strategy you’ll need to adopt.");
                banner.setImageDrawable(getResources().getDrawable(R.drawable.tip2));
            }
        });
        // Same steps again, for the third tip and the tip3 banner.
        cv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial.isLoaded())
                    interstitial.show();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                mainLayout.setVisibility(View.GONE);
                secLay.setVisibility(View.VISIBLE);
                title.setText(R.string.replay3);
                textEx.setText("This mobile fighter gets hard pretty fast. Once you get to the 3rd tower, you’ll start running into Silver tier characters. They can mop the floor with your Bronze tier fighters pretty quickly. They can even tear down your Bronze team with special moves…EVEN WHILE YOU’RE BLOCKING! The best method towards getting your team stronger got the challenges ahead is backtracking. Replay previous stages every time before you start the new one. Don’t start a new tower and try that method. You’ll wipe away the progress of the tower you currently started. But if you do encounter a tough team that kills your team easily, then you may just want to play a previous tower and start over on the one that defeated you before.");
                banner.setImageDrawable(getResources().getDrawable(R.drawable.tip3));
            }
        });
        // Same steps, for the fourth tip and the tip4 banner.
        cv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial.isLoaded())
                    interstitial.show();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                mainLayout.setVisibility(View.GONE);
                secLay.setVisibility(View.VISIBLE);
                title.setText(R.string.spend4);
                textEx.setText("Support cards can be bought with Koins. These special boosters up the characters that those Support cards are attached to. Make sure you don’t just spending Koins on any Support card you see. Tap on the cards to see their info and pick up on what character type it will make stronger. So for example, if you have a team full of Saurian characters then you’ll need to cop an item like “Saurian Cunning.” Specific characters come with their own Support cards (such as Scorpion, as evidenced by the pic seen above). You can purchase a Support card while you’re looking at character in your team if you’d like. Don’t forget that you can fuse two of the same Support types together to make your main one stronger.");
                banner.setImageDrawable(getResources().getDrawable(R.drawable.tip4));
            }
        });
        // Same steps, for the fifth tip and the tip5 banner.
        cv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitial.isLoaded())
                    interstitial.show();
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                mainLayout.setVisibility(View.GONE);
                secLay.setVisibility(View.VISIBLE);
                title.setText(R.string.ifu5);
                textEx.setText("You know what’s pretty hard to come by? Souls (that green currency at the top of the screen). Souls just happen to place Gold tier characters in your grasp. Plus you can spend some Souls on Kombat Packs, which awards you with one random Gold character plus two random cards. Souls awards you with the best unlocks in the game, if you ask us. If you’re going to reach into your digital wallet to spend some bucks on the game, put that money towards buying Souls.");
                banner.setImageDrawable(getResources().getDrawable(R.drawable.tip5));
            }
        });
        // Marks the menu item at index 1 as checked before the listener is attached, so the call
        // does not trigger navigation.
        navigation.getMenu().getItem(1).setChecked(true);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Ids not listed here fall through with no action; the method still returns true,
                // so the tapped item is shown as selected.
                switch (item.getItemId()) {
                    case R.id.action_Factions:
                        // The shared intent field is overwritten on each tap and used only for the
                        // startActivity call that follows.
                        intent = new Intent(getApplicationContext(), Factions.class);
                        startActivity(intent);
                        // Applies the fadin and fadout animations to the switch; the Rate case
                        // below has none.
                        overridePendingTransition(R.anim.fadin, R.anim.fadout);
                        break;
                    case R.id.action_Rate:
                        // Opens this app's store page through a market: link. No transition
                        // override is applied, unlike the other tabs. Without an app to take the
                        // link, the tap opens nothing.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=ma.almisbah.mortal.kombat.x.compagnon")));
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                    case R.id.action_Story:
                        // Story opens the Start activity.
                        intent = new Intent(getApplicationContext(), Start.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadin, R.anim.fadout);
                        break;
                    case R.id.action_Tips:
                        // Selecting Tips starts a new Tips instance on top of this one rather than
                        // resetting the current one, so this instance stays in the back stack.
                        intent = new Intent(getApplicationContext(), Tips.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadin, R.anim.fadout);
                        break;
                }
                // Returning true for every item, including unmatched ids, keeps the navigation
                // bar's selection in step with the tap.
                return true;
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Starts a fresh Tips instance, whose onCreate shows the list pane, and finishes this one
        // so Back does not return to the tip detail.
        startActivity(new Intent(this, Tips.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
            // The default behavior finishes the activity, even while a tip's detail pane is
            // showing, instead of going back to the list.
            super.onBackPressed();
    }
}
