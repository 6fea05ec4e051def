package ru.valvonex.client.utils;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import android.icu.util.BasicTimeZone;
import android.icu.util.TimeZoneTransition;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

@Keep
public class DateTimeZoneProvider implements Provider {

    private static final Set<String> AVAILABLE_IDS = new HashSet<String>();

    static {
        // Filled once when the class loads, from the platform zone list; the same set is returned
        // on every call.
        AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public Set<String> getAvailableIDs() {
        return AVAILABLE_IDS;
    }

    @Override
    public DateTimeZone getZone(final String id) {
        if (id == null) {
            return DateTimeZone.UTC;
        }
        // Unknown ids make TimeZone return GMT, which ends up as offset 0.
        TimeZone result = TimeZone.getTimeZone(id);
        if (result == null) {
            return DateTimeZone.UTC;
        }
        // A zone whose offset never changes keeps that one offset (UTC stays DateTimeZone.UTC, as
        // Joda requires of a provider); any other follows the platform's rules, so each instant
        // gets the offset in force at that instant, daylight saving included.
        final BasicTimeZone rules = (BasicTimeZone) android.icu.util.TimeZone.getFrozenTimeZone(result.getID());
        if (rules.getNextTransition(Long.MIN_VALUE, false) == null) {
            return DateTimeZone.forOffsetMillis(result.getOffset(System.currentTimeMillis()));
        }
        return new PlatformZone(result.getID(), rules);
    }

    /** A zone whose offsets and transitions are read from the platform's rules. */
    private static final class PlatformZone extends DateTimeZone {

        private final BasicTimeZone mRules;

        PlatformZone(final String id, final BasicTimeZone rules) {
            super(id);
            mRules = rules;
        }

        @Override
        public String getNameKey(final long instant) {
            return getID();
        }

        @Override
        public int getOffset(final long instant) {
            return mRules.getOffset(instant);
        }

        @Override
        public int getStandardOffset(final long instant) {
            final int[] offsets = new int[2];
            mRules.getOffset(instant, false, offsets);
            return offsets[0];
        }

        @Override
        public boolean isFixed() {
            return false;
        }

        @Override
        public long nextTransition(final long instant) {
            final TimeZoneTransition next = mRules.getNextTransition(instant, false);
            return next == null ? instant : next.getTime();
        }

        @Override
        public long previousTransition(final long instant) {
            // Joda wants the last instant before the change, a change at the instant itself included.
            final TimeZoneTransition previous = mRules.getPreviousTransition(instant, true);
            return previous == null ? instant : previous.getTime() - 1;
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof PlatformZone && getID().equals(((PlatformZone) other).getID());
        }
    }
}
