/*
 * Rebuilds the player's start data from a Bundle. Plain values are read directly, and model
 * objects are read through the args linker.
 */
package ru.valvonex.player

import android.os.Bundle

import ru.valvonex.models.OfflineFile
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Video
import ru.valvonex.player.model.InitData
import ru.valvonex.storage.BundleArgsLinker

/**
 * The arguments are positional and must stay in the order of the InitData constructor. Missing
 * ints read as 0, except start_time and trailer_id, which read as -1. Missing booleans read as
 * false, except show_splash and show_adv, which read as true.
 */
internal fun Bundle.toInitData(linker: BundleArgsLinker): InitData = InitData(
    getInt("baseAppVersion"),
    getInt("castAppVersion"),
    getInt("castSubsiteId"),
    getInt("actualAppVersion"),
    getInt("actualSubsite"),
    linker.readArgs(this, "versionInfo") as VersionInfo?,
    linker.readArgs(this, "content_video") as Video?,
    getInt("start_time", -1),
    getBoolean("continue_watch"),
    getInt("trailer_id", -1),
    linker.readArgs(this, "collection_videos") as Array<Video>?,
    getString("collection_title"),
    linker.readArgs(this, "key_offline_file") as OfflineFile?,
    getBoolean("show_splash", true),
    getBoolean("show_adv", true),
    getBoolean("is_introduction", false),
    getBoolean("is_broadcast", false),
    getBoolean("is_autoplay", false),
    getBoolean("should_update_watchtime", false),
    getBoolean("force_show_watermark", false),
    getString("watch_id", null),
    getBoolean("should_try_unmute_player", false),
)
