// Stand-in for Facebook Shimmer's ShimmerFrameLayout: startShimmer() starts and stopShimmer() stops a plain pulsing (alpha) animation.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        // A plain fading pulse stands in here for the real library's sweeping highlight gradient.
        AlphaAnimation shimmer = new AlphaAnimation(1f, 0.4f);
        shimmer.setDuration(800);
        shimmer.setRepeatMode(Animation.REVERSE);
        shimmer.setRepeatCount(Animation.INFINITE);
        startAnimation(shimmer);
    }

    public void stopShimmer() {
        clearAnimation();
    }
}
