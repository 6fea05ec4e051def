/*
 * Extends ContentFile with DRM asset ids, a licence server url, a codec and the fields used for
 * downloaded copies. makeVideoUrl turns the file into a VideoUrl: remote playback that is not
 * session-less gets a sessionID query parameter, and isLocal decides between a local path (offset
 * 0 with cache path) and a remote url (offset -1). isAvailableAuto compares the quality derived
 * from the format name with ADAPTIVE.
 */
package ru.valvonex.models.files;

import java.io.Serializable;
import java.util.UUID;

import ru.valvonex.processor.Value;

public final class MediaFile extends ContentFile implements Serializable {

    @Value(jsonKey = "mdrm_asset_id")
    public String mdrm_asset_id;

    @Value(jsonKey = "drm_asset_id")
    public String drm_asset_id;

    @Value(jsonKey = "licence_server_url")
    public String licence_server_url;

    /** The video codec the file is encoded with; the player puts AV1 files last where AV1 is slow. */
    @Value(jsonKey = "codec")
    public MediaFileCodec codec;

    //=====================================fields for download===========================================//
    @Value
    public boolean isLocal = false;
    @Value
    public String cachePath;
    @Value
    public String relativePath;
    @Value
    public String sessionId;
    //=====================================================================================================//

    public MediaFile() {
        super();
    }

    public MediaFile(String url, String contentFormat) {
        super(url, contentFormat);
    }

    public MediaFile(String url, String contentFormat, String mdrmAssetId, boolean isLocal) {
        super(url, contentFormat);
        this.mdrm_asset_id = mdrmAssetId;
        this.isLocal = isLocal;
    }

    public final VideoUrl makeVideoUrl(String contentLanguage, int localizationId, String cachePath, boolean isSessionLess, boolean saveVideoToDownloadDB, int subtitlesId) {
        // A null url becomes empty, and newPath returns null for an empty url.
        final String mediaFileUrl = url != null ? url : "";
        StringBuilder url = new StringBuilder(mediaFileUrl);

        // remote playback gets a session id
        if (!isSessionLess && !isLocal) {
            // Uses & when the url already has a query string, so "a?x=1" becomes
            // "a?x=1&sessionID=…", and ? otherwise.
            url.append(mediaFileUrl.contains("?") ? "&" : "?").append("sessionID=");
            // The id is generated once and stored in the field, so later calls on the same object
            // reuse the same session.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString();
            }
            url.append(sessionId);
        }

        final VideoUrl videoUrl;
        if (isLocal) {
            videoUrl = VideoUrl.newPath(url.toString(), content_format, 0, contentLanguage, cachePath, saveVideoToDownloadDB);
        } else {
            // Remote urls ignore the cachePath and saveVideoToDownloadDB arguments.
            videoUrl = VideoUrl.newPath(url.toString(), content_format, -1, contentLanguage, null, false);
        }
        // The result is null only for an empty url; any returned object gets both ids.
        if (videoUrl != null) {
            videoUrl.localizationId = localizationId;
            videoUrl.subtitlesId = subtitlesId;
        }
        return videoUrl;
    }

    /** The file is an adaptive stream (its format names the adaptive quality), for the "auto" quality. */
    public boolean isAvailableAuto() {
        final ru.valvonex.models.format.ContentQuality quality =
                ru.valvonex.models.format.ContentQuality.fromFormatName(content_format);
        return quality == ru.valvonex.models.format.ContentQuality.ADAPTIVE;
    }
}
