/*
 * Presenter of the statement e-mail popup that turns screen events into states and use cases. On
 * startup it sends the initial e-mail and a subtitle; each text change yields a button state that
 * is enabled only for non-empty text; confirming first saves the e-mail as payment credentials and
 * then requests the statement. A true result closes this popup and opens the success popup, and
 * false opens the generic error popup. Failures go to the registered error handler, which reaches
 * the navigation interactor and the error popup through this presenter's fields.
 */
package ru.valvonex.client.screensimpl.statementpopup;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.SendStatementInteractor;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.statementpopup.event.StatementConfirmButtonClickEvent;
import ru.valvonex.client.screensimpl.statementpopup.event.StatementEmailTextChangedEvent;
import ru.valvonex.client.screensimpl.statementpopup.interactor.SavePaymentCredentialsInteractor;
import ru.valvonex.client.screensimpl.statementpopup.interactor.StatementPopupNavigationInteractor;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.initdata.StatementPopupInitData;
import ru.valvonex.client.screens.state.SendStatementState;
import ru.valvonex.models.screen.state.StatementButtonState;
import ru.valvonex.models.screen.state.StatementInputInitialState;
import ru.valvonex.models.screen.state.StatementSubtitleState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

@BasePresenterScope
public class StatementPopupScreenPresenter extends BaseScreenPresenter<StatementPopupInitData> {

    public final ResourcesWrapper mStringResourceWrapper;
    /**
     * Holds the same wrapper as mStringResourceWrapper and is only used to resolve the subtitle
     * link color.
     */
    public final ResourcesWrapper mColorResourceWrapper;
    public final StatementPopupNavigationInteractor mNavigationInteractor;
    public final SendStatementInteractor mSendStatementInteractor;
    public final SavePaymentCredentialsInteractor mSavePaymentCredentialsInteractor;

    @Inject
    public StatementPopupScreenPresenter(Rocket rocket,
                                         ScreenResultProvider screenResultProvider,
                                         ResourcesWrapper stringResourceWrapper,
                                         StatementPopupNavigationInteractor statementPopupNavigationInteractor,
                                         SendStatementInteractor sendStatementInteractor,
                                         SavePaymentCredentialsInteractor savePaymentCredentialsInteractor,
                                         BaseScreenDependencies baseScreenDependencies) {

        super(rocket, screenResultProvider, baseScreenDependencies);

        mStringResourceWrapper = stringResourceWrapper;
        mColorResourceWrapper = stringResourceWrapper;
        mNavigationInteractor = statementPopupNavigationInteractor;
        mSendStatementInteractor = sendStatementInteractor;
        mSavePaymentCredentialsInteractor = savePaymentCredentialsInteractor;

        // The handler keeps a reference to this presenter so it can reach mNavigationInteractor
        // and showUnknownErrorPopup.
        this.registerErrorHandler(new StatementPopupScreenPresenterErrorHandler(this));
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> subscriber) {
        return new Observable[]{

                subscriber.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> mNavigationInteractor.close()),

                subscriber.ofType(StatementEmailTextChangedEvent.class)
                        .map(event -> !TextUtils.isEmpty(event.email))
                        .doOnNext(isEnabled -> fireState(new StatementButtonState(isEnabled))),

                subscriber.ofType(StatementConfirmButtonClickEvent.class)
                        .doOnNext(event -> {
                            final SavePaymentCredentialsInteractor.Parameters parameters = SavePaymentCredentialsInteractor.Parameters.create(event.email);
                            // flatMap starts the statement request only after saving the
                            // credentials emits; the saved result is ignored and the send
                            // interactor gets null parameters. Its Boolean result is handled by
                            // the consumer below, and SendStatementState is the state type passed
                            // along with the use case.
                            fireUseCase(mSavePaymentCredentialsInteractor
                                    .doBusinessLogic(parameters)
                                    .flatMap(versionInfo -> mSendStatementInteractor.doBusinessLogic(null)
                                            .doOnNext(new StatementPopupScreenPresenterConsumer()))
                                    , SendStatementState.class);
                        })

        };
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void onInited() {
        // The screen applies this e-mail only on its first emission.
        fireState(new StatementInputInitialState(mInitData.email));
        final String subtitle = mStringResourceWrapper.getString(R.string.statement_popup_subtitle);
        final int subtitleColor = mColorResourceWrapper.getColor(2131100121);
        final StatementSubtitleState subtitleState = new StatementSubtitleState(new SpannableStringBuilder(subtitle));
        // The color resolved above is attached as the clickable color of the subtitle's links.
        subtitleState.clickableColor = subtitleColor;
        fireState(subtitleState);
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return RocketUiFactory.justType(UIType.general_popup);
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // Section and page both report the general popup type.
        return RocketUiFactory.justType(UIType.general_popup);
    }

    /**
     * Called both when the statement request returns false and by the error handler for every
     * failure except the already-queued case.
     */
    public final void showUnknownErrorPopup() {
        // The error popup opens for a result; on its result the user is back on this popup.
        startForResult(ScreenResultKeys.SOMETHING_WENT_WRONG,
                () -> mNavigationInteractor.mNavigator.showSomethingWentWrong(),
                result -> { });
    }

    private class StatementPopupScreenPresenterConsumer implements Consumer<Boolean> {
        @Override
        public void accept(Boolean result) {
            // Order matters here: this popup is closed first, then the transactions success popup
            // is requested through the same navigation interactor.
            if (result) {
                mNavigationInteractor.close();
                mNavigationInteractor.doBusinessLogic(PopupConstructorInitData.create(PopupTypes.TRANSACTIONS_SUCCESS_POPUP));
            } else {
                showUnknownErrorPopup();
            }
        }
    }
}
