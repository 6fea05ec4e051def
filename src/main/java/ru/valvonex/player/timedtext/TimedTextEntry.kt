/*
 * One subtitle cue in milliseconds. Cues are ordered by start time, then by end time, and an end
 * of -1 is treated as open-ended.
 */
package ru.valvonex.player.timedtext

import ru.valvonex.utils.Assert

class TimedTextEntry(val startTime: Long, val endTime: Long, val text: CharSequence?) : Comparable<TimedTextEntry> {
    override fun compareTo(entry: TimedTextEntry): Int {
        if (startTime == entry.startTime) {
            return if (endTime == entry.endTime) 0
            else if (endTime == -1L || entry.endTime != -1L && endTime >= entry.endTime) 1
            else -1
        }
        return if (startTime < entry.startTime) -1 else 1
    }

    companion object {}

    /**
     * A cue must start at 0 or later, end after its start or at -1, and have non-empty text.
     */
    init {
        Assert.assertTrue(startTime >= 0)
        Assert.assertTrue(endTime > startTime || endTime == -1L)
        Assert.assertFalse(text == null || text.length == 0)
    }
}
