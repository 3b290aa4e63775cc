/*
 * Test helpers for the archives tab. One opens the tab by clicking its radio button on a freshly
 * set up MainActivity. The other forces a layout on a RecyclerView so that its rows exist as child
 * views, then reads one TextView from each row.
 */
package com.telvozo.police.support;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvozo.police.R;
import com.telvozo.police.archives.view.view.ArchivesFragment;
import com.telvozo.police.main.view.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Archives helpers: open the archives tab of the main screen, read what a list's rows show.
 */
public class ArchivesSupport {

    /** Starts the main screen (a session must be stored) and taps its archives tab. */
    public static ArchivesFragment openArchivesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_tab_archives).performClick();
        // The tab switch and any posted work run before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the fragment MainActivity holds in its archivesFragment field.
        return main.archivesFragment;
    }

    /** Lays the list out (tall enough for every row) and returns the text of one view per row. */
    public static List<String> rowTexts(RecyclerView list, int textViewId) {
        // With a 480 by 4000 px layout, only rows that fit within 4000 px become children, so rows
        // beyond that height are not in the list returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a TextView with the given id.
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }
}
