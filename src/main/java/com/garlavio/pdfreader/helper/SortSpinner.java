/*
 * A Spinner that reports every selection to its OnItemSelectedListener, including re-selecting the
 * current item, which the stock Spinner skips. Both setSelection overloads compare positions
 * before delegating, then call the listener directly when nothing changed.
 */
package com.garlavio.pdfreader.helper;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class SortSpinner extends AppCompatSpinner {

    public SortSpinner(Context context) {
        super(context);
    }

    public SortSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The comparison must happen before super changes the selection, because afterward the two
        // positions would always be equal.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
            if (sameSelected) {
                // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // This is the same check for the non-animated overload; a listener must be set before any
        // same-item selection reaches this point.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
