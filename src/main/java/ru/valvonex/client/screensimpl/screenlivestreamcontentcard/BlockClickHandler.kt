/*
 * Reacts to a tap on an item in one of the live-stream card's lists. It first sends a click
 * analytics event through the presenter's rocket interactor and then navigates to the matching
 * screen. The tapped item is looked up by event.index in the list that the interactor for
 * event.type holds. An index outside that list makes the tap a no-op, and so does any block type
 * other than the three handled. Watch-also items open a content screen, while both broadcast lists
 * open another live-stream card for the tapped broadcast's id.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.factories.LiveStreamContentCardScreenInitDataFactory
import ru.valvonex.rocket.RocketUiFactory

internal class BlockClickHandler(
    private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (BlockClickEvent) -> Unit {
    override suspend fun invoke(event: BlockClickEvent) {
        val broadcastBlockInteractor = presenter.broadcastBlockInteractor
        val navigator: Navigator = presenter.navigator
        val rocketInteractor = presenter.rocketInteractor
        when (event.type) {
            LiveStreamBlockType.WATCH_ALSO -> {
                // Analytics positions are one-based, so a tap at index 0 is sent as position 1.
                // Items whose kind is 2 go through posterCompilation and all others through
                // posterContent.
                presenter.watchAlsoBlockInteractor.content.getOrNull(event.index)?.let { content ->
                    rocketInteractor.rocket.click(
                        if (content.kind == 2) RocketUiFactory.posterCompilation(content.id, event.index + 1, content.title)
                        else RocketUiFactory.posterContent(event.index + 1, content.id, content.title),
                        rocketInteractor.provideRocketPage(),
                        RocketUiFactory.similar(event.title)
                    )
                    navigator.showContentScreen(
                        ContentCardScreenInitDataFactory.create(content.toContent())
                    )
                }
            }
            LiveStreamBlockType.BROADCASTS -> {
                broadcastBlockInteractor.broadcasts.getOrNull(event.index)?.let {
                    rocketInteractor.broadcastsItemClick(it, event.index, event.title, false)
                    navigator.showLiveStreamContentCard(
                        LiveStreamContentCardScreenInitDataFactory.create(it.id)
                    )
                }
            }
            LiveStreamBlockType.OTHER_BROADCASTS -> {
                broadcastBlockInteractor.otherBroadcasts.getOrNull(event.index)?.let {
                    // This branch matches the broadcasts branch except that it reads
                    // otherBroadcasts and passes true as the last flag.
                    rocketInteractor.broadcastsItemClick(it, event.index, event.title, true)
                    navigator.showLiveStreamContentCard(
                        LiveStreamContentCardScreenInitDataFactory.create(it.id)
                    )
                }
            }
            else -> {}
        }
    }
}
