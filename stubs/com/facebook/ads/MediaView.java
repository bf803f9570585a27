// Stand-in for Meta Audience Network's MediaView: shows an ad's image (a plain drawable) once the ad is registered.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
