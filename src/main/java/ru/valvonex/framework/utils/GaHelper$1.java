/*
 * A Runnable that, each time it runs, sends one Google Analytics event through the tracker given
 * to its constructor.
 */
package ru.valvonex.framework.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class GaHelper$1 implements Runnable {

    final Tracker tracker;

    public GaHelper$1(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
	public final void run() {
        // GoogleAnalytics action "start"
        final Tracker tracker1 = this.tracker;
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        // &ec and &ea are the Measurement Protocol keys for event category and event action.
        eventBuilder.set("&ec", "application");
        eventBuilder.set("&ea", "start");
        tracker1.send(eventBuilder.build());
	}
}
