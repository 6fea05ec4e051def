package ru.valvonex.models.vigo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.models.format.ContentQuality;

/**
 * A video quality as the Vigo network-quality service names it; UNKNOWN when it recommends none.
 */
public enum VigoQuality {
    UNKNOWN(null),
    LOW(ContentQuality.LOW),
    HIGH(ContentQuality.HIGH),
    SUPER_HIGH(ContentQuality.SUPER_HIGH),
    HD_720(ContentQuality.HD_720),
    HD_1080(ContentQuality.HD_1080);

    /** The content quality of each Vigo quality, keyed by the Vigo quality's ordinal. */
    public static final Map<Integer, ContentQuality> VIGO_QUALITY_TO_QUALITY_MAP = new HashMap<>();

    static {
        for (VigoQuality quality : values()) {
            if (quality.mContentQuality != null) {
                VIGO_QUALITY_TO_QUALITY_MAP.put(quality.ordinal(), quality.mContentQuality);
            }
        }
    }

    private final ContentQuality mContentQuality;

    VigoQuality(ContentQuality contentQuality) {
        mContentQuality = contentQuality;
    }

    /** The Vigo qualities of the content qualities that have one, in their order. */
    public static VigoQuality[] fromQualities(ContentQuality... qualities) {
        final List<VigoQuality> result = new ArrayList<>();
        if (qualities != null) {
            for (ContentQuality contentQuality : qualities) {
                for (VigoQuality quality : values()) {
                    if (quality.mContentQuality != null && quality.mContentQuality == contentQuality) {
                        result.add(quality);
                    }
                }
            }
        }
        return result.toArray(new VigoQuality[0]);
    }
}
