/*
 * Maps content-screen values for two roles by classId. Branch 0 receives InfoWithSeasonsData,
 * caches it on the presenter and builds the actions state from it. ContentScreenActionsStateMapper
 * reads that cache for seasons, so it passes null seasons until this branch has run. Any other
 * value turns an array of PersonModel into creator item states and wraps them in creators state.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.content.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.content.state.CreatorItemStateFactory
import ru.valvonex.client.screensimpl.content.state.CreatorsStateFactory
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.state.CreatorItemState

class ContentScreenCreatorsActionsMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(originalItem: Any): Any {
        val omniboxData: ContentCardInteractor.InfoWithSeasonsData
        if (classId != 0) {
            val presenter2: ContentScreenPresenter = screenPresenter
            val originalArr: kotlin.Array<CreatorsRequestInteractor.PersonModel> = originalItem as kotlin.Array<CreatorsRequestInteractor.PersonModel>
            // The output array has the same length as the input, and each item is built with its
            // own index. Example: three people give states at indices 0, 1 and 2; an empty array
            // gives an empty list.
            val destination = arrayOfNulls<CreatorItemState>(originalArr.size)
            for (index in originalArr.indices) {
                destination[index] = CreatorItemStateFactory.create(index, originalArr[index])
            }
            // The loop fills every slot, so no null reaches the factory through the cast.
            return CreatorsStateFactory.create(destination as kotlin.Array<out CreatorItemState>, presenter2.mResourcesWrapper)
        }
        val presenter = screenPresenter
        omniboxData = originalItem as ContentCardInteractor.InfoWithSeasonsData
        // The cache is stored before the state is built, so other mappers reading
        // mInfoWithSeasonsData see the fresh seasons.
        presenter.mInfoWithSeasonsData = omniboxData
        // A pending subscription status wins over the stored one, the same rule
        // ContentScreenActionsStateMapper follows.
        val pendingSubscriptionOnNewSeriesStatus: Boolean = if (presenter.mPendingSubscriptionOnNewSeriesStatus != null) presenter.mPendingSubscriptionOnNewSeriesStatus as Boolean else (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries
        // The actions take their content from the incoming data, but isFutureFake is read from the
        // presenter's content.
        return ActionsStateFactory.create(omniboxData.content, omniboxData.seasons, (presenter.mInitData as ContentScreenInitData).isInFavourite, pendingSubscriptionOnNewSeriesStatus, presenter.isDownloadVisible(), presenter.content.isFutureFake, presenter.mResourcesWrapper)
    }
}
