/*
 * Fetches the Content-Length of a URL on a new thread and hands it to the OnLen callback on that
 * same thread.
 */
package ru.valvonex.client.media;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import ru.valvonex.logging.L;

public class VideoSizeer {
	public interface OnLen {
		public void onLen(int length);
	}


	public static int kbs = 0;

	public static void getSize(final String url, final OnLen onLen) {
		new Thread() {
			@Override
			public void run() {
				try {
					URL адрес = new URL(url);

					URLConnection conn = адрес.openConnection();
					final int length;
					try {
						// The connection is disconnected even if reading fails; getContentLength
						// gives -1 when the length is unknown, and any exception is logged without
						// calling back.
						length = conn.getContentLength();
					} finally {
						if (conn instanceof HttpURLConnection) {
							((HttpURLConnection) conn).disconnect();
						}
					}
					onLen.onLen(length);
				} catch (Exception ex) {
					L.e(ex);
				}
			}
		}
		.start();
	}


}
