/*
 * Reports click and section-impression events for the two main content card buttons. Each handler
 * reads the loaded buttons and the current buttons type, and stops while the type is unknown or a
 * subscription change is pending. It then builds a RocketUIElement: a notify element for
 * SUBSCRIBE, otherwise one made from the matching Homer button. The element and that button's
 * groot details go to ContentCardRocketInteractor. The handlers only read state held by the
 * injected data interactors, so those must be filled before any event is reported.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType.SUBSCRIBE
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType.UNAVAILABLE
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils

@BasePresenterScope
class ButtonsRocketInteractor @Inject constructor(
    val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
    val mSubscribeDataInteractor: SubscribeDataInteractor,
    val mButtonsTypeDataInteractor: ButtonsTypeDataInteractor,
    val mResources: ResourcesWrapper,
    val mAppBuildConfiguration: AppBuildConfiguration
) {

    companion object {

        /**
         * Returns null when there are no params or no details, and an empty map when no detail has
         * both a non-empty name and a non-empty value. Order follows the details, and a repeated
         * name keeps its first position with the last value, so (a,"1"), (b,""), (a,"2") gives
         * {a=2}.
         */
        fun createExtendedDetailsForHomerButton(grootParams: ButtonGrootParams?): LinkedHashMap<String, Any>? {
            val details = grootParams?.details ?: return null
            val pairs = LinkedHashMap<String, Any>()
            details.forEach { detail ->
                val name = detail.name
                val value = detail.value
                if (!name.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    pairs[name] = value
                }
            }
            return pairs
        }

        /**
         * A null state or a null title gives null. A non-empty subtitle is appended after one
         * space, so "Watch" and "from 99" give "Watch from 99".
         */
        fun getHomerButtonText(buttonItemState: ButtonItemState?): String? {
            if (buttonItemState == null) {
                return null
            }

            var text = buttonItemState.title ?: return null
            if (buttonItemState.subtitle.isNotEmpty()) {
                text = "$text ${buttonItemState.subtitle}"
            }

            return text
        }
    }

    fun createInitiatorForHomerButton(homerButton: HomerButton?): RocketUIElement {
        if (homerButton == null) {
            return RocketUIElement.EMPTY
        }

        // The item state is built only to derive the text, with the window width check passed in.
        // It is built even when the method then returns EMPTY for missing groot_params.
        val buttonItemState = HomerButtonItemStateFactory.createButtonState(
            homerButton,
            false,
            ScreenUtils.isWindowWidth600dp(mResources)
        )
        val grootParams = homerButton.groot_params ?: return RocketUIElement.EMPTY
        // A positive object_id selects the factory overload that also carries the object id and
        // type. Zero or a negative id falls back to the UI type, id and text only.
        return if (grootParams.object_id > 0) {
            val uiType = grootParams.ui_type
            val uiId = grootParams.ui_id
            val text = getHomerButtonText(buttonItemState)
            val params = grootParams.object_id
            RocketUiFactory.create(params, uiType, uiId, text, grootParams.object_type)
        } else {
            val uiType = grootParams.ui_type
            val uiId = grootParams.ui_id
            RocketUiFactory.create(uiType, uiId, getHomerButtonText(buttonItemState))
        }
    }

    fun createNotifyButton(): RocketUIElement {
        // Until the subscription state is known the element is EMPTY. After that, the text and the
        // flag both follow that state.
        val isSubscribed = mSubscribeDataInteractor.data ?: return RocketUIElement.EMPTY
        val notifyText = if (isSubscribed) {
            mResources.getString(R.string.notifyButton_subscribed)
        } else {
            mResources.getString(R.string.notifyButton_not_subscribed)
        }
        return RocketUiFactory.notifyButton(notifyText, isSubscribed)
    }

    fun onFirstButtonClick() {
        val buttonsResult = mHomerContentCardButtonsInteractor.data
        val buttonsType = mButtonsTypeDataInteractor.data ?: return
        // UNAVAILABLE stops only the first-button handlers; the second-button handlers have no
        // such check.
        if (buttonsType === UNAVAILABLE) {
            return
        }
        // While mPendingSubscribedState is set, no event is sent.
        if (mSubscribeDataInteractor.mPendingSubscribedState != null) {
            return
        }
        val firstHomerButton = buttonsResult?.getMainFirstButton()
        val uiElement = when (buttonsType) {
            SUBSCRIBE -> createNotifyButton()
            else -> createInitiatorForHomerButton(firstHomerButton)
        }
        // Details always come from the first Homer button's groot params, even for SUBSCRIBE,
        // where the element itself is the notify button.
        val extendedDetails = createExtendedDetailsForHomerButton(buttonsResult?.getMainFirstButtonGrootParams())
        // uiElement is never null here, so EMPTY elements are passed on as well.
        uiElement?.also { element ->
            mContentCardRocketInteractor.sendClickEvent(
                    element,
                    extendedDetails
            )
        }
    }

    /**
     * Uses the same checks and element as onFirstButtonClick but reports a section impression
     * instead of a click, so both events describe the same element and details.
     */
    fun onFirstButtonSection() {
        val buttonsResult = mHomerContentCardButtonsInteractor.data
        val buttonsType = mButtonsTypeDataInteractor.data ?: return
        if (buttonsType === UNAVAILABLE) {
            return
        }
        if (mSubscribeDataInteractor.mPendingSubscribedState != null) {
            return
        }
        val firstHomerButton = buttonsResult?.getMainFirstButton()
        val uiElement = when (buttonsType) {
            SUBSCRIBE -> createNotifyButton()
            else -> createInitiatorForHomerButton(firstHomerButton)
        }
        val extendedDetails =
            createExtendedDetailsForHomerButton(buttonsResult?.getMainFirstButtonGrootParams())
        uiElement?.also { element ->
            mContentCardRocketInteractor.sendSectionImpression(
                    element,
                    extendedDetails = extendedDetails
            )
        }
    }

    /**
     * Follows the same flow for the main second button: SUBSCRIBE still yields the notify element,
     * and details come from the second button's groot params.
     */
    fun onSecondButtonClick() {
        val buttonsResult = mHomerContentCardButtonsInteractor.data
        val buttonsType = mButtonsTypeDataInteractor.data ?: return
        if (mSubscribeDataInteractor.mPendingSubscribedState != null) {
            return
        }
        val firstHomerButton = buttonsResult?.getMainSecondButton()
        val uiElement = when (buttonsType) {
            SUBSCRIBE -> createNotifyButton()
            else -> createInitiatorForHomerButton(firstHomerButton)
        }
        val groot_params = buttonsResult?.getMainSecondButton()?.groot_params
        val extendedDetails = createExtendedDetailsForHomerButton(groot_params)
        uiElement?.also { element ->
            mContentCardRocketInteractor.sendClickEvent(
                    element,
                    extendedDetails
            )
        }
    }

    /**
     * The section-impression counterpart of onSecondButtonClick, with the same guards and element.
     */
    fun onSecondButtonSection() {
        val buttonsResult = mHomerContentCardButtonsInteractor.data
        val buttonsType = mButtonsTypeDataInteractor.data ?: return
        if (mSubscribeDataInteractor.mPendingSubscribedState != null) {
            return
        }
        val firstHomerButton = buttonsResult?.getMainSecondButton()
        val uiElement = when (buttonsType) {
            SUBSCRIBE -> createNotifyButton()
            else -> createInitiatorForHomerButton(firstHomerButton)
        }
        val extendedDetails = createExtendedDetailsForHomerButton(buttonsResult?.getMainSecondButton()?.groot_params)
        uiElement?.also { element ->
            mContentCardRocketInteractor.sendSectionImpression(
                    element,
                    extendedDetails = extendedDetails
            )
        }
    }


}
