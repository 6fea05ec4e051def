/*
 * Shows a landing-style popup notification whose layout depends on its communicationType, with a
 * background image and a single action button. initialize sets the title and background, then
 * fills body content: CASHBACK_LANDING_POPUP shows bullets and a description, while
 * CASHBACK_PERCENT_POPUP shows a subtitle, an optional description and a cashback block. It then
 * logs an impression and marks the notification as read. The lazily built mSection is shared by
 * the impression, the button click and the back-press cancel.
 */
package ru.valvonex.client.tv.presentation.presenter.communications

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase
import ru.valvonex.constants.VpkType
import ru.valvonex.models.Control
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

/**
 * Реализация [VpkPresenter]
 */
class VpkPresenterImpl @Inject constructor(
    private val mAppStatesGraph: AppStatesGraph,
    private val mNavigator: Navigator,
    private val mReadNotificationsUseCase: ReadNotificationsUseCase,
    private val mRocket: Rocket,
    private val mNotification: PopupNotification
) : VpkPresenter() {

    private val mPage by lazy { RocketUiFactory.mainPage() }
    /**
     * Unlike CommunicationsPresenterImpl, the section's VpkType is derived from the notification's
     * communicationType.
     */
    private val mSection by lazy {
        RocketUiFactory.vpk(
            VpkType.fromString(mNotification.communicationType),
            mNotification.grootIdentificator,
            mNotification.title,
            mNotification.messageType,
            mNotification.deliveryType,
            mNotification.campaignId,
            mNotification.notifyId
        )
    }

    override fun initialize() {
        view.setTitle(mNotification.title)
        view.loadBackground(mNotification.backgroundImage?.url)

        // With a null body, or any communication type other than the two cashback ones, no body
        // content is shown.
        mNotification.body?.let {
            if (VpkType.fromString(mNotification.communicationType) == VpkType.CASHBACK_LANDING_POPUP) {
                it.bullets?.let { bullets ->
                    if (!ArrayUtils.isEmpty(bullets)) {
                        view.setBullets(bullets)
                    }
                }

                it.texts?.let { texts ->
                    if (!ArrayUtils.isEmpty(texts)) {
                        // Only the first text is used as the description; any further texts are
                        // ignored for the landing type.
                        view.setDescription(StringUtils.parseLandingText(texts[0].text))
                    }
                }
            } else if (VpkType.fromString(mNotification.communicationType) == VpkType.CASHBACK_PERCENT_POPUP) {
                it.texts?.let { texts ->
                    if (!ArrayUtils.isEmpty(texts)) {
                        view.setSubtitle(StringUtils.parseLandingText(texts[0].text))

                        // One text sets only the subtitle; two or more texts set the subtitle from
                        // texts[0] and the description from texts[1].
                        if (texts.size > 1) {
                            view.setDescription(StringUtils.parseLandingText(texts[1].text))
                        }
                    }
                }

                // The cashback percent is shown together with its parsed text when the body has a
                // cashback block.
                it.cashback?.also { cashback ->
                    view.setCashback(cashback.percent, StringUtils.parseLandingText(cashback.text))
                }
            }
        }

        // Only the first button is used; with an empty list no button is set and onActionClicked
        // does nothing.
        val control: Control? = if (!ArrayUtils.isEmpty(mNotification.buttons)) mNotification
            .buttons[0] else null
        if (control != null) {
            view.setButton(control.caption)
        }

        mRocket.sectionImpression(mSection, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mPage)

        mReadNotificationsUseCase.execute(
            RetryObserver(), ReadNotificationsUseCase.Params(
                55,
                arrayOf(mNotification.id)
            )
        )
    }

    override fun onActionClicked() {
        val control: Control? = if (!ArrayUtils.isEmpty(mNotification.buttons)) mNotification
            .buttons[0] else null
        if (control != null) {
            // The action is dispatched before the fragment closes and the click is logged; with no
            // button, even the fragment stays open.
            control.action?.also { action ->
                mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, control.action_params)))
            }
            mNavigator.closeCurrentFragment()

            mRocket.click(
                RocketUiFactory.otherButton(control.groot_identifier, control.caption),
                mPage, mSection
            )
        }
    }

    /**
     * The back press only cancels the section's analytics; this presenter does not close anything
     * here.
     */
    override fun onBackPressed() {
        mRocket.cancel(mSection, mPage)
    }

    /**
     * Stops the read-notification request before releasing the base class subscriptions.
     */
    override fun dispose() {
        mReadNotificationsUseCase.dispose()
        disposeSubscriptions()
    }
}
