package ru.valvonex.models.format;

/**
 * Has no quality or DRM flag. The name is the bare prefix, "SRT" or "WEBVTT".
 */
public final class Subtitles extends ContentFormat {

    /** The SRT subtitles format, the one the timed text parsers read. */
    public static final Subtitles SRT;

    public Subtitles(ContentType type) {
        super(type, null);
    }

    static {
        SRT = new Subtitles(ContentType.SRT);
        new Subtitles(ContentType.WEBVTT);
    }

}
