/*
 * Answers the player settings screen's questions about localizations, subtitles and quality
 * groups, using the DescriptorLocalization array it receives at construction. Most per-id queries
 * go through getLocalizationById, which returns the localization whose localizationType.id matches
 * or, failing that, the first one, so an unknown id gets the answers for the first localization.
 * Resolution groups bucket one localization's qualities by resolution_group, with a Checker filter
 * choosing available, unavailable or subscription-restricted qualities. Its state is three final
 * fields set once in the constructor and never reassigned.
 */
package ru.valvonex.player.model;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Lang;
import ru.valvonex.models.content.LocalizationType;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.R;
import ru.valvonex.player.flow.VideoPlayerBack;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;

/**
 * Every per-id method takes a localization id and resolves it through getLocalizationById.
 */
public class HolderSettingsProvider implements VideoPlayerBack.SettingsProvider {

    public final IContent mContent;
    public final DescriptorLocalization[] mLocalizations;

    public final Resources mResources;

    /**
     * Keeps references to the arrays it is given rather than copies, so any later change to
     * mLocalizations by the caller shows up in every answer.
     */
    public HolderSettingsProvider(int site,
                                  VersionInfo versionInfo,
                                  IContent contentInfo,
                                  DescriptorLocalization[] localizations,
                                  Resources resources) {
        mContent = contentInfo;
        mLocalizations = localizations;
        mResources = resources;
    }

    public static Subtitle getDefaultSubtitlesFile(Resources resources) {
        // Builds a new object on each call, so each list that includes it gets its own instance.
        Subtitle file = new Subtitle();

        file.available = true;

        file.subtitleType = new LocalizationType();
        // -1 marks the "subtitles disabled" entry
        file.subtitleType.id = -1;

        file.subtitleType.lang = new Lang();
        file.subtitleType.lang.name = resources.getString(2131954141);
        file.subtitleType.title = resources.getString(R.string.holder_settings_subtitle_type_title);

        return file;
    }

    /**
     * The int is compared against localizationType.id. For example, qualities A(hd), B(sd) and
     * C(hd) that all pass the checker give two groups in first-seen order: hd holding [A, C] and
     * sd holding [B].
     */
    public final ResolutionGroup[] getResolutionGroups(int downloadQuality, Checker checker) {
        final DescriptorLocalization descriptorLocalization = getLocalizationById(downloadQuality);
        // Returns null, not an empty array, when no localization is found or the chosen one has no
        // qualities.
        if (descriptorLocalization == null || !ArrayUtils.notEmpty(descriptorLocalization.qualities)) return null;
        // A LinkedHashMap keeps the groups in the order their first quality appears.
        final HashMap<String, ResolutionGroup> groupsMap = new LinkedHashMap<>();

        for (Quality quality : descriptorLocalization.qualities) {
            if (checker.accept(quality)) {
                final String resolutionGroup = quality.resolution_group;

                // A quality with no resolution_group is left out of every grouping, even when it
                // passes the checker.
                if (resolutionGroup == null) continue;

                ResolutionGroup group = groupsMap.get(resolutionGroup);

                if (group != null) {
                    group.mQualities.add(quality);
                } else {
                    group = new ResolutionGroup();
                    group.mQualities.add(quality);
                    groupsMap.put(resolutionGroup, group);
                }
            }
        }
        return ArrayUtils.toArray(ResolutionGroup.class, groupsMap.values());
    }

    @Override
    public final DescriptorLocalization getLocalizationById(final int downloadQuality) {
        if (ArrayUtils.notEmpty(mLocalizations)) {
            DescriptorLocalization localization = null;
            for (DescriptorLocalization item : mLocalizations) {
                if (item != null && item.localizationType != null
                        && item.localizationType.id == downloadQuality) {
                    localization = item;
                    break;
                }
            }

            // The result can still be null here if the first array element is itself null.
            if (localization == null) localization = mLocalizations[0];

            return localization;
        } else {
            // Reached when the array is null or empty; null is returned if Assert.fail returns.
            Assert.fail("No localization by id = " + downloadQuality);
            return null;
        }
    }

    @Override
    public final DescriptorLocalization[] getLocalizations() {
        // Returns the stored array itself, not a copy.
        return mLocalizations;
    }

