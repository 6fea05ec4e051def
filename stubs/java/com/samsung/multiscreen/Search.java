/*
 * Stand-in for com.samsung.multiscreen.Search of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

/** A search for devices on the local network; none answers here. */
public class Search {

    /** Called for a device that the search found. */
    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    /** Called for a device that the search lost. */
    public interface OnServiceLostListener {
        void onLost(Service service);
    }
}
