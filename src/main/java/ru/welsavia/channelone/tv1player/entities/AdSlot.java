/*
 * Holds one advertising break as a start time and a duration, with equality based on the start
 * time alone.
 */
package ru.welsavia.channelone.tv1player.entities;

public class AdSlot {

    public long startTime;
    public double duration;

    public AdSlot(long startTime, double duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        // Only startTime is compared, so slots with the same start are equal whatever their
        // durations.
        if (obj instanceof AdSlot)
            return ((AdSlot) obj).getStartTime() == startTime;
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the two 32-bit halves of startTime, consistent with equals; for example, 5 hashes
        // to 5.
        return (int) (startTime ^ (startTime >>> 32));
    }

    public double getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "Ad starts at - " + startTime + " duration - " + duration;
    }
}
