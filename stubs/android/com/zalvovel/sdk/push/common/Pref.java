// Stand-in for the Zalvovel push SDK (not the real one; the SDK is not served anywhere).
package com.zalvovel.sdk.push.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's private preferences file. */
public class Pref {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("zalvovel_push_sdk", Context.MODE_PRIVATE);
    }
}
