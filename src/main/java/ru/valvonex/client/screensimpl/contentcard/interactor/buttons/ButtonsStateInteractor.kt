/*
 * Produces the buttons block state for subscription and DRM cases, setting only its first button
 * through ButtonItemStateFactory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState

@BasePresenterScope
class ButtonsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val mResources: ResourcesWrapper) : BaseStateInteractor<ButtonsBlockState>(PapirusBlockType.Buttons, contentParamsHolder) {
    /**
     * A subscribed user gets the unsubscribe button and an unsubscribed one gets the subscribe
     * button, so the button offers the opposite of the current state.
     */
    fun createSubscribeButtonsBlockState(isSubscribed: Boolean): ButtonsBlockState {
        return createVisibleState {
            firstButton = if (isSubscribed) {
                ButtonItemStateFactory.unsubscribe(mResources)
            } else {
                ButtonItemStateFactory.subscribe(mResources)
            }
        }
    }

    /**
     * Makes the same choice as createSubscribeButtonsBlockState but goes through
     * updateVisibleState instead of createVisibleState.
     */
    fun updateSubscribeButtonsBlockState(isSubscribed: Boolean): ButtonsBlockState {
        return updateVisibleState {
            firstButton = if (isSubscribed) {
                ButtonItemStateFactory.unsubscribe(mResources)
            } else {
                ButtonItemStateFactory.subscribe(mResources)
            }
        }
    }

    /**
     * Returns a visible block whose first button is the unavailable-for-DRM button; every other
     * field is whatever createVisibleState sets.
     */
    fun createUnavailableForDrmBlockState(): ButtonsBlockState {
        return createVisibleState {
            firstButton = ButtonItemStateFactory.createUnavailableForDrmButton(mResources)
        }
    }
}
