/*
 * Keeps two thread-safe pools of reusable Rocket event objects so instances can be reused instead
 * of allocated. poll hands out a pooled instance for an exact class, or null when the pool is
 * empty or the class is not pooled. recycle resets an event and puts it back, first releasing its
 * nested UI elements through RocketUiFlyweight.
 */
package ru.valvonex.rocket;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.valvonex.utils.ArrayUtils;

public final class RocketRecycler {

    @SuppressWarnings("unchecked")
    public final static Queue<RocketEventFlyweight> ROCKET_EVENT_POOL  = new ConcurrentLinkedQueue();
    @SuppressWarnings("unchecked")
    public final static Queue<RocketPlaybackEventFlyweight> ROCKET_SERVER_PROBLEMS_POOL  = new ConcurrentLinkedQueue();

    @SuppressWarnings("unchecked")
    public static RocketBaseEvent poll(final Class type) {
        if (type == RocketEventFlyweight.class) {
            return ROCKET_EVENT_POOL.poll();
        } else if (type == RocketPlaybackEventFlyweight.class) {
            return ROCKET_SERVER_PROBLEMS_POOL.poll();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static void recycle(final RocketBaseEvent rocketBaseEvent) {
        if (rocketBaseEvent instanceof RocketEventFlyweight) {
            final RocketEventFlyweight rocketEvent = (RocketEventFlyweight) rocketBaseEvent;
            // Nested UI elements go back to their own pool while the event still holds them, ahead
            // of reset.
            RocketUiFlyweight.recycle(rocketEvent.mInitiator);
            recycle(rocketEvent.mParents);
            recycle(rocketEvent.mItems);
            rocketEvent.reset();
            ROCKET_EVENT_POOL.add(rocketEvent);
        } else if (rocketBaseEvent instanceof RocketPlaybackEventFlyweight) {
            final RocketPlaybackEventFlyweight rocketPlaybackEvent = (RocketPlaybackEventFlyweight) rocketBaseEvent;
            rocketPlaybackEvent.reset();
            ROCKET_SERVER_PROBLEMS_POOL.add(rocketPlaybackEvent);
        }
    }

    /**
     * Arrays that ArrayUtils.isEmpty reports as empty are skipped.
     */
    public static void recycle(RocketUIElement[] rocketUIElements) {
        if (ArrayUtils.isEmpty(rocketUIElements)) {
            return;
        }

        for (RocketUIElement rocketUIElement : rocketUIElements) {
            RocketUiFlyweight.recycle(rocketUIElement);
        }
    }
}
