// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.common;

import android.util.Log;

public class Logs {

    private static final String TAG = "FeedPush";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
