/*
 * Reports an episode click through the presenter's rocket interactor. It finds the clicked season
 * and episode from data earlier stages stored on the event, builds a poster element and two
 * fake-state flags, and calls mRocket.click. If the season or episode cannot be found, nothing is
 * sent.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.EpisodeItemClickEvent
import ru.valvonex.models.content.Season
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class EpisodeClickRocketConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        val eventItemClick = event as EpisodeItemClickEvent
        val seasons = eventItemClick.seasons
        // Seasons are read from the event, so they stay null unless EpisodeSeasonsAssignConsumer
        // ran first. getOrNull yields null for a null list or an out-of-range seasonNumber, and
        // both skip the click.
        val season: Season? = seasons?.getOrNull(eventItemClick.seasonNumber)
        if (season != null) {
            val episodeNumber = eventItemClick.episodeNumber
            val episode = season.getEpisode(episodeNumber)
            if (episode != null) {
                val content = presenter.content
                val interactor = presenter.mFadingEpisodeClickRocketInteractor
                // The reported position is one-based, so episodeNumber 0 is sent as position 1.
                val position = episodeNumber + 1
                // a season id of -1 marks a pseudo season
                val element = if (season.id != -1) {
                    RocketUiFactory.posterSeason(episode.compilationId, season.id, episode.id, position,
                        eventItemClick.episodeTitle)
                } else {
                    // The pseudo season element has no season id and uses the content title
                    // instead of the event's episode title.
                    RocketUiFactory.posterPseudoSeason(episode.compilationId, episode.id, position,
                        content.title)
                }
                val details = RocketBaseEvent.Details()
                // The when covers all three types. For example, FADED gives is_expired_fake true
                // and is_ongoing_fake false, and WATCH sets both to false.
                val (isExpiredFake, isOngoingFake) = when (eventItemClick.type) {
                    EpisodeItemClickEvent.Type.WATCH -> false to false
                    EpisodeItemClickEvent.Type.FADED -> true to false
                    EpisodeItemClickEvent.Type.UPCOMING -> false to true
                }
                details.put(isExpiredFake, "is_expired_fake")
                details.put(isOngoingFake, "is_ongoing_fake")
                // The collection is built from season.id as it stands, so a pseudo season passes
                // -1 here.
                interactor.mRocket.click(
                    element,
                    details,
                    interactor.mRocketContentPage.getPage(content),
                    RocketUiFactory.seasonCollection(season.id, content.id)
                )
            }
        }
    }
}
