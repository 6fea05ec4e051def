/*
 * Builds the display strings for content cards, catalog filters, shields and episode lists,
 * reading every text through the StringResourceWrapper or StringResourceWrapper-like wrapper it is
 * given. appendYears, appendCountry and appendGenres each append one part of a meta line to a
 * shared StringBuilder. getMetaInfoString and getEpisodeSeasonOrMetaInfoString chain those
 * helpers, and createDescriptionForCatalogInfo joins its parts with StringUtils.appendComma.
 * getContentShield picks a shield text and status from the content's paid flags and delegates the
 * subscription wording to getSubscriptionName. The remaining methods format seasons, episodes,
 * sizes, durations, rent times and watch progress.
 */
package ru.valvonex.client.utils;

import ru.valvonex.client.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.utils.content.ContentShield;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.client.utils.content.PosterBlockStatus;
import ru.valvonex.logging.L;
import ru.valvonex.mappers.AdditionalFilterTypeToResIdMapper;
import ru.valvonex.mappers.QualityTypeToResIdMapper;
import ru.valvonex.mappers.RatingTypeToResIdMapper;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Genre;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.modelutils.CategoriesGenresHolder;
import ru.valvonex.modelutils.CountriesHolder;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Holds only static methods and no fields, so results depend solely on the arguments and the
 * holders they query.
 */
public class ContentUtils {

    /** Error handler for an AliveRunner request: logs the error that ended it. */
    public static AliveRunner.ErrorHandler rxOnTerminateLogger() {
        return L::ee;
    }

    
    /**
     * The checks run in the order movie, serial category, cartoon, so content that is both a movie
     * and a cartoon gets the movie label; null content, or content matching none of the three,
     * gets genre_content.
     */
    public static int getContentTypeResource(IContent iContent) {
        int type = R.string.genre_content;
        if (iContent != null) {
            if (iContent.isMovie()) {
                type = R.string.genre_movie;
            } else if (iContent.hasSerialCategory()) {
                type = R.string.genre_serial;
            } else if (iContent.isCartoon()) {
                type = R.string.virtual_cartoon;
            }
        }
        return type;
    }

    /**
     * Has three shapes: a collection gets the catalog title alone; a video gets its single year,
     * country and up to maxGenresCount genres; anything else gets its year range, country and
     * genres, with the VirtualSerial title left out of the genres. Null content gives null, and
     * missing parts are skipped, so the result can be empty.
     */
    public static String getMetaInfoString(StringResourceWrapper appearance, IContent iContent, int maxGenresCount) {
        if (iContent == null) {
            return null;
        }
        // Checked before isVideo, so a collection never gets a year line even if it also reports
        // being a video.
        if (iContent.isCollection()) {
            return appearance.getString(R.string.catalog_title);
        }
        if (iContent.isVideo()) {
            final StringBuilder sb = new StringBuilder();
            final int year = iContent.getYear();
            // A year of 0 or less counts as unknown and is left out.
            if (year > 0) {
                sb.append(year);
            }
            final long countryId = iContent.getCountry();
            appendCountry(sb, countryId);
            final int[] genresIds = iContent.getGenres();
            appendGenres(sb, genresIds, null, maxGenresCount);
            return sb.toString();
        }

        // Passed to appendGenres so that a genre whose title equals this string, ignoring case, is
        // not listed next to the category.
        final String categoryTitle = appearance.getString(R.string.VirtualSerial);
        final StringBuilder sb;
        sb = new StringBuilder();
        appendYears(sb, iContent.getYears());
        appendCountry(sb, iContent.getCountry());
        appendGenres(sb, iContent.getGenres(), categoryTitle, maxGenresCount);

        return sb.toString();
    }

    /**
     * The age restriction badge drawable: only the exact ages 0, 6, 12, 16 and 18 have one (14, for
     * example, gives 0).
     */
    public static int getRestrictContentResource(IContent content) {
        // content must not be null, because getRestrict is called on it without a check.
        switch (content.getRestrict()) {
            case 0:
                return 2131232091;
            case 6:
                return 2131232092;
            case 12:
                return 2131232093;
            case 16:
                return 2131232094;
            case 18:
                return 2131232095;
            default:
                return 0;
        }
    }

