/*
 * Binder that only keeps a reference to a PPSNativeView and declares no methods of its own.
 */
package ads.views.handlers;

import com.huawei.openalliance.ad.views.PPSNativeView;

import ads.core.NativeViewBinder;

public class NativeViewHolder implements NativeViewBinder {
    public final PPSNativeView nativeView;

    public NativeViewHolder(PPSNativeView pPSNativeView) {
        this.nativeView = pPSNativeView;
    }
}
