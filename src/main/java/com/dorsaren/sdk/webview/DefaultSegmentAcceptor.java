/*
 * Accepts a segment when its URI path ends in one of five media extensions.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.model.Segment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultSegmentAcceptor implements SegmentAcceptor
{
    public final Pattern segmentPattern;

    public DefaultSegmentAcceptor()
    {
        // Anchored at the end and case-sensitive: a path ending .m4s matches, .TS does not.
        segmentPattern = Pattern.compile("\\.ts$|\\.m4v$|\\.m4a$|\\.m4s$|\\.mp4$");
    }

    @Override
    public final boolean acceptSegment(Segment mSegment)
    {
        try
        {
            String path = mSegment.uri.getPath();
            Matcher matcher = segmentPattern.matcher(path);

            return matcher.find();
        }
        catch (Exception e)
        {
            // Any failure reading the path, e.g. a null uri, yields false.
            e.getLocalizedMessage();
        }

        return false;
    }
}