    /** The badge of getRestrictContentResource as a drawable; null for an age that has none. */
    public static Drawable getRestrictContentDrawable(DrawableResourceWrapper drawables, IContent content) {
        final int resId = getRestrictContentResource(content);
        return resId != 0 ? drawables.getDrawable(resId) : null;
    }

    /** The meta line with at most one genre, as the posters' one-genre subtitle shows it. */
    public static String getMetaInfoWithOneGenreString(StringResourceWrapper appearance, IContent iContent) {
        return getMetaInfoString(appearance, iContent, 1);
    }

    /** The meta line with at most two genres. */
    public static String getMetaInfoWithTwoGenresString(StringResourceWrapper appearance, IContent iContent) {
        return getMetaInfoString(appearance, iContent, 2);
    }

    /**
     * Only the first and last entries are used, joined by an en dash: {2010, 2012, 2015} gives
     * 2010–2015, and {2015} gives 2015. If the first year is 0 or less, nothing is appended even
     * when later years are set; a null or empty array also appends nothing.
     */
    public static void appendYears(StringBuilder sb, final int[] years) {
        if (!ArrayUtils.isEmpty(years)) {
            if (years[0] > 0) {
                StringUtils.appendComma(sb);
                if (years.length == 1) {
                    sb.append(years[0]);
                } else {
                    sb.append(years[0])
                            .append('\u2013')
                            .append(years[years.length - 1]);
                }
            }
        }
    }

    /**
     * A country id the holder does not know, or a country with an empty title, appends nothing,
     * separator included.
     */
    public static void appendCountry(StringBuilder sb, final long countryId) {
        final Country country = CountriesHolder.getCountry(countryId);
        if (country != null && !TextUtils.isEmpty(country.title)) {
            StringUtils.appendComma(sb);
            sb.append(country.title);
        }
    }

    /**
     * Delegates with setComma true, so the first genre is separated from any text already in the
     * builder.
     */
    public static void appendGenres(StringBuilder sb, int[] genreIds, final String categoryTitle, final int maxGenresCount) {
        appendGenres(sb, genreIds, categoryTitle, true, maxGenresCount);
    }

    /**
     * With setComma false the first genre gets no separator even when the builder already holds
     * text (as a line of its own); later genres are always separated.
     */
    public static void appendGenres(StringBuilder sb, int[] genreIds, final String categoryTitle, final boolean setComma, final int maxGenresCount) {

        if (!ArrayUtils.isEmpty(genreIds)) {
            // genresCount caps how many genres are written, not how many ids are read. Skipped ids
            // (202, unknown, untitled, or equal to categoryTitle) do not count toward the cap, so
            // the loop reads further. For example, ids {202, 5, 7} with a maximum of 1 skip 202
            // and write only genre 5's title. A maximum of 0 or less writes nothing.
            final int genresCount = Math.min(maxGenresCount, genreIds.length);
            int count = 0;
            for (int i = 0; count < genresCount && i < genreIds.length; i++) {
                final int genreId = genreIds[i];
                // genre 202 is never listed
                if (genreId == 202) continue;
                final Genre genre = CategoriesGenresHolder.getGenre(genreId);
                if (genre != null && !TextUtils.isEmpty(genre.title)) {
                    if (categoryTitle == null || !categoryTitle.equalsIgnoreCase(genre.title)) {
                        // The separator is written here directly, not through appendComma, so that
                        // setComma can suppress it for the first genre; count > 0 forces it for
                        // every later genre.
                        if ((sb.length() > 0 && setComma) || count > 0) {
                            sb.append(", ");
                        }
                        sb.append(genre.title);
                        count++;
                    }
                }
            }
        }
    }

