/*
 * Drives the account screen: each time it is entered it starts three use cases with no order
 * between them. A landing load becomes an AccountState and is split into five widget lists, a
 * cashback state is paired with the current cashback balance, and the user balance is wrapped in
 * BalanceState. Each result is fired under its own state class. Toolbar back and account button
 * events from the event bus go to the navigation interactor. Sending a statement reports success
 * or failure through navigation popups, and an ApiException there opens a popup whose answer 1
 * sends the statement again.
 */
package ru.valvonex.client.screensimpl.screenaccount;

import ru.valvonex.client.R;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.CashbackController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.UserBalanceInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.screen.ScreenResultCallback;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.screenaccount.events.AccountButtonClickEvent;
import ru.valvonex.client.screensimpl.screenaccount.interactor.AccountNavigationInteractor;
import ru.valvonex.client.screensimpl.screenaccount.interactor.AccountRocketInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.AccountState;
import ru.valvonex.models.screen.state.BalanceState;
import ru.valvonex.models.screen.state.CashbackScreenState;
import ru.valvonex.client.screens.state.SendStatementState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The five widget lists are final and only their contents change, so a reference to one of them
 * taken once keeps seeing later contents.
 */
@BasePresenterScope
public class AccountScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    /**
     * Filled by PageBlocksHelper.attachWidgetsToBlocks in onEnter, with arguments in this order:
     * main informers, middle buttons, middle informers, bottom buttons, bottom informers.
     */
    public final List<LandingWidget> mMainBlockInformers = new ArrayList<>();
    public final List<LandingWidget> mMiddleBlockButtons = new ArrayList<>();
    public final List<LandingWidget> mMiddleBlockInformers = new ArrayList<>();
    public final List<LandingWidget> mBottomBlockButtons = new ArrayList<>();
    public final List<LandingWidget> mBottomBlockInformers = new ArrayList<>();

    public final BaseScreenDependencies mBaseScreenDependencies;
    public final StringResourceWrapper mStrings;
    public final UserController mUserController;
    public final AccountNavigationInteractor mNavigationInteractor;
    public final AccountRocketInteractor mRocketInteractor;
    public final LandingInteractor mLandingInteractor;
    public final CashbackController mCashbackController;
    public final UserBalanceInteractor mUserBalanceInteractor;
    public final SendStatementInteractor mSendStatementInteractor;

    /**
     * Written by fillLeftRightSectionTitles and read back right after, in onEnter's map step, to
     * build AccountState. They are volatile, so a write on the thread running the use case is
     * visible to other threads. They stay empty until the first landing result arrives.
     */
    public volatile String mLeftSectionUiTitle = "";
    public volatile String mRightSectionUiTitle = "";

    @Inject
    public AccountScreenPresenter(Rocket rocket,
                                  ScreenResultProvider screenResultProvider,
                                  BaseScreenDependencies baseScreenDependencies,
                                  StringResourceWrapper strings,
                                  UserController userController,
                                  AccountNavigationInteractor navigationInteractor,
                                  AccountRocketInteractor rocketInteractor,
                                  LandingInteractor landingInteractor,
                                  CashbackController cashbackController,
                                  UserBalanceInteractor userBalanceInteractor,
                                  SendStatementInteractor sendStatementInteractor) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBaseScreenDependencies = baseScreenDependencies;
        mStrings = strings;
        mUserController = userController;

        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mLandingInteractor = landingInteractor;
        mCashbackController = cashbackController;
        mUserBalanceInteractor = userBalanceInteractor;
        mSendStatementInteractor = sendStatementInteractor;

        // Keyed by SendStatementState and ApiException, so an API failure of the use case started
        // by fireSendStatement opens the retry popup.
        registerErrorHandler(SendStatementState.class, ApiException.class, prevState -> showUnknownErrorPopup());
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> eventBusRx) {
        // Each stream only adds a doOnNext side effect: ToolBarBackClickEvent goes straight to the
        // navigation interactor, and AccountButtonClickEvent goes to buttonClicked.
        return new Observable[]{
                eventBusRx.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::toolbarBackClicked),
                eventBusRx.ofType(AccountButtonClickEvent.class)
                        .doOnNext(this::buttonClicked)
        };
    }

    private void buttonClicked(AccountButtonClickEvent event) {
        // Keys other than the two cases are ignored, and a null key makes the String switch throw
        // NullPointerException. The last case needs no break because nothing follows it.
        switch (event.key) {
            case "billing_support":
                mNavigationInteractor.goSupport();
                break;
            case "search_quality":
                mNavigationInteractor.goSelectionSearch();
        }
    }

    @Override
    public void onInited() {
        //Nothing.
    }

    @Override
    public void onEnter() {
        // The map step has to run before doOnNext. It first resolves the titles into the volatile
        // fields and builds a new AccountState from bottomWidgetsRows, and only then are that
        // state's widgetsRows split into the five lists.
        fireUseCase(mLandingInteractor.getLanding(92)
                .map(accountState -> {
                    fillLeftRightSectionTitles(mStrings, accountState.leftSectionTitle, accountState.rightSectionTitle);
                    return new AccountState(accountState.bottomWidgetsRows, mLeftSectionUiTitle, mRightSectionUiTitle);
                })
                .doOnNext(accountState -> {
                    PageBlocksHelper.attachWidgetsToBlocks(accountState.widgetsRows,
                            mMainBlockInformers, mMiddleBlockButtons, mMiddleBlockInformers, mBottomBlockButtons, mBottomBlockInformers);
                }), AccountState.class);
        fireUseCase(mCashbackController.getCashbackState()
                .map(state -> {
                    // The balance is read synchronously from the controller for each emitted state
                    // and paired with it.
                    final int balance = mCashbackController.getCashbackBalance();
                    return new CashbackScreenState(state, balance);
                }), CashbackScreenState.class);
        // betterErrorStackTrace is composed before map, so errors coming from the balance request
        // pass through it.
        fireUseCase(mUserBalanceInteractor.doBusinessLogic(null)
                .compose(RxUtils.betterErrorStackTrace())
                .map(BalanceState::new), BalanceState.class);
    }

    @Override
    public void onLeave() {
        //nothing.
    }

    /**
     * Null or empty titles fall back to string resources. For example, leftTitle "" and rightTitle
     * "X" give the main resource on the left and "X" on the right. correctBlockTitles receives the
     * resolved pair before the fields are assigned.
     */
    private void fillLeftRightSectionTitles(StringResourceWrapper strings, String leftTitle, String rightTitle) {
        if (TextUtils.isEmpty(leftTitle)) {
            leftTitle = strings.getString(R.string.main);
        }
        if (TextUtils.isEmpty(rightTitle)) {
            rightTitle = strings.getString(R.string.help_and_additional);
        }
        PageBlocksHelper.correctBlockTitles(strings, leftTitle, rightTitle);
        mLeftSectionUiTitle = leftTitle;
        mRightSectionUiTitle = rightTitle;
    }

    @Nullable
    public static LandingWidget getWidget(List<LandingWidget> widgets, int index) {
        // Returns the element at index, or null when index is past the end. With 3 widgets, index
        // 2 gives the last one and index 3 gives null. The index must be non-negative, because a
        // negative one passes the size test and then get throws.
        return widgets.size() >= index + 1 ? widgets.get(index) : null;
    }

    // Hides the statement button for users that are not ivi users
    @Nullable
    public final LandingWidget checkStatementButton(LandingWidget button) {
        // The match on hru is exact and case-sensitive. A null button, and any widget with another
        // hru, comes back unchanged.
        if (button != null && "billing_statement_button".equals(button.hru) && !mUserController.isCurrentUserIvi()) {
            return null;
        }
        return button;
    }

    /**
     * Opens the generic error popup with retry and cancel texts. Answer 1 runs fireSendStatement
     * again, and a new ApiException reaches the handler registered in the constructor, so the
     * retry can repeat until the request succeeds or another answer is chosen.
     */
    public final void showUnknownErrorPopup() {
        startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                argsBuilder -> {
                    argsBuilder.setTitle(mStrings.getString(R.string.generic_error_title_text));
                    argsBuilder.setDescription(mStrings.getString(R.string.generic_error_text));
                    argsBuilder.setAcceptBtnText(mStrings.getString(R.string.recreate_request));
                    argsBuilder.setCancelBtnText(mStrings.getString(R.string.cancel));
                },
                (ScreenResultCallback) data -> {
                    // The result is cast to PopupConstructorInitData, so a null result throws on
                    // this field read.
                    if (((PopupConstructorInitData) data).selectedAnswer == 1) {
                        fireSendStatement();
                    }
                });
    }

    public final void fireSendStatement() {
        // doOnNext runs before map, so the matching popup is shown for each response. Only
        // resp.success decides which one. The emitted value is then wrapped by
        // SendStatementState's constructor and fired under that class.
        fireUseCase(mSendStatementInteractor.doBusinessLogic(null)
                .doOnNext(sendStatementState -> {
                    final boolean isSuccess = sendStatementState.resp.success;
                    if (isSuccess) {
                        mNavigationInteractor.showSuccessStatementPopup();
                    } else {
                        mNavigationInteractor.showUnsuccessfullyStatementPopup();
                    }
                })
                .map(SendStatementState::new), SendStatementState.class);
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        // Returns the static page from AccountRocketInteractor, not anything from the injected
        // mRocketInteractor instance.
        return AccountRocketInteractor.page();
    }
}
