/*
 * Drives certificate activation from key entry to a success or error screen. A key change toggles
 * the view's button. An activation request either sends an unauthorized user to authorization and
 * remembers the request, or runs the use case with the current version info. The nested observer
 * maps the result or error into navigation. The Rocket fields are shared by the analytics methods
 * and must be set by rocketPageImpression first.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver;
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateErrorFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.certificate.ActivateCertificateSuccessFragment;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.exception.NeedToAddBankCardException;
import ru.valvonex.models.Action;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.models.billing.certificate.IviCertificate2;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

public final class ActivateCertificatePresenterImpl extends ActivateCertificatePresenter {

    final Navigator mNavigator;
    final StringResourceWrapper mStrings;
    final ActivateCertificateUseCase mActivateCertificateUseCase;
    private final UserController mUserController;
    private final Rocket mRocket;

    private final VersionInfoProvider.Runner mRunner;

    /**
     * Assigned only in rocketPageImpression, which must run before key changes or clicks report
     * events against the page and section.
     */
    private RocketUIElement mRocketPage;
    private RocketUIElement mRocketSection;
    /**
     * Makes only the first key change send the input click event.
     */
    private boolean mRocketInputSent;
    /**
     * Set when activation is asked for while the user fails isCurrentUserIvi, so
     * checkIsNeedActivate can repeat it after authorization.
     */
    private boolean mIsNeedActivate = false;

    ActivateCertificatePresenterImpl(Navigator navigator, VersionInfoProvider.Runner runner,
            StringResourceWrapper strings,
            ActivateCertificateUseCase activateCertificateUseCase, Rocket rocket,
            UserController userController) {
        mNavigator = navigator;
        mRunner = runner;
        mStrings = strings;
        mActivateCertificateUseCase = activateCertificateUseCase;
        mRocket = rocket;
        mUserController = userController;
    }

    @Override
    public void initialize(Void args) {
        // No action required
    }

    @Override
    public void onCertificateKeyChange(CharSequence key) {
        if (!mRocketInputSent) {
            mRocketInputSent = true;
            mRocket.click(mRocketSection, mRocketPage);
        }
        // The button is enabled only while the key has at least one character.
        if (key.length() > 0) {
            mView.enableButton();
        } else {
            mView.disableButton();
        }
    }

    @Override
    public void activate(CharSequence key) {
        if (!mUserController.isCurrentUserIvi()) {
            // remember the request so it can be repeated after authorization
            mIsNeedActivate = true;
            mNavigator.showAuthFragment(new AuthContext(
                AuthSourceAction.ACTIVATE_CERTIFICATE));
        } else {
            mView.showLoading();
            // The use case starts only inside the runner callback, once version data is available,
            // and the key captured here is used then.
            mRunner.withVersion((version, info) -> {
                mActivateCertificateUseCase.execute(new ActivateCertificateObserver(),
                        new ActivateCertificateUseCase.Params(version, key));
            });
        }
    }

    @Override
    public void checkIsNeedActivate(CharSequence key) {
        if (mIsNeedActivate && mUserController.isCurrentUserIvi()) {
            activate(key);
        }
        // Cleared even when authorization did not succeed, so a stale request is never repeated on
        // a later check.
        mIsNeedActivate = false;
    }

    @Override
    public void dispose() {
        mActivateCertificateUseCase.dispose();
    }

    @Override
    public void rocketPageImpression(final String fromPage, final String productType) {
        mRocketPage = RocketUiFactory.certificatePage(fromPage, productType);
        mRocket.pageImpression(mRocketPage);
        mRocketSection = RocketUiFactory.justType(UIType.certificate_activation);
        mRocket.sectionImpression(mRocketSection, RocketUIElement.EMPTY_ARRAY,
                RocketEvent.Details.EMPTY, mRocketPage);
    }

    @Override
    public void rocketActivateButtonClicked(final String buttonText) {
        RocketUiFlyweight uiElement = RocketUiFlyweight.of(UIType.activate_certificate.name());
        uiElement.mUiTitle = buttonText;
        mRocket.click(uiElement, mRocketPage, mRocketSection);
    }

    @Override
    public void rocketOtherButtonClicked(final String buttonText, final String buttonTitle) {
        final RocketUIElement uiElement = RocketUiFactory.otherButton(buttonText, buttonTitle);
        mRocket.click(uiElement, mRocketPage, mRocketSection);
    }

    /**
     * Receives the activation result: a non-null certificate replaces the screen with the success
     * fragment, and errors pass through retryWhen.
     */
    final class ActivateCertificateObserver extends RetryObserver<IviCertificate2> {

        @Override
        public void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(IviCertificate2 certificate) {
            if (certificate != null) {
                mNavigator.replaceFragment(ActivateCertificateSuccessFragment.newInstance(
                    certificate));
                mView.hideLoading();
            }
        }

        @Override
        public ObservableSource retryWhen(Throwable e) {
            // A missing bank card becomes an ApiException with the OPERATION_REQUIRES_BANK_CARD
            // code and two controls, so the code check below routes it to the error fragment.
            if (e instanceof NeedToAddBankCardException) {
                ApiException needToAddCard = new ApiException(mStrings.getString(
                    R.string.certificate_activate_add_card_dialog_description),
                        RequestRetrier.MapiError.OPERATION_REQUIRES_BANK_CARD);

                Control toBankCardControl = new Control(Action.USER_CERTIFICATE, null, mStrings.getString(
                    R.string.certificate_activate_add_card_dialog_left_button));
                Control cancelControl = new Control(Action.USER_PROFILE, null, mStrings.getString(
                    R.string.certificate_activate_add_card_dialog_right_button));

                Controls controls = new Controls();
                controls.main = toBankCardControl;
                controls.cancel = cancelControl;

                needToAddCard.mControls = controls;
                e = needToAddCard;
            }

            // A real API error code shows the error fragment, and returning Observable.error ends
            // retrying. A null code or NO_ERROR goes to the base class's retry path instead.
            if (ApiException.getErrorCode(e) != null &&
                    ApiException.getErrorCode(e) != RequestRetrier.MapiError.NO_ERROR) {
                mNavigator.replaceFragment(
                    ActivateCertificateErrorFragment.newInstance((ApiException) e));
                mView.hideLoading();
                return Observable.error(e);
            } else {
                mView.hideLoading();
                return showErrorWithRetry(e);
            }
        }
    }
}
