/*
 * Runs the purchases screen. checkConfiguration picks the registration prompt or none from the
 * user controller and remembers the user id, so the view learns whether anything changed since the
 * last check. Every use case call goes through mRunner.withVersion, and each result goes to one of
 * the inner observers. The first load of purchases also asks for the statement status, which shows
 * or hides the statement button. A statement is sent directly when the user has an email;
 * otherwise the view is asked for one, which is saved as a payment credential. Page, section and
 * click events are reported to Rocket along the way.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collection;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedCollection;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

public final class PurchasesPresenterImpl extends PurchasesPresenter {
    private final Navigator mNavigator;
    private final UserController mUserController;
    final VersionInfoProvider.Runner mRunner;
    final GetUserPurchasesUseCase mGetUserPurchasesUseCase;
    final GetStatementStatusUseCase mGetStatementStatusUseCase;
    final SendStatementUseCase mSendStatementUseCase;
    final SavePaymentCredentialsUseCase mSavePaymentCredentialsUseCase;
    private final Rocket mRocket;
    private final StringResourceWrapper mStrings;

    /**
     * Null until the first checkConfiguration, so that first call always reports dataChanged as
     * true.
     */
    private MotivationType mMotivationType;
    /**
     * Starts at 0 and is compared with the controller's current user id on each configuration
     * check.
     */
    private long mUserId;

    PurchasesPresenterImpl(Navigator navigator,
                                  UserController userController,
                                  VersionInfoProvider.Runner runner,
                                  GetUserPurchasesUseCase getUserPurchasesUseCase,
                                  GetStatementStatusUseCase getStatementStatusUseCase,
                                  SendStatementUseCase sendStatementUseCase,
                                  SavePaymentCredentialsUseCase savePaymentCredentialsUseCase,
                                  Rocket rocket,
                                  StringResourceWrapper stringResourceWrapper) {
        mNavigator = navigator;
        mUserController = userController;
        mRunner = runner;
        mGetUserPurchasesUseCase = getUserPurchasesUseCase;
        mGetStatementStatusUseCase = getStatementStatusUseCase;
        mSendStatementUseCase = sendStatementUseCase;
        mSavePaymentCredentialsUseCase = savePaymentCredentialsUseCase;
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    @Override
    public void initialize(Void unused) {
    }

    @Override
    public void checkConfiguration() {
        // The registration prompt is used only when isCurrentUserIvi returns false.
        final MotivationType newMotivationType = !mUserController.isCurrentUserIvi() ? MotivationType.REGISTRATION : MotivationType.NONE;
        // For example, if the type stays NONE and the user id stays 42, this is false and the view
        // is told nothing changed; a new id or type makes it true.
        final boolean dataChanged = mMotivationType != newMotivationType || mUserId != mUserController.getCurrentUserId();

        // Stored before the view is notified, so the next call compares against this
        // configuration.
        mMotivationType = newMotivationType;
        mUserId = mUserController.getCurrentUserId();

        mView.onConfigurationReady(mMotivationType, dataChanged);

        // The page impression is sent on every check, but the register button's section impression
        // only when that button is shown.
        mRocket.pageImpression(getPage());
        if (mMotivationType == MotivationType.REGISTRATION) {
            mRocket.sectionImpression(getRegisterButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, getPage());
        }
    }

    @Override
    public void loadPurchasesData() {
        // The full load uses PurchasesObserver, which also fetches the statement status and hands
        // data to onPurchasesDataLoaded.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, l) -> mGetUserPurchasesUseCase.execute(new PurchasesObserver(),
                GetUserPurchasesUseCase.Params.create(version)));
    }

    @Override
    public void updatePurchasesData() {
        // The refresh uses UpdatePurchasesObserver, which only passes the new list to
        // onPurchasesDataUpdated and does not touch the statement button.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, l) -> mGetUserPurchasesUseCase.execute(new UpdatePurchasesObserver(),
                GetUserPurchasesUseCase.Params.create(version)));
    }

    @Override
    public void onItemClick(IContent content) {
        // Bundles are opened by id alone; any other content is passed whole to the content screen.
        if (content instanceof PurchasedCollection) {
            mNavigator.showBundleScreen(content.getId());
        } else {
            mNavigator.showContentScreen(content);
        }
    }

    @Override
    public void onAuthClick() {
        mRocket.click(getRegisterButton(), getPage());
        mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.PROFILE_PURCHASES));
    }

    @Override
    public void onStatementClick() {
        // Three cases: a user with an email sends at once, a user without one gets the dialog
        // prefilled from payment_credentials.email when present, and no user gets an empty dialog.
        final User user = mUserController.getCurrentUser();

        // The click is reported before the branch, so it is counted even when only the email
        // dialog opens.
        mRocket.click(RocketUiFactory.primaryButton("receipt_button",
                mStrings.getString(R.string.purchases_statement)), getPage());

        if (user != null && user.email != null) {
            // The version from the runner is not used here; the params are built empty.
            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, l) -> mSendStatementUseCase.execute(new SendStatementObserver(),
                    new SendStatementUseCase.Params()));
        } else if (user != null) {
            mView.showStatementEmailDialog(user.payment_credentials != null
                    ? user.payment_credentials.email
                    : null);
        } else {
            mView.showStatementEmailDialog(null);
        }
    }

    @Override
    public void dispose() {
        // Releases all four use cases this presenter runs.
        mGetUserPurchasesUseCase.dispose();
        mGetStatementStatusUseCase.dispose();
        mSendStatementUseCase.dispose();
        mSavePaymentCredentialsUseCase.dispose();
    }

    @Override
    public void onStatementSuccessButtonClick() {
        mNavigator.closeCurrentFragment();
    }

    @Override
    public void onStatementEmailButtonClick(String email) {
        // The entered email is saved with TYPE_EMAIL and true, and SendStatementObserver handles
        // the result, so success and errors look the same as a direct statement send.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, l) -> mSavePaymentCredentialsUseCase.execute(new SendStatementObserver(),
                new SavePaymentCredentialsUseCase.Params(SavePaymentCredentialsUseCase.Params.TYPE_EMAIL, email, true)));
    }

    @Override
    public void onRocketAction(int firstVisible,
                               List<Object> visible,
                               int position,
                               Object item,
                               boolean isClick) {
        // Nothing is reported for an empty list or when its first item is a Stub.
        if (visible.isEmpty()) {
            return;
        }

        if (visible.get(0) instanceof Stub) {
            return;
        }

        final String uiTitle = mStrings.getString(R.string.purchases_title);
        // A new flyweight with the purchases UI type and screen title is built on each call and
        // passed with the event.
        final RocketUiFlyweight uiFlyweight = RocketUiFlyweight.of(UIType.purchases.name());
        uiFlyweight.mUiTitle = uiTitle;

        if (isClick) {
            // A click reports one element for the item at its position, with -1 as the third
            // argument.
            final RocketUIElement uiElement = RocketHelper.getRocketUiElement(item, position, -1);

            mRocket.click(uiElement, getPage(), uiFlyweight);
        } else {
            // An impression reports elements for all visible items, starting from firstVisible.
            final RocketUIElement[] uiElements = RocketHelper.createPosterItems(firstVisible, visible);

            mRocket.sectionImpression(uiFlyweight, uiElements, RocketEvent.Details.EMPTY, getPage());
        }
    }

    private RocketUIElement getRegisterButton() {
        return RocketUiFactory.registrationButton(mStrings.getString(R.string.purchases_motivation_auth_button));
    }

    /**
     * Built anew on each call and passed as the page to every Rocket event here.
     */
    private RocketUIElement getPage() {
        return RocketUiFactory.profilePage("purchases", mStrings.getString(R.string.purchases_title));
    }

    /**
     * Unlike PurchasesObserver, it leaves the loading indicator alone on error before offering a
     * retry.
     */
    final class UpdatePurchasesObserver extends RetryObserver<Collection<IContent>> {
        @Override
        public void onNext(Collection<IContent> contents) {
            mView.onPurchasesDataUpdated(contents);
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            return showErrorWithRetry(throwable);
        }
    }

    final class PurchasesObserver extends RetryObserver<Collection<IContent>> {

        @Override
        public void onNext(Collection<IContent> contents) {
            // The statement status is requested after every successful full load, before the view
            // receives the purchases.
            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, l) -> mGetStatementStatusUseCase.execute(
                    new GetStatementStatusObserver(), new GetStatementStatusUseCase.Params()));

            mView.onPurchasesDataLoaded(contents);
        }

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            // The loading indicator is hidden first so the error with retry is not drawn over it.
            mView.hideLoading();
            return showErrorWithRetry(throwable);
        }
    }

    /**
     * Any error hides the statement button, so a failed status check leaves it hidden.
     */
    final class GetStatementStatusObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean statementAvailable) {
            if (statementAvailable) {
                mView.showStatementButton();
            } else {
                mView.hideStatementButton();
            }
        }

        @Override
        public void onError(Throwable exception) {
            mView.hideStatementButton();
        }
    }

    final class SendStatementObserver extends RetryObserver<Boolean> {

        @Override
        public ObservableSource retryWhen(Throwable throwable) {
            // A statement already in the queue is reported without offering a retry
            if (ApiException.getErrorCode(throwable) == RequestRetrier.MapiError.GET_STATEMENT_ALREADY_IN_QUEUE) {
                // The server's message is shown, and the throwable is returned as an error instead
                // of the retry source from showErrorWithRetry.
                mView.showStatementInQueueError(throwable.getMessage());
                return Observable.error(throwable);
            } else {
                return showErrorWithRetry(throwable);
            }
        }

        @Override
        public void onNext(Boolean isSentSuccessfully) {
            // The emitted value is not checked; any value shows the success dialog.
            mView.showStatementSuccessDialog();
        }
    }
}
