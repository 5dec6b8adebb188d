// Stand-in for GrowingIO's VdsAgent (analytics, not rebuilt here): the calls the app makes to
// report clicks and visibility changes do nothing.
package com.growingio.android.sdk.autoburry;

import android.view.View;

public class VdsAgent {
    public static void onClick(Object object, View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }
}
