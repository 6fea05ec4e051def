package ru.valvonex.client.utils;

import ru.valvonex.client.R;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.models.OfflineFile;
import java.util.ArrayList;

import android.content.res.Resources;
import android.text.TextUtils;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.models.AutoCompleteObjectType;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.LightAutoComplete;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IBackgroundHolder;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.promo.PromoImage;
import ru.valvonex.models.receipts.FnsReceipt;
import ru.valvonex.models.receipts.FnsStatus;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

/**
 * Builds image URLs by appending a size path segment and, when configured, a quality query to a
 * base path. Example: path + "/210x323/" + "?q=70" when the compression level is 70.
 */
public class PosterUtils {

    private static final String SIZE_THUMBS = "/210x323/";
    private static final String SIZE_THUMB_MEDIUM = "/298x298/";

    private static final String SIZE_EPISODE_THUMB = "/350x194/";
    private static final String SIZE_BACKGROUND = "/1280x720/";
    private static final String SIZE_PLATE = "/x124/";

    private static final String SIZE_FULL_HD_BACKGROUND = "/1920x1080/";
    private static final String BROADCAST_TEAM_LOGO_SIZE = "/856x250/";
    private static final String BROADCAST_TEAM_LOGO_SIZE_BLUR = "/640x420/?blur=1";
    private static final String BROADCAST_THUMB_SIZE = "/640x420/";
    private static final String BROADCAST_TOURNAMENT_BACKGROUND_SIZE = "/960x540/";

    private static final String SIZE_RECEIPT_POSTER = "/210x323/";

    /**
     * Cached thumb size segment, filled by the first getDefaultThumbSuffix call that finds it
     * empty.
     */
    public static String sDefaultThumbSuffix;

    /**
     * The notification's picture, its img url as the phone notification items show it.
     */
    public static String getNotificationPoster(final Notification notification) {
        return notification.img;
    }

    /**
     * Returns "" rather than null when the receipt or its poster path is missing.
     */
    public static String getReceiptPosterUrl(final FnsReceipt receipt) {
        if (receipt == null || receipt.poster_image == null || receipt.poster_image.path == null) {
            return "";
        }
        return receipt.poster_image.path + SIZE_RECEIPT_POSTER + getImageCompressionLevel(true);
    }

    /**
     * receiptFull must not be null. Uses the first image whose content_format contains
     * "BackgroundImage-", its url taken as is with no size segment; null when none matches.
     */
    public static String getReceiptBackgroundUrl(final FnsStatus receiptFull) {
        if (!ArrayUtils.isEmpty(receiptFull.background_image)) {
            for (Image image : receiptFull.background_image) {
                if (image != null && image.content_format != null && image.content_format.contains("BackgroundImage-")) {
                    return image.url + getImageCompressionLevel(true);
                }
            }
        }
        return null;
    }

    public static String getTitleImage(String titleImageUrl, boolean onTitleProfileOrientation) {
        return titleImageUrl == null ? null : (titleImageUrl + (onTitleProfileOrientation ? "/x200/" : SIZE_PLATE) + getImageCompressionLevel(true));
    }

    public static String getDefaultThumbSuffix(Resources resources) {
        // Only an empty cache is refilled, so the Resources passed to later calls is not read.
        if (TextUtils.isEmpty(sDefaultThumbSuffix)) {
            sDefaultThumbSuffix = resources.getString(R.string.poster_default_thumb_suffix);
        }
        return sDefaultThumbSuffix;
    }

    public static String getContentThumbUrl(final DownloadableContent content) {
        // Dereferences EventBus.sInstance and its context, which must already be set.
        return _getContentThumbUrl(content, getDefaultThumbSuffix(EventBus.sInstance.mContext.getResources()));
    }

