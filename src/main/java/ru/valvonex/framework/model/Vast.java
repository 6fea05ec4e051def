/*
 * Holds one parsed VAST ad response and turns it into the app's Avd models. A Vast carries the ad
 * block (VastAvd with media files, trackings and click data), impressions, extension data and, for
 * wrappers, a link to an inner VAST that getChildVast loads with a nesting depth.
 * createAvdFromVasts and createFromVastAvd skip empty and wrapper responses and copy identity
 * fields from a model Avd. They then fill files, MRAID data and audit pixel lists from the
 * VastAvd, and duration falls back to the model when the media files give none.
 */
package ru.valvonex.framework.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.media.base.QualityCenter;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.utils.L;

public class Vast {
	public ExtensionTracks extensionTracks = new ExtensionTracks();
	public VastAvd vastAvd;
	public ExtensionUrl extUrl;
	public int innerLevel = 0;
	public String innerVastLink;
	public String[] impressions;
	public boolean wrapper = false;

	/**
	 * Loads the inner VAST named by innerVastLink and sets its depth to the argument plus one;
	 * this object's own innerLevel is not used. Returns null when there is no link or loading
	 * throws. If the loader returns null, the depth assignment throws and is caught, so null is
	 * returned then too.
	 */
	public Vast getChildVast(int innerLevel) {
		if (innerVastLink == null)
		{
			return null;
		}
		Vast child = null;
		try {
			child = VastHelper.getVast(innerVastLink);
			child.innerLevel = innerLevel + 1;
		} catch (Exception e) {
			L.e(e);
		}
		return child;
	}

	public static class ExtensionUrl {
		public static final int SCOPE_SESSION = 0;
		public static final int SCOPE_BLOCK = 1;

		public static final int METHOD_REPLACE = 0;
		public static final int METHOD_APPEND = 1;
		/**
		 * scope and method hold one of the SCOPE_ or METHOD_ constants; -1 means never set.
		 */
		public int scope = -1;
		public int method = -1;
		public String isFinal;
		public String urlPart;
	}

	public static class ExtensionTracks {
		public ArrayList<String> onVastLoad;
		public ArrayList<String> onVastEmpty;
	}

	public static class Tracking {
		public static final String START = "start";
		public static final String FULLSCREEN = "fullscreen";
		public static final String PAUSE = "pause";
		public static final String MUTE = "mute";
		public static final String FIRST_QUARTILE = "firstQuartile";
		public static final String MIDPOINT = "midpoint";
		public static final String THIRD_QUARTILE = "thirdQuartile";
		public static final String COMPLETE = "complete";
		public static final String CREATIVE_VIEW = "creativeView";

		public String event;
		public String url;
	}

	public static class MediaFile {
		public int duration;
		public String url;
		public String type;
		public Integer bitrate;
	}

	public static class MraidAd {
		public String content;
	}

	public static class VastAvd {
		public static final String SKIP_TIME = "skipTime";
		public static final String LINK_TEXT = "linkTxt";
		public static final String IS_CLICKABLE = "isClickable";
		public static final String SKIP_AD = "skipAd";
		public static final String ADD_CLICK = "addClick";

		public List<String> clickTracking = new ArrayList<String>();
		@Deprecated
		public String mraidContent;
		public MediaFile mraidFile;
		public List<Tracking> trackings;
		public int id = 0;
		public int skipTime = 0;
		public MediaFile[] mediaFiles;
		public String linkText = "";
		public boolean isClickable = false;
		public String skipAvd = null;
		public String addClick = null;
		public String link = null;
	}

	/**
	 * Keeps the input order and drops empty and wrapper responses, so the result can be shorter
	 * than vasts, or empty.
	 */
	public static List<Avd> createAvdFromVasts(final List<Vast> vasts, final Avd model) {
			List<Avd> avds = new ArrayList<Avd>();
			for (final Vast vast : vasts) {
				if (!VastHelper.isEmpty(vast) && !vast.wrapper) {
					final Avd avd = createFromVastAvd(vast, model);
					avds.add(avd);
				}
			}
			return avds;
		}

