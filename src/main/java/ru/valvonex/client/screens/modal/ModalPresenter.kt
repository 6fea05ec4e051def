/*
 * Base presenter for popup screens that routes dismiss and close-button events to abstract
 * handlers. Subclasses supply their own event flows. The final subscription appends two more
 * flows, which turn each ModalDismissEvent into onDismiss and each CloseButtonClickEvent into
 * onClickClose.
 */
package ru.valvonex.client.screens.modal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.initdata.PopupScreenInitData

abstract class ModalPresenter<T : PopupScreenInitData>(
    mScreenResultProvider: ScreenResultProvider,
    mScreenRocketInteractor: BaseScreenRocketInteractor<T>,
    mPresenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
) : BaseCoroutineScreenPresenter<T>(
    mScreenResultProvider,
    mScreenRocketInteractor,
    mPresenterErrorHandler,
    mNavigator
) {

    /**
     * Subclass flows come first in the array. The handlers run only while the returned flows are
     * being collected.
     */
    final override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        session.enumerateScreenEvents() + arrayOf<Flow<*>>(
            session.ofType(ModalDismissEvent::class.java).onEach {
                onDismiss()
            },
            session.ofType(CloseButtonClickEvent::class.java).onEach {
                onClickClose()
            },
        )

    /**
     * Subclass event flows; return an empty array when there are none.
     */
    abstract fun SharedFlowsHolder.CollectorSession.enumerateScreenEvents(): Array<Flow<*>>

    abstract fun onClickClose()

    abstract fun onDismiss()
}
