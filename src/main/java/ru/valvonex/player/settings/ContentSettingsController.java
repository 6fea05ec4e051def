/*
 * Keeps the player's current localization, subtitle and quality choice, stores them through the
 * static PreferencesManager, and picks which MediaFile of a VideoDescriptor to play. The setters
 * update the in-memory ids, optionally save them and notify the registered
 * OnSettingsChangeListeners. When a RemoteDeviceController is given, its receiver callbacks drive
 * the same setters. select resolves a localization, then subtitles, then filters that localization
 * through a MediaFilter cached per PlayerSettings. It then picks a quality from the requested or
 * current key, an auto-capable quality, a screen-size default, or the content format nearest the
 * stored quality ordinal, and wraps the first file in a ContentSource. The static custom-URL
 * fields, when all set, replace this whole choice.
 */
package ru.valvonex.player.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.LocalizationType;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.MediaAdapterProvider;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.adapter.factory.AdvancedMediaAdapterFactory;
import ru.valvonex.player.adapter.factory.MediaFilter;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.player.cast.ReceiverListener;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.TrafficEconomyPrefs;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ScreenUtils;

public class ContentSettingsController {

    /**
     * Sentinel passed as the ordinal index when no ordinal should be stored, and used as the
     * subtitle position of a custom-URL source; setCurrentQualityKey compares the index with the
     * literal -1, so the two must stay equal.
     */
    private static final int NO_UPDATE = -1;

    /**
     * Preference keys; CURRENT_QUALITY_KEY holds a quality key string read at construction, while
     * CURRENT_QUALITY_ORDINAL_KEY holds a ContentQuality ordinal shared by readOrInitUserQuality,
     * saveCurrentQuality, setCurrentQualityKey and the format fallback in select.
     */
    private static final String CURRENT_LOCALIZATION_ID_KEY = "preference_current_localization";
    private static final String CURRENT_SUBTITLES_ID_KEY = "preference_current_subtitles";
    private static final String CURRENT_QUALITY_KEY = "preference_current_quality";
    private static final String CURRENT_QUALITY_ORDINAL_KEY = "preference_current_quality_index";
    /**
     * Compared with quality keys rather than used as a preference key: a requested or applied key
     * equal to it turns traffic economy on.
     */
    private static final String ADAPTIVE_ECONOMY_KEY = "adaptive_traffic_economy";
    private static final String TRAFFIC_ECONOMY_ENABLED_KEY = "preference_traffic_economy_is_enabled";
    private static final String TRAFFIC_ECONOMY_ENABLED_DATE_KEY = "preference_traffic_economy_enabled_date";

    /**
     * When sIsUseCustomContentUrl is true and both strings are non-empty, select returns one file
     * built from them before looking at the descriptor, so even a null descriptor yields a source.
     */
    public static String sCustomContentType;
    public static String sCustomContentUrl;
    public static boolean sIsUseCustomContentUrl;

    /**
     * Fallbacks chosen by connection type when no valid quality ordinal is stored.
     */
    public static final ContentQuality DEFAULT_WIDEBAND_QUALITY = ContentQuality.SUPER_HIGH;
    public static final ContentQuality DEFAULT_MOBILE_QUALITY = ContentQuality.LOW;

    /**
     * Initialised from preferences; -1 means no localization, which is also what a failed or
     * unavailable read gives, and a null quality key means none chosen yet.
     */
    public int mCurrentLocalizationId;
    public String mCurrentQualityKey;

    public final Context mContext;
    public final RemoteDeviceController mRemoteDeviceController;
    public final MediaAdapterProvider mMediaAdapterProvider;
    public final RemotePlayerAdapterProvider mRemotePlayerAdapterProvider;
    public int mCurrentSubtitlesId;
    /**
     * mLastApprovedQualityKey is what the first select overload passes while a quality change is
     * pending; mActualContentQualityKey is set by setCurrentQuality (empty string when no file
     * format is recognised) and by setupSourceData when saving.
     */
    public String mLastApprovedQualityKey;
    public String mActualContentQualityKey;
    /**
     * True when the current subtitles were forced by select; a later localization change then
     * restores the saved subtitle id.
     */
    public boolean mIsForcedSubtitles;
    /**
     * Set semantics mean a listener added twice is notified once per change.
     */
    public final Set<OnSettingsChangeListener> mOnSettingsChangeListeners;
    public final PlayerCapabilitiesChecker mPlayerCapabilitiesChecker;
    /**
     * MediaFilter cache keyed by Pair(versionInfo, null), so a hit depends on PlayerSettings
     * equality; reads and writes happen while holding the mMediaAdapterProvider lock.
     */
    public final HashMap<Pair<Object, Object>, MediaFilter> mMediaFileFilters = new HashMap<>();
    public final AbTestsManager mAbTestsManager;

