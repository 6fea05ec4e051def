/*
 * Wraps one context-based lookup as a Callable so another thread can run it. classId 0 returns the
 * active NetworkInfo, or null when a SecurityException is caught. Id 1 returns
 * StorageUtils.getSDCardStoragePath, and any other id returns StorageUtils.getExternalStoragePath.
 */
package ru.valvonex.utils;

import android.content.Context;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;


public final /* synthetic */ class ContextLookupCallable implements Callable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Context context;

    public final Object call() {
        switch (this.classId) {
            case 0:
                Context context = this.context;
                NetworkInfo activeNetworkInfo = null;
                try {
                    activeNetworkInfo = NetworkUtils.getConnectivityManager(context).getActiveNetworkInfo();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                return activeNetworkInfo;
            // The storage lookups, through StorageUtils' Java-callable forms (the file, or null)
            case 1:
                return StorageUtils.getSDCardStoragePath(this.context);
            default:
                return StorageUtils.getExternalStoragePath(this.context);
        }
    }

    /**
     * The context comes first and the id second; NetworkUtils passes id 0.
     */
    public /* synthetic */ ContextLookupCallable(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }
}
