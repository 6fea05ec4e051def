/*
 * Segment result built from strings: the path is read as a hex number for its SegmentId, and the
 * source name is mapped to a Source constant.
 */
package com.dorsaren.sdk.webview.model;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.segments.SegmentId;

import java.util.Arrays;

public class Segment
{
	public final SegmentId segmentId;
	public final byte[] data;
	public final Source source;

	public Segment(String path, byte[] data, String source)
	{
		// The path is parsed as a hex long and then narrowed to int. For example, "ff" becomes
		// 255, and "100000000" wraps to 0. A non-hex path throws NumberFormatException.
		this.segmentId = new SegmentId((int) Long.parseLong(path, 16));
		this.data = data;
		// valueOf needs an exact Source constant name; anything else throws
		// IllegalArgumentException.
		this.source = Source.valueOf(source);
	}

	@Override
	public final String toString()
	{
		return "Segment{" +
			"segmentId='" + segmentId + '\'' +
			", data=" + Arrays.toString(data) +
			", source=" + source +
			'}';
	}
}
