/*
 * Holds a film or series content card as read from the server through its @Value fields, and turns
 * it into a FilmSerialCardContent for the rest of the app. toContent copies most scalar and array
 * fields across by plain assignment, so both objects share the same arrays and nested objects. It
 * reshapes three of them: seasons become SeasonExtraInfo objects through
 * ContentCardSeason.toSeasonExtraInfo, the first localization gives a duration in minutes, and
 * posters become Image objects. Fields that toContent never assigns, such as the *_available_all
 * flags, has_5_1, subtitles, origin_countries and episode_sort_order, stay on this model only.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.ContentCardTitleImage;
import ru.valvonex.models.ItemId;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class ContentCardModel extends BaseValue {
    @Value
    public int id;
    @Value
    @Nullable
    public String title;
    @Value
    public int kind;
    @Value
    public boolean drm_only;
    @Value
    @Nullable
    public Rating rating;
    @Value
    public float ivi_rating_10;
    @Value
    @Nullable
    public int[] categories;
    @Value
    public boolean fake;
    @Value
    public boolean preorderable;
    @Value
    public boolean has_5_1;
    @Value
    @Nullable
    public Branding[] branding;
    @Value
    @Nullable
    public String synopsis;
    /**
     * The JSON key starts with a digit, which a Java field name cannot, so the field takes a
     * prefixed name and the key is given explicitly.
     */
    @Value(jsonKey = "3d_available_all")
    public boolean tech_3d_available_all;
    @Value
    public boolean hd_available_all;
    @Value
    public boolean hdr10_available_all;
    @Value
    public boolean uhd_available_all;
    @Value
    public boolean fullhd_available_all;
    @Value
    public boolean dv_available_all;
    @Value
    public boolean hdr10plus_available_all;
    @Value
    @Nullable
    public ItemId[] origin_countries;
    @Value
    @Nullable
    public ContentCardSeason[] seasons;
    @Value
    public int episode_count;
    @Value
    @Nullable
    public ContentCardSubtitle[] subtitles;
    @Value
    @Nullable
    public ContentPaidType[] content_paid_types;
    @Value
    @Nullable
    public Integer restrict;
    @Value
    public boolean used_to_be_paid;
    @Value
    public boolean allow_download;
    @Value
    public EpisodeSortOrder episode_sort_order;
    @Value
    @Nullable
    public SimpleImageUrl[] posters;
    @Value
    @Nullable
    public ContentShield[] shields;
    @Value
    @Nullable
    public ContentCardLocalization[] localizations;
    @Value
    @Nullable
    public ContentCardAdditionalData[] additional_data;
    @Value
    public int year;
    @Value
    @Nullable
    public int[] years;
    @Value
    @Nullable
    public int[] genres;
    @Value
    @Nullable
    public String short_description;
    @Value
    @Nullable
    public ExtraProperties extra_properties;
    @Value
    public boolean has_broadcasts;
    @Value
    public boolean has_upcoming_episodes;
    @Value
    public boolean is_mobile_package_available;
    @Value
    @Nullable
    public Integer synopsis_id;
    @Value
    @Nullable
    public ReleaseInfo ivi_release_info;
    @Value
    @Nullable
    public ContentCardTitleImage[] title_image;
    @Value
    public SubscriptionName[] subscription_names;
    @Value
    @Nullable
    public PromoImage[] promo_images;
    @Value
    @Nullable
    public String badge_name;

    /**
     * Explicitly starts as null; toContent copies whatever it holds into the content's share_link.
     */
    @Value
    @Nullable
    public String share_link = null;

    /**
     * Builds a new FilmSerialCardContent on each call and only reads this model. Arrays and nested
     * objects are handed over by reference, so changing one through the content also changes it
     * here.
     */
    public FilmSerialCardContent toContent() {
        final FilmSerialCardContent content = new FilmSerialCardContent();
        content.id = this.id;
        content.kind = this.kind;
        final String title = this.title;
        content.categories = this.categories;
        content.fake = this.fake;
        content.preorderable = this.preorderable;
        content.branding = this.branding;
        content.ivi_rating_10 = this.ivi_rating_10;
        content.is_mobile_package_available = this.is_mobile_package_available;
        content.rating = this.rating;
        content.synopsis = this.synopsis;
        content.episode_count = this.episode_count;
        content.content_paid_types = this.content_paid_types;
        content.restrict = this.restrict;
        content.title = title;
        content.year = this.year;
        content.years = this.years;
        content.genres = this.genres;
        content.share_link = this.share_link;
        content.short_description = this.short_description;
        content.allow_download = this.allow_download;
        final ContentCardSeason[] seasons = this.seasons;
        // Stays null when seasons is null or empty, so the content gets null rather than a
        // zero-length array. Otherwise each season maps to one SeasonExtraInfo, in the same order.
        SeasonExtraInfo[] seasonInfos = null;
        if (seasons != null && seasons.length != 0) {
            final ArrayList<SeasonExtraInfo> infoList = new ArrayList<>();
            for (ContentCardSeason season : seasons) {
                infoList.add(season.toSeasonExtraInfo());
            }
            seasonInfos = infoList.toArray(new SeasonExtraInfo[0]);
        }
        content.seasons = seasonInfos;
        content.extra_properties = this.extra_properties;
        content.shields = this.shields;
        // Takes the duration of the first localization only and divides it by 60 with integer
        // division, so 5430 becomes 90 and 59 becomes 0. With a null or empty localizations array
        // the result is 0.
        content.duration_minutes = ArrayUtils.isEmpty(this.localizations) ? 0 : this.localizations[0].duration / 60;
        final SimpleImageUrl[] posters = this.posters;
        // Like the seasons, posters yield null when absent or empty. Each SimpleImageUrl becomes a
        // fresh Image that carries only its url and type.
        Image[] posterImages = null;
        if (posters != null && posters.length != 0) {
            final ArrayList<Image> imageList = new ArrayList<>();
            for (SimpleImageUrl url : posters) {
                final Image image = new Image();
                image.url = url.url;
                image.type = url.type;
                imageList.add(image);
            }
            posterImages = imageList.toArray(new Image[0]);
        }
        content.poster_originals = posterImages;
        // The content's field is named drmOnly, and DownloadableContent maps that field from the
        // drm_only key.
        content.drmOnly = this.drm_only;
        content.used_to_be_paid = this.used_to_be_paid;
        content.subscription_names = this.subscription_names;
        content.promo_images = this.promo_images;
        return content;
    }
}
