/*
 * Wraps an int segment identifier, comparing and hashing by that value alone.
 */
package com.dorsaren.sdk.segments;

public class SegmentId
{
    public final int value;

    public SegmentId(int value)
    {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o)
    {
        return value == ((SegmentId) o).value;
    }

    @Override
    public final int hashCode()
    {
        return value;
    }

    @Override
    public final String toString()
    {
        // Zero-padded lowercase hex, e.g. 255 gives 000000ff and -1 gives ffffffff.
        return String.format("%08x", value);
    }
}
