package ma.almisbah.mortal.kombat.x.compagnon;

import android.support.v7.app.AppCompatActivity;

/** The screen that the bottom bar's Factions tab opens. */
public class Factions extends AppCompatActivity {
}
