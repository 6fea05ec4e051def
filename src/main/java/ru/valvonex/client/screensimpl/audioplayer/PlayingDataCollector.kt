/*
 * Turns each now-playing update into player screen state and changes to the shared presenter.
 * Every update first stores its next content id on the presenter. It then takes one of three
 * paths: a subscription id other than null or -1 loads the paywall, unavailable content opens the
 * end screen with recommendations and reports their impression, and anything else hides the end
 * screen and records the current content meta. After any of these paths, the poster, colour and
 * title state is emitted downstream.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.R

import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import ru.valvonex.client.player.audio.NowPlayingData
import ru.valvonex.client.player.audio.UnavailableContent
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.content.AudioContentMeta
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioMetaState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.DateUtils

class PlayingDataCollector(
    private val downstream: FlowCollector<AudioPlayerScreenState>,
    private val presenter: AudioPlayerScreenPresenter,
) : FlowCollector<NowPlayingData> {
	override suspend fun emit(value: NowPlayingData) {
		val nowPlayingData = value
		presenter.nextContentId = nowPlayingData.nextContentId
		val unavailableContent: UnavailableContent? = nowPlayingData.unavailableContent
		// The paywall check comes first, so an update that carries both a subscription id and
		// unavailable content takes the paywall path.
		if ((nowPlayingData.subscriptionId != null) && (nowPlayingData.subscriptionId != -1)) {
			// контент доступен по подписке: загружаем пейвол
			val subscriptionId = nowPlayingData.subscriptionId ?: -1
			presenter.subscriptionId = subscriptionId
			val paywallInteractor = presenter.paywallInteractor
			val data = paywallInteractor.repository.getLanding(
				240,
				subscriptionId,
			)
			val tail = PaywallStateCollector(
				presenter,
				subscriptionId,
			)

			// collect suspends until the paywall flow completes, so the downstream emit below
			// waits for it. After the retries run out, the error goes to LoadPaywallErrorHandler
			// (back event, the screen closes) and is not rethrown.
			data
				.let {
					// A missing subscription name is passed as an empty string.
					paywallInteractor.loadData(
						it,
						nowPlayingData.subscriptionName ?: "",
					)
				}
				.retry(
					RequestRetrier.USER_PREF_UPDATE_RETRY_COUNT,
				)
				.catch(LoadPaywallErrorHandler(presenter))
				.collect(tail)
		} else if (unavailableContent != null) {
			// если есть недоступный контент
			val title = nowPlayingData.title ?: ""
			// With no recommendations, the end screen still opens with an empty list, and the
			// impression is still sent with no elements.
			val recommendationContents = nowPlayingData.recommendations ?: java.util.Collections.emptyList()
			// формирование строки о недоступном контенте
			val releaseDateTimestamp: Long? = unavailableContent.releaseDateTimestamp
			// When there is a release timestamp, the title also gives the date, and its spaces
			// become non-breaking spaces so the date stays on one line.
			if (releaseDateTimestamp != null) {
				presenter.currentAnnouncementTitle =
					presenter.strings.getString(
						R.string.audio_player_meta_unavailable_content_release,
						title,
						DateUtils.getDateRuLocalTextWithoutZeros(Date(releaseDateTimestamp))
							.replace(" ", "\u00A0"),
					)
			} else {
				presenter.currentAnnouncementTitle =
					presenter.strings.getString(
						R.string.audio_player_meta_unavailable_content,
						title,
					)
			}
			val recommendedItems = ArrayList<CollectionItemState>(recommendationContents.size)
			for (item in recommendationContents) {
				// A recommendation without object_info gets a null poster and a null title.
				val poster: Image? = item.object_info?.let { it.getAudioPoster() }
				recommendedItems.add(
					CollectionItemState().apply {
						contentId = item.id
						this.title = item.object_info?.title
						imageUrl = PosterUtilsKt.getAudioPosterUrl(poster)
					},
				)
			}
			run {
				val rocketInteractor = presenter.rocketInteractor
				val contentMeta = rocketInteractor.contentMeta
				// This contentMeta was stored by the last update that took the plain-playback
				// path. If no update has taken that path yet, the impression has no parent
				// element.
				val source: RocketUIElement? = if (contentMeta != null) {
					RocketUiFactory.nextContentSelectionEndScreen(
						contentMeta.contentId,
						contentMeta.compilationId,
						presenter.currentAnnouncementTitle,
					)
				} else {
					null
				}
				// рокеты отправляем
				run {
					rocketInteractor.rocket.sectionImpression(
						/* parent = */ source,
						/* elements = */ recommendationContents.mapIndexed { index, item ->
							val objectInfo = item.object_info
							// Positions count from 1, so the third recommendation is reported as
							// 3. A missing compilation id is sent as -1.
							RocketUiFactory.posterContent(
								index + 1,
								objectInfo?.video_info?.episode_info?.compilation?.id ?: -1,
								objectInfo?.title,
								objectInfo?.let { it.getAudioPoster() }?.id,
							)
						}.toTypedArray(),
						/* details = */ rocketInteractor.defaultDetails(),
						/* section = */ rocketInteractor.section,
						/* parent = */ rocketInteractor.parent,
					)
				}
			}
			presenter.fireState(
				AudioEndScreenState(
					title = presenter.currentAnnouncementTitle ?: "",
					subtitle = presenter.strings.getString(R.string.audio_player_meta_unavailable_content_hint),
					collectionSubtitle = presenter.strings.getString(R.string.audio_player_return_to_last_content),
					items = recommendedItems,
					isVisible = true,
				),
				AudioEndScreenState::class.java,
			)
		} else {
			// A playable update clears the paywall flag and announcement title left by an earlier
			// paywall or unavailable-content update.
			presenter.isShowingPaywall = false
			presenter.currentAnnouncementTitle = null
			presenter.fireState(
				AudioEndScreenState(
					isVisible = false,
				),
				AudioEndScreenState::class.java,
			)
			// сохраняем данные текущего контента для рокет событий
			val compilationTitle = nowPlayingData.compilationTitle
			val contentId = nowPlayingData.contentId
			val descriptor: VideoDescriptor? = nowPlayingData.descriptor
			// Without a descriptor, the compilation id comes from the screen's init data. That
			// data must be an AudioPlayerInitData, or the cast throws.
			val compilationId =
				if (descriptor != null) descriptor.getCompilationId()
				else ((presenter.initData) as AudioPlayerInitData).compilationId
			val watchId: String? = descriptor?.watchid
			val contentPaidTypes = descriptor?.content_paid_types
			val contentMeta = AudioContentMeta(
				compilationTitle,
				compilationId,
				contentId,
				watchId,
				contentPaidTypes,
			)
			// The rocket interactor and the presenter hold the same meta object, so later rocket
			// events and the unavailable-content path read this content.
			presenter.rocketInteractor.contentMeta = contentMeta
			presenter.contentMeta = contentMeta
		}
		// This runs after every branch. On the paywall path it runs only once the paywall
		// collection has finished.
		downstream.emit(
			AudioPlayerScreenState(
				/* dominantColor = */ nowPlayingData.dominantColor ?: "",
				/* isAnimated = */ false,
				/* posterUrl = */ nowPlayingData.posterUrl ?: "",
				/* audioMeta = */ AudioMetaState(
					nowPlayingData.title ?: "",
					nowPlayingData.compilationTitle ?: "",
				),
				/* isEpisode = */ nowPlayingData.isEpisode,
			),
		)
	}
}
