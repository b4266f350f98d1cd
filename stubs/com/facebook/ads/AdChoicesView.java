/*
 * Stand-in for the ad service's AdChoicesView (the service is not rebuilt here); see README.md.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Marks the ad as one; the stand-in shows a small "AdChoices" label.
 */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
