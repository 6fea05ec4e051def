package ru.valvonex.models.format;

/**
 * Has no quality or DRM flag. The name is the bare prefix, "SRT" or "WEBVTT".
 */
public final class Subtitles extends ContentFormat {

    public Subtitles(ContentType type) {
        super(type, null);
    }

    static {
        new Subtitles(ContentType.SRT);
        new Subtitles(ContentType.WEBVTT);
    }

}
