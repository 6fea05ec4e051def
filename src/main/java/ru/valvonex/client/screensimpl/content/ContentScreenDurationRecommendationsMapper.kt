/*
 * Maps content-screen data by classId. Branch 0 builds TVOD duration state from the content inside
 * ContentWithProductOptionsData, together with the presenter's mTime. Any other value builds
 * recommendations state from an array of CardlistContent.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.content.factory.ContentRecommendationsStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentTvodDurationStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.content.CardlistContent

class ContentScreenDurationRecommendationsMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        val contentWithProductOptionsData: ContentCardInteractor.ContentWithProductOptionsData
        if (classId != 0) {
            // The state is stored on the presenter before it is returned, so later reads get the
            // same object that went downstream. It uses the user's default active subscription as
            // checked at mapping time.
            screenPresenter.mRecommendationsState =
                ContentRecommendationsStateFactory.create(obj as kotlin.Array<out CardlistContent>, screenPresenter.mUserController.hasDefaultActiveSubscription(), screenPresenter.mResourcesWrapper)
            return screenPresenter.mRecommendationsState
        }
        val presenter = screenPresenter
        contentWithProductOptionsData = obj as ContentCardInteractor.ContentWithProductOptionsData
        return ContentTvodDurationStateFactory.create(contentWithProductOptionsData.content, presenter.mResourcesWrapper, presenter.mTime)
    }
}
