/*
 * Stand-in for the ad service's AdIconView (the service is not rebuilt here); see README.md.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where the service draws the advertiser's icon; the stand-in draws nothing.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
