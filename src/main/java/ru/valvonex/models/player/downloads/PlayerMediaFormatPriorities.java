/*
 * Holds fixed format-priority lists: two for downloads, one for general video format selection,
 * and an array of format classes kept out of downloads. Each list is a BaseContentFormatPriority
 * filled in an instance initializer, so the order of the add calls sets each class's rank.
 */
package ru.valvonex.models.player.downloads;

import ru.valvonex.models.format.Dash;
import ru.valvonex.models.format.DashAdaptive;
import ru.valvonex.models.format.DashHevc;
import ru.valvonex.models.format.DashHevcDd;
import ru.valvonex.models.format.DashPlayready;
import ru.valvonex.models.format.DashPlayreadyAdaptive;
import ru.valvonex.models.format.DashPlayreadySingle;
import ru.valvonex.models.format.DashSingle;
import ru.valvonex.models.format.DashWidevine;
import ru.valvonex.models.format.DashWidevineAdaptive;
import ru.valvonex.models.format.DashWidevineSingle;
import ru.valvonex.models.format.Hls;
import ru.valvonex.models.format.HlsAes;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.format.Widevine;
import ru.valvonex.player.adapter.factory.BaseContentFormatPriority;

public class PlayerMediaFormatPriorities {

    /**
     * Priority of the best file format for downloads
     */
    public static final BaseContentFormatPriority DOWNLOAD_PRIORITY_WITH_DRM = new BaseContentFormatPriority() {{
        // Mp4, DashWidevine and DashWidevineSingle lead both download lists, and none of the three
        // is in EXCLUDED_TO_DOWNLOAD. In this list DashWidevine comes before DashWidevineSingle,
        // which is the only difference from DOWNLOAD_PRIORITY_WITHOUT_DRM.
        add(Mp4.class);
        add(DashWidevine.class);
        add(DashWidevineSingle.class);
        add(DashAdaptive.class);
        add(DashHevcDd.class);
        add(DashHevc.class);
        add(HlsAes.class);
        add(Hls.class);
        add(DashWidevineAdaptive.class);
        add(Widevine.class);
        add(DashPlayready.class);
        add(DashSingle.class);
        add(Dash.class);
        add(DashPlayreadySingle.class);
        add(DashPlayreadyAdaptive.class);
    }};

    public static final BaseContentFormatPriority DOWNLOAD_PRIORITY_WITHOUT_DRM = new BaseContentFormatPriority() {{
        add(Mp4.class);
        // DashWidevineSingle and DashWidevine are swapped here compared with the DRM list, and
        // every later entry is in the same order.
        add(DashWidevineSingle.class);
        add(DashWidevine.class);
        add(DashAdaptive.class);
        add(DashHevcDd.class);
        add(DashHevc.class);
        add(HlsAes.class);
        add(Hls.class);
        add(DashWidevineAdaptive.class);
        add(Widevine.class);
        add(DashPlayready.class);
        add(DashSingle.class);
        add(Dash.class);
        add(DashPlayreadySingle.class);
        add(DashPlayreadyAdaptive.class);
    }};

    /**
     * Formats excluded from downloading
     */
    public static final Class[] EXCLUDED_TO_DOWNLOAD = {
            DashWidevineAdaptive.class,
            DashAdaptive.class,
            Widevine.class,
            DashAdaptive.class,
            DashHevcDd.class,
            DashHevc.class,
            HlsAes.class,
            Hls.class,
            DashWidevineAdaptive.class,
            DashPlayreadyAdaptive.class,
            Widevine.class,
            DashPlayready.class,
            DashPlayreadySingle.class,
            Dash.class,
            DashSingle.class
    };

    /**
     * Priorities for the best video format selection per content
     */
    public static final BaseContentFormatPriority ADVANCED_PRIORITY = new BaseContentFormatPriority() {{
        // DashAdaptive ranks first for general selection, ahead of Mp4, while both download lists
        // put Mp4 first and DashAdaptive fourth.
        add(DashAdaptive.class);
        add(Mp4.class);
        add(DashHevcDd.class);
        add(DashHevc.class);
        add(HlsAes.class);
        add(Hls.class);

        // The Widevine and PlayReady adaptive and single DASH classes follow the Mp4, HEVC and HLS
        // group, with the two Widevine classes ahead of the two PlayReady ones.
        add(DashWidevineAdaptive.class);
        add(DashWidevineSingle.class);
        add(DashPlayreadyAdaptive.class);
        add(DashPlayreadySingle.class);

        add(DashWidevine.class);

        add(Widevine.class);
        add(DashPlayready.class);

        // DashSingle and Dash rank last here, whereas the download lists end with
        // DashPlayreadySingle and DashPlayreadyAdaptive.
        add(DashSingle.class);
        add(Dash.class);
    }};
}
