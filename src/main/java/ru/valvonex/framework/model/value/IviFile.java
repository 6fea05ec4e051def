/*
 * Parcelable value describing one playable file: its URL, its quality or content-format string,
 * whether it is stored locally, and an optional session id. JSON parsing fills url and
 * content_format under the keys declared here and then rewrites .wvm links to the widevine scheme.
 * The nested enums map format tokens to constants.
 */
package ru.valvonex.framework.model.value;

import android.os.Parcelable;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public class IviFile extends GrandValue {
	public static final String CONTENT_FORMAT = "content_format";
	public static final String URL = "url";

	public static final String THUMB_160 = "Thumb-160";
	public static final String THUMB_120X90 = "Thumb-120x90";
	public static final String THUMB_640X480 = "Thumb-640x480";

	@Value public boolean isLocalStorage = false;
	@Value(key = CONTENT_FORMAT) public String content_format;
	@Value(key = URL) public String url;
	@Value public String sessionId;

	public enum ContentType {
		HLS_VCAS,
		MP4,
		WIDEVINE,
		UNKNOWN
	}

	public IviFile(){
	}

	public IviFile(final boolean isLocalStorage, final String quality, final String url) {
		this.isLocalStorage = isLocalStorage;
		this.content_format = quality;
		this.url = url;
	}

	/**
	 * Quality suffixes that match the tails of the Mp4 and HlsVcas tokens, for example HD720 in
	 * MP4-HD720.
	 */
	public static final class Suffix {
		public static final String SUPER_HQ = "SHQ";
		public static final String HIGH = "hi";
		public static final String LOW = "lo";
		public static final String MOBILE = "mobile";

		public static final String HD720 = "HD720";
		public static final String HD1080 = "HD1080";
	}

	public enum Mp4 {
		HD1080("MP4-HD1080"), HD720("MP4-HD720"), SUPER_HQ("MP4-SHQ"), HIGH("MP4-hi"), LOW("MP4-lo"), MOBILE("MP4-mobile");

		/**
		 * Exact, case-sensitive match on Token. An unknown or null token gives null, so callers
		 * must check the result.
		 */
		public static Mp4 fromString(final String token) {
			for (final Mp4 mp4 : Mp4.values()) {
				if (mp4.Token.equals(token)) {
					return mp4;
				}
			}
			return null;
		}

		public final String Token;

		Mp4(final String Token) {
			this.Token = Token;
		}
	}

	public enum Widevine {
		HD("WIDEVINE-HD"), SUPER_HQ("WIDEVINE-SD");

		public static Widevine fromString(final String token) {
			for (final Widevine widevine : Widevine.values()) {
				if (widevine.Token.equals(token)) {
					return widevine;
				}
			}
			return null;
		}

		public final String Token;

		Widevine(final String Token) {
			this.Token = Token;
		}
	}

	public enum HlsVcas {
		HD1080("HLS-VCAS-HD1080"), HD720("HLS-VCAS-HD720"), SUPER_HQ("HLS-VCAS-SHQ"), HIGH(
				"HLS-VCAS-hi"), LOW("HLS-VCAS-lo"), MOBILE("HLS-VCAS-mobile");

		public static HlsVcas fromString(final String token) {
			for (final HlsVcas hlsvcas : HlsVcas.values()) {
				if (hlsvcas.Token.equals(token)) {
					return hlsvcas;
				}
			}
			return null;
		}

		public final String Token;

		HlsVcas(final String Token) {
			this.Token = Token;
		}
	}

	/**
	 * Each call replaces sessionId with a new random UUID and returns it, so any earlier id is
	 * lost.
	 */
	public String generateSession(){
		sessionId = UUID.randomUUID().toString();
		return sessionId;
	}

	public static final Parcelable.Creator<IviFile> CREATOR = GrandValue.getCreator(IviFile.class);

	@Override
	public void afterCreateFromJson(JSONObject jo) throws JSONException {
		super.afterCreateFromJson(jo);
		if(url != null && url.contains(".wvm")){
			url = url.replace("http://", "widevine://");
		}
	}
}
