package com.obtafen.dual.workspace;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.google.android.ump.ConsentInformation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Asks the consent service before ads are requested, and sizes the banner across the screen. A
 * consent request or form raises "complete"(success) with the object it returned as sender.
 */
public class adshelper {
    private static final int BANNER_HEIGHT_DIP = 50;
    private BA ba;

    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }

    public String getConsentStatus() {
        switch (ConsentInformation.status) {
            case ConsentInformation.REQUIRED:
                return "REQUIRED";
            case ConsentInformation.NOT_REQUIRED:
                return "NOT_REQUIRED";
            case ConsentInformation.OBTAINED:
                return "OBTAINED";
            default:
                return "UNKNOWN";
        }
    }

    public boolean canRequestAds() {
        return ConsentInformation.canRequestAds();
    }

    public Object requestConsent(boolean underAge) {
        final Object sender = new Object();
        ConsentInformation.requestConsentInfoUpdate(underAge, success -> ba.raiseEventFromUI(sender, "complete", success));
        return sender;
    }

    public Object loadConsentForm() {
        final Object sender = new Object();
        ConsentInformation.loadAndShowConsentFormIfRequired(success -> ba.raiseEventFromUI(sender, "complete", success));
        return sender;
    }

    /** "native": the banner's AdSize (dip); "width", "height": its size in pixels. */
    public Map getAdSize() {
        DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        Map size = new Map();
        size.Initialize();
        size.Put("native", new AdSize(Math.round(metrics.widthPixels / metrics.density), BANNER_HEIGHT_DIP));
        size.Put("width", metrics.widthPixels);
        size.Put("height", Math.round(BANNER_HEIGHT_DIP * metrics.density));
        return size;
    }
}