    /**
     * The first flag that holds wins, in a fixed priority: hasPaid, hasSvod, hasSa, hasOnlyPaid,
     * oldHasSvod, oldHasSa, hasAvod. The old pair is consulted only when none of the current flags
     * holds. When no flag holds, the text is empty and the status is DEFAULT.
     */
    public static ContentShield getContentShield(
            StringResourceWrapper appearance,
            SubscriptionController subscriptionController,
            SubscriptionName[] subscriptions,
            boolean hasSa,
            boolean hasSvod,
            boolean oldHasSa,
            boolean oldHasSvod,
            boolean hasAvod,
            boolean hasPaid,
            boolean hasOnlyPaid) {

        // complete_to_watch is the starting text. Only the svod branches keep it, and only when a
        // matching subscription is active; every other branch replaces it.
        String shieldText = appearance.getString(R.string.complete_to_watch);
        final ContentShield shield;
        final PosterBlockStatus status;
        if (hasPaid) {
            shieldText = appearance.getString(R.string.purchase_watching);
            status = PosterBlockStatus.PAID;
        } else if (hasSvod) {
            // Active purchases are queried only when hasSa holds. With a matching subscription,
            // the text stays complete_to_watch and the status is SUBSCRIPTION; otherwise the
            // plural subscription text is shown with DEFAULT status. The same condition is
            // evaluated again for the status.
            shieldText = hasSa && subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) ?
                    shieldText :
                    appearance.getString(R.string.subscription_watching_plural);
            status = hasSa && subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) ?
                    PosterBlockStatus.SUBSCRIPTION :
                    PosterBlockStatus.DEFAULT;
        } else if (hasSa) {
            // The wording depends on which subscriptions the content offers, as chosen by
            // getSubscriptionName.
            shieldText = getSubscriptionName(appearance, subscriptions, subscriptionController);
            status = PosterBlockStatus.SUBSCRIPTION;
        } else if (hasOnlyPaid) {
            shieldText = appearance.getString(R.string.paid_watching);
            status = PosterBlockStatus.PAID;
        } else if (oldHasSvod) {
            shieldText = oldHasSa && subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) ?
                    shieldText :
                    appearance.getString(R.string.subscription_watching_plural);
            status = oldHasSa && subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) ?
                    PosterBlockStatus.SUBSCRIPTION :
                    PosterBlockStatus.DEFAULT;
        } else if (oldHasSa) {
            shieldText = getSubscriptionName(appearance, subscriptions, subscriptionController);
            status = PosterBlockStatus.SUBSCRIPTION;
        } else if (hasAvod) {
            // hasAvod shows the same paid_watching text and PAID status as hasOnlyPaid.
            shieldText = appearance.getString(R.string.paid_watching);
            status = PosterBlockStatus.PAID;
        } else {
            status = PosterBlockStatus.DEFAULT;
            shieldText = "";
        }
        shield = new ContentShield(shieldText, status);
        return shield;
    }

    /**
     * The shield text resource of the content's paid type (BindingSlimPosterBlockUtils), 0 when it
     * has none.
     */
    public static int getShieldTextRes(IContent content, boolean hasActiveSubscription) {
        final BindingSlimPosterBlockUtils.PaidType paidType =
                BindingSlimPosterBlockUtils.getContentBindingPaidType(content, hasActiveSubscription);
        // A null paid type maps to 0, which callers read as no shield text.
        return paidType == null ? 0 : paidType.humanName;
    }

    /**
     * A null or empty list gives the default subscription text. A single name gives the mixed text
     * when its id is in the controller's subscription id list, and that name's own title
     * otherwise.
     */
    public static String getSubscriptionName(StringResourceWrapper appearance, final SubscriptionName[] subscriptions, SubscriptionController subscriptionController) {
        String defaultSubscriptionName = appearance.getString(R.string.subscription_watching);
        String mixedSubscriptionName = appearance.getString(R.string.complete_to_watch);
        if (ArrayUtils.isEmpty(subscriptions)) {
            return defaultSubscriptionName;
        }
        if (subscriptions.length == 1) {
            final SubscriptionName name = ArrayUtils.first(subscriptions);
            return ArrayUtils.contains(subscriptionController.getIviSubscriptionIds(),
                    subscriptionId -> subscriptionId == name.id) ? mixedSubscriptionName : name.name;
        }
        {
            // With several names, the first one that is neither in the controller's id list nor id
            // 112 wins. Otherwise a 112 name wins if the user has an active subscription with id
            // 112. Otherwise the mixed text is returned if any name is in the list, else the
            // default. For example, ids {112, x}, with x in the list and 112 inactive, give the
            // mixed text. Null entries never match any of the finds.
            final SubscriptionName simplivity = ArrayUtils.find(subscriptions,
                    name-> name != null && ArrayUtils.contains(subscriptionController.getIviSubscriptionIds(),
                            subscriptionId -> subscriptionId == name.id));
            final SubscriptionName premium = ArrayUtils.find(subscriptions,
                    name-> name != null && (name.id == 112));
            final SubscriptionName any = ArrayUtils.find(subscriptions,
                    name-> name != null && (!ArrayUtils.contains(subscriptionController.getIviSubscriptionIds(),
                            subscriptionId -> subscriptionId == name.id) &&
                            (name.id != 112)));
            if (any != null) {
                return any.name;
            } else {
                if (premium != null) {
                    if (subscriptionController.hasActiveSubscriptionById(112)) {
                        return premium.name;
                    } else {
                        if (simplivity != null) {
                            return mixedSubscriptionName;
                        }
                    }
                } else {
                    if (simplivity != null) {
                        return mixedSubscriptionName;
                    }
                }
            }
        }
        return defaultSubscriptionName;
    }

    public static int uniqIdForContent(IContent content) {
        // The hash is String.hashCode of the id, title, kind and season id concatenated with no
        // separators, so it can be negative; equal fields always give equal ids.
        return (content.getId() + content.getTitle() + content.getKind() + content.getSeasonId()).hashCode();
    }

    /** Appends the known titles of the ids, comma-separated; ids without a title are skipped. */
    private static void appendTitles(final StringBuilder sb, final int[] ids, final java.util.function.IntFunction<String> titleOf) {
        // A null ids array appends nothing.
        if (ids != null) {
            for (final int id : ids) {
                final String title = titleOf.apply(id);
                if (!TextUtils.isEmpty(title)) {
                    StringUtils.appendComma(sb);
                    sb.append(title);
                }
            }
        }
    }

    /**
     * Builds a comma-joined summary of a catalog filter in this order: meta genre titles (or plain
     * genre titles), countries, years, paid type, download, subtitles, language, minimum rating,
     * 5.1 sound and UHD. catalogInfo must not be null.
     */
    public static String createDescriptionForCatalogInfo(StringResourceWrapper appearance, CatalogInfo catalogInfo) {
        final StringBuilder description = new StringBuilder();

        appendTitles(description, catalogInfo.meta_genres, id -> {
            final ru.valvonex.models.content.Genre genre = ru.valvonex.modelutils.CategoriesGenresHolder.getMetaGenre(id);
            return genre == null ? null : genre.title;
        });
        // Plain genres are used only when no meta genre title was written, which is the only case
        // in which the builder is still empty here.
        if (description.length() == 0) {
            appendTitles(description, catalogInfo.genres, id -> {
                final ru.valvonex.models.content.Genre genre = ru.valvonex.modelutils.CategoriesGenresHolder.getGenre(id);
                return genre == null ? null : genre.title;
            });
        }
        appendTitles(description, catalogInfo.countries, id -> {
            final ru.valvonex.models.content.Country country = ru.valvonex.modelutils.CountriesHolder.getCountry(id);
            return country == null ? null : country.title;
        });

        int startYear = catalogInfo.startYear;
        int endYear = catalogInfo.endYear;

        // An end year without a start year gives the catalog_filter_end_year wording. Equal years
        // collapse to one, so 2000–2000 becomes 2000. A start and end of both 0 add nothing.
        if (startYear == 0 && endYear > 0) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(R.string.catalog_filter_end_year, endYear));
        } else if (startYear != 0 || endYear != 0) {
            final int[] years = startYear == endYear ? new int[]{startYear} : new int[]{startYear, endYear};
            appendYears(description, years);
        }

        if (ArrayUtils.notEmpty(catalogInfo.paidTypes)) {
            StringUtils.appendComma(description);
            // Svod takes precedence over avod, and avod is worded with the free-or-subscription
            // filter name.
            if (ContentPaidType.hasSvod(catalogInfo.paidTypes)) {
                description.append(appearance.getString(R.string.catalog_filter_subscription));
            } else if (ContentPaidType.hasAvod(catalogInfo.paidTypes)) {
                description.append(appearance.getString(AdditionalFilterTypeToResIdMapper.INSTANCE.mapToName(FilterType.Additional.FREE_OR_SUBSCRIPTION)));
            }
        }
        if (catalogInfo.allowDownload) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(AdditionalFilterTypeToResIdMapper.INSTANCE.mapToName(FilterType.Additional.DOWNLOADABLE)));
        }
        if (catalogInfo.allowSubtitles) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(AdditionalFilterTypeToResIdMapper.INSTANCE.mapToName(FilterType.Additional.SUBTITLES)));
        }
        // A language is named only when localization is off and filterLanguage matches the first
        // entry of languages.
        if (catalogInfo.allowLocalization) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(AdditionalFilterTypeToResIdMapper.INSTANCE.mapToName(FilterType.Additional.ORIGINAL_LANGUAGE)));
        } else {
            if (!ArrayUtils.isEmpty(catalogInfo.languages)) {
                if (catalogInfo.filterLanguage != null && catalogInfo.filterLanguage.id == catalogInfo.languages[0]) {
                    StringUtils.appendComma(description);
                    description.append(appearance.getString(R.string.content_language, catalogInfo.filterLanguage.title));
                }
            }
        }
        // The rating text is written only when some FilterType.Rating value equals the stored
        // threshold exactly; any other threshold adds nothing.
        if (catalogInfo.ivi_rating_10_gte > 0) {
            for (FilterType.Rating rating : FilterType.Rating.values()) {
                if (rating.value == catalogInfo.ivi_rating_10_gte) {
                    StringUtils.appendComma(description);
                    description.append(appearance.getString(RatingTypeToResIdMapper.INSTANCE.map(rating)));
                    break;
                }
            }
        }

        if (catalogInfo.has_5_1) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(QualityTypeToResIdMapper.INSTANCE.map(FilterType.Quality.HAS_5_1)));
        }
        if (catalogInfo.uhd_available) {
            StringUtils.appendComma(description);
            description.append(appearance.getString(QualityTypeToResIdMapper.INSTANCE.map(FilterType.Quality.UHD)));
        }

        return description.toString();
    }

    public static String getSeasonTitle(Video video, StringResourceWrapper appearance, final boolean capitalize) {
        // Reads the video's virtual flag, season number and own title, then delegates to the
        // overload below.
        return getSeasonTitle(video.isVirtualSeason, video.season, video.getSeasonTitle(), appearance, capitalize);
    }

    /**
     * The same from the season's fields: whether it is virtual, its number and its own title.
     */
    public static String getSeasonTitle(final boolean isVirtualSeason, final int seasonNum, String seasonTitle,
                                        StringResourceWrapper appearance, final boolean capitalize) {
        // An own title wins. Without one, a virtual season has no title (null), and a real season
        // is worded from its number through season_number_total. The if after the assert keeps a
        // number of 0 or less at null.
        if (TextUtils.isEmpty(seasonTitle)) {
            seasonTitle = null;
            if (!isVirtualSeason) {
                Assert.assertTrue("season must be >0 ", seasonNum > 0);
                if (seasonNum > 0) {
                    seasonTitle = appearance.getString(R.string.season_number_total, seasonNum);
                }
            }
        }
        if (seasonTitle != null) {
            // The case of the first letter follows capitalize, so the title can either start a
            // sentence or sit inside one.
            seasonTitle = capitalize ? StringUtils.capitalizeFirst(seasonTitle) : StringUtils.lowerCaseFirst(seasonTitle);
        }
        return seasonTitle;
    }

    public static String getSizeTextGbMb(long sizeBytes, StringResourceWrapper appearance) {
        if (sizeBytes < 0) {
            return "";
        }
        // Negative sizes give an empty string; other sizes are converted to megabytes before being
        // worded.
        return getSizeTextGbMbFromMb(StorageUtils.megabytes(sizeBytes), appearance);
    }

    public static String getSizeTextGbMbFromMb(float sizeMb, StringResourceWrapper appearance) {
        if (sizeMb < 0) {
            return "";
        }
        // Gigabytes are used once the truncated megabytes reach 1024: 1536.0 MB gives 1536 / 1024
        // = 1.5 GB, while 1023.9 MB stays in MB. The unit is appended only when appearance is
        // non-null, so passing null yields the bare number.
        if ((long) sizeMb / 1024 > 0) {
            return StorageUtils.formatSizeFloat(sizeMb / 1024.0F, false) + (appearance != null ? " " + appearance.getString(R.string.title_gb) : "");
        }
        return StorageUtils.formatSizeFloat(sizeMb, true) + (appearance != null ? " " + appearance.getString(R.string.title_mb) : "");
    }

    public static String getDurationAndRestrictText(StringResourceWrapper appearance, IContent content) {
        String durationText = null;
        if (content == null || content.isCollection()) {
            return durationText;
        }
        int durationMinutes = content.getDurationMinutes();
        int restrict = content.getRestrict();
        // -1 marks an unset restriction, and 0 is a real age, while a duration counts only when
        // positive. The branches cover both values, duration only and restriction only; the result
        // is null when neither is known.
        if (durationMinutes > 0 && restrict != -1) {
            durationText = appearance.getString(R.string.restrict_restrict_duration, durationMinutes, restrict);
        } else if (durationMinutes > 0) {
            durationText = appearance.getString(R.string.restrict_duration, durationMinutes);
        } else if (restrict != -1) {
            durationText = appearance.getString(R.string.restrict_restrict, restrict);
        }
        return durationText;
    }

    /**
     * The details line of a poster: the season (its title, else "season N") of an episode, else
     * the season count, else the episode count, else the duration, each followed by the age
     * restriction when there is one. Collections get null.
     */
    public static String getEpisodeSeasonRestrictOrDurationRestrictString(StringResourceWrapper strings, IContent content) {
        if (content == null || content.isCollection()) {
            return null;
        }
        final int restrict = content.getRestrict();
        final int season = content.getSeason();
        // -1 marks content that is not a single episode; any other season value takes this branch.
        if (season != -1) {
            String seasonTitle = content.getSeasonTitle();
            if (StringUtils.isEmpty(seasonTitle)) {
                // An empty season title is replaced by bindings_poster_season worded with the
                // number.
                seasonTitle = strings.getString(R.string.bindings_poster_season, season);
            }
            return restrict != -1 ? strings.getString(R.string.bindings_poster_season_and_restrict, seasonTitle, restrict) : seasonTitle;
        }
        final SeasonExtraInfo[] seasons = content.getSeasons();
        if (ArrayUtils.notEmpty(seasons)) {
            return getCountAndRestrict(strings, R.plurals.seasons, seasons.length, restrict);
        }
        final int episodeCount = content.getEpisodeCount();
        // A count of 0 falls through to the duration and restriction line.
        if (episodeCount != 0) {
            return getCountAndRestrict(strings, R.plurals.episodes, episodeCount, restrict);
        }
        return getDurationAndRestrictText(strings, content);
    }

    /** The count in the given plurals ("N seasons"), followed by the age restriction unless it is -1. */
    public static String getCountAndRestrict(StringResourceWrapper strings, int pluralsResId, int count, int restrict) {
        // The count is passed both as the plural quantity and as the format argument, so the
        // chosen plural form and the printed number agree.
        final String countText = strings.getQuantityString(pluralsResId, count, count);
        return restrict != -1 ? strings.getString(R.string.bindings_poster_season_and_restrict, countText, restrict) : countText;
    }

    /**
     * The time left of a rent: days and hours, or hours and minutes, in the two-unit string; a
     * single unit (days, hours, else minutes, at least one) in the one-unit string.
     */
    public static String getTemporalWatchTimeText(StringResourceWrapper strings, int twoUnitsResId, int oneUnitResId, int seconds) {
        // The seconds are split into whole days, then the hours and minutes left over. For
        // example, 90061 s is 1 day, 1 hour and 1 minute, and gives the days-and-hours text with
        // the minute dropped.
        final int days = seconds / (60 * 60 * 24);
        final int hours = seconds % (60 * 60 * 24) / (60 * 60);
        final int minutes = seconds % (60 * 60) / 60;
        final String daysText = strings.getQuantityString(R.plurals.days, days, days);
        final String hoursText = strings.getQuantityString(R.plurals.hours, hours, hours);
        if (days > 0) {
            return hours > 0 ? strings.getString(twoUnitsResId, daysText, hoursText) : strings.getString(oneUnitResId, daysText);
        }
        // Math.max keeps a remainder under a minute from reading as zero minutes, so 30 s reads as
        // one minute. Hours with 0 minutes use the one-unit string.
        final String minutesText = strings.getQuantityString(R.plurals.minutes, Math.max(minutes, 1), Math.max(minutes, 1));
        if (hours > 0) {
            return minutes > 0 ? strings.getString(twoUnitsResId, hoursText, minutesText) : strings.getString(oneUnitResId, hoursText);
        }
        return strings.getString(oneUnitResId, minutesText);
    }

    public static String getDurationText(StringResourceWrapper appearance, IContent content) {
        String text = null;
        if (content == null || content.isCollection()) {
            return text;
        }
        int durationMinutes = content.getDurationMinutes();
        // The result is null for null content, for collections, and for a duration of 0 or less.
        if (durationMinutes > 0) {
            text = appearance.getString(R.string.content_duration, durationMinutes);
        }
        return text;
    }

    /** The header of one episode row: its number through episode_num. */
    public static String getOneEpisodeHeader(final StringResourceWrapper strings, final int episode) {
        return strings.getString(R.string.episode_num, episode);
    }

    /**
     * The header of an episode range, first and last as given (the seasons popup words its ranges
     * the same way).
     */
    public static String getEpisodesHeader(final StringResourceWrapper strings, final int first, final int last) {
        return strings.getString(R.string.episodes_range, first, last);
    }

    /**
     * An episode row's details: its title, then its duration (the given text, else the minutes
     * through content_duration, as getDurationText words them), joined by a comma; empty parts
     * are left out.
     */
    public static String getEpisodeDetails(final StringResourceWrapper strings, final String duration,
                                           final int durationMinutes, final String title) {
        final String durationText = !TextUtils.isEmpty(duration) ? duration
                : durationMinutes > 0 ? strings.getString(R.string.content_duration, durationMinutes) : null;
        return StringUtils.concat(", ", title, durationText);
    }

    public static String getEpisodeNumbered(Video video, StringResourceWrapper appearance) {
        String episodeNumbered = null;
        final int episodeNum = video.episode;

        // An episode number of 0 or less gives null; otherwise episode_string is returned with its
        // first letter capitalized.
        Assert.assertTrue("episode must be >0 ", episodeNum > 0);
        if (episodeNum > 0) {
            episodeNumbered = StringUtils.capitalizeFirst(appearance.getString(R.string.episode_string, episodeNum));
        }
        return episodeNumbered;
    }

    /**
     * The subtitle of a continue-watching item: "season, episode" for an episode of a compilation
     * (the season left out when unset or virtual), else the year, country and one genre of a
     * video, or the years, country and one genre (the compilation genre left out) of a
     * compilation.
     */
    public static String getEpisodeSeasonOrMetaInfoString(StringResourceWrapper strings, IContent content) {
        // Kind 1 is taken as a video here, and only a video inside a compilation shows its
        // episode.
        final boolean isVideo = content.getKind() == 1;
        final boolean showEpisode = isVideo && content.getCompilation() != null;
        // A season of -1 or a virtual season leaves the season out, giving the episode-only text.
        final boolean seasonExists = content.getSeason() != -1 && !content.isVirtualSeason();
        if (showEpisode && seasonExists) {
            final String seasonTitle = content.getSeasonTitle();
            final String season = !TextUtils.isEmpty(seasonTitle) ? seasonTitle : strings.getString(R.string.season_header, content.getSeason());
            return strings.getString(R.string.bindings_poster_season_episode, season, content.getEpisode());
        }
        if (showEpisode) {
            return strings.getString(R.string.bindings_poster_episode, content.getEpisode());
        }
        final StringBuilder metaInfo = new StringBuilder();
        if (isVideo) {
            if (content.getYear() > 0) {
                metaInfo.append(content.getYear());
            }
            appendCountry(metaInfo, content.getCountry());
            appendGenres(metaInfo, content.getGenres(), null, true, 1);
        } else {
            appendYears(metaInfo, content.getYears());
            appendCountry(metaInfo, content.getCountry());
            appendGenres(metaInfo, content.getGenres(), strings.getString(R.string.kind_compilation_genre), true, 1);
        }
        return metaInfo.toString();
    }

    /**
     * "watched of total minutes": the watched minutes are the watched percent of the duration,
     * truncated.
     */
    public static String getWatchProgressString(StringResourceWrapper strings, LastWatchedVideo video) {
        final int runTimeInMinutes = video.getDurationMinutes();
        // The percent is divided as a float and the product is truncated toward zero: 90 minutes
        // at 33 percent gives (int)(90 × 0.33) = 29.
        final int watchDurationInMinutes = (int) (runTimeInMinutes * (video.getWatchPercent() / 100.0f));
        return strings.getString(R.string.bindings_poster_progress, watchDurationInMinutes, runTimeInMinutes);
    }

    public static boolean isAllEpisodesHaveMp4Format(Season... seasons) {
        // A null array gives false, while an empty array gives true because no episode is
        // DRM-only. A null season or a null episodes array inside the array throws.
        if (seasons == null) return false;
        for (Season season : seasons) {
            for (Video video:season.episodes){
                if (video.drmOnly) return false;
            }
        }
        return true;
    }
}
