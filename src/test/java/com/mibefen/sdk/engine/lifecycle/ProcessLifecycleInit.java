package com.mibefen.sdk.engine.lifecycle;

import android.content.Context;
import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

/** Does the host's part: an app's merged manifest initialises ProcessLifecycleOwner at start-up. */
final class ProcessLifecycleInit {
    static void init(Context context) {
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.Companion.init$lifecycle_process_release(context);
    }
}
