/*
 * Groups the Tracking children of a CustomTracking extension, each an event name with a URL, which
 * the convert strategy filters and adds to the ad's trackings.
 */
package ru.welsavia.admodule.parse;

import java.util.List;

public final class AdFoxCustomTrackingExtension implements Vast.Ad.Extension {

    public final List<Vast.Ad.Tracking> customTrackings;

    public AdFoxCustomTrackingExtension(final List<Vast.Ad.Tracking> customTrackings) {
        this.customTrackings = customTrackings;
    }

    @Override
    public String toString() {
        return "AdFoxCustomTrackingExtension {" +
                "\ncustomTrackings=" + customTrackings +
                "\n}";
    }
}
