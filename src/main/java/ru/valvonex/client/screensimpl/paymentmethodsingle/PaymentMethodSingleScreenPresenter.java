/*
 * Presenter for the single-card screen. Its input is BankCardInitData, and onInited turns that
 * data into the first card state. It handles four events. Back and manage-subscription events are
 * passed unchanged to the navigation interactor. A remove event deactivates the account whose id
 * comes from the init data and reports the outcome as a DeleteCardState. An activate event fetches
 * the subscription status, converts it to a SubscriptionState and then asks for activation
 * navigation. The chat title and the change-or-activate flag depend on whether that state already
 * has a card.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.factory.BankCardItemStateFactory;
import ru.valvonex.client.screens.factory.CardStateFactory;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.ActivateCardEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.ManageSubscriptionEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.RemoveCardEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.paymentmethodsingle.interactor.PsAccountsDeactivateInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.BankCardInitData;
import ru.valvonex.models.screen.state.DeleteCardState;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.screenpaymentmethodsingle.R;
import ru.valvonex.tools.StringResourceWrapper;

public class PaymentMethodSingleScreenPresenter extends BaseScreenPresenter<BankCardInitData> {

    private final NavigationInteractor mNavigationInteractor;
    private final PsAccountsDeactivateInteractor mPsAccountsDeactivateInteractor;
    private final StringResourceWrapper mStrings;
    private final SubscriptionStatusInteractor mSubscriptionStatusInteractor;

    public PaymentMethodSingleScreenPresenter(final NavigationInteractor navigationInteractor,
                                              final PsAccountsDeactivateInteractor psAccountsDeactivateInteractor,
                                              final Rocket rocket,
                                              final ScreenResultProvider screenResultProvider,
                                              final BaseScreenDependencies baseScreenDependencies,
                                              final StringResourceWrapper strings,
                                              final SubscriptionStatusInteractor subscriptionStatusInteractor) {
        // Rocket, the result provider and the shared dependencies go only to the base presenter;
        // this class keeps the three interactors and the string wrapper.
        super(rocket, screenResultProvider, baseScreenDependencies);
        mPsAccountsDeactivateInteractor = psAccountsDeactivateInteractor;
        mNavigationInteractor = navigationInteractor;
        mStrings = strings;
        mSubscriptionStatusInteractor = subscriptionStatusInteractor;
    }

    @Override
    public void onInited() {
        // Runs once mInitData is available and pushes the card state built from it, which the
        // screen binds to its layout.
        fireState(BankCardItemStateFactory.createFromInitData(mInitData));
    }

    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> screenEvent) {
        // The remove and activate branches wrap their interactor chains in fireUseCase with a
        // state class, so the result reaches the screen as DeleteCardState or SubscriptionState.
        // The two navigation branches call the interactor directly and produce no state.
        return new Observable[]{
                screenEvent.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                screenEvent.ofType(ManageSubscriptionEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                screenEvent.ofType(RemoveCardEvent.class)
                        .doOnNext(event -> fireUseCase(mPsAccountsDeactivateInteractor.doBusinessLogic(mInitData.id)
                                .map(DeleteCardState::new), DeleteCardState.class)),
                screenEvent.ofType(ActivateCardEvent.class)
                        .doOnNext(event -> fireUseCase(mSubscriptionStatusInteractor.doBusinessLogic()
                                .compose(RxUtils.betterErrorStackTrace())
                                .map(PaymentMethodSingleScreenPresenter::transformToState)
                                .doOnNext(this::activateCardWithSubscriptionState), SubscriptionState.class)),

        };
    }

    /**
     * Copies each field of the status's card into CardStateFactory, passing the card system as its
     * enum name. When the status has no card, cardState stays null, and hasCard later decides
     * which activation title is used.
     */
    private static SubscriptionState transformToState(final SubscriptionStatusInteractor.SubscriptionStatus status) {
        final SubscriptionState state = new SubscriptionState("");
        state.cardState = status.cardStatus != null ?
                CardStateFactory.create(
                        status.cardStatus.accountId,
                        status.cardStatus.bank,
                        status.cardStatus.cardNumber,
                        status.cardStatus.expiryDate,
                        status.cardStatus.expiring,
                        status.cardStatus.expired,
                        status.cardStatus.cardSystem.name())
                : null;
        return state;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // No page-specific element is supplied; the shared empty element is returned.
        return RocketUIElement.EMPTY;
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onLeave() {

    }

    /**
     * Called from doOnNext inside the activate use case, so navigation starts for each status as
     * it passes through, before the state moves on. For example, when hasCard is true the
     * change-active-card title is used and true is passed as the last argument; otherwise the
     * activate title is used and false is passed. activatePaymentOption is always taken from the
     * init data.
     */
    private void activateCardWithSubscriptionState(final SubscriptionState state) {
        final boolean hasActiveCard = state.hasCard();
        mNavigationInteractor.doBusinessLogic(new NavigationInteractor.ActivateCard(
                hasActiveCard ?
                        mStrings.getString(R.string.change_active_card_chat_title) :
                        mStrings.getString(R.string.activate_chat_title),
                mInitData.activatePaymentOption,
                hasActiveCard));
    }
}