	/**
	 * Returns null for an empty or wrapper response. Ids come from model, the click link is kept
	 * only when isClickable is set, and skipping is allowed only for a positive skipTime.
	 */
	public static Avd createFromVastAvd(final Vast vast, final Avd model) {
		Avd avd = null;
		if (!VastHelper.isEmpty(vast) && !vast.wrapper) {
			final VastAvd vastAvd = vast.vastAvd;
			avd = new Avd();
			avd.id = model.id;
			avd.order_id = model.order_id;
			avd.campaign_id = model.campaign_id;
			avd.linkText = vastAvd.linkText;
			avd.link = vastAvd.isClickable ? vastAvd.link : null;
			avd.can_skip = vastAvd.skipTime > 0;
			avd.skipTime = vastAvd.skipTime;
			avd.click_tracking = new String[vastAvd.clickTracking.size()];
			avd.click_tracking = vastAvd.clickTracking.toArray(avd.click_tracking);

			copyMediaFiles(vastAvd, avd);
			copyMraidFile(vastAvd, avd);
			copyPxAudits(vast, vastAvd, avd);

			// copyMediaFiles has already set duration from the media files, so this fallback
			// applies only when they gave zero or none.
			if (avd.duration <= 0 && model.duration > 0) {
				avd.duration = model.duration;
			}
		}
		return avd;
	}

	private static void copyMraidFile(final VastAvd vastAvd, final Avd avd) {
		if (vastAvd.mraidFile != null) {
			avd.setMraidFile(vastAvd.mraidFile);
			// In MRAID test builds the content link is picked by the model's id, replacing what
			// setMraidFile gave.
			if (BaseBuildConfiguration.testMRAID && avd.getType() == Avd.AvdType.MRAID) {
				avd.mraidUrl = BaseBuildConfiguration.MRAID_CONTENT_LINKS[avd.id];
			}
		}
	}

	/**
	 * Sorts tracking URLs by event: start and creativeView go into the same list as the
	 * impressions, the three quartiles and complete get their own lists, and other events such as
	 * pause or mute are dropped. If trackings is null nothing is set, impressions included.
	 */
	private static void copyPxAudits(final Vast vast, final VastAvd vastAvd, final Avd avd) {
		if (vastAvd.trackings != null) {
			final List<String> px_audit = new ArrayList<String>();
			final List<String> px_audit_25 = new ArrayList<String>();
			final List<String> px_audit_50 = new ArrayList<String>();
			final List<String> px_audit_75 = new ArrayList<String>();
			final List<String> px_audit_100 = new ArrayList<String>();

			for (Tracking tracking : vastAvd.trackings) {
				if (Tracking.START.equals(tracking.event) || Tracking.CREATIVE_VIEW.equals(tracking.event)) {
					px_audit.add(tracking.url);
				} else if (Tracking.FIRST_QUARTILE.equals(tracking.event)) {
					px_audit_25.add(tracking.url);
				} else if (Tracking.MIDPOINT.equals(tracking.event)) {
					px_audit_50.add(tracking.url);
				} else if (Tracking.THIRD_QUARTILE.equals(tracking.event)) {
					px_audit_75.add(tracking.url);
				} else if (Tracking.COMPLETE.equals(tracking.event)) {
					px_audit_100.add(tracking.url);
				}
			}

			// Impressions are appended after the start URLs; null or empty entries are skipped.
			if (vast.impressions != null && vast.impressions.length > 0) {
				for (int i = 0; i < vast.impressions.length; i++) {
					if (!TextUtils.isEmpty(vast.impressions[i]))
						px_audit.add(vast.impressions[i]);
				}
			}

			avd.px_vast_audit = px_audit.toArray(new String[px_audit.size()]);
			avd.px_audit_25 = px_audit_25.toArray(new String[px_audit_25.size()]);
			avd.px_audit_50 = px_audit_50.toArray(new String[px_audit_50.size()]);
			avd.px_audit_75 = px_audit_75.toArray(new String[px_audit_75.size()]);
			avd.px_audit_100 = px_audit_100.toArray(new String[px_audit_100.size()]);
		}
	}

	/**
	 * Labels files with quality names taken backwards from the end of QualityCenter's list,
	 * staying at entry 0 once it runs out. With names a, b, c and four files, the labels are c, b,
	 * a, a. duration ends as the last file's value.
	 */
	private static void copyMediaFiles(final VastAvd vastAvd, final Avd avd) {
		if (vastAvd.mediaFiles != null) {
			avd.files = new IviFile[vastAvd.mediaFiles.length];
			L.dTag("AVD", "Avd files count is ", vastAvd.mediaFiles.length);
			final List<String> quality = QualityCenter.getQualityArray();
			int j = quality.size() - 1;
			for (int i = 0; i < vastAvd.mediaFiles.length; i++, j--) {
				avd.files[i] = new IviFile();
				avd.files[i].url = vastAvd.mediaFiles[i].url;
				avd.files[i].content_format = j < 0 ? quality.get(0) : quality.get(j);
				avd.duration = vastAvd.mediaFiles[i].duration;
			}
		} else {
			L.dTag("AVD", "Avd files are empty");
			avd.files = new IviFile[0];
		}
	}
}
