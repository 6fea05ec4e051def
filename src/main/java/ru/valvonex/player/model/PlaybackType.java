package ru.valvonex.player.model;

/**
 * What is played: content, trailer, serial episode or compilation, online or from a download.
 * IPlayerView.ViewMode.getViewMode maps each to its view mode.
 */
public enum PlaybackType {
	CONTENT,
	TRAILER,
	SERIAL,
	COLLECTION,
	OFFLINE,
	OFFLINE_SERIAL,
	OFFLINE_WITH_SUB,
	OFFLINE_SERIAL_WITH_SUB;

	public boolean isSerial() {
		return this == SERIAL
				|| this == OFFLINE_SERIAL
				|| this == OFFLINE_SERIAL_WITH_SUB;
	}

	public boolean isTrailer() {
		return this == TRAILER;
	}

	/** Played from a downloaded file: one of the offline types. */
	public boolean isOffline() {
		return this == OFFLINE
				|| this == OFFLINE_SERIAL
				|| this == OFFLINE_WITH_SUB
				|| this == OFFLINE_SERIAL_WITH_SUB;
	}

	/** Played from a download; the offline types are the downloaded ones, so this is isOffline. */
	public boolean isDownload() {
		return isOffline();
	}

	/**
	 * Offline types turn into their subtitled counterparts; the others stay as they are.
	 */
	public PlaybackType getTypeWithSubtitles() {
		switch (this) {
			case OFFLINE:
				return OFFLINE_WITH_SUB;
			case OFFLINE_SERIAL:
				return OFFLINE_SERIAL_WITH_SUB;
			default:
				return this;
		}
	}
}
