package com.dorsaren.sdk.segments;

import java.net.URL;

/**
 * Pairs a segment id with its URL and a quality id; every field is final and set only by the
 * constructor.
 */
public class SegmentMeta
{
    public final SegmentId segmentId;
    public final URL url;

    /**
     * Segment metadata
     *
     * @param segmentId Segment id
     * @param url       Segment Url
     * @param quality   Segment quality Id
     */
    public SegmentMeta(SegmentId segmentId, URL url, int quality)
    {
        this.segmentId = segmentId;
        this.url = url;
        qualityId = quality;
    }

    public final int qualityId;

    @Override
    public final String toString()
    {
        return "SegmentMeta{" +
                "mSegmentId='" + segmentId +
                '\'' + ", mSegmentURL=" + url +
                ", qualityId=" + qualityId +
                '}';
    }
}
