/*
 * Carries player configuration: feature flags, device lists for workarounds and cache policies,
 * buffer durations, economy-mode bitrate caps and the enabled content formats. Values come either
 * from a VersionInfo, whose parameters and player config are copied in with fallback defaults, or
 * from the JSON mapping that fills the @Value fields. The enabled format names are the stored
 * source. The derived format and quality arrays are rebuilt from them by setEnabledFormats, which
 * the constructor, read, afterRead and clone call whenever names are present.
 */
package ru.valvonex.models.player.settings;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;

import ru.valvonex.mapping.CustomAfterRead;
import ru.valvonex.mapping.CustomCloneable;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.PlayerConfig;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.VersionInfoParameters;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;

public class PlayerSettings extends BaseValue implements Serializable, CustomJsonable, CustomAfterRead, CustomCloneable<PlayerSettings> {

    @Value
    public boolean IsUhdEnabled = true;

    @Value
    public boolean IsExoplayerEnabled = true;

    @Value
    public boolean IsWidevineSupported = true;

    @Value
    public boolean IsDefaultMediaplayer = false;

    @Value
    public boolean DisableFakeBufsFilter = false;

    @Value
    public boolean applyTunneling = false;

    @Value
    public String[] mEnabledFormats;

    /**
     * This class sets mIsOffline only in its constructors and mIsReady only through setReady.
     * VersionInfo feeds neither.
     */
    public boolean mIsReady;
    public boolean mIsOffline;

    // Не сериализуется; восстанавливается из mEnabledFormats в read(), afterRead() и clone()
    public ContentFormat[] mAvailableFormatsSerialized;

    // Qualities of the enabled formats, set with them in setEnabledFormats (not serialized either).
    public ContentQuality[] mAvailableQualitiesSerialized;

    @Value
    public String[] devicesToWorkaround;

    @Value
    public String[] devicesToNoCachePolicy;

    @Value
    public String[] devicesToReadOnlyCachePolicy;

    @Value
    public boolean allDevicesToReadOnlyCachePolicy;

    /**
     * Starts with every format in ContentFormat.VALUES_FORMATS listed as available, while
     * mAvailableQualitiesSerialized stays null until setEnabledFormats runs.
     */
    public PlayerSettings() {
        mIsOffline = false;
        mAvailableFormatsSerialized = ArrayUtils.toArray(ContentFormat.class, ContentFormat.VALUES_FORMATS);
        ContentQuality.values();
    }

    /**
     * Unlike the no-argument constructor, this one and the next leave mAvailableFormatsSerialized
     * null, though field initializers such as IsUhdEnabled = true still apply.
     */
    public PlayerSettings(boolean offline) {
        mIsOffline = offline;
    }

    public PlayerSettings(boolean offline, String[] devicesToWorkaround) {
        mIsOffline = offline;
        this.devicesToWorkaround = devicesToWorkaround;
    }

    @Value
    public boolean useMemoryDependentLoadControl;

    @Value
    public int minBufferMs;

    @Value
    public int maxBufferMs;

    @Value
    public int bufferForPlaybackMs;

    @Value
    public int bufferForPlaybackAfterRebufferMs;

    @Value
    public int backBufferDurationMs;

    //Max video bitrate for economy mode
    @Value
    public int preferredPeakBitrateForEconomyModeBps;

    //Max audio bitrate for economy mode
    @Value
    public int preferredPeakAudioBitrateForEconomyModeBps;

    @Value
    public boolean vodUsesModernRenderers;

    @Value
    public boolean vodUsesModernDecoderFallback;

    // from VersionInfo
    public PlayerSettings(VersionInfo versionInfo) {
        // Takes the tunneling flag from the shared PreferencesManager instance, passing false as
        // the default.
        this(versionInfo, PreferencesManager.sInstance.get("pref_exo_player_tunneling_video_playback", false));
    }

    /** As PlayerSettings(versionInfo), with the tunneling preference read from the given manager. */
    public PlayerSettings(VersionInfo versionInfo, ru.valvonex.preference.PreferencesManager preferencesManager) {
        this(versionInfo, preferencesManager.get("pref_exo_player_tunneling_video_playback", false));
    }

