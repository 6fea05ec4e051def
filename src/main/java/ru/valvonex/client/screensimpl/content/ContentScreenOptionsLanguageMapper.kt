/*
 * Maps content-screen inputs by classId. Branch 0 turns a Pair into a billing request for the
 * product options of the content in initData, and returns a stream rather than a plain value.
 * Branch 1 fills an additional-buttons event with the current favourite and new-series flags from
 * initData. Any other value builds language, subtitle and quality state from a
 * FilmSerialCardContent.
 */
package ru.valvonex.client.screensimpl.content

import androidx.core.util.Pair
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.content.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.content.factory.LanguageSubtitleAndQualityStateFactory
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.initdata.ContentScreenInitData

class ContentScreenOptionsLanguageMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(param: Any): Any {
        when (classId) {
            0 -> {
                val presenter = screenPresenter
                val pair: Pair<Int, Boolean> = param as Pair<Int, Boolean>
                // Only pair.first is passed on. The result is mapped through branch 2 of
                // ContentScreenMetaStatusMapper, which also records whether a bundle option exists.
                return presenter.mBillingRepository.getContentPackageProductOptions((presenter.initData as ContentScreenInitData).content.contentId, pair.first, false).map(ContentScreenMetaStatusMapper(presenter, 2))
            }
            1 -> {
                val presenter2 = screenPresenter
                val additionalButtonsVisibleEvent = param as AdditionalButtonsVisibleEvent
                // The event is changed in place and returned, so its flags match initData at the
                // moment it passes, including any values written back by
                // ContentScreenActionsStateMapper.
                additionalButtonsVisibleEvent.isAddToFavourite = (presenter2.initData as ContentScreenInitData).isInFavourite
                additionalButtonsVisibleEvent.isSubscribeToNewSeries = (presenter2.initData as ContentScreenInitData).isSubscribedOnNewSeries
                return additionalButtonsVisibleEvent
            }
            else -> {
                val presenter3 = screenPresenter
                // Only the presenter's resources are added; all other data comes from the incoming
                // content.
                return LanguageSubtitleAndQualityStateFactory.create((param as FilmSerialCardContent), presenter3.mResourcesWrapper)
            }
        }
    }
}
