/*
 * Extends Video with the playback-only data a descriptor carries: tracking pixels, watermarks, a
 * watch id, cookie sync urls and a purchase result attached later. Static helpers build a minimal
 * descriptor around bare media files, convert subtitle files into Subtitle objects, and read a
 * localization's short language name. A descriptor always reports itself as purchased.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.models.pele.Pele;
import ru.valvonex.models.profit.IsBoughtResult;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class VideoDescriptor extends Video {

    @Value(jsonKey = "pixelaudit")
    public PixelAudit[] pixelAudits;

    @Value(jsonKey = "watermark")
    public Watermark[] watermark;
    @Value(jsonKey = "watchid")
    public String watchid;
    @Value(jsonKey = "cookie_sync_urls")
    public CookieSyncUrl[] cookieSyncUrls;
    @Value(jsonKey = "skip_splash_screen")
    public boolean skipSplashScreen;

    @Value(jsonKey = "pele")
    public Pele pele;

    /** Whether the user has bought it, as the player attaches it after loading (not from the descriptor's JSON). */
    public IsBoughtResult mIsBoughtResult;

    /**
     * Looks up the localization whose type id matches; when none matches, the first element is
     * returned even if it is null. With no localizations it calls Assert.fail and returns null if
     * that call returns.
     */
    public final DescriptorLocalization getLocalizationById(int id) {
        DescriptorLocalization result = null;

        if (ArrayUtils.notEmpty(localizations)) {
            if (null != localizations && 0 != localizations.length) {
                final int length = localizations.length;

                DescriptorLocalization localization;
                LocalizationType localizationType;
                // The labeled block lets a match break out past the line after the loop that
                // resets result to null.
                flag:
                {
                    for (int cursor = 0; cursor < length; ++cursor) {
                        localization = localizations[cursor];
                        // Null entries and entries without a localization type are skipped, never
                        // matched.
                        if (null != localization) {
                            localizationType = localization.localizationType;

                            if (null != localizationType && localizationType.id == id) {
                                result = localizations[cursor];
                                break flag;
                            }
                        }
                    }
                    result = null;
                }
            } else {
                result = null;
            }
            if (null == result) {
                result = localizations[0];
            }
        } else {
            Assert.fail("Localizations are null or empty in descriptor!");
        }

        return result;
    }

    /**
     * A descriptor for an ad's own files, as the player's source selection reads it: one
     * available localization with one available quality holding them. Null when there are none.
     */
    public static VideoDescriptor getDescriptorForFiles(final MediaFile[] files) {
        // Null or empty input gives null rather than an empty descriptor.
        if (ArrayUtils.isEmpty(files)) {
            return null;
        }
        final Quality quality = new Quality();
        quality.available = true;
        quality.files = files;
        final DescriptorLocalization localization = new DescriptorLocalization();
        localization.available = true;
        localization.qualities = new Quality[]{quality};
        final VideoDescriptor descriptor = new VideoDescriptor();
        descriptor.localizations = new DescriptorLocalization[]{localization};
        return descriptor;
    }

    public static Subtitle[] getConvertedSubtitles(SubtitlesFile[] subtitlesFiles) {
        // Builds one Subtitle per file in the same order; the file's id is used both as the
        // subtitle id and as its type id, so getId on the result returns it.
        if (!ArrayUtils.isEmpty(subtitlesFiles)) {
            final Subtitle[] subtitles = new Subtitle[subtitlesFiles.length];
            for (int i = 0; i < subtitlesFiles.length; i++) {
                final Subtitle subtitle = new Subtitle();
                subtitle.url = subtitlesFiles[i].url;
                subtitle.localPath = subtitlesFiles[i].localPath;
                subtitle.id = subtitlesFiles[i].id;
                subtitle.subtitleType = new LocalizationType();
                subtitle.subtitleType.id = subtitlesFiles[i].id;
                subtitle.subtitleType.lang = new Lang();
                // The full language name fills both the type title and the lang title, while
                // lang_short_name becomes lang.name, which getLangForUrl reads.
                subtitle.subtitleType.title = subtitlesFiles[i].lang;
                subtitle.subtitleType.lang.title = subtitlesFiles[i].lang;
                subtitle.subtitleType.lang.name = subtitlesFiles[i].lang_short_name;
                subtitle.subtitleType.description = subtitlesFiles[i].description;
                // Every converted subtitle is marked available.
                subtitle.available = true;
                subtitles[i] = subtitle;
            }
            return subtitles;
        }
        return null;
    }

    @Override
    public final boolean isPurchased() {
        // Overrides Video's check: the purchase flags are ignored and the answer is always true.
        return true;
    }

    public static String getLangForUrl(DescriptorLocalization localization) {
        // Returns an empty string, never null, when any link up to lang.name is missing.
        String lang = "";
        if (localization != null && localization.localizationType != null && localization.localizationType.lang != null && localization.localizationType.lang.name != null) {
            lang = localization.localizationType.lang.name;
        }
        return lang;
    }
}