    /**
     * setCurrentQuality clears the approval flag, which makes the first select overload use
     * mLastApprovedQualityKey; mToSaveCurrentQuality is raised when a non-null key is applied with
     * informRemote.
     */
    public boolean mIsQualityChangeApproved = true;
    public boolean mToSaveCurrentQuality = false;

    public ContentSettingsController(MediaAdapterProvider mediaAdapterProvider,
                                     @Nullable PlayerCapabilitiesChecker playerCapabilitiesChecker,
                                     @Nullable RemotePlayerAdapterProvider remotePlayerAdapterProvider,
                                     @Nullable RemoteDeviceController remoteDeviceController,
                                     Context context,
                                     @Nullable AbTestsManager abTestsManager) {
        // Synchronized wrapper so adding and removing listeners from several threads does not
        // corrupt the set.
        mOnSettingsChangeListeners = Collections.synchronizedSet(new HashSet<OnSettingsChangeListener>());

        mAbTestsManager = abTestsManager;

        // The provider is required: select uses it both as the cache lock and as the source of the
        // media filter factory.
        Assert.assertNotNull("mediaAdapterProvider == null : 4028818A54528A4B0154528CDF0C0008", mediaAdapterProvider);
        mMediaAdapterProvider = mediaAdapterProvider;

        mPlayerCapabilitiesChecker = playerCapabilitiesChecker;
        mRemotePlayerAdapterProvider = remotePlayerAdapterProvider;

        if (remoteDeviceController != null) {
            // Changes coming from the remote receiver are applied locally without saving:
            // subtitles are recorded as not forced, the quality goes in with NO_UPDATE and
            // informRemote false so no ordinal or traffic-economy preference is written, and a
            // localization change notifies listeners.
            remoteDeviceController.setCastReceiverListener(new ReceiverListener() {

                @Override
                public void onSubtitlesChanged(int subtitlesId) {
                    setCurrentSubtitlesId(subtitlesId, false, false);
                }

                @Override
                public void onQualityChanged(String qualityKey) {
                    setCurrentQualityKey(NO_UPDATE, qualityKey, false);
                }

                @Override
                public void onLocalizationChanged(int localizationId) {
                    setCurrentLocalizationId(localizationId, false, true);
                }
            });
        }
        mRemoteDeviceController = remoteDeviceController;

        // These reads go through the static PreferencesManager and do not depend on mContext,
        // which is assigned only afterwards.
        mCurrentLocalizationId = readIntPreference(CURRENT_LOCALIZATION_ID_KEY);
        mCurrentSubtitlesId = readIntPreference(CURRENT_SUBTITLES_ID_KEY);
        mCurrentQualityKey = readStringPreference(CURRENT_QUALITY_KEY);
        mContext = context;
    }

