/*
 * Immutable value holding one interval, with equality, hash and text all derived from that single
 * field, so two instances with the same interval are interchangeable.
 */
package io.appmetrica.analytics.impl;

public final class StatSending
{

    public final long disabledReportingInterval;

    public StatSending(long disabledReportingInterval)
    {
        this.disabledReportingInterval = disabledReportingInterval;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || StatSending.class != obj.getClass())
        {
            return false;
        } else
        {
            return disabledReportingInterval == ((StatSending) (obj)).disabledReportingInterval;
        }
    }

    @Override
    public final int hashCode()
    {
        long l = disabledReportingInterval;
        // Folds the high 32 bits into the low ones; for example 0x100000001 gives 0x100000001 ^ 1
        // = 0x100000000, which casts to 0.
        return (int)(l ^ l >>> 32);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("StatSending{disabledReportingInterval=");
        stringbuilder.append(disabledReportingInterval);
        stringbuilder.append('}');
        return stringbuilder.toString();
    }
}
