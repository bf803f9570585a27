package ads.core;

import com.huawei.hms.ads.AdListener;

/**
 * Keeps the listener of an ad view.
 */
public class AdViewHolder {
    public AdListener adListener;
}
