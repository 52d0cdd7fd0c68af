package ma.almisbah.mortal.kombat.x.compagnon;

import android.support.v7.app.AppCompatActivity;

/** The screen that the bottom bar's Story tab opens. */
public class Start extends AppCompatActivity {
}
