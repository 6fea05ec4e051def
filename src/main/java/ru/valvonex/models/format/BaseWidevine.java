package ru.valvonex.models.format;

/**
 * Base of the Widevine formats (single bitrate, adaptive); the player and the media adapter
 * factory tell them apart from DASH and HLS formats by this type. All of them are DRM formats.
 */
public abstract class BaseWidevine extends MediaFormat {

    public BaseWidevine(ContentType contentType, String name) {
        super(contentType, name, true);
    }
}
