package com.dalvotix.socials;

/**
 * The access token of a social network and the time it expires at (milliseconds, 0 when unknown).
 */
public class Session {
	public String accessToken = null;
	public long expires = 0;

	public void clear() {
		accessToken = null;
		expires = 0;
	}

	public boolean isValid() {
		return accessToken != null && (expires == 0 || System.currentTimeMillis() < expires);
	}
}
