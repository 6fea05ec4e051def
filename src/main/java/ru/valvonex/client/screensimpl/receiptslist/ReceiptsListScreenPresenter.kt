/*
 * Drives a receipts list screen: on entering it shows cached receipts or a loading placeholder,
 * then loads fresh receipts and the payment statement state, and hands each result to fireUseCase
 * as a typed screen state. Screen events close the screen, open a tapped receipt, request more
 * receipts and start a payment statement request. A user with an email gets the statement sent at
 * once, and any other user gets a popup that may be prefilled with the payment credentials email.
 * An error handler registered at construction turns failures into an already-in-queue popup, a
 * no-connection popup or a something-went-wrong dialog whose primary button retries sending.
 */
package ru.valvonex.client.screensimpl.receiptslist

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.interactor.SendStatementInteractor
import ru.valvonex.client.screensimpl.receiptslist.event.PaymentStatementButtonClickEvent
import ru.valvonex.client.screensimpl.receiptslist.event.ReceiptClickEvent
import ru.valvonex.client.screensimpl.receiptslist.factory.ReceiptsScreenStateFactory
import ru.valvonex.client.screensimpl.receiptslist.interactor.PaymentStatementInteractor
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListInteractor
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListNavigationInteractor
import ru.valvonex.client.screensimpl.receiptslist.interactor.ReceiptsListRocketInteractor
import ru.valvonex.constants.PopupTypes
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.StatementPopupInitData
import ru.valvonex.models.screen.state.PaymentStatementState
import ru.valvonex.models.screen.state.ReceiptsListScreenState
import ru.valvonex.client.screens.state.SendStatementState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.Optional
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

/**
 * Presenter for the receipts screen. The constructor parameters without val go to the base
 * presenter, and the val ones are the interactors, string lookup and user controller used by the
 * handlers below.
 */
