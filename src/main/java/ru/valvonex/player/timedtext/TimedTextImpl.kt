/*
 * Sorts the cues, copies their start times into mIndex, and has getAt binary-search that array for
 * the last cue starting at or before the time. getAt returns the cue's text while it is still in
 * range, and "" otherwise.
 */
package ru.valvonex.player.timedtext

import java.util.Arrays

import ru.valvonex.utils.Assert

class TimedTextImpl(entries: MutableList<TimedTextEntry>) : TimedText {
    private val mIndex: LongArray
    private val mEntries: List<TimedTextEntry>
    override fun getAt(timeMs: Int): CharSequence? {
        // A time of 0 or below always gives "".
        if (timeMs > 0) {
            val index = Arrays.binarySearch(mIndex, timeMs.toLong())
            if (index < 0) {
                // binarySearch returns -(insertion point)-1, so this finds the cue before the
                // insertion point. For starts [1000, 5000] and time 3000 the result is -2, so ix =
                // 0.
                val ix = -index - 2
                if (ix >= 0 && ix < mIndex.size) {
                    val entry = mEntries[ix]
                    if (entry.endTime < 0 || entry.endTime >= timeMs) {
                        return entry.text
                    }
                }
            } else {
                if (index < mIndex.size) {
                    return mEntries[index].text
                }
            }
        }
        return ""
    }

    init {
        Assert.assertNotNull(entries)
        mEntries = entries
        // Sorts the caller's list in place, and mEntries shares that list, so mIndex matches it
        // only while the caller leaves it unchanged.
        entries.sort()
        mIndex = LongArray(entries.size)
        for (i in 0 until entries.size) {
            mIndex[i] = entries[i].startTime
        }
    }
}
