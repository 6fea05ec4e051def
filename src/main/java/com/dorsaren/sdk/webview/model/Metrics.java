/*
 * Immutable snapshot of cdn and pdn loading counters and timings, plus peer and upload counts,
 * which toString prints for logging.
 */
package com.dorsaren.sdk.webview.model;

public class Metrics
{
	public final double cdnAvSpeed;
	public final int cdnDownloadCount;
	public final double cdnTotalLoadTime;
	public final double pdnAvSpeed;
	public final int pdnDownloadCount;
	public final double pdnTotalByteLength;
	public final double pdnTotalLoadTime;
	public final int peerCount;
	public final int uploadCount;

	/**
	 * Nine positional parameters, several sharing a type, so swapping two doubles or two ints
	 * still compiles; callers must keep this order.
	 */
	public Metrics(final double cdnAvSpeed, final int cdnDownloadCount, final double cdnTotalLoadTime, final double pdnAvSpeed, final int pdnDownloadCount, final double pdnTotalByteLength, final double pdnTotalLoadTime, final int peerCount, final int uploadCount)
	{
		this.cdnAvSpeed = cdnAvSpeed;
		this.cdnDownloadCount = cdnDownloadCount;
		this.cdnTotalLoadTime = cdnTotalLoadTime;
		this.pdnAvSpeed = pdnAvSpeed;
		this.pdnDownloadCount = pdnDownloadCount;
		this.pdnTotalByteLength = pdnTotalByteLength;
		this.pdnTotalLoadTime = pdnTotalLoadTime;
		this.peerCount = peerCount;
		this.uploadCount = uploadCount;
	}

	@Override
	public final String toString()
	{
		// Each value is printed on its own tab-indented line, framed by asterisk lines.
		return "Metrics:********\n\tCdn average speed = " + cdnAvSpeed + "\n\t" +
			"Cdn download count = " + cdnDownloadCount + "\n\t" +
			"Cdn total load time = " + cdnTotalLoadTime + "\n\t" +
			"Pdn average speed = " + pdnAvSpeed + "\n\t" +
			"Pdn download count = " + pdnDownloadCount + "\n\t" +
			"Pdn total byte length = " + pdnTotalByteLength + "\n\t" +
			"Pdn total load time = " + pdnTotalLoadTime + "\n\t" +
			"Peer count = " + peerCount + "\n\t" +
			"Upload count = " + uploadCount + "\n********";
	}
}
