/*
 * Adds a video quality and a DRM flag to content formats, deriving the quality from the name
 * suffix. It also offers name checks that ask each concrete format's own registry whether a name
 * belongs to it.
 */
package ru.valvonex.framework.model.value;

import junit.framework.Assert;

@SuppressWarnings("ProtectedField")
public abstract class MediaFormat extends ContentFormat {

    public final ContentQuality Quality;
    public final boolean IsDrm;

    protected MediaFormat(ContentType contentType, String suffix, boolean isDrm) {
        super(contentType, suffix);
        // The superclass constructor has already registered the instance at this point, so these
        // assertions fail after registration, not before.
        Assert.assertFalse(suffix == null || suffix.length() == 0);

        // Example: suffix HD720 resolves to HD_720. A suffix that no quality ends with gives null
        // and fails the next assertion.
        Quality = ContentQuality.fromFormatName(suffix);
        Assert.assertNotNull(Quality);

        IsDrm = isDrm;
    }

    /**
     * Returns null both for unknown names and for names registered by formats that are not media
     * formats.
     */
    public static MediaFormat fromName(String name) {
        final ContentFormat contentFormat = ContentFormat.fromName(name);
        return contentFormat instanceof MediaFormat ? (MediaFormat) contentFormat : null;
    }

    public boolean isUhd() {
        return isUhd(Quality.getFrameSize());
    }

    /**
     * False both for unknown names and for known formats built without DRM.
     */
    public static boolean isDrm(String name) {
        final MediaFormat format = fromName(name);
        return format != null && format.IsDrm;
    }
    /*
     * MP4
     */
    public static boolean isMp4(String name) {
        final Mp4 format = Mp4.fromName(name);
        return format != null;
    }
    /*
     * HLS
     */
    public static boolean isHls(String name) {
        final Hls format = Hls.fromName(name);
        return format != null;
    }
    /*
     * HLS-AES
     */
    public static boolean isHlsAes(String name) {
        final HlsAes format = HlsAes.fromName(name);
        return format != null;
    }
    /*
     * HLS-VCAS
     */
    public static boolean isHlsVcas(String name) {
        final HlsVcas format = HlsVcas.fromName(name);
        return format != null;
    }
    /*
     * Widevine
     */
    public static boolean isWidevine(String name) {
        final Widevine format = Widevine.fromName(name);
        return format != null;
    }
    public static boolean isWidevineAdaptive(String name) {
        final WidevineAdaptive format = WidevineAdaptive.fromName(name);
        return format != null;
    }
    /*
     * DASH
     */
    public static boolean isDashHevc(String name) {
        final DashHevc format = DashHevc.fromName(name);
        return format != null;
    }
    public static boolean isDashWidevine(String name) {
        final DashWidevine format = DashWidevine.fromName(name);
        return format != null;
    }
    public static boolean isDashPlayready(String name) {
        final DashPlayready format = DashPlayready.fromName(name);
        return format != null;
    }

    /**
     * Any frame strictly above 1920 x 1080 = 2073600 pixels counts as UHD. So 3840 x 2160 =
     * 8294400 qualifies, while 1080p itself does not.
     */
    public static boolean isUhd(int pFrameSize) {
        return pFrameSize > ContentQuality.HD_1080.getFrameSize();
    }
}
