/*
 * Handles a tap on a recommendation in the audio player. It resets the mediator, reads the current
 * audio state and looks up the recommendation at the event's index. If an item is found, it sends
 * a click through rocketInteractor.rocket and then opens that item's content card. The poster
 * element and the ContentParams are both built from the same clicked item, so changes to one item
 * field can affect both.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Genre
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight

internal class ListenAlsoItemClickHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend operator fun invoke(event: ListenAlsoItemClickEvent) {
        presenter.mediator.reset()
        val audioState = presenter.mediator.getCurrentAudioStateData()
        // getOrNull and the safe calls turn a negative or too-large index, or missing
        // nowPlayingData or recommendations, into a silent no-op.
        val clickedItem = audioState.nowPlayingData?.recommendations?.getOrNull(event.index)
        if (clickedItem != null) {
            val rocketInteractor = presenter.rocketInteractor
            val currentAnnouncementTitle = presenter.currentAnnouncementTitle.orEmpty()
            val objectInfo = clickedItem.object_info
            // Missing compilation or object ids fall back to -1, and the position is one-based, so
            // index 2 is sent as 3; the cast assumes the factory returns a RocketUiFlyweight.
            val posterElement = RocketUiFactory.posterCompilation(
                objectInfo?.video_info?.episode_info?.compilation?.id ?: -1,
                objectInfo?.id ?: -1,
                event.index + 1,
                objectInfo?.title,
            ).also { (it as RocketUiFlyweight).posterId(objectInfo?.getAudioPoster()?.id) }
            val contentMeta = rocketInteractor.contentMeta
            rocketInteractor.rocket.click(
                posterElement,
                rocketInteractor.defaultDetails(),
                contentMeta?.let {
                    RocketUiFactory.nextContentSelectionEndScreen(
                        it.contentId,
                        it.compilationId,
                        currentAnnouncementTitle,
                    )
                },
                rocketInteractor.section,
                rocketInteractor.parent,
            )

            // A missing kind becomes 0. The first adult flag is set from genres alone, and the
            // second also when restrict is 18 or more; restrict 16 with non-ero genres gives
            // false. A null video gives false for both.
            val initData = ContentCardScreenInitDataFactory.create(
                ContentParams(
                    clickedItem.object_info?.video_info?.episode_info?.compilation?.id ?: -1,
                    clickedItem.object_info?.kind ?: 0,
                    false,
                    clickedItem.video?.genres?.let { Genre.isEro(*it) } == true,
                    clickedItem.video?.let { video ->
                        video.genres?.let { Genre.isEro(*it) } == true || (video.restrict ?: 0) >= 18
                    } == true,
                    clickedItem.video?.fake == true,
                    false,
                    false,
                ),
            )
            // Navigation happens only after the click report, and runs inside a single navigator
            // transaction.
            presenter.navigator.doInOneTransaction { it.showContentScreen(initData) }
        }
    }
}
