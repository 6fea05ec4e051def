/*
 * Turns an episode, its season, the user's purchases and the watch time into an
 * EpisodesBlockItemState for the content card's episode list. createEpisodeItemState fills the
 * state field by field inside one apply block: title, duration subtitle, image URL, progress
 * percent, lock and disable flags, one text badge, download availability, and shields naming the
 * qualities and subtitle or audio languages that the model has but the episode lacks. Some fields
 * read earlier ones, so hasSubtitle must come after the shield fields and the badge after
 * isNewEpisode. isNewEpisode decides what counts as new, and the result of
 * hasMoreThanOneNewEpisodes fits the parameter of the same name.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.client.R

import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import ru.valvonex.client.extensions.content.isUnavailableByDrm
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.hasAvod
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

internal object EpisodesStateFactory {
	/**
	 * season is used only for the download flag and the recompose key, and episodes only to check
	 * whether any episode has SVOD but not AVOD; a null viewTypeImpl gives viewType 0.
	 */
	fun createEpisodeItemState(
		model: ContentCardModel,
		season: ContentCardSeason,
		episode: ContentCardEpisode,
		episodes: List<ContentCardEpisode>,
		purchases: ProductOptions,
		watchTime: ContentCardWatchTime?,
		stringResourceWrapper: StringResourceWrapper,
		viewTypeImpl: RecyclerViewTypeImpl? = null,
		hasMoreThanOneNewEpisodes: Boolean = false,
		isCurrentEpisode: Boolean = false,
	): EpisodesBlockItemState {
		return EpisodesBlockItemState().apply {
			id = episode.id
			viewType = viewTypeImpl?.viewType ?: 0
			// A non-blank title gives, for example, "3. Pilot" for episode 3; otherwise the
			// numbered content_card_episode string is used.
			title = if (episode.title?.isNotBlank() == true) {
				stringResourceWrapper.format("%d. %s", episode.episode, episode.title)
			} else {
				stringResourceWrapper.getString(R.string.content_card_episode, episode.episode)
			}
			isActive = isCurrentEpisode
			if (watchTime != null && !watchTime.finished) {
				watchTime.watch_time
			}
			val localization = episode.localizations?.getOrNull(0)
			// Duration comes from the first localization, in seconds: 150 gives 150/60 = 2
			// minutes, while 45 gives 0 minutes and so falls to the seconds string. A missing
			// localization or a zero duration leaves subtitle null.
			subtitle = localization
				?.duration
				?.takeIf { it != 0 }
				?.let { duration ->
					val minutes = duration / 60
					if (minutes >= 1) {
						stringResourceWrapper.getString(R.string.content_card_seasons_duration, minutes)
					} else {
						stringResourceWrapper.getString(R.string.content_card_seasons_duration_in_sec, duration)
					}
				}
			description = episode.description.takeIf { !it.isNullOrEmpty() }
			// Posters are only used when the episode has no thumbs at all
			imageUrl = if (!episode.thumbs.isNullOrEmpty()) {
				episode.thumbs?.getOrNull(0)?.url
					?.let { it.plus("/288x162/") }
					?.let { it.plus(PosterUtils.getImageCompressionLevel(true)) }
			} else {
				model.posters?.getOrNull(0)?.url
					?.let { it.plus("/288x162/") }
					?.let { it.plus("?blur=1") }
			}
			// Percent is rounded up: watch_time 101 of duration 200 gives ceil(50.5) = 51. A
			// finished watch time always shows 100, and a missing or zero duration shows 0.
			progress = when {
				watchTime == null -> 0
				watchTime.finished -> 100
				(localization?.duration ?: 0) > 0 -> Math.ceil((watchTime.watch_time.toDouble() / (localization?.duration ?: 0)) * 100).toInt()
				else -> 0
			}
			isNewEpisode = isNewEpisode(episode, watchTime)
			// && binds tighter than ||, so an episode unavailable by DRM is always locked.
			// Otherwise it is locked only when it has no AVOD type, there are no purchases and it
			// is not upcoming.
			isLocked = !episode.content_paid_types.hasAvod() &&
					!ArrayUtils.notEmpty(purchases.purchases) &&
					!episode.isUpcoming() || episode.isUnavailableByDrm()

			val isUpcoming = episode.isUpcoming()
			val isUnavailableByDrm = episode.isUnavailableByDrm()

			isDisabled = isUpcoming || isUnavailableByDrm

			val isNewEpisode = isNewEpisode
			// True only when the release's dateIntervalMin is exactly the start of today; a
			// missing value becomes 0L, the epoch, which does not match.
			val shouldShowTodayReleased = DateTime.now().withTimeAtStartOfDay().isEqual(DateTime(episode.ivi_release_info?.dateIntervalMin ?: 0L))
			// An AVOD episode with no SVOD purchase and nothing watched yet; together with another
			// episode that has SVOD but not AVOD, it gets the buy badge.
			val hasAvodByDrm = episode.content_paid_types.hasAvod() && !purchases.hasSvodPurchase() && (watchTime?.watch_time ?: 0) == 0
			val hasOtherPuschasedEpisodes = episodes.any { ContentPaidType.hasSvod(it.content_paid_types) && (it.content_paid_types.hasAvod().not()) }

			// The branches are tried in order and the first match wins, so the buy badge beats the
			// release badges. When several episodes are new, this gives no badge and the
			// new-series bulb shows instead.
			textBadge = when {
				hasAvodByDrm && hasOtherPuschasedEpisodes -> {
					textBadge(stringResourceWrapper.getString(R.string.shield_buy))
				}
				isDisabled && shouldShowTodayReleased &&
						(episode.ivi_release_info?.getDateIntervalMax() ?: 0L) != 0L -> {
					textBadge(stringResourceWrapper.getString(R.string.item_upcoming_only_hours_state_text_initially_released))
					}
				isDisabled && shouldShowTodayReleased ->
					textBadge(stringResourceWrapper.getString(R.string.item_upcoming_short))
				isNewEpisode && hasMoreThanOneNewEpisodes -> {
					null
					}
				isNewEpisode && !hasMoreThanOneNewEpisodes ->
					textBadge(stringResourceWrapper.getString(R.string.content_card_watched_state_new))
				else -> textBadge(UpcomingStateBuilder(episode.ivi_release_info, stringResourceWrapper, true).buildUpcomingState().mUpcomingSubtitle)
			}

			// Only disabled episodes get the overlay; for the others, upcomingOverlay is left
			// untouched.
			if (isDisabled) {
				upcomingOverlay =
					UpcomingStateBuilder(
						episode.ivi_release_info,
						stringResourceWrapper,
						true
					).buildUpcomingState().mUpcomingSubtitle
			}

			isDisabled = episode.isUpcoming() || episode.isUnavailableByDrm()

			// Downloadable only when the season allows it, a DRM-only season has DRM support from
			// PlayerCapabilitiesChecker, and some purchase or purchase option is downloadable;
			// null lists count as none.
			isDownloadable =
				season.allow_download &&
						(!season.drm_only || PlayerCapabilitiesChecker.isDrmSupported) &&
						(purchases.purchases?.any { purchase -> purchase.downloadable } == true ||
								purchases.purchase_options?.any { purchaseOption -> purchaseOption.downloadable } == true)

			// The no-Full-HD note shows only when the model has Full HD everywhere, this episode
			// lacks it but has HD, and the episode is not fake.
			noQualityShieldText =
				if (model.fullhd_available_all && !episode.fullhd_available_all
					&& episode.hd_available_all
					&& !episode.fake
				) {
					stringResourceWrapper.getString(R.string.episode_no_full_hd)
				} else {
					null
				}

			// Comma-separated names, deduplicated by id, of subtitle languages the model offers
			// but this episode lacks. It is null when the model has none, nothing is missing, or
			// the episode is fake. For example, model languages A, B, B against episode A give B's
			// name once.
			noSubtitlesShieldText = model.subtitles?.let { seasonSubtitles ->
				seasonSubtitles
					.map { it.subtitle_type.lang }
					.filter { subtitleLang ->
						episode.subtitles.none { it.subtitle_type.lang.id == subtitleLang.id }
					}
					.takeIf { it.isNotEmpty() && !episode.fake }
					?.distinctBy { it.id }
					?.joinToString(", ") { it.name }
			}

			// Same rule as the subtitle shield, applied to audio localization languages.
			noAudioShieldText = model.localizations?.let { seasonLocalizations ->
				seasonLocalizations
					.map { it.localization_type.lang }
					.filter { localizationLang ->
						episode.localizations.none { it.localization_type.lang.id == localizationLang.id }
					}
					.takeIf { it.isNotEmpty() && !episode.fake }
					?.distinctBy { it.id }
					?.joinToString(", ") { it.name }
			}

			isNo51ShieldVisible = model.has_5_1 && !episode.has_5_1 && !episode.fake
			isNew = isNewEpisode

			// True when anything will show under the title: the duration subtitle or any of the
			// shields.
			hasSubtitle = subtitle != null ||
					noQualityShieldText != null ||
					noSubtitlesShieldText != null ||
					noAudioShieldText != null ||
					isNo51ShieldVisible

			isNewSeriesBulbVisible = hasMoreThanOneNewEpisodes && isNew
			// Season 2, episode id 123, number 5 gives "cc_episode_s2:ep123_5".
			recomposeKey = "cc_episode_s${season.number}:ep${episode.id}_${episode.episode}"
		}
	}

	/**
	 * Matches each watch time to an episode by id; ids with no episode count as not new. The
	 * counter is bumped inside filter, so the lazy takeWhile sees it after each new episode: the
	 * second one makes the count 2, takeWhile stops, and the result is true. Empty lists give
	 * false.
	 */
	fun hasMoreThanOneNewEpisodes(
		episodes: List<ContentCardEpisode>,
		watchTime: List<ContentCardWatchTime>,
	): Boolean {
		val episodesMap = episodes.associateBy { it.id }
		var newEpisodesCount = 0
		// Stops iterating as soon as a second new episode is found
		watchTime.asSequence()
			.filter { episodeWatchTime ->
				val episode = episodesMap[episodeWatchTime.id]
				val isNew = episode != null && isNewEpisode(episode, episodeWatchTime)
				if (isNew) {
					newEpisodesCount++
				}
				isNew
			}
			.takeWhile { newEpisodesCount <= 1 }
			.count()
		return newEpisodesCount > 1
	}

	/**
	 * Only a watch time of exactly 0 can mark an episode new. A null watch time, any progress, an
	 * upcoming episode, an unparseable date, or a release date in the future (a negative
	 * difference) all give false.
	 */
	fun isNewEpisode(episode: ContentCardEpisode, episodeWatchTime: ContentCardWatchTime?): Boolean {
		if (episodeWatchTime?.watch_time == 0) {
			if (episode.isUpcoming()) {
				return false
			}
			val date = DateUtils.parseShortIviDate(episode.ivi_release_info.date_interval_min)
			if (date != null) {
				val currentTime = Calendar.getInstance().timeInMillis
				// Released within the last 8 days
				return (currentTime - date.time) in 0L..<691200000L
			}
		}
		return false
	}

	/**
	 * Null text gives no badge; otherwise the text is lowercased with Locale.ROOT and passed along
	 * with the blue5 color.
	 */
	fun textBadge(badgeText: String?): TextBadge? {
		return badgeText?.let {
			TextBadgeUtils.getTextBadge(
				R.color.blue5,
				it.lowercase(Locale.ROOT),
				"dan"
			)
		}
	}
}
