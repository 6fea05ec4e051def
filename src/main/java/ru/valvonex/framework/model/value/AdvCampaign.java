/*
 * Ad campaign record read from JSON through @Value keys. It decides whether the campaign targets
 * the current device and picks a banner URL for the current screen. checkSuitable matches
 * Build.BRAND against vendor and the device model against the models prefixes. getBannerUrl turns
 * screen size, density and orientation into enum ordinals, uses them as indexes into the nested
 * banners tables, and falls back to banners.getUrl when the direct entry is missing.
 */
package ru.valvonex.framework.model.value;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;

import junit.framework.Assert;

import ru.valvonex.framework.media.adv.AdvBannerProvider;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.DebugUtils;

public class AdvCampaign extends BaseValue implements Serializable {

    private static final String ID = "id";
    private static final String VENDOR = "vendor";
    private static final String MODELS = "models";
    private static final String CERT_KEY = "cert_key";
    private static final String SHOWS_COUNT = "shows_count";
    private static final String HOURS_BETWEEN_SHOWS = "hours_between_shows";
    private static final String BANNERS = "banners";
    private static final String PX_AUDIT = "px_audit";
    private static final String CLICK_AUDIT = "click_audit";
    /**
     * Computed once when the class loads, so each model check only lower-cases the campaign's
     * entries, not the device model.
     */
    private static final String MODEL_LOWER = Build.MODEL.toLowerCase();

    @Value(jsonKey = ID)
    public int id;
    @Value(jsonKey = SHOWS_COUNT)
    public int shows_count;
    @Value(jsonKey = HOURS_BETWEEN_SHOWS)
    public int hours_between_shows;

    @Value(jsonKey = BANNERS)
    public ScreenSizeUrls banners;
    @Value(jsonKey = PX_AUDIT)
    public String[] px_audit;
    @Value(jsonKey = CLICK_AUDIT)
    public String[] click_audit;
    @Value(jsonKey = VENDOR)
    public String vendor;
    @Value(jsonKey = MODELS)
    public String[] models;

    @Value(jsonKey = CERT_KEY)
    public String cert_key;

    //на свойство BannerProvider нет json_key
    public AdvBannerProvider BannerProvider = null;

    /**
     * Returns true only when brand and model are non-empty, the brand equals vendor ignoring case,
     * and some non-empty entry of models is a case-insensitive prefix of the device model. For
     * example, device model "SM-G950F" matches the entry "sm-g9". A null vendor, or null or empty
     * models, gives false.
     */
    public boolean checkSuitable() {
        boolean result = false;
        if (!TextUtils.isEmpty(Build.BRAND) && !TextUtils.isEmpty(Build.MODEL) && Build.BRAND.equalsIgnoreCase(vendor) && !ArrayUtils.isEmpty(models)) {
            for (String model : models) {
                // Empty entries are skipped, since an empty prefix would match every device model.
                if (!TextUtils.isEmpty(model) && MODEL_LOWER.startsWith(model.toLowerCase())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns null when any of the three screen properties can't be determined from the context,
     * or when banners is null.
     */
    public String getBannerUrl(Context context) {
        String resultBannerUrl = null;
        final ScreenSizeUrls.ScreenSize screenSize = ScreenSizeUrls.ScreenSize.fromContext(context);
        if (screenSize != null) {
            final ScreenDensityUrls.ScreenDensity screenDensity = ScreenDensityUrls.ScreenDensity.fromContext(context);
            if (screenDensity != null) {
                final ScreenOrientationUrls.ScreenOrientation screenOrientation = ScreenOrientationUrls.ScreenOrientation.fromContext(context);
                if (screenOrientation != null) {
                    // The ordinals are used directly as array indexes: banners is indexed first by
                    // size, then by density, then by orientation. Reordering any of those enums
                    // therefore changes which banner is picked.
                    int screenSizeOrdinal = screenSize.ordinal();
                    int screenDensityOrdinal = screenDensity.ordinal();
                    int screenOrientationOrdinal = screenOrientation.ordinal();
                    // These asserts only check that each present array is long enough for its
                    // ordinal; a null level at any depth passes.
                    Assert.assertTrue(banners == null || banners.Urls.length > screenSizeOrdinal);
                    Assert.assertTrue(banners == null || banners.Urls[screenSizeOrdinal] == null || banners.Urls[screenSizeOrdinal].Urls.length > screenDensityOrdinal);
                    Assert.assertTrue(banners == null || banners.Urls[screenSizeOrdinal] == null || banners.Urls[screenSizeOrdinal].Urls[screenDensityOrdinal] == null || banners.Urls[screenSizeOrdinal].Urls[screenDensityOrdinal].Urls.length > screenOrientationOrdinal);
                    if (banners != null) {
                        // A null size or density entry skips the direct lookup and leaves the
                        // result null for the fallback below; the orientation cell itself may also
                        // be null or empty.
                        if (banners.Urls[screenSizeOrdinal] != null && banners.Urls[screenSizeOrdinal].Urls[screenDensityOrdinal] != null) {
                            resultBannerUrl = banners.Urls[screenSizeOrdinal].Urls[screenDensityOrdinal].Urls[screenOrientationOrdinal];
                        }
                        // A missing or empty direct entry defers to banners.getUrl with the same
                        // three ordinals.
                        if (TextUtils.isEmpty(resultBannerUrl)) {
                            resultBannerUrl = banners.getUrl(screenSizeOrdinal, screenDensityOrdinal, screenOrientationOrdinal);
                        }
                    }
                }
            }
        }
        return resultBannerUrl;
    }

    /**
     * Debug text in which arrays are rendered through DebugUtils.toString; BannerProvider is not
     * included.
     */
    @Override
    public String toString() {
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(id)
                .append(",vendor=").append(vendor)
                .append(",models=").append(DebugUtils.toString(models))
                .append(",cert_key=").append(cert_key)
                .append(",shows_count=").append(shows_count)
                .append(",hours_between_shows=").append(hours_between_shows)
                .append(",banners=").append(banners)
                .append(",px_audit=").append(DebugUtils.toString(px_audit))
                .append(",click_audit=").append(DebugUtils.toString(click_audit));
        return sb.toString();
    }
}
