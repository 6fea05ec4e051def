/*
 * An empty singleton object that declares no members or state.
 */
package ru.valvonex.player.adapter

import androidx.media3.common.util.UnstableApi

@UnstableApi
object SubtitlesMediaSourcesFactory
