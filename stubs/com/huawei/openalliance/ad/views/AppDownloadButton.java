// Stand-in for HiAd's AppDownloadButton: the button of an app download, with the content it downloads.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.Button;

import ads.views.model.AdContent;

public class AppDownloadButton extends Button {
    /** The content whose app this button downloads. */
    public AdContent E;
    public OnNonWifiDownloadListener nonWifiDownloadListener;

    public AppDownloadButton(Context context) {
        super(context);
    }

    /** Back to the state before any download: no progress shown, clickable again. */
    public void L() {
        setText(null);
        setEnabled(true);
    }

    public void setOnNonWifiDownloadListener(OnNonWifiDownloadListener listener) {
        this.nonWifiDownloadListener = listener;
    }

    /** Asked before a download over mobile data. */
    public interface OnNonWifiDownloadListener {
    }
}
