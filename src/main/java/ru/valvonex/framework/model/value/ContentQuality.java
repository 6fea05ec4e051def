/*
 * Maps format-name suffixes to video resolutions, listed from the largest frame to the smallest.
 */
package ru.valvonex.framework.model.value;

public enum ContentQuality {

    ULTRA_HD_4K_DD(3840, 2160, QualitySuffix.ULTRA_HD_4K_DD),
    ULTRA_HD_4K(3840, 2160, QualitySuffix.ULTRA_HD_4K),
    HD_1080(1920, 1080, QualitySuffix.HD_1080),
    HD_720(1280, 720, QualitySuffix.HD_720, QualitySuffix.HD),
    SUPER_HIGH(1024, 576, QualitySuffix.SUPER_HIGH, QualitySuffix.SD),
    HIGH(768, 432, QualitySuffix.HIGH),
    LOW(512, 288, QualitySuffix.LOW);

    public final int Width;
    public final int Height;
    private final String[] Suffixes;

    ContentQuality(int width, int height, String... suffixes) {
        Width = width;
        Height = height;
        // An explicit null varargs array becomes empty, so the lookup loop can iterate without a
        // null check.
        Suffixes = suffixes == null ? new String[0] : suffixes;
    }

    public int getFrameSize() {
        return Width * Height;
    }

    /**
     * Walks qualities in declaration order and returns the first one with a suffix that ends the
     * name. It returns null for a null, empty or unmatched name. The order matters: names ending
     * in DD-UHD also end in UHD, so ULTRA_HD_4K_DD must come before ULTRA_HD_4K. For example,
     * DASH-HEVC-DD-UHD gives ULTRA_HD_4K_DD and DASH-HEVC-UHD gives ULTRA_HD_4K.
     */
    public static ContentQuality fromFormatName(String formatName) {
        if(formatName != null && formatName.length() != 0) {
            for (ContentQuality quality : values()) {
                for (String suffix : quality.Suffixes) {
                    if(formatName.endsWith(suffix)) {
                        return quality;
                    }
                }
            }
        }
        return null; // unknown format
    }

    public static final class QualitySuffix {
        public static final String LOW = "lo";
        public static final String HIGH = "hi";
        public static final String SUPER_HIGH = "SHQ";
        public static final String SD = "SD";
        public static final String HD = "HD";
        public static final String HD_720 = "HD720";
        public static final String HD_1080 = "HD1080";
        public static final String ULTRA_HD_4K = "UHD";
        public static final String ULTRA_HD_4K_DD = "DD-UHD";
    }
}
