package ru.valvonex.models.format;

/**
 * Base of the DASH formats (plain, single bitrate, adaptive, HEVC, DRM); the player tells them
 * apart from progressive and HLS formats by this type.
 */
public abstract class BaseDash extends MediaFormat {

    public BaseDash(ContentType contentType, String name, boolean isDrm) {
        super(contentType, name, isDrm);
    }
}
