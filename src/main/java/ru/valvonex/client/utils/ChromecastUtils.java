/*
 * Builds a cast media description for a video. A stream URL is chosen from the video's files
 * through the quality provider, and the content id plus the serialized short info are packed as
 * custom JSON. Both go to Utils.buildMediaInfo with an mp4 content type. The result is null when
 * the provider returns no URL.
 */
package ru.valvonex.client.utils;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.media.base.QualityCenter;
import ru.valvonex.client.media.base.VideoUrl;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;

public class ChromecastUtils {


	public static final String MEDIA_ID = "media_id";
	public static final String SHORT_CONTENT_INFO = "short_content_info";

	public static MediaInfo createMediaInfo(VideoFull video, ShortContentInfo shortVideoInfo, QualityCenter qualityProvider) {
		MediaInfo mediaInfo = null;
		L.dTag("WVM","createMedia");
		VideoUrl url = qualityProvider.getUrl(video.files, false);
		if (url != null) {

			JSONObject object = new JSONObject();
			// A JSON failure is only logged, and the media info is still built with whatever
			// fields were put before it.
			try {
				object.put(MEDIA_ID, shortVideoInfo.id);
				object.put(SHORT_CONTENT_INFO, shortVideoInfo.toJSON());
			} catch (JSONException e) {
				L.e(e);
			}

			// The description fills both the second and third text arguments, and the image
			// argument after the poster is left null.
			mediaInfo = Utils.buildMediaInfo(shortVideoInfo.title, shortVideoInfo.description,
					shortVideoInfo.description, url.url, shortVideoInfo.getPosterOriginal(), null, "video/mp4", object);
		}
		
		return mediaInfo;
	}

}
