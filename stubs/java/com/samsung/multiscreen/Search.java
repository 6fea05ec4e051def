/*
 * Stand-in for com.samsung.multiscreen.Search of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

import android.content.Context;

/** A search for devices on the local network; none answers here. */
public class Search {
    private final Context context;
    private OnServiceFoundListener onServiceFoundListener;
    private OnServiceLostListener onServiceLostListener;
    private boolean searching;

    Search(Context context) {
        this.context = context;
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        onServiceFoundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        onServiceLostListener = listener;
    }

    /** Starts searching; returns false when a search already runs. No device answers, so the found listener is never called. */
    public boolean start() {
        if (searching) return false;
        searching = true;
        return true;
    }

    /** Stops searching; returns false when no search runs. */
    public boolean stop() {
        if (!searching) return false;
        searching = false;
        return true;
    }

    public boolean isSearching() {
        return searching;
    }

    /** Called for a device that the search found. */
    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    /** Called for a device that the search lost. */
    public interface OnServiceLostListener {
        void onLost(Service service);
    }
}
