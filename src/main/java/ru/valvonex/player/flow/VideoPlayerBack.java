package ru.valvonex.player.flow;

import ru.valvonex.models.content.DescriptorLocalization;

/**
 * The player's control panel. Its settings come from a SettingsProvider.
 */
public interface VideoPlayerBack {

	/**
	 * Localizations, qualities and subtitles of the content being played.
	 */
	interface SettingsProvider {
		DescriptorLocalization getLocalizationById(int localizationId);
	}
}
