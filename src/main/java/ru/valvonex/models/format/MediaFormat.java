/*
 * Adds a quality parsed from the name suffix, plus a DRM flag, to a registered content format. It
 * also offers static checks that take a full format name and look it up in the shared or per-class
 * maps.
 */
package ru.valvonex.models.format;

import ru.valvonex.utils.Assert;

public abstract class MediaFormat extends ContentFormat {

    public final ContentQuality Quality;

    public final boolean IsDrm;

    @SuppressWarnings("UnusedDeclaration")
    public MediaFormat(ContentType contentType, String name, boolean isDrm) {
        super(contentType, name);

        // Runs after super, so the format is already in the shared registry when the suffix is
        // checked.
        Assert.assertFalse(name == null || name.length() == 0);

        // Quality comes from the suffix alone, such as "HD1080", not from the full prefixed name.
        Quality = ContentQuality.fromFormatName(name);
        Assert.assertNotNull(Quality);
        IsDrm = isDrm;
    }

    public static boolean isDrm(String formatName) {
        // An unknown name, or a format that is not a MediaFormat such as a subtitles format,
        // yields false.
        ContentFormat format = ContentFormat.fromName(formatName);
        MediaFormat mediaFormat = null;
        if (format instanceof MediaFormat){
            mediaFormat = (MediaFormat) format;
        }
        return mediaFormat != null && mediaFormat.IsDrm;
    }

    public static boolean isDashWidevine(String formatName) {
        // Checks three per-class maps by full name. For example, "VODDASH-MDRM-ABRHD720" is found
        // in DashWidevineAdaptive, so the result is true.
        return DashWidevine.FORMATS_BY_NAME.get(formatName) != null
                || DashWidevineAdaptive.FORMATS_BY_NAME.get(formatName) != null
                || DashWidevineSingle.FORMATS_BY_NAME.get(formatName) != null;
    }
    public static boolean isDashPlayready(String formatName) {
        return DashPlayready.FORMATS_BY_NAME.get(formatName) != null
                || DashPlayreadyAdaptive.FORMATS_BY_NAME.get(formatName) != null
                || DashPlayreadySingle.FORMATS_BY_NAME.get(formatName) != null;
    }
}
