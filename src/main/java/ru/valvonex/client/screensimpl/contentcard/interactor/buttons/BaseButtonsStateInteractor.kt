/*
 * Builds the state of a content card's Buttons block through builder lambdas, which the base
 * class's createVisibleState or updateVisibleState runs. Each lambda fills the firstButton and
 * secondButton slots with items from ButtonItemStateFactory. Subclasses get the string wrapper for
 * button labels and the boolean wrapper for the tablet check.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.R

abstract class BaseButtonsStateInteractor(
    contentParamsHolder: ContentParamsHolder,
    @JvmField val mStrings: StringResourceWrapper,
    @JvmField val mBools: BooleanResourceWrapper,
) : BaseStateInteractor<ButtonsBlockState>(PapirusBlockType.Buttons, contentParamsHolder) {

    fun createPackageState(): ButtonsBlockState {
        return createVisibleState {
            firstButton = ButtonItemStateFactory.packageButton(mStrings)
        }
    }

    /**
     * The slot depends on the state: subscribed puts an unsubscribe item in secondButton,
     * otherwise a subscribe item goes in firstButton, and this builder does not touch the other
     * slot.
     */
    fun createSubscribeButtonsBlockState(isSubscribed: Boolean): ButtonsBlockState {
        return createVisibleState {
            when {
                isSubscribed ->
                    secondButton = ButtonItemStateFactory.unsubscribe(mStrings)
                !isSubscribed ->
                    firstButton = ButtonItemStateFactory.subscribe(mStrings)
            }
        }
    }

    /**
     * Only the second slot is filled, with the unavailable item.
     */
    fun createUnavailableButtonsBlockState(): ButtonsBlockState {
        return createVisibleState {
            secondButton = ButtonItemStateFactory.unavailable(mStrings)
        }
    }

    /**
     * Reads the is_tablet_screen boolean from the uikit module's resources.
     */
    fun isTablet(): Boolean = mBools.getBoolean(R.bool.is_tablet_screen)

    fun updateSubscribeButtonsBlockState(isSubscribed: Boolean): ButtonsBlockState {
        return updateVisibleState {
            // Reset both buttons before applying the subscription state
            firstButton = null
            secondButton = null
            // After the reset exactly one slot is non-null; for example, isSubscribed = false
            // leaves secondButton null and firstButton set to subscribe.
            when {
                isSubscribed ->
                    secondButton = ButtonItemStateFactory.unsubscribe(mStrings)
                !isSubscribed ->
                    firstButton = ButtonItemStateFactory.subscribe(mStrings)
            }
        }
    }
}
