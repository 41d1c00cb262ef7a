/*
 * Runs the full app start and prints the home fragment's view tree to standard output, one line
 * per visible view that has something to show, indented two spaces per level.
 */
package com.solvofen.zerorentsharing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The app's start for a person (README): prints what the home screen shows, view by view. */
public class HomeScreenStart extends HomeTabTestBase {

    @Test
    public void start() {
        startApp();
        print(fragment().getView(), "");
    }

    private void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The app's own resource ids have 0x7f in the top byte; framework ids and View.NO_ID (-1,
        // top byte 0xff) give no name.
        String line = view.getId() >>> 24 != 0x7f ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        Object image = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (image != null) {
            // The regex keeps only the model value and leaves the string whole when no "model=…,"
            // is present.
            line += " image " + image.toString().replaceAll(".*model=([^,]*),.*", "$1");
        }
        if (!line.isEmpty()) {
            System.out.println(indent + line.trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
