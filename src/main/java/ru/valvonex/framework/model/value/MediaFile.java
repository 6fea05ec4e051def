/*
 * A media file with an optional DRM asset id, a local flag and a lazily created session id, which
 * it turns into a playable VideoUrl.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;
import java.util.UUID;

@SuppressWarnings("PublicField")
public class MediaFile extends ContentFile implements Serializable {
    private static final String MDRM_ASSET_ID = "mdrm_asset_id";

    @Value(jsonKey = MDRM_ASSET_ID) public String mdrm_asset_id;
    @Value public boolean isLocal = false;
    @Value public String sessionId;

    public MediaFile() {

    }

    public MediaFile(String url, String content_format) {
        super(url, content_format);
    }

    public MediaFile(String url, String content_format, String mdrm_asset_id, boolean isLocal) {
        super(url, content_format);
        this.mdrm_asset_id = mdrm_asset_id;
        this.isLocal = isLocal;
    }

    /**
     * Generated once as a random UUID and reused afterwards, so every URL built from this file
     * carries the same session.
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public VideoUrl makeVideoUrl(boolean isSessionless) {
        final StringBuilder url = new StringBuilder(this.url);
        // Appends the session parameter with & when the URL already has a query and with ?
        // otherwise. For example, a/v.m3u8 becomes a/v.m3u8?sessionID=<id>. Local paths never get
        // the parameter.
        if (!isSessionless && !isLocal) {
            url.append(this.url.contains("?") ? "&" : "?").append("sessionID=").append(getSessionId());
        }
        return isLocal ? VideoUrl.newPath(url.toString(), content_format, 0)
                : VideoUrl.newUrl(url.toString(), content_format);
    }

    public VideoUrl makeVideoUrl() {
        return makeVideoUrl(false);
    }
}