    // Returns -1 when preferences are not available or can't be read.
    private static int readIntPreference(String key) {
        final PreferencesManager instance = PreferencesManager.sInstance;
        if (instance != null) {
            try {
                // The int overload takes the default first and the key second, while the String
                // read below takes the key first.
                return instance.get(-1, key);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    // Returns null when preferences are not available or can't be read.
    private static String readStringPreference(String key) {
        final PreferencesManager instance = PreferencesManager.sInstance;
        if (instance != null) {
            try {
                return instance.get(key, (String) null);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The quality the user chose, read from the stored ordinal as the format choice below reads
     * it. With no valid stored ordinal, the default for the connection (wideband or mobile) is
     * stored and returned.
     */
    public static ContentQuality readOrInitUserQuality() {
        // The range check drops stale ordinals; any value outside 0..values().length-1, as well as
        // the -1 from a failed read, falls through to the connection default.
        final int qualityIndex = readIntPreference(CURRENT_QUALITY_ORDINAL_KEY);
        if (qualityIndex >= 0 && qualityIndex < ContentQuality.values().length) {
            return ContentQuality.values()[qualityIndex];
        }
        final ContentQuality quality = NetworkUtils.isWidebandConnected(EventBus.sInstance == null ? null : EventBus.sInstance.mContext)
                ? DEFAULT_WIDEBAND_QUALITY : DEFAULT_MOBILE_QUALITY;
        final PreferencesManager instance = PreferencesManager.sInstance;
        if (instance != null) {
            // Storing the default makes later calls return the same quality even if the connection
            // type changes.
            instance.put(quality.ordinal(), CURRENT_QUALITY_ORDINAL_KEY);
        }
        return quality;
    }

    public final void setCurrentLocalization(DescriptorLocalization localization, boolean save, boolean notifyListeners) {
        // A null localization or one without a type is treated as id -1.
        setCurrentLocalizationId(localization != null && localization.localizationType != null
                ? localization.localizationType.id
                : -1, save, notifyListeners);
    }

    public final void setCurrentLocalizationId(int localizationId, boolean save, boolean notifyListeners) {
        L.l4("downl ", localizationId);
        // An unchanged id does nothing, so repeating a call neither saves nor notifies.
        if (mCurrentLocalizationId != localizationId) {
            mCurrentLocalizationId = localizationId;

            L.l4("Current localization id: ", localizationId);

            // Subtitles forced by select belong to the old localization, so the user's stored
            // subtitle id comes back as non-forced and unsaved, or -1 when nothing is stored.
            if (mIsForcedSubtitles) {
                setCurrentSubtitlesId(readIntPreference(CURRENT_SUBTITLES_ID_KEY), false, false);
            }

            // Only an explicit save writes the id; remote callbacks pass false here.
            if (save) {
                PreferencesManager.sInstance.put(mCurrentLocalizationId, CURRENT_LOCALIZATION_ID_KEY);
            }

            if (notifyListeners) {
                for (OnSettingsChangeListener listener : mOnSettingsChangeListeners) {
                    listener.onLocalizationSettingsChanged();
                }
            }
        }
    }

    /**
     * Marks the change as pending and derives the ordinal to store from the first file whose
     * content_format maps to a ContentQuality. For example, files with formats [unknown, X] give
     * X.ordinal(). An adaptive-economy quality skips the scan and stores ADAPTIVE_ECONOMY's
     * ordinal.
     */
    public final void setCurrentQuality(Quality quality) {
        Assert.assertNotNull("quality == null : 4028818A54528A4B0154528D1CE5000A", quality);
        mIsQualityChangeApproved = false;
        String qualityKey = null;
        int index = NO_UPDATE;

        // A null quality reaches this point only if the assert above does not throw; a null key
        // and NO_UPDATE are then passed on.
        if (quality != null) {
            qualityKey = quality.qualityKey;
            boolean isAdaptiveEconomy = quality.getContentQuality() == ContentQuality.ADAPTIVE_ECONOMY;
            boolean forceAdaptive = isAdaptiveEconomy;
            MediaFile[] files = quality.files;
            // With no files the index stays NO_UPDATE and mActualContentQualityKey keeps its
            // previous value.
            if (ArrayUtils.notEmpty(files)) {
                ContentQuality firstAvailable = null;
                if (!forceAdaptive) {
                    for (MediaFile file : files) {
                        firstAvailable = ContentQuality.fromFormatName(file.content_format);
                        if (firstAvailable != null) {
                            break;
                        }
                    }
                } else {
                    firstAvailable = ContentQuality.ADAPTIVE_ECONOMY;
                }
                if (firstAvailable != null) {
                    mActualContentQualityKey = quality.qualityKey;
                    index = firstAvailable.ordinal();
                } else {
                    // No recognised format leaves the index at NO_UPDATE, so no ordinal is stored;
                    // the empty key marks that case.
                    mActualContentQualityKey = "";
                }
            }
        }
        // informRemote is true here, so the ordinal and the traffic-economy preferences are
        // written when the key changes.
        setCurrentQualityKey(index, qualityKey, true);
    }

    /**
     * Applies the key only when it differs from the current one. A null current key always counts
     * as a change, so passing null while the key is null still notifies listeners. Preferences are
     * touched only when informRemote is set and a PreferencesManager exists.
     */
    public final void setCurrentQualityKey(int index, String qualityKey, boolean informRemote) {
        final String oldQuality = mCurrentQualityKey;
        if (oldQuality == null || !oldQuality.equals(qualityKey)) {
            mCurrentQualityKey = qualityKey;
            L.l4("Current quality id: ", mCurrentQualityKey);
            if (informRemote) {
                final PreferencesManager instance = PreferencesManager.sInstance;
                if (instance != null) {
                    if (mCurrentQualityKey != null) {
                        mToSaveCurrentQuality = true;
                    }
                    // Writes the ordinal only for a real index; NO_UPDATE keeps the previously
                    // stored one.
                    if (index != -1) {
                        instance.put(index, CURRENT_QUALITY_ORDINAL_KEY);
                    }
                    // Recomputed on every remote-informed change, so moving from the economy key
                    // to any other key clears both the static flag and the stored preference; the
                    // timestamp is written only when economy is switched on.
                    boolean isTrafficEconomy = ADAPTIVE_ECONOMY_KEY.equals(mCurrentQualityKey);
                    TrafficEconomyPrefs.mIsTrafficEconomyEnabled = isTrafficEconomy;
                    instance.put(TRAFFIC_ECONOMY_ENABLED_KEY, isTrafficEconomy);
                    if (isTrafficEconomy) {
                        instance.put(System.currentTimeMillis(), TRAFFIC_ECONOMY_ENABLED_DATE_KEY);
                    }
                }
            }
            // Listeners are notified whether or not informRemote was set.
            for (OnSettingsChangeListener listener : mOnSettingsChangeListeners) {
                listener.onQualitySettingsChanged();
            }
        }
    }

    public final void setCurrentSubtitles(Subtitle subtitle, boolean force) {
        // The force argument decides whether the id is saved, while the forced flag is always
        // false; a null subtitle or one without a type becomes -1.
        setCurrentSubtitlesId(subtitle != null && subtitle.subtitleType != null
                ? subtitle.subtitleType.id
                : -1, false, force);
    }

    public final void setCurrentSubtitlesId(int subtitlesId, boolean isForcedSubtitles, boolean requesterIsAutoForced) {
        // When the id is unchanged the forced flag is left as well, so forcing an id that is
        // already current keeps the old flag.
        if (mCurrentSubtitlesId != subtitlesId) {
            mCurrentSubtitlesId = subtitlesId;
            mIsForcedSubtitles = isForcedSubtitles;

            L.l4("Current subtitles id: ", mCurrentSubtitlesId);

            if (requesterIsAutoForced) {
                PreferencesManager.sInstance.put(mCurrentSubtitlesId, CURRENT_SUBTITLES_ID_KEY);
            }
        }
    }


    /**
     * Метод выбора контента.
     */
    public final ContentSource select(PlayerSettings versionInfo, VideoDescriptor descriptor, boolean saveSettings, boolean oldQuality, boolean checkAutoQuality, Class... ignoreDownloadQualityClasses) {
        // oldQuality reuses the current key. Otherwise the key is null when no change is pending,
        // which lets select fall back to the current key or an auto quality. While a change is
        // pending, the last approved key is used.
        String qualityStr;
        if (oldQuality) {
            qualityStr = mCurrentQualityKey;
        } else {
            if (mIsQualityChangeApproved) {
                qualityStr = null;
            } else {
                qualityStr = mLastApprovedQualityKey;
            }
        }
        // Passes the current localization and subtitle ids, so the second overload's fallback to
        // them does not come into play.
        return select(versionInfo, descriptor, mCurrentLocalizationId, mCurrentSubtitlesId, qualityStr, saveSettings, checkAutoQuality, ignoreDownloadQualityClasses);
    }

    /**
     * Negative localization and subtitle ids fall back to the current ones, and checkAutoQuality
     * discards the requested key. Returns null for a null descriptor, a descriptor without
     * localizations, a null filter result or no playable file. Otherwise the ContentSource carries
     * the first file of the chosen quality.
     */
    public final ContentSource select(PlayerSettings versionInfo, VideoDescriptor descriptor,
                                 int localizationId, int subtitlesId, String qualityId,
                                 boolean saveSettings, boolean checkAutoQuality, Class... ignoreDownloadQualityClasses) {
        L.l4("downl", localizationId, subtitlesId, qualityId);

        if (sIsUseCustomContentUrl
                && !TextUtils.isEmpty(sCustomContentUrl)
                && !TextUtils.isEmpty(sCustomContentType)) {
            MediaFile file = new MediaFile(sCustomContentUrl, sCustomContentType);
            return new ContentSource(file, NO_UPDATE, null);
        }

        // Assert.fail reports the case; the explicit return covers the case where it does not
        // throw.
        if (descriptor == null) {
            Assert.fail("Video descriptor is null!");
            return null;
        }

        L.l4("Current localization id: ", mCurrentLocalizationId, ", localization id from parameters: ", localizationId);
        L.l4("Current subtitles id: ", mCurrentSubtitlesId, ", subtitles id from parameters: ", subtitlesId);
        L.l4("Current quality id: ", mCurrentQualityKey, ", quality id from parameters: ", qualityId);

        // Taken from the raw requested key, so it still applies when checkAutoQuality drops that
        // key below.
        final boolean adaptiveEconomy = qualityId != null && qualityId.equals(ADAPTIVE_ECONOMY_KEY);
        final int localizationIdToUse = localizationId >= 0 ? localizationId : mCurrentLocalizationId;
        final int subtitlesIdToUse = subtitlesId >= 0 ? subtitlesId : mCurrentSubtitlesId;
        // With checkAutoQuality the key becomes null and stays null, and checkAdaptive is true.
        // Without it, a null key also sets checkAdaptive and then falls back to
        // mCurrentQualityKey, which the auto scan may still replace.
        String qualityIdToUse = checkAutoQuality ? null : qualityId;
        final boolean checkAdaptive = qualityIdToUse == null;
        if (qualityIdToUse == null && !checkAutoQuality) {
            qualityIdToUse = mCurrentQualityKey;
        }
        L.l4(qualityIdToUse);

        if (ArrayUtils.notEmpty(descriptor.localizations)) {
            DescriptorLocalization localization = getLocalization(descriptor.localizations, localizationIdToUse);
            if (localization == null) {
                // No matching available localization means the first entry is used, even if it is
                // marked unavailable.
                localization = descriptor.localizations[0];
            }
            L.l4(localization);

            int subtitlePos = -1;
            Subtitle[] subtitles = localization.subtitles;
            if (!ArrayUtils.isEmpty(subtitles)) {
                for (int i = 0; i < subtitles.length; i++) {
                    // A forced subtitle with a type always wins over the requested id and is
                    // recorded as current, flagged forced, without saving.
                    if (subtitles[i].force && subtitles[i].subtitleType != null) {
                        subtitlePos = i;
                        break;
                    }
                }
            }

            // Without a forced entry the subtitle must match the wanted id and be available; the
            // forced entry above is taken without checking availability.
            if (subtitlePos < 0) {
                subtitles = localization.subtitles;
                if (!ArrayUtils.isEmpty(subtitles)) {
                    for (int i = 0; i < subtitles.length; ++i) {
                        if (subtitles[i].subtitleType != null && subtitles[i].subtitleType.id == subtitlesIdToUse && subtitles[i].available) {
                            subtitlePos = i;
                            break;
                        }
                    }
                }
            } else {
                // The forced subtitle becomes current with the forced flag set, so a later
                // localization change restores the user's stored choice.
                setCurrentSubtitlesId(localization.subtitles[subtitlePos].subtitleType.id, true, false);
            }
            L.l4(subtitlePos);
            // No match resets the current subtitles to -1, unsaved and not forced.
            if (subtitlePos < 0) {
                setCurrentSubtitles(null, false);
            }

            DescriptorLocalization filteredLocalization = null;
            PlayerCapabilitiesChecker playerCapabilitiesChecker = mPlayerCapabilitiesChecker;
            Assert.assertNotNull("versionInfo == null : 4028818A542F5FA301543358FC4D0007", versionInfo);
            MediaFilter mediaFilter;
            // The lock makes factory creation and cache insertion happen once per PlayerSettings
            // for callers that share this provider.
            synchronized (mMediaAdapterProvider) {
                Pair<Object, Object> pair = new Pair<Object, Object>(versionInfo, null);
                mediaFilter = mMediaFileFilters.get(pair);
                if (mediaFilter == null) {
                    AdvancedMediaAdapterFactory mediaAdapterFactory = mMediaAdapterProvider.getFactory(versionInfo, mRemotePlayerAdapterProvider, mRemoteDeviceController, mAbTestsManager);
                    mediaFilter = mMediaAdapterProvider.getMediaFilter(mediaAdapterFactory);
                    mMediaFileFilters.put(pair, mediaFilter);
                }
            }
            // Filtering may drop qualities or files that this player setup cannot play; the
            // ignored download quality classes are passed through unchanged.
            filteredLocalization = mediaFilter.filter(versionInfo, playerCapabilitiesChecker, localization, ignoreDownloadQualityClasses);

            if (filteredLocalization == null) {
                Assert.fail("Filtered localization is null!");
                return null;
            }

            Set<Quality> qualities = new HashSet<Quality>();
            for (Quality qt : filteredLocalization.qualities) {
                L.l4("Content format", "Files of quality " + qt.quality + " : ");
            }
            L.l4(qualities);
            Quality[] filteredQualitiesArray;
            if (qualities.isEmpty()) {
                filteredQualitiesArray = filteredLocalization.qualities;
            } else {
                filteredQualitiesArray = qualities.toArray(ArrayUtils.newArray(qualities.size(), qualities.iterator().next().getClass()));
            }

            boolean autoAvailable = false;
            boolean hasAuto = false;

            // The first quality with isAvailableAuto replaces the key, including one taken from
            // mCurrentQualityKey, so auto wins whenever no explicit key survived.
            if (checkAdaptive) {
                for (Quality quality : filteredQualitiesArray) {
                    if (quality.isAvailableAuto()) {
                        autoAvailable = true;
                        qualityIdToUse = quality.qualityKey;
                        L.l4(qualityIdToUse, quality);
                        break;
                    }
                }
            }

            // Only with the economy key requested does an auto-capable quality set hasAuto, which
            // later swaps the economy key for the adaptive quality's key.
            if (adaptiveEconomy) {
                for (Quality quality : filteredQualitiesArray) {
                    if (quality.isAvailableAuto()) {
                        hasAuto = true;
                        break;
                    }
                }
            }
            L.l4(qualityIdToUse);

            final String requestedQualityKey = qualityIdToUse;
            // Falls back to a screen default when no auto quality applies and either there is no
            // key or the key is absent from the filtered list. For example, a requested key not in
            // the filtered list with no auto quality leads here. When autoAvailable is set, the
            // key came from the list itself, so the contains check is skipped.
            if (!hasAuto && (qualityIdToUse == null || (!autoAvailable && !ArrayUtils.contains(filteredQualitiesArray, quality -> requestedQualityKey.equals(quality.qualityKey))))) {
                final String qualityKey;
                // Without a context the small-screen default is used; with one, a smallest side of
                // at least 600dp selects the big-screen default.
                if (mContext == null) {
                    qualityKey = filteredLocalization.defaultSmallScreenQualityKey;
                } else {
                    if (ScreenUtils.smallestSide600dp(mContext.getResources().getConfiguration())) {
                        qualityKey = filteredLocalization.defaultBigScreenQualityKey;
                    } else {
                        qualityKey = filteredLocalization.defaultSmallScreenQualityKey;
                    }
                }
                L.l4(qualityKey);
                if (qualityKey != null) {
                    final Quality defaultQuality = getQualityFromArrayByQualityKey(filteredQualitiesArray, qualityKey);
                    // Requested economy that ends on a default quality turns traffic economy off,
                    // both in the static flag and in preferences.
                    if (adaptiveEconomy) {
                        TrafficEconomyPrefs.mIsTrafficEconomyEnabled = false;
                        PreferencesManager.sInstance.put(TRAFFIC_ECONOMY_ENABLED_KEY, false);
                    }
                    if (defaultQuality != null) {
                        qualityIdToUse = defaultQuality.qualityKey;
                        L.l4(qualityIdToUse, defaultQuality);
                    } else {
                        // A default key missing from the filtered qualities clears the key, which
                        // sends selection to the content-format path below.
                        qualityIdToUse = null;
                    }
                } else {
                    qualityIdToUse = null;
                }
            }
            L.l4(qualityIdToUse);
            List<MediaFile> mediaFileList = null;
            if (qualityIdToUse != null) {
                String qualityKey = qualityIdToUse;
                // For economy, the first ADAPTIVE quality is preferred, then the first filtered
                // quality; the key stays unchanged only when the list is empty.
                if (hasAuto) {
                    Quality adaptive = getQualityByContentFormat(filteredQualitiesArray);
                    if (adaptive != null) {
                        qualityKey = adaptive.qualityKey;
                    } else if (filteredQualitiesArray != null && filteredQualitiesArray.length != 0) {
                        qualityKey = filteredQualitiesArray[0].qualityKey;
                    }
                }
                Quality quality = getQualityFromArrayByQualityKey(filteredQualitiesArray, qualityKey);
                if (quality != null) {
                    // A modifiable list is built from the quality's files; an unknown key leaves
                    // the list null and select returns null.
                    mediaFileList = ArrayUtils.asModifiableList(quality.files);
                }
            } else {
                // Without a key, files are grouped by recognised content format, each group
                // keeping the key of the first quality that produced it.
                final Map<ContentQuality, Pair<List<MediaFile>, String>> files = filterFilesByContentFormat(filteredQualitiesArray);
                final Set<ContentQuality> formats = files.keySet();
                ContentQuality[] contentQualities = formats == null || formats.isEmpty()
                        ? null
                        : formats.toArray(ArrayUtils.newArray(formats.size(), formats.iterator().next().getClass()));
                final Context context = mContext;
                final ContentQuality contentQuality;
                Assert.assertFalse(ArrayUtils.isEmpty(contentQualities));
                if (!ArrayUtils.isEmpty(contentQualities)) {
                    // Enum natural order is declaration order, so the array is sorted by ordinal,
                    // which binarySearch needs.
                    Arrays.sort(contentQualities);
                    Assert.assertFalse(ArrayUtils.isEmpty(contentQualities));
                    ContentQuality preferredContentQuality = null;
                    // An ADAPTIVE format is chosen whenever present; otherwise the stored ordinal,
                    // or the connection default, is the target.
                    boolean found = Arrays.binarySearch(contentQualities, ContentQuality.ADAPTIVE) >= 0;
                    if (!found) {
                        int qualityIndex = readIntPreference(CURRENT_QUALITY_ORDINAL_KEY);
                        if (qualityIndex >= 0 && qualityIndex < ContentQuality.values().length) {
                            preferredContentQuality = ContentQuality.values()[qualityIndex];
                        }
                        if (preferredContentQuality == null) {
                            preferredContentQuality = NetworkUtils.isWidebandConnected(EventBus.sInstance == null ? null : EventBus.sInstance.mContext) ? DEFAULT_WIDEBAND_QUALITY : DEFAULT_MOBILE_QUALITY;
                        }
                    }
                    int position = Arrays.binarySearch(contentQualities, found ? ContentQuality.ADAPTIVE : preferredContentQuality);
                    if (position < 0) {
                        // binarySearch returned -(insertion point) - 1, so negating gives
                        // insertion point + 1. For example, with [A, B, C] sorted and the target
                        // falling between A and B, it returns -2, position becomes 2, nextPos is 1
                        // (B) and prevPos is 0 (A). A wideband connection takes the lower-ordinal
                        // neighbour, any other connection the higher one. When that side falls off
                        // the array, the other neighbour is used. Here the connection is checked
                        // with mContext, not with the EventBus context used above.
                        position = -position;
                        boolean isWideband = NetworkUtils.isWidebandConnected(context);
                        // insertion point and the position right before it
                        int nextPos = position - 1;
                        int prevPos = position - 2;

                        Assert.assertFalse(ArrayUtils.isEmpty(contentQualities));
                        ContentQuality initialFormat = isWideband ? (prevPos >= 0 ? contentQualities[prevPos] : null)
                                : (nextPos < contentQualities.length ? contentQualities[nextPos] : null);
                        if (initialFormat != null) {
                            contentQuality = initialFormat;
                        } else {
                            Assert.assertFalse(ArrayUtils.isEmpty(contentQualities));
                            ContentQuality prev = !isWideband ? (prevPos >= 0 ? contentQualities[prevPos] : null)
                                    : (nextPos < contentQualities.length ? contentQualities[nextPos] : null);
                            contentQuality = prev;
                            Assert.assertNotNull("quality == null : 4028818A54528A4B0154528D6465000C", contentQuality);
                        }
                    } else {
                        // An exact match on the target format is used directly.
                        contentQuality = contentQualities[position];
                    }
                } else {
                    // No recognised format leaves contentQuality null; the map lookup then finds
                    // nothing and select returns null.
                    contentQuality = null;
                }

                final Pair<List<MediaFile>, String> data = files.get(contentQuality);
                if (data != null) {
                    mediaFileList = data.first;
                    // The key reported back is that of the quality where this format first
                    // appeared.
                    qualityIdToUse = data.second;
                }
            }

            L.l4(qualityIdToUse);
            L.l4(mediaFileList);

            byte index = 0;
            // Only the first file of the chosen list is played; when there is none, select returns
            // null instead of building a ContentSource.
            MediaFile mediaFile = CollectionUtils.get(index, mediaFileList);
            return mediaFile == null ? null : setupSourceData(localization, mediaFile, qualityIdToUse, filteredLocalization, subtitlePos, saveSettings);
        }
        Assert.fail("Empty localizations in descriptor");
        return null;
    }

    /**
     * Returns the first available localization whose type id matches, or with a negative id the
     * first available one that has a type; null entries and entries without a type are skipped.
     */
    private static DescriptorLocalization getLocalization(DescriptorLocalization[] localizations, int localizationId) {
        if (localizations != null && localizations.length != 0) {
            for (DescriptorLocalization localization : localizations) {
                if (localization != null && localization.available) {
                    LocalizationType localizationType = localization.localizationType;
                    if (localizationType != null && (localizationType.id == localizationId || localizationId < 0)) {
                        return localization;
                    }
                }
            }
        }
        return null;
    }

    // Groups files of all qualities by their content format, keeping the key of the quality each group came from.
    private static Map<ContentQuality, Pair<List<MediaFile>, String>> filterFilesByContentFormat(Quality[] qualities) {
        // Insertion order follows the qualities, then the files. Files with an unrecognised format
        // are skipped. A format met again in a later quality is appended to the first group, whose
        // key stays unchanged.
        final Map<ContentQuality, Pair<List<MediaFile>, String>> result = new LinkedHashMap<>();
        if (ArrayUtils.notEmpty(qualities)) {
            for (Quality quality : qualities) {
                if (ArrayUtils.notEmpty(quality.files)) {
                    for (MediaFile file : quality.files) {
                        ContentQuality contentQuality = ContentQuality.fromFormatName(file.content_format);
                        if (contentQuality != null) {
                            Pair<List<MediaFile>, String> group = result.get(contentQuality);
                            if (group != null) {
                                if (group.first != null) {
                                    group.first.add(file);
                                }
                            } else {
                                List<MediaFile> groupFiles = new LinkedList<>();
                                groupFiles.add(file);
                                result.put(contentQuality, new Pair<>(groupFiles, quality.qualityKey));
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private Quality getQualityFromArrayByQualityKey(Quality[] qualities, String qualityKey) {
        // A null key never matches, and the first matching entry wins.
        return ArrayUtils.find(qualities, quality -> quality != null && qualityKey != null && qualityKey.equals(quality.qualityKey));
    }

    private Quality getQualityByContentFormat(Quality[] qualityArray) {
        // Returns the first quality whose content quality is ADAPTIVE, or null.
        return ArrayUtils.find(qualityArray, quality -> quality != null && quality.getContentQuality() == ContentQuality.ADAPTIVE);
    }

    /**
     * When saving, the fields are written directly rather than through the setters, so no
     * preference is written and only quality listeners are notified. The localization id comes
     * from the filtered localization, while the returned source holds the unfiltered one whose
     * subtitles array subtitlePos indexes.
     */
    private ContentSource setupSourceData(DescriptorLocalization localization, MediaFile mediaFile, String qualityKey, DescriptorLocalization filteredLocalization, int subtitlePos, boolean save) {
        if (save) {
            mActualContentQualityKey = qualityKey;
            mCurrentQualityKey = qualityKey;
            if (filteredLocalization.localizationType != null) {
                mCurrentLocalizationId = filteredLocalization.localizationType.id;
            }
            for (OnSettingsChangeListener listener : mOnSettingsChangeListeners) {
                listener.onQualitySettingsChanged();
            }
        }
        L.l4(qualityKey);
        L.l4(mediaFile);
        L.l4(subtitlePos);
        L.l4(localization);

        return new ContentSource(mediaFile, subtitlePos, localization);
    }

    /**
     * selectedSubtitlesPos indexes localization.subtitles, or is -1 for none; localization is null
     * for a custom-URL source.
     */
    public static final class ContentSource {
        public final MediaFile mediaFile;
        public final int selectedSubtitlesPos;
        @Nullable
        public final DescriptorLocalization localization;

        private ContentSource(MediaFile mediaFile, int selectedSubtitlesPos, @Nullable DescriptorLocalization localization) {
            Assert.assertNotNull("mediaFile == null : 4028818A54528A4B0154528CBF3D0007", mediaFile);
            this.mediaFile = mediaFile;
            this.selectedSubtitlesPos = selectedSubtitlesPos;
            this.localization = localization;
        }
    }

    /**
     * Keys are ContentQuality ordinals; formats not listed here, such as ADAPTIVE_ECONOMY, are
     * absent.
     */
    public final static SparseIntArray QUALITY_NAME_RES_IDS = new SparseIntArray() {
        {
            put(ContentQuality.ADAPTIVE.ordinal(), R.string.adaptive_quality);
            put(ContentQuality.ULTRA_HD_4K.ordinal(), R.string.ultra_hd_4k_quality);
            put(ContentQuality.ULTRA_HD_4K_HDR.ordinal(), R.string.ultra_hd_4k_hdr_quality);
            put(ContentQuality.ULTRA_HD_4K_10_PLUS.ordinal(), R.string.ultra_hd_4k_hdr10plus_quality);
            put(ContentQuality.ULTRA_HD_4K_DV.ordinal(), R.string.ultra_hd_4k_dv_quality);
            put(ContentQuality.HD_1080.ordinal(), R.string.hd_1080_quality);
            put(ContentQuality.HD_720.ordinal(), R.string.hd_720_quality);
            put(ContentQuality.SUPER_HIGH.ordinal(), R.string.super_high_quality);
            put(ContentQuality.HIGH.ordinal(), R.string.high_quality);
            put(ContentQuality.LOW.ordinal(), R.string.low_quality);
        }
    };

    public static int getQualityNameResId(final ContentQuality quality) {
        // SparseIntArray.get returns 0 for a missing key, so an unlisted format yields resource id
        // 0.
        return QUALITY_NAME_RES_IDS.get(quality.ordinal());
    }

    /**
     * Stores the chosen quality as the ordinal readOrInitUserQuality reads.
     */
    public static void saveCurrentQuality(final ContentQuality quality) {
        // Without a PreferencesManager the call does nothing.
        final PreferencesManager instance = PreferencesManager.sInstance;
        if (instance != null) {
            instance.put(quality.ordinal(), CURRENT_QUALITY_ORDINAL_KEY);
        }
    }

    /**
     * onQualitySettingsChanged comes from setCurrentQualityKey and from a saving select;
     * onLocalizationSettingsChanged comes only from setCurrentLocalizationId when notifying is
     * requested.
     */
    public interface OnSettingsChangeListener {
        void onQualitySettingsChanged();

        void onLocalizationSettingsChanged();
    }
}
