/*
 * Account screen view: it binds AccountState and BalanceState from the screen-state session onto
 * the layout binding and records a cashback flag from CashbackScreenState. It also turns toolbar,
 * back and button taps into events for the presenter. providePresenterClass, provideLayoutId and
 * subscribeToScreenStates give the base screen its presenter type, layout and state streams.
 */
package ru.valvonex.client.screensimpl.screenaccount

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.screenaccount.events.AccountButtonClickEvent
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.AccountState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.CashbackScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenaccount.R
import ru.valvonex.screenaccount.databinding.AccountScreenLayoutBinding

open class AccountScreen : BaseScreen<AccountScreenLayoutBinding>() {

    /** The bound presenter under its own type, null while none is bound (the base holds it as mPresenter). */
    private val presenter: AccountScreenPresenter?
        get() = mPresenter as? AccountScreenPresenter


    @Volatile
    @JvmField
    var mHasProblemWithCashback: Boolean = false

    /**
     * The presenter getter casts mPresenter to AccountScreenPresenter, so the class given here
     * must match that cast, or presenter stays null.
     */
    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>> = AccountScreenPresenter::class.java

    /**
     * Each entry filters the shared session with ofType, so every handler receives only its own
     * state type. For example, an AccountState never reaches setBalanceState. The observables are
     * built and returned here but not subscribed.
     */
    override fun subscribeToScreenStates(multiObservable: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf(
                multiObservable
                        .ofType(AccountState::class.java)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext { presenter ?: return@doOnNext },
                multiObservable.ofType(CashbackScreenState::class.java)
                        .doOnNext { state ->
                            presenter ?: return@doOnNext
                            // Only reached while a presenter is bound. Without one, the flag keeps
                            // its previous value.
                            mHasProblemWithCashback = state.canShowState
                        },
                multiObservable
                        .ofType(BalanceState::class.java)
                        .doOnNext(mLayoutBinding::setBalanceState),
        )
    }

    override fun provideLayoutId(): Int = R.layout.account_screen_layout

    override fun onViewInflated(layoutBinding: AccountScreenLayoutBinding, prevLayoutBinding: AccountScreenLayoutBinding?) {
        // toolbar and backButton are nullable in the binding. Whichever of them exists sends the
        // toolbar back event the presenter listens for.
        layoutBinding.toolbar?.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }
        layoutBinding.backButton?.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }
        // The buttons report their group and position; the presenter picks the screen to open.
        layoutBinding.middleButton1.setOnClickListener {
            // Positions count within a group: the middle group has index 0 only, and the bottom
            // group has indices 0 and 1.
            fireEvent(AccountButtonClickEvent(AccountButtonClickEvent.Type.MIDDLE, 0))
        }
        layoutBinding.bottomButton1.setOnClickListener {
            fireEvent(AccountButtonClickEvent(AccountButtonClickEvent.Type.BOTTOM, 0))
        }
        layoutBinding.bottomButton2.setOnClickListener {
            fireEvent(AccountButtonClickEvent(AccountButtonClickEvent.Type.BOTTOM, 1))
        }
    }

    override fun onStart() {
    }

    override fun onStop(configChanging: Boolean) {
    }

    override fun onViewDestroy(layoutBinding: AccountScreenLayoutBinding) {
    }
}
