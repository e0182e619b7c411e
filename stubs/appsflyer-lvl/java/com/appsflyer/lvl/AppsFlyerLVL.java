// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served here), which the real
// analytics SDK (af-android-sdk) calls when it logs an event. Like any licence-server stand-in it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
