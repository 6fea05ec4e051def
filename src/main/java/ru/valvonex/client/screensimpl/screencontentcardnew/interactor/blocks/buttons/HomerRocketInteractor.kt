/*
 * Turns the content card's paid buttons and notify toggle into Rocket UI elements and reports
 * their clicks and impressions through NewContentCardRocketInteractor. Each public send method
 * reads the MAIN Homer response on every call, picks its first or second button, and passes it to
 * one shared private sender. That sender checks the buttons type and the pending subscribe state,
 * then builds either the notify element or a Homer element. It also builds a detail map from the
 * button's groot params. The companion helpers are pure and can be used without an instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor.ButtonsType.MAIN
import ru.valvonex.models.homerv2.ButtonGrootParamsDetailV2
import ru.valvonex.models.homerv2.ButtonGrootParamsV2
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class HomerRocketInteractor @Inject constructor(
        val homerButtonsInteractor: HomerButtonsInteractor,
        val buttonsTypeDataInteractor: ButtonsTypeDataInteractor,
        val subscribeDataInteractor: SubscribeDataInteractor,
        val resources: ResourcesWrapper,
        val contentCardRocketInteractor: NewContentCardRocketInteractor,
) {


    fun createNotifyButton(): RocketUIElement {
        // The inner return leaves the function directly, so the elvis fallback applies only when
        // the subscribe data is null. True picks the first string and marks the button active, and
        // false picks the other string.
        return subscribeDataInteractor.data?.let {
            val active = it
            return RocketUiFactory.notifyButton(
                    if (active) resources.getString(R.string.allow_notif_button) else resources.getString(R.string.deny_notif_button),
                    active
            )
        } ?: RocketUIElement.EMPTY
    }

    /**
     * The click and visible variants differ only in isClick. A missing MAIN response or button
     * reaches the sender as null.
     */
    fun sendFirstPaidButtonClickEvent(buttonItemState: ButtonItemState?) =
        sendPaidButtonEvent(homerButtonsInteractor.getData(MAIN)?.homerResponse?.getMainFirstButton(), buttonItemState, isClick = true)

    fun sendSecondPaidButtonClickEvent(buttonItemState: ButtonItemState?) =
        sendPaidButtonEvent(homerButtonsInteractor.getData(MAIN)?.homerResponse?.getMainSecondButton(), buttonItemState, isClick = true)

    fun sendFirstPaidButtonVisibleEvent(buttonItemState: ButtonItemState?) =
        sendPaidButtonEvent(homerButtonsInteractor.getData(MAIN)?.homerResponse?.getMainFirstButton(), buttonItemState, isClick = false)

    fun sendSecondPaidButtonVisibleEvent(buttonItemState: ButtonItemState?) =
        sendPaidButtonEvent(homerButtonsInteractor.getData(MAIN)?.homerResponse?.getMainSecondButton(), buttonItemState, isClick = false)

    /**
     * Nothing is sent before the buttons type is known, for unavailable buttons, without a shown
     * button, or while a subscribe request is pending. The subscribe toggle is reported as the
     * notify button, Homer buttons by their groot params.
     */
    private fun sendPaidButtonEvent(button: ButtonV2?, buttonItemState: ButtonItemState?, isClick: Boolean) {
        val type = buttonsTypeDataInteractor.type ?: return
        if (type == ButtonsTypeDataInteractor.Type.UNAVAILABLE || buttonItemState == null) return
        if (subscribeDataInteractor.mPendingSubscribedState != null) return
        // For SUBSCRIBE the passed button is ignored for the element, but its groot params still
        // supply the details.
        val element = if (type == ButtonsTypeDataInteractor.Type.SUBSCRIBE) {
            createNotifyButton()
        } else {
            createInitiatorForHomerButton(button, buttonItemState)
        }
        // Entries with a null name or value are dropped, so the map holds no nulls.
        @Suppress("UNCHECKED_CAST")
        val details = createExtendedDetailsForHomerButton(button?.groot_params) as Map<String, Any>?
        if (isClick) {
            contentCardRocketInteractor.sendClickEvent(element, details)
        } else {
            contentCardRocketInteractor.sendSectionImpression(element, details = details)
        }
    }

    companion object {

        /**
         * A null param or null details gives null rather than an empty map. associate keeps
         * insertion order, and a repeated name keeps its last value: [(a,1),(b,""),(a,2)] becomes
         * {a=2}.
         */
        fun createExtendedDetailsForHomerButton(param: ButtonGrootParamsV2?): LinkedHashMap<String?, String?>? {
            if (param == null) return null
            val details = param.details ?: return null
            val filteredDetails = details
                    .filter { (it.name?.isNotEmpty() == true) }
                    .filter { (it.value?.isNotEmpty() == true) }
                    .associate { pair -> pair.name to pair.value }
            return filteredDetails as LinkedHashMap<String?, String?>
        }

        fun createInitiatorForHomerButton(button: ButtonV2?, buttonItemState: ButtonItemState): RocketUIElement {
            // The null check on the local property is not smart-cast, which is why the next lines
            // re-read it and use !!.
            if (button == null || button.groot_params == null) return RocketUIElement.EMPTY
            val params = button.groot_params
            val objectId = params!!.object_id
            // Only a positive object_id selects the factory overload that takes the object id and
            // type. Zero or a negative id falls back to ui type, ui id and text.
            val hasObjectId = objectId > 0
            val uiType = params.ui_type
            val uiId = params.ui_id
            val homerButtonText = HomerRocketInteractor.getHomerButtonText(buttonItemState)
            return if (hasObjectId) {
                RocketUiFactory.create(
                        objectId,
                        uiType,
                        uiId,
                        homerButtonText,
                        params.object_type
                )
            } else {
                RocketUiFactory.create(uiType, uiId, homerButtonText)
            }
        }

        /**
         * A null title gives null text whatever the subtitle. With title "Buy" and subtitle "99"
         * the text is "Buy 99", and with an empty subtitle it is just "Buy".
         */
        fun getHomerButtonText(buttonItemState: ButtonItemState): String? {
            return buttonItemState.title?.let { title ->
                val subtitle = buttonItemState.subtitle
                if (subtitle.isNullOrEmpty()) {
                    title
                } else {
                    "$title $subtitle"
                }
            }
        }
    }

}
