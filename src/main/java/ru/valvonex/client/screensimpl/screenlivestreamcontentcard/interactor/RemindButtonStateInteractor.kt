package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor

import javax.inject.Inject
import ru.valvonex.client.R
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.state.livestream.RemindButtonState

/**
 * Builds the remind button of a broadcast: the subscribe state asks to be notified, the unsubscribe
 * state offers to stop it. One instance per presenter scope.
 */
@BasePresenterScope
class RemindButtonStateInteractor @Inject constructor(
    private val mResources: ResourcesWrapper,
) {
    fun createSubscribeButtonItemState() = RemindButtonState().apply {
        title = mResources.getString(R.string.notify_me)
    }

    fun createUnsubscribeButtonItemState() = RemindButtonState().apply {
        title = mResources.getString(R.string.not_notify)
    }
}