    /**
     * One thumb url a content, in the input's order; null for a null content. Null or empty input
     * returns the shared empty array.
     */
    public static String[] getContentThumbUrls(final DownloadableContent[] contents) {
        if (contents == null || contents.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[contents.length];
        for (int i = 0, length = contents.length; i < length; i++) {
            result[i] = contents[i] == null ? null : getContentThumbUrl(contents[i]);
        }
        return result;
    }

    private static String _getContentThumbUrl(final DownloadableContent content, final String thumbSuffix) {
        return content == null
                ? ""
                : content.getThumbUrl(thumbSuffix + getImageCompressionLevel(true));
    }

    /**
     * The downloaded file's poster at the poster size, as the downloads catalog shows it; null
     * when the file kept no poster.
     */
    public static String getOfflinePosterUrl(final OfflineFile offlineFile) {
        return offlineFile.posterOriginal == null
                ? null
                : offlineFile.posterOriginal + SIZE_THUMBS + getImageCompressionLevel(true);
    }

    /**
     * The downloaded file's thumb at the default thumb size, as getContentThumbUrl builds thumbs;
     * null when the file kept no thumb.
     */
    public static String getOfflineThumbUrl(final OfflineFile offlineFile) {
        return offlineFile.thumbOriginal == null
                ? null
                : offlineFile.thumbOriginal + getDefaultThumbSuffix(EventBus.sInstance.mContext.getResources())
                + getImageCompressionLevel(true);
    }

    /**
     * The content's preview frame at the background size; null when it has none.
     */
    public static String getPreviewUrl(final IContent content) {
        return content == null
                ? null
                : content.getPreviewUrl(SIZE_BACKGROUND + getImageCompressionLevel(true));
    }

    public static String getContentPosterUrl(final IContent content) {
        return content == null
                ? ""
                : content.getPosterUrl(SIZE_THUMBS + getImageCompressionLevel(true));
    }

    /**
     * Output keeps the input order and length, and null entries become "". Null or empty input
     * returns the shared empty array.
     */
    public static String[] getContentPosterUrls(final IContent[] contents) {
        if (contents == null || contents.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[contents.length];
        for (int i = 0, length = contents.length; i < length; i++) {
            result[i] = getContentPosterUrl(contents[i]);
        }
        return result;
    }

    /**
     * The collections' posters, the urls the bundle block items show (CollectionInfo.getPoster);
     * an entry is null where a collection has no poster.
     */
    public static String[] getCollectionUrls(final CollectionInfo[] collections) {
        if (collections == null || collections.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[collections.length];
        for (int i = 0, length = collections.length; i < length; i++) {
            result[i] = collections[i].getPoster();
        }
        return result;
    }

    /**
     * Takes the first non-empty path among portrait image, portrait, then generic image; null when
     * the person or all paths are missing.
     */
    public static String getPersonUrl(final Person person) {
        String result = null;
        if (person != null) {
            final String imageUrl = person.getAvatar();
            if (imageUrl != null) {
                result = imageUrl + SIZE_THUMB_MEDIUM + getImageCompressionLevel(true);
            }
        }
        return result;
    }

    /**
     * One getPersonUrl a person, in the input's order. Null or empty input returns the shared
     * empty array.
     */
    public static String[] getPersonUrls(final Person[] persons) {
        if (persons == null || persons.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[persons.length];
        for (int i = 0, length = persons.length; i < length; i++) {
            result[i] = getPersonUrl(persons[i]);
        }
        return result;
    }

    /**
     * The avatars' picture urls as they are shown, in the input's order; null where an avatar has
     * no picture. Null or empty input returns the shared empty array.
     */
    public static String[] getAvatarImageUrls(final ProfileAvatar[] avatars) {
        if (avatars == null || avatars.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[avatars.length];
        for (int i = 0, length = avatars.length; i < length; i++) {
            final ProfileAvatar avatar = avatars[i];
            result[i] = avatar != null && avatar.image != null && !TextUtils.isEmpty(avatar.image.url)
                    ? avatar.image.url : null;
        }
        return result;
    }

    /**
     * Result index i matches objects[i], and objects must hold no null. TV entries get the episode
     * size but no quality query; types other than video, compilation and person stay null.
     */
    public static String[] getLiveSearchPosterUrls(final LightAutoComplete[] objects) {
        if (objects == null || objects.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[objects.length];
        for (int i = 0, length = objects.length; i < length; i++) {
            final LightAutoComplete object = objects[i];
            final AutoCompleteObjectType type = object.object_type;

            if (type == AutoCompleteObjectType.TELECAST || type == AutoCompleteObjectType.TVCHANNEL) {
                final String imageUrl = TvChannelsUtils.getImageUrl(object.toTvCast().thumbs);
                result[i] = imageUrl != null ? imageUrl + SIZE_EPISODE_THUMB : null;
                continue;
            }

            result[i] = type == AutoCompleteObjectType.VIDEO
                    || type == AutoCompleteObjectType.COMPILATION
                    ? getContentPosterUrl(object.toContent())
                    : type == AutoCompleteObjectType.PERSON
                    ? getPersonUrl(object.toPerson())
                    : null;
        }

        return result;
    }

    /**
     * Only the first logo image is read; the URL comes back with no size or quality suffix.
     */
    public static String getBroadcastTeamsLogoSourceUrl(BroadcastInfo b) {
        if (b != null && !ArrayUtils.isEmpty(b.teams_logo_images) && b.teams_logo_images[0] != null && !TextUtils.isEmpty(b.teams_logo_images[0].url)) {
            return b.teams_logo_images[0].url;
        } else {
            return null;
        }
    }

    public static String getBroadcastTeamsLogoUrl(BroadcastInfo b) {
        return getBroadcastTeamsLogoUrl(b, BROADCAST_TEAM_LOGO_SIZE);
    }

    public static String getBroadcastTeamsLogoUrl(BroadcastInfo b, String size) {
        final String url = getBroadcastTeamsLogoSourceUrl(b);
        return url == null ? null : (url + size + getImageCompressionLevel(true));
    }

    /**
     * One teams logo url a broadcast at the size segment, in the input's order. Null or empty
     * input returns the shared empty array.
     */
    public static String[] getBroadcastTeamsLogoUrls(BroadcastInfo[] broadcasts, String size) {
        if (broadcasts == null || broadcasts.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[broadcasts.length];
        for (int i = 0, length = broadcasts.length; i < length; i++) {
            result[i] = getBroadcastTeamsLogoUrl(broadcasts[i], size);
        }
        return result;
    }

    /**
     * The url of the first teams logo whose content format is "BroadcastLogo-" + size, followed
     * by the resource's size segment and the quality; null when none matches or its url is empty.
     */
    public static String getBroadcastLogoUrl(BroadcastInfo b, String size, StringResourceWrapper strings) {
        if (b == null || ArrayUtils.isEmpty(b.teams_logo_images) || TextUtils.isEmpty(size)) {
            return null;
        }
        final String format = "BroadcastLogo-" + size;
        for (PromoImage image : b.teams_logo_images) {
            if (image != null && format.equals(image.content_format)) {
                return TextUtils.isEmpty(image.url)
                        ? null
                        : image.url + strings.getString(2131951894) + getImageCompressionLevel(true);
            }
        }
        return null;
    }

    public static String getBroadcastTeamsLogoBlurUrl(BroadcastInfo b) {
        final String url = getBroadcastTeamsLogoSourceUrl(b);
        // The size segment already opens a query with "?blur=1", so the quality parameter must be
        // joined with "&".
        return url == null ? null : (url + BROADCAST_TEAM_LOGO_SIZE_BLUR + getImageCompressionLevel(false));
    }

    public static String getBroadcastTournamentBackgroundSourceUrl(BroadcastInfo b) {
        if (b != null && b.tournament != null
                && !ArrayUtils.isEmpty(b.tournament.background_images)
                && b.tournament.background_images[0] != null
                && !TextUtils.isEmpty(b.tournament.background_images[0].url)) {
            return b.tournament.background_images[0].url;
        }
        return null;
    }

    public static String getBroadcastTournamentBackgroundUrl(BroadcastInfo b) {
        return getBroadcastTournamentBackgroundUrl(b, BROADCAST_TOURNAMENT_BACKGROUND_SIZE);
    }

    public static String getBroadcastTournamentBackgroundUrl(BroadcastInfo b, String size) {
        final String url = getBroadcastTournamentBackgroundSourceUrl(b);
        return url == null ? null : (url + size + getImageCompressionLevel(true));
    }

    /**
     * The tournaments' logo urls as they are shown (no size segment), every logo of every
     * broadcast in order; logos without a url are left out.
     */
    public static String[] getBroadcastTournamentLogoUrls(BroadcastInfo[] broadcasts) {
        final ArrayList<String> result = new ArrayList<>();
        if (broadcasts != null) {
            for (BroadcastInfo b : broadcasts) {
                if (b != null && b.tournament != null && b.tournament.logo_images != null) {
                    for (PromoImage image : b.tournament.logo_images) {
                        if (image != null && !TextUtils.isEmpty(image.url)) {
                            result.add(image.url);
                        }
                    }
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * One thumb url a broadcast at the size segment, in the input's order; null where a broadcast
     * has no thumb. Null or empty input returns the shared empty array.
     */
    public static String[] getBroadcastThumbUrls(BroadcastInfo[] broadcasts, String size) {
        if (broadcasts == null || broadcasts.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[broadcasts.length];
        for (int i = 0, length = broadcasts.length; i < length; i++) {
            result[i] = getBroadcastThumbUrl(broadcasts[i], size);
        }
        return result;
    }

    public static String getBroadcastThumbUrl(BroadcastInfo broadcast) {
        return getBroadcastThumbUrl(broadcast, BROADCAST_THUMB_SIZE);
    }

    /** The first thumb's url at the size segment, with the quality; null without a thumb url. */
    public static String getBroadcastThumbUrl(BroadcastInfo broadcast, String size) {
        final String url = broadcast != null
                && !ArrayUtils.isEmpty(broadcast.thumb_images)
                && broadcast.thumb_images[0] != null
                && !TextUtils.isEmpty(broadcast.thumb_images[0].url)
                ? broadcast.thumb_images[0].url : null;
        return url != null ? (url + size + getImageCompressionLevel(true)) : null;
    }

    /** The id of the image that getTvMovieDetailBackground shows, or null (the TV movie card keeps it). */
    public static Integer getTvMovieDetailBackgroundId(IBackgroundHolder model) {
        return PosterUtilsFunctions.getTvMovieDetailBackgroundId(model);
    }

    /**
     * Broadcasts return the raw tournament background. Compilation videos try the thumb, then the
     * preview, both at full HD and without a quality query.
     */
    public static String getTvMovieDetailBackground(IBackgroundHolder model) {
        if (model == null) {
            return null;
        }

        if (model.isBroadcast()) {
            return getBroadcastTournamentBackgroundSourceUrl((BroadcastInfo) model);
        }

        if (model.isVideoFromCompilation()) {
            String result = model.getThumbUrl(SIZE_FULL_HD_BACKGROUND);
            if (result != null) {
                return result;
            } else {
                return model.getPreviewUrl(SIZE_FULL_HD_BACKGROUND);
            }
        }

        final String url = model.getPromoImageUrl();
        if (url != null) {
            return url + SIZE_BACKGROUND + getImageCompressionLevel(true);
        }
        // With no promo image, fall back to a blurred horizontal poster; "?blur=1" opens the
        // query, hence "&" for quality.
        return model.getHorizontalPosterUrl(SIZE_BACKGROUND + "?blur=1" + getImageCompressionLevel(false));
    }

    /**
     * The blurred poster of an upcoming episode: its thumb at the size segment with "?blur=1",
     * which opens the query, hence "&" for quality. Null for a null video.
     */
    public static String getBlurPosterUrl(final Video video, final String size) {
        return video == null ? null : video.getThumbUrl(size + "?blur=1" + getImageCompressionLevel(false));
    }

    public static String getBlurPosterUrl(final String size, final Video video) {
        return getBlurPosterUrl(video, size);
    }

    public static String getBlurPosterUrl(final Video video) {
        return getBlurPosterUrl(video, SIZE_EPISODE_THUMB);
    }

    /**
     * The image at the size segment "/<width>x<height>/" with the quality, e.g. url + "/960x540/"
     * + "?q=70". Null for a null url.
     */
    public static String getImageWithSize(final int width, final int height, final String url) {
        return url == null ? null : url + "/" + width + "x" + height + "/" + getImageCompressionLevel(true);
    }

    /**
     * Size segment is "/mod:sharing_<appearance>_<n>", e.g. appearance 2 for a cartoon gives
     * "/mod:sharing_2_3" on the horizontal poster. video must not be null.
     */
    public static String getShareImage(IContent video, int appearance) {
        String size = "/mod:sharing_" + appearance + "_";
        if (appearance == 1) {
            size += "1";
        } else if (video.isCartoon()) {
            size += "3";
        } else {
            size += video.getKind() == 1 ? "1" : "2";
        }
        return appearance == 2
                ? video.getHorizontalPosterUrl(size)
                : video.getPosterUrl(size);
    }

    public static String getAdditionalThumbUrl(AdditionalDataInfo promo) {
        return promo == null ? null : _getContentThumbUrl(promo, getDefaultThumbSuffix(EventBus.sInstance.mContext.getResources()));
    }

    /**
     * One getAdditionalThumbUrl an entry, in the input's order. Null input returns the shared
     * empty array.
     */
    public static String[] getAdditionalThumbUrls(AdditionalDataInfo[] infos) {
        if (infos == null || infos.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[infos.length];
        for (int i = 0, length = infos.length; i < length; i++) {
            result[i] = getAdditionalThumbUrl(infos[i]);
        }
        return result;
    }

    /**
     * The url of the promo's first image whose content format contains size ("854x408" or
     * "MobilePromo-854x408"), or null when none does.
     */
    public static String getPromoImageUrl(final Promo promo, final String size) {
        return promo == null ? null : Content.getPromoImageUrl(promo.getImages(), "", size);
    }

    /**
     * The mini promo picture (854x408, as the mini promo items show it) of each promo, in the
     * input's order, for prefetching. Null input returns the shared empty array.
     */
    public static String[] getMiniPromoUrls(final Promo[] promos) {
        if (promos == null || promos.length == 0) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        final String[] result = new String[promos.length];
        for (int i = 0; i < promos.length; i++) {
            result[i] = getPromoImageUrl(promos[i], "854x408");
        }
        return result;
    }

    /**
     * Unlike the DownloadableContent overload, returns null for null content and "" when there is
     * no preview.
     */
    private static String _getContentThumbUrl(final AdditionalDataInfo content, final String level) {
        return content == null
                ? null
                : content.preview != null
                ? content.preview.url + level + getImageCompressionLevel(true)
                : "";
    }

    /**
     * A level of 0 adds nothing. Pass true when the URL has no query yet ("?q=70"), false to
     * extend an existing one ("&q=70").
     */
    public static String getImageCompressionLevel(boolean optionalParameter) {
        if (AppConfiguration.ImageSetting.imageCompressionLevel != 0) {
            return (optionalParameter ? "?" : "&") + "q=" + AppConfiguration.ImageSetting.imageCompressionLevel;
        } else {
            return "";
        }
    }

    /**
     * URLs containing "special.ivi" are returned unchanged; url must not be null.
     */
    public static String addImageCompressionLevel(String url) {
        if (url.contains("special.ivi")) {
            return url;
        } else {
            return url + getImageCompressionLevel(true);
        }
    }
}
