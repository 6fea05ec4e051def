/*
 * Runs the password step of sign-in: the fragment sends each text change, action-button click and
 * restore-password click to the injected presenter, and the presenter answers through the
 * AuthPasswordView callbacks that set length rules, clear the field or show errors and dialogs.
 * The delayed mErrorRunnable is the only state shared between typing and validation, and it reads
 * mMinLength, which the presenter sets. Injection in initializeDaggerComponent must run before any
 * presenter call. onAttachView binds the presenter to this view, onStartInner logs the page
 * impression and onStopInner disposes the presenter's work.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.password;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPasswordBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password.AuthPasswordPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password.AuthPasswordView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.components.dialog.RestorePasswordDialog;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.UiKitUtils;

public final class AuthPasswordFragment extends BaseAuthFragment implements AuthPasswordView {

    /**
     * Stays null until initializeDaggerComponent injects it, so every presenter call here depends
     * on that injection having run first.
     */
    @Inject public AuthPasswordPresenter mPresenter;
    /**
     * Stays 0 until setMinPasswordRule runs; with 0 the check length < mMinLength is never true,
     * so no delayed error appears.
     */
    private int mMinLength;

    // Shows the error state when the typed password is still shorter than the minimum
    final Runnable mErrorRunnable = new Runnable() {
        @Override public final void run() {
            // Example with a minimum of 6: length 3 shows the error, while length 0 (empty field)
            // and length 6 or more do not.
            final int length = ((FragmentAuthPasswordBinding) mLayoutBinding).field.getText().length();
            if (length > 0 && length < mMinLength) {
                ((FragmentAuthPasswordBinding) mLayoutBinding).field.showError(null);
            }
        }
    };

    @Override
    public final void onCreateView(ViewDataBinding viewDataBinding) {
        super.onCreateView(viewDataBinding);
        final FragmentAuthPasswordBinding binding = (FragmentAuthPasswordBinding) viewDataBinding;
        setTitle(getString(R.string.enter_input_password_page_title));
        binding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing before re-posting makes the check fire only 2000 ms after the last
                // keystroke, because each new keystroke restarts the timer.
                getView().removeCallbacks(mErrorRunnable);
                getView().postDelayed(mErrorRunnable, 2000);
                // The presenter receives the full current text on every change, not just the
                // changed characters.
                mPresenter.onPasswordChange(s.toString());
            }
        });
        binding.field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed even when the button is disabled, so focus then stays in
                // the field instead of moving elsewhere.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (binding.actionButton.isEnabled()) {
                        binding.actionButton.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        binding.field.setPlaceholder(getString(R.string.enter_email_input_pass_hint));
        binding.field.requestFocus();
        binding.restorePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent with the button's title before the reset request
                // starts.
                mPresenter.rocketOtherButtonClicked("reset_pw", UiKitUtils.getTitle(v));
                mPresenter.resetPassword();
            }
        });

        binding.actionButton.setTitle(getString(R.string.button_enter));
        // The action button starts disabled on a freshly built layout.
        disableButton();
    }

    public static Fragment newInstance(AuthContext authContext) {
        final Bundle args = new Bundle();
        // The context goes into the arguments; initializeDaggerComponent later passes mAuthContext
        // into AuthModule.
        writeContextToArgs(args, authContext);
        Fragment fragment = new AuthPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(mAuthContext))
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_password;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls initialize after the base class has set up the view, with null as its argument.
        mPresenter.initialize(null);
    }

    @Override
    public final void onActionButtonClick(View view) {
        mPresenter.onActionButtonClick(UiKitUtils.getTitle(view));
    }

    @Override
    public final void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public final void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending error check so it cannot run against a view that is being torn down.
        getView().removeCallbacks(mErrorRunnable);
    }

    @Override
    public final void onStartInner() {
        super.onStartInner();
        mPresenter.rocketPageImpression(getTitle().toString());
    }

    @Override
    public final void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public final void clearPasswordField() {
        ((FragmentAuthPasswordBinding) mLayoutBinding).field.setText(null);
    }

    @Override
    public final void setMinPasswordRule(int minLength, String errorText) {
        // The value is stored even when not positive so the delayed check can read it; the
        // progress maximum and caption change only for a positive minimum.
        mMinLength = minLength;
        if (minLength > 0) {
            ((FragmentAuthPasswordBinding) mLayoutBinding).field.setProgressMax(minLength);
            ((FragmentAuthPasswordBinding) mLayoutBinding).field.setCaption(errorText);
        }
    }

    @Override
    public final void setMaxPasswordRule(int maxLength) {
        // A value of zero or less leaves the field's current maximum length as it is.
        if (maxLength > 0) {
            ((FragmentAuthPasswordBinding) mLayoutBinding).field.setMaxLength(maxLength);
        }
    }

    @Override
    public final void showSuccessMessage(String contact, String title, String message) {
        // The builder setters return a base builder type, so each chained call is cast back to
        // RestorePasswordDialog.Builder; mSubtitle, which shows the contact, has no setter here
        // and is assigned directly.
        RestorePasswordDialog.Builder builder = (RestorePasswordDialog.Builder) new RestorePasswordDialog.Builder(getContext())
                .setTitle(title);
        builder.mSubtitle = contact;
        ((RestorePasswordDialog.Builder) ((RestorePasswordDialog.Builder) builder.setMessage(message))
                .setLeftButton(R.string.continue_button, null))
                .show(getFragmentManager());
    }

    @Override
    public final void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {
        ((FragmentAuthPasswordBinding) mLayoutBinding).field.showError(errorBundle.getErrorMessage());
    }
}
