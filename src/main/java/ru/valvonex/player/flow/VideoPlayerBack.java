package ru.valvonex.player.flow;

import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.model.HolderSettingsProvider.ResolutionGroup;

/**
 * The player's control panel. Its settings come from a SettingsProvider.
 */
public interface VideoPlayerBack {

	/**
	 * Localizations, qualities and subtitles of the content being played.
	 */
	interface SettingsProvider {
		DescriptorLocalization getLocalizationById(int localizationId);

		DescriptorLocalization[] getLocalizations();

		Subtitle[] getSubtitles(int localizationId);

		/**
		 * The no-subtitles entry first, then the subtitles of every localization, each id once.
		 */
		Subtitle[] getAllSubtitles();

		ResolutionGroup[] getAvailableResolutionGroups(int localizationId);

		ResolutionGroup[] getUnavailableResolutionGroups(int localizationId);

		ResolutionGroup[] getResolutionGroupsRequireSubscription(int localizationId);

		ResolutionGroup createWithQuality(Quality quality);

		DescriptorLocalization[] getLocalizationsRequireSubscription();

		Subtitle[] getSubtitlesRequireSubscription(int localizationId);
	}
}
