/*
 * Implements the files-sorter type and keeps the given codec strategy, which may be null.
 */
package ru.valvonex.player.settings

import ru.valvonex.player.PlayerCodecStrategy

class PlaybackStrategyFilesSorterImpl(val playerCodecStrategy: PlayerCodecStrategy?) : PlaybackStrategyFilesSorter