    /**
     * Chains to the no-argument constructor first, so all formats start available and are narrowed
     * only when versionInfo lists contents_formats.
     */
    private PlayerSettings(VersionInfo versionInfo, boolean applyTunneling) {
        this();
        this.applyTunneling = applyTunneling;

        final VersionInfoParameters parameters = versionInfo.parameters;
        // When parameters is null, the device lists stay null and the buffer values, economy caps
        // and modern-renderer flags stay at zero or false. The fallbacks below apply only when
        // parameters is present.
        if (parameters != null) {
            IsDefaultMediaplayer = parameters.default_mediaplayer;
            DisableFakeBufsFilter = parameters.disable_fake_bufs_filter;
            devicesToWorkaround = parameters.player_black_screen_devices;
            devicesToNoCachePolicy = parameters.no_cache_devices;
            devicesToReadOnlyCachePolicy = parameters.read_only_cache_devices;
            allDevicesToReadOnlyCachePolicy = parameters.read_only_cache_all_devices;
            useMemoryDependentLoadControl = parameters.use_memory_dependent_load_control;
            minBufferMs = parameters.min_buffer_ms;
            maxBufferMs = parameters.max_buffer_ms;
            bufferForPlaybackMs = parameters.buffer_for_playback_ms;
            bufferForPlaybackAfterRebufferMs = parameters.buffer_for_playback_after_rebuffer_ms;
            backBufferDurationMs = parameters.back_buffer_duration_ms;
            final PlayerConfig playerConfig = parameters.player_config;
            if (playerConfig != null) {
                // Each economy cap takes the config value when it is non-null, or else falls back
                // to 1,800,000 bps for video and 257,000 bps for audio. For example, a null audio
                // value yields 257000.
                preferredPeakBitrateForEconomyModeBps = playerConfig.getPreferredPeakBitrateForEconomyModeBps() != null ? playerConfig.getPreferredPeakBitrateForEconomyModeBps() : 1_800_000;
                preferredPeakAudioBitrateForEconomyModeBps = playerConfig.getPreferredPeakAudioBitrateForEconomyModeBps() != null ? playerConfig.getPreferredPeakAudioBitrateForEconomyModeBps() : 257_000;
                // Both modern flags default to true. They become false only when the config
                // explicitly holds false.
                vodUsesModernRenderers = playerConfig.getVodUsesModernRenderers() == null || playerConfig.getVodUsesModernRenderers();
                vodUsesModernDecoderFallback = playerConfig.getVodUsesModernDecoderFallback() == null || playerConfig.getVodUsesModernDecoderFallback();
            } else {
                // A missing player config gets the same fallbacks as missing individual values.
                preferredPeakBitrateForEconomyModeBps = 1_800_000;
                preferredPeakAudioBitrateForEconomyModeBps = 257_000;
                vodUsesModernRenderers = true;
                vodUsesModernDecoderFallback = true;
            }
        }

        // A null contents_formats keeps the full list set by the no-argument constructor. An empty
        // array would still go through setEnabledFormats and collect no formats.
        if (versionInfo.contents_formats != null) {
            setEnabledFormats(versionInfo.contents_formats);
        }
    }

    public void setUhdEnabled(boolean uhdEnabled) {
        IsUhdEnabled = uhdEnabled;
    }

    public void setExoplayerEnabled(boolean exoplayerEnabled) {
        IsExoplayerEnabled = exoplayerEnabled;
    }

    public void setWidevineSupported(boolean widevineSupported) {
        IsWidevineSupported = widevineSupported;
    }

    public void setApplyTunneling(boolean applyTunneling) {
        this.applyTunneling = applyTunneling;
    }

    /** Whether every setting is filled (mIsReady). */
    public boolean getReady() {
        return mIsReady;
    }

    public void setReady(boolean ready) {
        mIsReady = ready;
    }

    @Override
    public final void write(JsonableWriter jw) {

    }

    @Override
    public final void read(JsonableReader jp) throws IOException {
        // Ignores the reader and re-derives the arrays from whatever names mEnabledFormats holds
        // when read runs.
        if (mEnabledFormats != null) {
            setEnabledFormats(mEnabledFormats);
        }
    }

    @Override
    public final void afterRead() {
        // mAvailableFormatsSerialized не сериализуется и восстанавливается здесь
        if (mEnabledFormats != null) {
            setEnabledFormats(mEnabledFormats);
        }
    }

    @Override
    public final void clone(PlayerSettings dest) {
        // mAvailableFormatsSerialized не сериализуется и восстанавливается здесь
        if (mEnabledFormats != null) {
            setEnabledFormats(mEnabledFormats);
        }
    }

    // Keeps only the names that resolve to both a known format and a known quality
    public final void setEnabledFormats(String[] formatNames) {
        // Stores the names unfiltered, so a later read, afterRead or clone re-derives the arrays
        // from the same list. formatNames must not be null, because the for-each loop below would
        // throw.
        mEnabledFormats = formatNames;

        HashSet<ContentFormat> formats = new HashSet<ContentFormat>();
        HashSet<ContentQuality> qualities = new HashSet<ContentQuality>();

        // A name counts only if it resolves to both a quality and a format. For example, a name
        // that ContentFormat.fromName knows but ContentQuality.fromFormatName does not is dropped
        // from both sets. Each HashSet keeps one entry per equal format or quality.
        for (String fn : formatNames) {
            final ContentQuality quality = ContentQuality.fromFormatName(fn);
            final ContentFormat format = ContentFormat.fromName(fn);
            if (quality != null && format != null) {
                qualities.add(quality);
                formats.add(format);
            }
        }

        // Both arrays are built from HashSets, whose iteration order need not match the order of
        // formatNames.
        final ContentQuality[] fq = ArrayUtils.toArray(ContentQuality.class, qualities);
        mAvailableQualitiesSerialized = fq;
        mAvailableFormatsSerialized = ArrayUtils.toArray(ContentFormat.class, formats);
    }

}
