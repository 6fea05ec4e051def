/*
 * Shows a popup notification with its title, text, up to two buttons and an optional icon, and
 * reports it to mRocket analytics. initialize fills the view, logs a section impression and marks
 * the notification as read. Each button click dispatches that button's action to the app state
 * graph, closes the dialog and then logs the click. mPage and mSection are lazily built once, so
 * the impression, clicks and cancel in unbind all refer to the same section objects.
 */
package ru.valvonex.client.tv.presentation.presenter.communications

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.notifications.ReadNotificationsUseCase
import ru.valvonex.constants.VpkType
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.Control
import ru.valvonex.models.popupnotification.PopupNotification
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Реализация [CommunicationsPresenter]
 */
class CommunicationsPresenterImpl @Inject constructor(
    private val dialogNavigator: DialogNavigator,
    private val mAppStatesGraph: AppStatesGraph,
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper,
    private val mReadNotificationsUseCase: ReadNotificationsUseCase,
    private val mPopupNotification: PopupNotification
) : CommunicationsPresenter() {

    /**
     * Only the first two buttons are used; getOrNull gives null when the list is shorter or
     * absent, so that button gets a null title and a click on it only closes the dialog.
     */
    private val mFirstControl: Control? = mPopupNotification.buttons?.getOrNull(0)
    private val mSecondControl: Control? = mPopupNotification.buttons?.getOrNull(1)

    private val mPage by lazy { RocketUiFactory.mainPage() }
    private val mSection by lazy {
        // The section type is fixed to POPUP here; the remaining fields come straight from the
        // notification.
        RocketUiFactory.vpk(
            VpkType.POPUP,
            mPopupNotification.grootIdentificator,
            mPopupNotification.title,
            mPopupNotification.messageType,
            mPopupNotification.deliveryType,
            mPopupNotification.campaignId,
            mPopupNotification.notifyId
        )
    }

    override fun initialize() {
        view.setTitle(mPopupNotification.title)
        view.setMessage(mPopupNotification.text)
        view.setFirstButtonTitle(mFirstControl?.caption)
        view.setSecondButtonTitle(mSecondControl?.caption)

        // The icon name gets a "_56" suffix, for example "bell" becomes "bell_56" in red; with no
        // icon or name, null is passed to setIcon.
        var item: SoleaItem? = null
        mPopupNotification.icon?.nameWithoutSize?.let { iconName ->
            item = SoleaItem.iconOf("${iconName}_56", SoleaColors.red)
        }
        view.setIcon(item)

        mRocket.sectionImpression(mSection, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mPage)

        // Marks this notification as read, passing its id as the only array entry; RetryObserver
        // handles the result.
        mReadNotificationsUseCase.execute(
            RetryObserver(), ReadNotificationsUseCase.Params(
                55,
                arrayOf(mPopupNotification.id)
            )
        )
    }

    /**
     * The action is dispatched and the dialog closed before the click is logged; nothing is logged
     * when there is no first button.
     */
    override fun onFistButtonClick() {
        val control = mFirstControl
        executeControlAction(control)
        control?.let {
            mRocket.click(
                RocketUiFactory.primaryButton(it.groot_identifier, it.caption),
                mPage, mSection
            )
        }
    }

    /**
     * Same flow as the first button, but logged as an "other" button instead of a primary one.
     */
    override fun onSecondButtonClick() {
        val control = mSecondControl
        executeControlAction(control)
        control?.let {
            mRocket.click(
                RocketUiFactory.otherButton(it.groot_identifier, it.caption),
                mPage, mSection
            )
        }
    }

    /**
     * The dialog tagged "communications" is closed even when the control or its action is null;
     * action_params are sent together with the action.
     */
    fun executeControlAction(control: Control?) {
        control?.action?.let {
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it, control.action_params)))
        }
        dialogNavigator.closeFragment("communications")
    }

    /**
     * Clears the bound flag directly and cancels the section's analytics for this page.
     */
    override fun unbind() {
        mIsBinded = false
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
