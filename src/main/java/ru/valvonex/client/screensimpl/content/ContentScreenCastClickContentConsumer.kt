/*
 * Reacts to content-screen events by classId. Branch 0 reports the cast section with the
 * presenter's content and the current cast connection. Branches 1 and 2 attach the presenter's
 * content to an episode click or additional-materials click event. Any other value sends the
 * buttons-section impression. Events are changed in place, so later subscribers that read their
 * content field see the presenter's content.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonClickEvent
import ru.valvonex.client.screensimpl.content.event.EpisodeItemClickEvent
import ru.valvonex.client.screensimpl.content.event.SeasonButtonsVisible

class ContentScreenCastClickContentConsumer public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        val seasonButtonsVisible: SeasonButtonsVisible
        when (classId) {
            0 -> {
                val presenter = screenPresenter
                val isVisible = obj as Boolean
                // The connection state is read at the moment each event arrives, so the report
                // reflects the device link at that time.
                presenter.mContentBackgroundRocketInteractor.castSection(
                    presenter.content,
                    presenter.mCastInteractor.isConnectedToDevice()
                )
                return
            }
            1 -> {
                val presenter3 = screenPresenter
                (obj as EpisodeItemClickEvent).content = presenter3.content
                return
            }
            2 -> {
                val presenter4 = screenPresenter
                (obj as AdditionalMaterialsButtonClickEvent).content = presenter4.content
                return
            }
            else -> {
                val presenter2 = screenPresenter
                seasonButtonsVisible = obj as SeasonButtonsVisible
                // Each emission sends one impression; repeated events are not filtered here.
                presenter2.sendButtonsSectionImpression()
                return
            }
        }
    }
}
