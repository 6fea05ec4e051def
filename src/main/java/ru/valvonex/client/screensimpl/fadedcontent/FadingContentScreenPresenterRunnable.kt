/*
 * Runs one deferred presenter task chosen by classId. 0 asks the navigation interactor for a
 * preorder cancellation confirmation popup that carries payload as its content. Any other value
 * starts a muted, looping trailer from a TrailerState payload.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.TrailerState

internal class FadingContentScreenPresenterRunnable(
    private val presenter: FadingContentScreenPresenter,
    private val payload: Any?,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            // The popup type is the same one that CancelPreorderResultCallback checks for.
            0 -> presenter.mNavigationInteractor.doBusinessLogic(
                PopupConstructorInitData.create(PopupTypes.CONFIRM_PREORDER_CANCELLATION)
                    .apply {
                        this.data = payload as IContent?
                    })
            else -> {
                val trailerState = payload as TrailerState
                // A null mCanStartTrailerPlayer counts as false. A null trailer URL skips
                // playback, since that URL is the only stream source.
                if (presenter.mCanStartTrailerPlayer == true) {
                    var trailerId = trailerState.trailerUrl
                    if (trailerId != null) {
                        // The metadata id defaults to the URL. With a positive trailer id and a
                        // non-null format, it becomes the id, the lowercase format and the
                        // language joined together. For example, 42, "MP4" and "en" give
                        // "42mp4en", and a null language adds nothing.
                        if (trailerState.trailerId > 0 && trailerState.trailerContentFormat != null) {
                            trailerId = StringBuilder()
                                .append(trailerState.trailerId)
                                .append(trailerState.trailerContentFormat.lowercase())
                                .append(trailerState.trailerLangShortName ?: "")
                                .toString()
                        }
                        // Builds a single MP4 stream without DRM from the trailer URL, set to
                        // repeat, muted, and starting at the presenter's mSeekTo.
                        presenter.mEmbeddedPlayer.setPlayerModel(
                            EmbeddedPlayerModel(
                                arrayOf(
                                    EmbeddedPlayerModel.PlayerStream(
                                        trailerState.trailerContentFormat,
                                        EmbeddedPlayerModel.Container.MP4,
                                        EmbeddedPlayerModel.DrmType.NONE,
                                        null,
                                        trailerState.trailerUrl
                                    )
                                ),
                                shouldRepeat = true,
                                seekToPositionMs = presenter.mSeekTo,
                                isMuted = true,
                                itemMetadata = EmbeddedPlayerModel.ItemMetadata(trailerId, null, null)
                            ), false
                        )
                    }
                }
            }
        }
    }
}
