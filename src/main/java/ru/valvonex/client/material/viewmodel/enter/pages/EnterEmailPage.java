/*
 * Email and password tab of the enter screen, working in login or registration mode according to
 * the flag from its base class. beforeTransition wires the fields and buttons, and afterTransition
 * animates them in. The enter button, or the keyboard action on the password field, reads both
 * fields, asks the view model to register or log in, shows progress and logs a click event once
 * version info is available. The presenter reports back through the EnterListener methods, which
 * hide progress and either pass success on or show an error. Resume focuses the email field and
 * opens the keyboard after a delay, while stop and every click handler close it.
 */
package ru.valvonex.client.material.viewmodel.enter.pages;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.EnterEmailPageBinding;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterEmailPresenter;
import ru.valvonex.client.material.presenter.EnterEmailPresenterFactory;
import ru.valvonex.client.view.ImeOnEditorActionListener;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ViewUtils;

public class EnterEmailPage extends BaseEnterPage<EnterEmailPresenterFactory, EnterEmailPresenter, EnterEmailPageBinding> implements EnterListener {

    /**
     * Delay before the input card's circular reveal, letting the social-login row begin fading in
     * first.
     */
    private final static long ANIMATION_DELAY_MILLIS = 100;

    public EnterEmailPage(final String pageTitle, EnterEmailPresenterFactory presenterFactory, final boolean isRegistration) {
        super(pageTitle, presenterFactory, isRegistration);
    }

    @Override
    protected EnterEmailPresenter getPresenter(final EnterEmailPresenterFactory presenterFactory) {
        // The registration flag picks the presenter's mode, which also decides the button text set
        // in beforeTransition.
        return presenterFactory.getEnterEmailPresenter(mIsRegistration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_email_page;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void beforeTransition(@NonNull final  EnterEmailPageBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(layoutBinding, savedInstanceState);
        // Routes the presenter's success and failure callbacks to this page.
        mPresenter.setEnterListener(this);
        layoutBinding.inputEmail.setHint(mContext.getString(R.string.input_email_hint));
        layoutBinding.inputPass.setHint(mContext.getString(R.string.input_pass_hint));
        layoutBinding.inputPassEdit.setOnEditorActionListener(new ImeOnEditorActionListener(new ImeOnEditorActionListener.SimpleImeActionListener() {
            @Override
            public void onAction(final TextView v) {
                // The keyboard action goes through performClick, so it follows exactly the same
                // path as tapping the button.
                layoutBinding.buttonEnter.performClick();
            }
        }));
        layoutBinding.buttonEnter.setText(mPresenter.getButtonEnterText());
        layoutBinding.buttonEnter.setOnClickListener(v -> {
            hideKeyboard();
            final String email = layoutBinding.inputEmailEdit.getText().toString();
            final String password = layoutBinding.inputPassEdit.getText().toString();
            // In registration mode the fields go to doEmailRegister, otherwise to doEmailLogin.
            if (mIsRegistration) {
                mViewModel.doEmailRegister(email, password);
            } else {
                mViewModel.doEmailLogin(email, password);
            }
            // Progress stays visible until onFailed, onRegistrationSuccess or onLoginSuccess hides
            // it.
            showLoadingProgress();
            mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int app_version, @NonNull final VersionInfo version_info) {
                    // The event name follows the mode: registration gives "email_register_click",
                    // login gives "email_auth_click", each sent with the app version and subsite
                    // id.
                    GrootHelper.trackSimpleGrootEvent(mIsRegistration ? "email_register_click" : "email_auth_click", app_version, version_info.subsite_id);
                }
            });
        });
        layoutBinding.forgetPass.setOnClickListener(view -> {
            hideKeyboard();
            // The clicked view is named after this page's toString so the restore-password screen
            // can animate from it.
            ViewCompat.setTransitionName(view, toString());
            mViewModel.showRestorePassword(view);
        });

        // Each social button closes the keyboard before its presenter handler runs.
        layoutBinding.loginByVkFb.buttonFb.setOnClickListener(view -> {
            hideKeyboard();
            mPresenter.onFBLoginClick();
        });
        layoutBinding.loginByVkFb.buttonVk.setOnClickListener(view -> {
            hideKeyboard();
            mPresenter.onVKLoginClick();
        });
        layoutBinding.loginByVkFb.buttonGp.setOnClickListener(view -> {
            hideKeyboard();
            mPresenter.onGPLoginClick();
        });

        mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int app_version, @NonNull final VersionInfo version_info) {
                // The Google button is shown only when version info sets allow_google_plus.
                layoutBinding.loginByVkFb.buttonGp.setVisibility(version_info.allow_google_plus ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void afterTransition(@NonNull final EnterEmailPageBinding layoutBinding) {
        super.afterTransition(layoutBinding);

        // First showing: the social row fades in over 350 ms, and after 100 ms the input card is
        // revealed with a 350 ms circle from (0, 0), skipped if the page was destroyed during the
        // delay; later showings make both views visible at once.
        if (isOnFirstAnimationState()) {
            ViewUtils.fadeIn(layoutBinding.loginByVkFb.getRoot(), 350);
            layoutBinding.inputLayout.postDelayed(() -> {
                if (!isDestroyed()) {
                    ViewUtils.showView(layoutBinding.inputLayout);
                    ViewUtils.circleAnimateImmediately(layoutBinding.inputLayout, 0, 0, 350);
                }
            }, ANIMATION_DELAY_MILLIS);
        } else {
            ViewUtils.showView(layoutBinding.inputLayout);
            ViewUtils.showView(layoutBinding.loginByVkFb.getRoot());
        }
    }

    @Override
    public void onFailed() {
        hideLoadingProgress();
        // The binding may already be gone here, hence the null check before re-enabling the
        // button.
        if (mLayoutBinding != null) {
            mLayoutBinding.buttonEnter.setEnabled(true);
        }
        if (mViewModel != null) { //it may happen that fragment has been already destroyed
            // A login failure shows a dialog with an empty title, while a registration failure
            // shows only a toast.
            if (!mIsRegistration) {
                mViewModel.showDialog("", R.string.error_login);
            } else {
                mViewModel.toast(R.string.error_register);
            }
        }
    }

    @Override
    public void onRegistrationSuccess() {
        // The presenter is told before progress is hidden, on both success paths.
        mPresenter.onRegistrationSuccess();
        hideLoadingProgress();
    }

    @Override
    public void onLoginSuccess(final AuthorizationContainer.AuthType authType) {
        mPresenter.onLoginSuccess(authType);
        hideLoadingProgress();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mLayoutBinding != null) {
            // After 350 ms, the length of the reveal animation, the email field takes focus and
            // opens the keyboard, unless the page was destroyed in the meantime.
            mLayoutBinding.inputEmailEdit.postDelayed(() -> {
                if (!isDestroyed()) {
                    mLayoutBinding.inputEmailEdit.requestFocus();
                    ViewUtils.showSoftKeyboard(mLayoutBinding.inputEmailEdit, true);
                }
            }, 350);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // hideKeyboard dereferences the binding, so it runs only when the binding still exists.
        if (mLayoutBinding != null) {
            hideKeyboard();
        }
    }

    /**
     * Both fields are cleared of the keyboard because either one may hold focus.
     */
    private void hideKeyboard() {
        ViewUtils.hideSoftKeyboard(mLayoutBinding.inputEmailEdit);
        ViewUtils.hideSoftKeyboard(mLayoutBinding.inputPassEdit);
    }

}
