/*
 * Stand-in for the ad service's MediaView (the service is not rebuilt here); see README.md.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Where the service shows the ad's image or video; the stand-in draws nothing.
 */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
