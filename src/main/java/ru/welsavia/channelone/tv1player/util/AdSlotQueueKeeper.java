/*
 * Holds process-wide ad slot bookkeeping as an enum singleton: a queue of pending mid-roll slots
 * and a list of slots already played. Both collections are created lazily by their getters. The
 * add methods hold the instance lock, so creation and insertion through them happen under it, but
 * direct getter calls take no lock.
 */
package ru.welsavia.channelone.tv1player.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ru.welsavia.channelone.tv1player.entities.AdSlot;

public enum AdSlotQueueKeeper {

    INSTANCE;

    public Queue<AdSlot> mMidRollQueue;

    public List<AdSlot> mPlayedAds;

    public synchronized void addAdSlotToPlayed(AdSlot adSlot) {
        getPlayedAds().add(adSlot);
    }

    public synchronized void addMidRollToQueue(AdSlot adSlot) {
        getMidRollQueue().add(adSlot);
    }

    public Queue<AdSlot> getMidRollQueue() {
        if (mMidRollQueue == null) {
            mMidRollQueue = new ConcurrentLinkedQueue<>();
        }
        return mMidRollQueue;
    }

    public List<AdSlot> getPlayedAds() {
        if (mPlayedAds == null) {
            mPlayedAds = new ArrayList<>();
        }
        return mPlayedAds;
    }
}
