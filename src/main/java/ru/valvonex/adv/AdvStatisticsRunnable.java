/*
 * When run, posts view message 18404 carrying the ad to the event bus, if a bus instance exists.
 */
package ru.valvonex.adv;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.tools.EventBus;

class AdvStatisticsRunnable implements Runnable {
    public AdvStatisticsRunnable(Adv adv) {
        mAdv = adv;
    }

    private final Adv mAdv;

    @Override
    public void run() {
        EventBus eventBus = EventBus.sInstance;
        if (eventBus != null) {
            eventBus.sendViewMessage(18404, 0, 0, mAdv);
        }
    }
}
