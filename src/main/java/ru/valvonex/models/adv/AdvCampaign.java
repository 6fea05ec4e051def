/*
 * Holds one advertising campaign parsed from JSON through @Value-annotated fields, and picks the
 * banner URL that fits the current device. getBannerUrl maps the screen's size, density and
 * orientation to enum ordinals and uses them as indexes into the nested ScreenSizeUrls,
 * ScreenDensityUrls and ScreenOrientationUrls arrays. When that direct lookup yields nothing, it
 * defers to ScreenSizeUrls.getUrl. toString builds a debug line from most of the fields.
 */
package ru.valvonex.models.adv;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import ru.valvonex.models.BaseValue;
import ru.valvonex.models.ScreenDensityUrls;
import ru.valvonex.models.ScreenDensityUrls.ScreenDensity;
import ru.valvonex.models.ScreenOrientationUrls;
import ru.valvonex.models.ScreenOrientationUrls.ScreenOrientation;
import ru.valvonex.models.ScreenSizeUrls;
import ru.valvonex.models.ScreenSizeUrls.ScreenSize;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DebugUtils;

@SuppressWarnings("unused")
public final class AdvCampaign extends BaseValue implements Serializable {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "vendor")
    public String vendor;

    @Value(jsonKey = "models")
    public String[] models;

    @Value(jsonKey = "px_audit")
    public String[] px_audit;

    @Value(jsonKey = "click_audit")
    public String[] click_audit;

    @Value(jsonKey = "cert_key")
    public String cert_key;

    @Value(jsonKey = "cert_key_no_card")
    public String cert_key_no_card;

    @Value(jsonKey = "shows_count")
    public int shows_count;

    @Value(jsonKey = "hours_between_shows")
    public int hours_between_shows;

    @Value(jsonKey = "banners")
    public ScreenSizeUrls banners;

    public AdvBanner advBanner;

    /**
     * Returns null when the size, density or orientation cannot be determined, or when no banners
     * were parsed. Otherwise it reads banners.Urls[size].Urls[density].Urls[orientation], so
     * ordinals 2, 1 and 0 read banners.Urls[2].Urls[1].Urls[0].
     */
    public String getBannerUrl(Context context, boolean isLandscape) {

        final ScreenSize size = ScreenSize.fromContext(context);
        if (size == null) return null;
        final ScreenDensity density = ScreenDensity.fromContext(context);
        if (density == null) return null;
        final ScreenOrientation orientation = ScreenOrientation.fromIsLand(isLandscape);
        if (orientation == null) return null;

        // Ordinals serve as array indexes, so each enum's declaration order must match the order
        // of its nested URL array.
        int screenSize = size.ordinal();
        int screenDensity = density.ordinal();
        int screenOrientation = orientation.ordinal();

        // These asserts check the index bounds at each level but let any null level pass, because
        // null levels are handled by the lookup below.
        Assert.assertTrue(banners == null || banners.Urls.length > screenSize);
        Assert.assertTrue(banners == null || banners.Urls[screenSize] == null || banners.Urls[screenSize].Urls.length > screenDensity);
        Assert.assertTrue(banners == null || banners.Urls[screenSize] == null || banners.Urls[screenSize].Urls[screenDensity] == null || banners.Urls[screenSize].Urls[screenDensity].Urls.length > screenOrientation);

        if(banners == null) return null;

        String url = null;
        final ScreenDensityUrls  densityUrls = banners.Urls[screenSize];
        if (densityUrls != null) {
            final ScreenOrientationUrls orientationUrls = densityUrls.Urls[screenDensity];
            if (orientationUrls != null) {
                url = orientationUrls.Urls[screenOrientation];
            }
        }
        // TextUtils.isEmpty is true for both null and an empty string, so a missing level and a
        // blank URL are both treated as no direct match.
        if(!TextUtils.isEmpty(url)){
            return url;
        }else{
            //fall back to the banners' own lookup
            return banners.getUrl(screenSize, screenDensity, screenOrientation);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Fields appear as name=value pairs joined by commas, with arrays rendered through
        // DebugUtils.toString. cert_key_no_card and advBanner are not included.
        StringBuilder result = new StringBuilder();
        result.append("id");
        result.append("=");
        result.append(id);
        result.append(",");
        result.append("vendor");
        result.append("=");
        result.append(vendor);
        result.append(",");
        result.append("models");
        result.append("=");
        result.append(DebugUtils.toString(models));
        result.append(",");
        result.append("cert_key");
        result.append("=");
        result.append(cert_key);
        result.append(",");
        result.append("shows_count");
        result.append("=");
        result.append(shows_count);
        result.append(",");
        result.append("hours_between_shows");
        result.append("=");
        result.append(hours_between_shows);
        result.append(",");
        result.append("banners");
        result.append("=");
        result.append(banners);
        result.append(",");
        result.append("px_audit");
        result.append("=");
        result.append(DebugUtils.toString(px_audit));
        result.append(",");
        result.append("click_audit");
        result.append("=");
        result.append(DebugUtils.toString(click_audit));
        return result.toString();
    }

    /**
     * Holds the same text as the click_audit JSON key.
     */
    public static final String CLICK_AUDIT = "click_audit";
}
