/*
 * Handles product-option results, watch clicks, additional-material clicks and expanded-trailer
 * events for ContentScreenPresenter, with classId choosing one branch per instance and obj cast
 * unchecked to that branch's type.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import java.util.Objects

import ru.valvonex.client.appcore.entity.`AuthImpl$$ExternalSyntheticLambda29`
import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.content.event.BaseContentButtonEvent
import ru.valvonex.client.screensimpl.content.event.ExpandedTrailerEvent
import ru.valvonex.client.screensimpl.content.event.WatchContentClickEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.utils.ArrayUtils

/**
 * classId picks the handler; any id other than 0, 1 or 2 takes the expanded-trailer branch.
 */
class ContentScreenOptionsClickConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                val contentWithProductOptionsData = obj as ContentCardInteractor.ContentWithProductOptionsData
                Objects.requireNonNull(presenter)
                // Purchased content is reloaded through the cancelled-preorder path; anything else
                // triggers a fresh data request.
                if (contentWithProductOptionsData.content.isPurchased) {
                    presenter.reloadOptionsAfterCancelledPreorder()
                } else {
                    presenter.requestData()
                }
            }
            1 -> {
                val presenter = screenPresenter
                val event: BaseContentButtonEvent = obj as WatchContentClickEvent
                // Reports the click with the event title and the first button's state;
                // mButtonsState is dereferenced without a null check, so it must be set before
                // watch clicks arrive.
                presenter.mContentRocketInteractor.onClick(
                    presenter.content,
                    event.title,
                    presenter.mButtonsState.firstButtonState,
                    true
                )
            }
            2 -> {
                val presenter = screenPresenter
                val event = obj as AdditionalMaterialItemClickEvent
                // Overwrites event.additionalMaterial with the result of searching the init data's
                // additional materials using a predicate built from the event itself.
                event.additionalMaterial = ArrayUtils.find(
                    (presenter.mInitData as ContentScreenInitData).additionalMaterials,
                    `AuthImpl$$ExternalSyntheticLambda29`(event)
                )
            }
            else -> {
                val presenter = screenPresenter
                val event = obj as ExpandedTrailerEvent
                // Only a background click is logged, with true as the second argument; no field of
                // the event is read.
                presenter.mContentBackgroundRocketInteractor.click(presenter.content, true)
            }
        }
    }
}