@BasePresenterScope
class ReceiptsListScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    val mReceiptsListNavigationInteractor: ReceiptsListNavigationInteractor,
    val mStringResourceWrapper: StringResourceWrapper,
    val mReceiptsListInteractor: ReceiptsListInteractor,
    val mReceiptsListRocketInteractor: ReceiptsListRocketInteractor,
    val mSendStatementInteractor: SendStatementInteractor,
    val mUserController: UserController,
    val mPaymentStatementInteractor: PaymentStatementInteractor
) :
    BaseScreenPresenter<ScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {
    init {
        // Handles failures for this presenter. ApiExceptions branch on their error code, and any
        // other throwable goes straight to the retry dialog.
        registerErrorHandler(BaseScreenPresenter.ErrorHandler { throwable ->
            if (throwable is ApiException) {
                // A statement that is already queued is not treated as a failure; the user gets an
                // informational popup and no retry is offered.
                if (throwable.errorCode == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                    val initData = PopupConstructorInitData.create(
                        PopupTypes.TRANSACTIONS_ALREADY_IN_QUEUE_POPUP
                    )
                    mReceiptsListNavigationInteractor.doBusinessLogic(initData)
                } else if (!showPopupIfNoConnected()) {
                    // The Runnable opens the dialog, and the callback later gets the button the
                    // user chose. Only PRIMARY_BUTTON does anything, and any other result just
                    // closes the flow.
                    startForResult(
                        ScreenResultKeys.SOMETHING_WENT_WRONG,
                        Runnable { mReceiptsListNavigationInteractor.mNavigator.showSomethingWentWrong() },
                        ScreenResultCallback { result ->

                            if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                // Repeats the send-and-report logic of sendStatement inline, so
                                // changes to that flow have to be made in both places.
                                fireUseCase(
                                    mSendStatementInteractor.doBusinessLogic(null)
                                        .doOnNext { success ->
                                            if (success) {
                                                mReceiptsListNavigationInteractor.doBusinessLogic(
                                                    PopupConstructorInitData.create(
                                                        PopupTypes.TRANSACTIONS_SUCCESS_POPUP
                                                    )
                                                )
                                            } else {
                                                // A false result from the send interactor opens the
                                                // same dialog again, and its primary button goes on
                                                // to sendStatement.
                                                startForResult(
                                                    ScreenResultKeys.SOMETHING_WENT_WRONG,
                                                    Runnable { mReceiptsListNavigationInteractor.mNavigator.showSomethingWentWrong() },
                                                    ScreenResultCallback { result ->
                                                        if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                                            sendStatement()
                                                        }
                                                    })
                                            }
                                        }
                                        .map { _ -> SendStatementState() },
                                    SendStatementState::class.java
                                )
                            }
                        }
                    )
                }
            } else {
                // Non-API errors are flagged through Assert and then offered the same retry dialog
                // as API failures.
                Assert.fail("Unexpected exception while sending statement")
                startForResult(
                    ScreenResultKeys.SOMETHING_WENT_WRONG,
                    Runnable { mReceiptsListNavigationInteractor.mNavigator.showSomethingWentWrong() },
                    ScreenResultCallback { result ->
                        if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                            sendStatement()
                        }
                    }
                )
            }
        })
    }

    override fun onInited() {}
    /**
     * The load is built first but only subscribed after the initial state has been emitted,
     * because of the concat below.
     */
    override fun onEnter() {
        val loadDataObservable = mReceiptsListInteractor.doBusinessLogic(ReceiptsListInteractor.Parameters(true))
            .map { result ->
                ReceiptsScreenStateFactory.create(result.receipts, result.appendPreloading, mStringResourceWrapper)
            }

        // Cached receipts held by the interactor from an earlier load, which lets a re-entered
        // screen render at once before the network answers.
        val receipts = ReceiptsListInteractor.transformReceipts(mReceiptsListInteractor.mReceipts)

        // Nothing cached yet: show a loading state until the first page arrives
        val stateObservable = if (receipts.isNullOrEmpty()) {
            Observable.just(ReceiptsListScreenState().apply { isLoading = true })
        } else {
            Observable.just(ReceiptsScreenStateFactory.create(receipts, false, mStringResourceWrapper))
        }

        // concatArray subscribes to loadDataObservable only after stateObservable completes. The
        // cached or loading state therefore always reaches the view before the fetched list, which
        // then replaces it.
        fireUseCase(
            Observable.concatArray(stateObservable, loadDataObservable),
            ReceiptsListScreenState::class.java
        )

        // A separate use case, so the payment statement state loads alongside the receipts and a
        // failure in one stream does not hold back the other.
        fireUseCase(
            mPaymentStatementInteractor.doBusinessLogic()
                .map { result -> PaymentStatementState(result) },
            PaymentStatementState::class.java
        )
    }

    override fun onLeave() {}
    /**
     * Each returned observable is subscribed for the session, and its doOnNext side effects are
     * the screen's reactions to user actions.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext { mReceiptsListNavigationInteractor.close() },
            session.ofType(ReceiptClickEvent::class.java)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext { event ->
                    val receipt: Optional<FnsReceipt> = Optional.of(
                        ArrayUtils.getForAbsolutePositionInArrayWithList(mReceiptsListInteractor.mReceipts, event.position)
                    )
                    // Navigation happens only when a receipt was found for the position, and a
                    // stale or out-of-range tap does nothing.
                    if (receipt.isPresent())
                        mReceiptsListNavigationInteractor.doBusinessLogic(
                            receipt.mValue
                        )
                },
            session.ofType(LoadNewDataEvent::class.java)
                .doOnNext {
                    // The flag is false here and true on entering the screen. Each
                    // LoadNewDataEvent fires its own use case, whose result rebuilds the whole
                    // list state with the append-preloading marker from the result.
                    val parameters = ReceiptsListInteractor.Parameters(false)
                    fireUseCase(
                        mReceiptsListInteractor.doBusinessLogic(parameters)
                            .map { result -> ReceiptsScreenStateFactory.create(result.receipts, result.appendPreloading, mStringResourceWrapper) },
                        ReceiptsListScreenState::class.java
                    )
                },
            session.ofType(PaymentStatementButtonClickEvent::class.java)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext {
                    // Reports the button press to Rocket on the same profile page that
                    // provideRocketPage returns, before any statement logic runs.
                    val button = RocketUiFactory.primaryButton("receipt_button", mStringResourceWrapper.getString(2131954383))
                    mReceiptsListRocketInteractor.mRocket.click(
                        button,
                        RocketUiFactory.profilePage("receipts", mStringResourceWrapper.getString(R.string.rocket_screen_codes_payments))
                    )
                    val currentUser = mUserController.getCurrentUser()
                    // Only the top-level user email counts for sending at once. A user who has
                    // only a payment credentials email, or no email, gets the statement popup
                    // instead.
                    if (currentUser?.email != null) {
                        // Same flow as sendStatement: on success a success popup, otherwise the
                        // retry dialog.
                        fireUseCase(
                            mSendStatementInteractor.doBusinessLogic(null)
                                .doOnNext { success ->
                                    if (success) {
                                        mReceiptsListNavigationInteractor.doBusinessLogic(
                                            PopupConstructorInitData.create(
                                                PopupTypes.TRANSACTIONS_SUCCESS_POPUP
                                            )
                                        )
                                    } else {
                                        startForResult(
                                            ScreenResultKeys.SOMETHING_WENT_WRONG,
                                            Runnable { mReceiptsListNavigationInteractor.mNavigator.showSomethingWentWrong() },
                                            ScreenResultCallback { result ->
                                                if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                                    sendStatement()
                                                }
                                            })
                                    }
                                }
                                .map { _ -> SendStatementState() },
                            SendStatementState::class.java
                        )
                    } else {
                        // May be null when the user or its payment credentials are missing. The
                        // popup is then opened without a prefilled address.
                        val email = currentUser?.payment_credentials?.email
                        mReceiptsListNavigationInteractor.doBusinessLogic(StatementPopupInitData().also { it.email = email })
                    }
                }
        )
    }

    /**
     * Page identity for Rocket analytics. It uses the same "receipts" code and string resource as
     * the click report in the statement button handler.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(
            "receipts",
            mStringResourceWrapper.getString(
                R.string.rocket_screen_codes_payments
            )
        )
    }

    /**
     * Sends the statement and reports the outcome. On a false result the dialog's primary button
     * calls this method again, so retries continue for as long as the user keeps choosing it, with
     * one request per press.
     */
    private fun sendStatement() {
        fireUseCase(
            mSendStatementInteractor.doBusinessLogic(null)
                .doOnNext { success ->
                    if (success) {
                        mReceiptsListNavigationInteractor.doBusinessLogic(
                            PopupConstructorInitData.create(
                                PopupTypes.TRANSACTIONS_SUCCESS_POPUP
                            )
                        )
                    } else {
                        startForResult(
                            ScreenResultKeys.SOMETHING_WENT_WRONG,
                            Runnable { mReceiptsListNavigationInteractor.mNavigator.showSomethingWentWrong() },
                            ScreenResultCallback { result ->
                                if (result === SomethingWentWrongButtons.PRIMARY_BUTTON) {
                                    sendStatement()
                                }
                            })
                    }
                }
                .map { _ -> SendStatementState() },
            SendStatementState::class.java
        )
    }
}