    /**
     * Subtitles of the localization getLocalizationById picks; null when there is none.
     */
    @Override
    public final Subtitle[] getSubtitles(final int localizationId) {
        // Because of the fallback in getLocalizationById, an unmatched id gives the first
        // localization's subtitles.
        final DescriptorLocalization localization = getLocalizationById(localizationId);
        return localization == null ? null : localization.subtitles;
    }

    /**
     * The entry that turns subtitles off (getDefaultSubtitlesFile) first, then the subtitles of
     * all localizations in order, a subtitle whose id came before being left out.
     */
    @Override
    public final Subtitle[] getAllSubtitles() {
        final ArrayList<Subtitle> result = new ArrayList<>();
        result.add(getDefaultSubtitlesFile(mResources));
        // With no localizations the result holds just the default entry.
        if (mLocalizations != null) {
            final ArrayList<Subtitle> localizationSubtitles = new ArrayList<>();
            for (DescriptorLocalization localization : mLocalizations) {
                if (localization != null) {
                    // Subtitles are compared by id only, so two Subtitle objects with equal ids
                    // count as one.
                    CollectionUtils.appendUniqOrChange(false, localizationSubtitles, localization.subtitles,
                            (a, b) -> Integer.compare(a.id, b.id));
                }
            }
            result.addAll(localizationSubtitles);
        }
        return ArrayUtils.toArray(Subtitle.class, result);
    }

    @Override
    public final ResolutionGroup[] getAvailableResolutionGroups(final int localizationId) {
        // The Checker hands over an Object, so each of these lambdas casts it to Quality. The
        // available and unavailable filters are complementary, but neither includes qualities that
        // lack a resolution_group.
        return getResolutionGroups(localizationId, obj -> ((Quality) obj).available);
    }

    @Override
    public final ResolutionGroup[] getUnavailableResolutionGroups(final int localizationId) {
        return getResolutionGroups(localizationId, obj -> !((Quality) obj).available);
    }

    @Override
    public final ResolutionGroup[] getResolutionGroupsRequireSubscription(final int localizationId) {
        // Tests isRestrictedBySubscription, independently of the available flag, so one quality
        // can appear both here and in another grouping.
        return getResolutionGroups(localizationId, obj -> ((Quality) obj).isRestrictedBySubscription());
    }

    /**
     * A group holding just the given quality.
     */
    @Override
    public final ResolutionGroup createWithQuality(final Quality quality) {
        // Builds a single-quality group without looking at resolution_group.
        final ResolutionGroup group = new ResolutionGroup();
        group.mQualities.add(quality);
        return group;
    }

    @Override
    public final DescriptorLocalization[] getLocalizationsRequireSubscription() {
        // Returns an array built from a list that may be empty, never null, and null entries are
        // skipped.
        final ArrayList<DescriptorLocalization> result = new ArrayList<>();
        if (mLocalizations != null) {
            for (DescriptorLocalization localization : mLocalizations) {
                if (localization != null && localization.isRestrictedBySubscription()) {
                    result.add(localization);
                }
            }
        }
        return ArrayUtils.toArray(DescriptorLocalization.class, result);
    }

    @Override
    public final Subtitle[] getSubtitlesRequireSubscription(final int localizationId) {
        // Falls back to the first localization, through getSubtitles, when the id does not match.
        final Subtitle[] subtitles = getSubtitles(localizationId);
        final ArrayList<Subtitle> result = new ArrayList<>();
        if (subtitles != null) {
            for (Subtitle subtitle : subtitles) {
                if (subtitle != null && subtitle.isRestrictedBySubscription()) {
                    result.add(subtitle);
                }
            }
        }
        return ArrayUtils.toArray(Subtitle.class, result);
    }

    /** The side note of a group's row: the resolution title of its first quality, or null. */
    public static String getResolutionGroupSidenote(final ResolutionGroup group) {
        // Expects a non-null group; an empty group gives null rather than an error.
        return group.mQualities.isEmpty() ? null : group.mQualities.get(0).resolution_title;
    }

    /**
     * A non-static inner class; qualities stay in the order they were added.
     */
    public class ResolutionGroup{
        public final ArrayList<Quality> mQualities = new ArrayList<>();

        public final Quality[] getQualities() {
            // Converts the list on each call, so callers get a new array each time.
            return ArrayUtils.toArray(Quality.class, mQualities);
        }
    }
}
