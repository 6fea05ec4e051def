/*
 * Routes content-screen events to the presenter's interactors, or fills them with presenter data,
 * with the classId fixed at construction picking one handler per instance. Each branch casts obj
 * to the event type it expects, so an instance must be subscribed only to a stream that emits that
 * type. Every branch reads presenter state, such as content, block positions and player position,
 * at the moment the event arrives.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent
import ru.valvonex.client.screensimpl.content.event.ContentStatusVisibleEvent
import ru.valvonex.client.screensimpl.content.event.DownloadClickEvent
import ru.valvonex.client.screensimpl.content.event.ExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.content.event.OpenTrailerClickEvent
import ru.valvonex.models.screen.state.ButtonsState

// Shared consumer for several presenter subscriptions; classId selects which handler runs
class ContentScreenPresenterConsumer(
    private val presenter: ContentScreenPresenter,
    classId: Int
) : Consumer<Any> {
    private val classId: Int = classId

    override fun accept(obj: Any) {
        // Values 0 to 4 map to fixed event types; any other value, including a negative one, takes
        // the Boolean branch.
        when (classId) {
            0 -> {
                val event = obj as DownloadClickEvent
                // Without block positions no UI position can be built, so the download click is
                // dropped with no report.
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mAdditionalButtonsRocketInteractor.clickDownloadButton(
                        presenter.content,
                        presenter.mContentBlocksUiPositions!!.buildUiPositionForAdditionalButtons()
                    )
                }
            }
            1 -> {
                val event = obj as OpenTrailerClickEvent
                // This branch calls no interactor; it writes into the event itself, so any code
                // reading the event afterwards sees the current content and start position.
                event.content = presenter.content
                // The millisecond position is narrowed with toInt, which keeps values up to about
                // 24.8 days unchanged, e.g. 90500 stays 90500.
                event.startPosition = presenter.mEmbeddedPlayer.currentPlayingMs.toInt()
            }
            2 -> {
                val event = obj as AdditionalMaterialsButtonClickEvent
                if (presenter.mContentBlocksUiPositions != null) {
                    // The button state and text are read at click time from
                    // mAdditionalMaterialsState, while the block title comes from the event.
                    presenter.mAdditionalMaterialsRocketInteractor.buttonClick(
                        presenter.content,
                        presenter.mAdditionalMaterialsState!!.buttonsState.contentButtonState,
                        presenter.mAdditionalMaterialsState!!.buttonsState.buttonText,
                        event.blockUiTitle,
                        presenter.mContentBlocksUiPositions!!.buildUiPositionForAdditionalMaterials()
                    )
                }
            }
            3 -> {
                val event = obj as ExpandTrailerClickEvent
                // A tap on the poster is reported through click with false; any other expand is
                // reported through clickTrailerButton.
                if (event.isFromPoster) {
                    presenter.mContentBackgroundRocketInteractor.click(presenter.content, false)
                } else {
                    presenter.mContentBackgroundRocketInteractor.clickTrailerButton(presenter.content)
                }
            }
            4 -> {
                val event = obj as ContentStatusVisibleEvent
                presenter.mContentStatusRocketInteractor.sendSectionImpression(event.type, presenter.content)
            }
            else -> {
                // The cast throws ClassCastException if anything but a Boolean reaches this
                // branch.
                val aBoolean = obj as Boolean
                // Only when DRM is unsupported is the presenter's current buttons state fired as a
                // ButtonsState use case; otherwise nothing happens.
                if (!presenter.isDrmSupported) {
                    presenter.fireUseCase(presenter.getButtonsState(), ButtonsState::class.java)
                }
            }
        }
    }
}
