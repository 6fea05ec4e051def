/*
 * Applies a chosen quality to the player and saves it to shared preferences.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.util.QualityUtils

internal class QualitySelectedAction(
	private val valvoroTVPlayer: ValvoroTVPlayer,
	private val fragment: ValvoroTVPlayerFragment
) : (Quality) -> Unit {

	override fun invoke(quality: Quality) {
		valvoroTVPlayer.setQuality(quality)
		// With no context, the quality is still applied but not saved.
		fragment.context?.let { QualityUtils.saveToSharedPreferences(it, quality) }
	}
}
