package ru.valvonex.player

import android.os.Bundle

import ru.valvonex.models.OfflineFile
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.InitData
import ru.valvonex.storage.BundleArgsLinker

/**
 * Any key missing from the bundle takes its default. start_time and trailer_id fall back to -1,
 * show_splash and show_adv to true, and the other flags to false. Strings and linked args come
 * back null when absent. An absent watch_id yields null.
 */
fun Bundle.toInitData(linker: BundleArgsLinker): InitData = InitData(
    baseAppVersion = getInt("baseAppVersion"),
    castAppVersion = getInt("castAppVersion"),
    castSubsiteId = getInt("castSubsiteId"),
    actualAppVersion = getInt("actualAppVersion"),
    actualSubsite = getInt("actualSubsite"),
    versionInfo = linker.readArgs<VersionInfo>(this, "versionInfo"),
    video = linker.readArgs<Video>(this, "content_video"),
    continueWatchTime = getInt("start_time", -1),
    continueWatch = getBoolean("continue_watch"),
    trailerId = getInt("trailer_id", -1),
    collectionVideos = linker.readArgs<Array<Video>>(
        this,
        "collection_videos"
    ),
    collectionTitle = getString("collection_title"),
    offlineFile = linker.readArgs<OfflineFile>(this, "key_offline_file"),
    showSplash = getBoolean("show_splash", true),
    showAdv = getBoolean("show_adv", true),
    isIntroduction = getBoolean("is_introduction", false),
    isBroadcast = getBoolean("is_broadcast", false),
    isAutoplay = getBoolean("is_autoplay", false),
    shouldUpdateWatchtime = getBoolean("should_update_watchtime", false),
    forceShowWatermark = getBoolean("force_show_watermark", false),
    watchId = getString("watch_id", null),
    shouldTryUnmuteOnFirstFrame = getBoolean("should_try_unmute_player", false),
)
