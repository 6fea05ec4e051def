/*
 * A short record of content the user has started but not finished, with its watch progress, which
 * it turns into a LastWatchedVideo in two ways. toContent fills a small set of fields and returns
 * the result typed as Content. toVideo fills more, including season, description, localization
 * durations and the compilation. Both conversions assign arrays by reference.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.processor.Value;

public final class LightUnfinishedContent extends BaseValue {

    @Value
    public LightCompilation compilation;

    @Value
    public ContentPaidType[] content_paid_types;

    @Value
    public String description;

    @Value
    public boolean fake;

    @Value
    public int[] genres;

    @Value
    public int id;

    @Value
    public boolean is_virtual_season;

    @Value
    public String ivi_pseudo_release_date;

    @Value
    public int kind;

    @Value
    public LightDescriptorLocalization[] localizations;

    @Value
    public Image[] posters;

    /**
     * Nullable restriction, passed on as it is by both conversions.
     */
    @Nullable
    @Value
    public Integer restrict;

    @Value
    public String season_title;

    @Value
    public SubscriptionName[] subscription_names;

    @Value
    public SimpleImageUrl[] thumbs;

    @Value
    public String title;

    @Value
    public UnfinishedType unfinished_type;

    @Value
    public int watch_percent;

    @Value
    public int watch_time;

    @Value
    public int year;

    @Value
    public int[] years;

    /**
     * season, episode and country start at -1 before mapping; toVideo copies all three, while
     * toContent copies episode and country but not season.
     */
    @Value
    public int season = -1;
    @Value
    public int episode = -1;
    @Value
    public int country = -1;

    /**
     * Builds a LastWatchedVideo but leaves fake, season, description, localizations, compilation,
     * season_title and the virtual-season flag at the new object's defaults, so callers needing
     * those must use toVideo.
     */
    public final Content toContent() {
        final LastWatchedVideo content = new LastWatchedVideo();
        content.id = id;
        content.kind = kind;
        content.title = title;
        content.restrict = restrict;
        content.ivi_pseudo_release_date = ivi_pseudo_release_date;
        content.year = year;
        content.years = years;
        content.genres = genres;
        content.country = country;
        content.watch_time = watch_time;
        content.watch_percent = watch_percent;
        content.content_paid_types = content_paid_types;
        content.episode = episode;
        content.subscription_names = subscription_names;

        return content;
    }

    /**
     * The fuller conversion: besides the watch progress it carries season, fake, description,
     * season title and the virtual-season flag, but not years, posters, thumbs or unfinished_type.
     */
    public final LastWatchedVideo toVideo() {
        final LastWatchedVideo lastWatchedVideo = new LastWatchedVideo();
        lastWatchedVideo.id = id;
        lastWatchedVideo.fake = fake;
        lastWatchedVideo.season = season;
        lastWatchedVideo.kind = kind;
        lastWatchedVideo.title = title;
        lastWatchedVideo.year = year;
        lastWatchedVideo.country = country;
        lastWatchedVideo.genres = genres;
        lastWatchedVideo.description = description;
        lastWatchedVideo.episode = episode;
        lastWatchedVideo.isVirtualSeason = is_virtual_season;
        lastWatchedVideo.ivi_pseudo_release_date = ivi_pseudo_release_date;
        lastWatchedVideo.content_paid_types = content_paid_types;
        lastWatchedVideo.watch_time = watch_time;
        lastWatchedVideo.watch_percent = watch_percent;
        lastWatchedVideo.season_title = season_title;
        lastWatchedVideo.restrict = restrict;

        // Each short localization becomes a DescriptorLocalization holding only its duration, at
        // the same index; with null localizations the video's localizations are left untouched.
        if (localizations != null) {
            final DescriptorLocalization[] descriptorLocalizations = new DescriptorLocalization[localizations.length];

            for (int i = 0; i < localizations.length; i++) {
                final DescriptorLocalization descriptorLocalization = new DescriptorLocalization();
                descriptorLocalization.duration = localizations[i].duration;
                descriptorLocalizations[i] = descriptorLocalization;
            }

            lastWatchedVideo.localizations = descriptorLocalizations;
        }

        // A Compilation is set even when the record has none, so the video's compilation is never
        // null here; with a source compilation, only its id and title are copied.
        lastWatchedVideo.compilation = new Compilation();

        if (compilation != null) {
            lastWatchedVideo.compilation.id = compilation.id;
            lastWatchedVideo.compilation.title = compilation.title;
        }

        lastWatchedVideo.subscription_names = subscription_names;

        return lastWatchedVideo;
    }
}
