/*
 * Contract for loading a video's full version. preloadVideoGetContent answers through
 * VideoDescriptorPairCallback with an untyped pair; terminate takes a videoDuration and
 * terminateAll takes nothing.
 */
package ru.valvonex.client.appcore.entity

import androidx.core.util.Pair

import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.player.settings.ContentSettingsController

/**
 * Для загрузки полной версии ролика
 */
interface VideoPreloader {
    fun interface VideoDescriptorPairCallback {
        fun onVideoFullRetrieved(videoAndContentPair: Pair<*, *>)
    }

    fun preloadVideoGetContent(videoDuration: Int, contentSettingsController: ContentSettingsController, playerSettings: PlayerSettings?,
                               callback: VideoDescriptorPairCallback)

    fun terminate(videoDuration: Int)
    fun terminateAll()
}
