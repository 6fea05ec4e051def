/*
 * Runs the SMS-code step of sign-in or registration: a text watcher turns typing into presenter
 * calls, submitting the code as soon as it reaches six characters. When the field is showing an
 * error and the user types, the watcher removes the old code so that only the new input is kept.
 * In return, the presenter drives the retry cooldown text, the count of SMS messages left and the
 * locked state once the limit is exceeded. The lifecycle matches the password screen: inject,
 * attach the view, start and log the impression, then dispose on stop.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.phone;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.view.View;

import javax.inject.Inject;

import org.joda.time.Period;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPhoneBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone.AuthPhonePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone.AuthPhoneView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.utils.ViewUtils;

public final class AuthPhoneFragment extends BaseAuthFragment implements AuthPhoneView {

    @Inject public AuthPhonePresenter mPresenter;

    @Override
    public final void onCreateView(ViewDataBinding viewDataBinding) {
        super.onCreateView(viewDataBinding);
        final FragmentAuthPhoneBinding binding = (FragmentAuthPhoneBinding) viewDataBinding;
        // The registration flag in the auth context decides which title string is shown.
        setTitle(getString(mAuthContext.isRegistration ? R.string.enter_create_password_page_title : R.string.enter_input_password_page_title));
        setSubtitle(getString(R.string.enter_sms_code_page_subtitle));
        binding.field.addTextChangedListener(new SimpleTextWatcher() {
            // These fields carry what beforeTextChanged sees over to afterTextChanged for the same
            // edit.
            private boolean mClear;
            private int mStart;
            private int mAfter;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Set only when the field is in error and this edit inserts characters; a pure
                // deletion leaves the old text in place.
                mClear = binding.field.mError && after > 0;
                mStart = start;
                mAfter = after;
            }

            @Override
            public final void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (mClear) {
                    mClear = false;
                    // Drop the previously entered code, keeping only the newly typed input
                    final int start = mStart;
                    final int end = mStart + mAfter;
                    // Example: the field holds 123456 in error and 7 is typed at the end, so start
                    // is 6 and after is 1, giving end 7. Nothing lies after index 7, and then
                    // indices 0 to 6 are removed, leaving 7. The tail is deleted first so that
                    // start still points to the same place.
                    s.delete(end, s.length());
                    s.delete(0, start);
                }
                // Six characters submit the code, whether they were typed one by one or pasted at
                // once.
                if (s.length() == 6) {
                    mPresenter.register(s.toString());
                } else if (s.length() == 1) {
                    mPresenter.onStartInput();
                }
            }
        });
        binding.field.setPlaceholder(getString(R.string.auth_register_phone_input_hint));
        binding.field.requestFocus();
        binding.actionButton.setTitle(getString(R.string.enter_page_sms_code_button));
        disableButton();
    }

    public static Fragment newInstance(AuthContext authContext) {
        final Bundle args = new Bundle();
        writeContextToArgs(args, authContext);
        Fragment fragment = new AuthPhoneFragment();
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public final void onActionButtonClick(View view) {
        mPresenter.onActionButtonClick(UiKitUtils.getTitle(view));
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_phone;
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
    public final void onStartInner() {
        super.onStartInner();
        // The presenter's onStart runs before the impression is logged.
        mPresenter.onStart();
        mPresenter.rocketPageImpression(getTitle().toString());
    }

    @Override
    public final void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public final void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {
        ((FragmentAuthPhoneBinding) mLayoutBinding).field.showError(errorBundle.getErrorMessage());
    }

    @Override
    public final void setCooldown(Period newCooldown) {
        String cooldown;
        // This is an identity check against the Period.ZERO constant, so only that exact instance
        // selects the retry-now text.
        if (newCooldown == Period.ZERO) {
            cooldown = getString(R.string.auth_phone_retry_now);
        } else {
            // Only one unit is shown. With hours above zero, just the hour field is used;
            // otherwise the seconds field is used and the minutes field is never read. For
            // example, 1 hour 30 minutes shows as 1 hour.
            if (newCooldown.getHours() > 0) {
                cooldown = requireContext().getResources().getQuantityString(R.plurals.hours, newCooldown.getHours(), newCooldown.getHours());
                cooldown = getString(R.string.auth_phone_retry_in, cooldown);
            } else {
                cooldown = requireContext().getResources().getQuantityString(R.plurals.seconds, newCooldown.getSeconds(), newCooldown.getSeconds());
                cooldown = getString(R.string.auth_phone_retry_in, cooldown);
            }
        }
        ((FragmentAuthPhoneBinding) mLayoutBinding).actionButton.setSubtitle(cooldown);
    }

    @Override
    public final void setSmsLeft(int smsLeft) {
        // A count of zero or less shows the no-SMS-left text instead of a number.
        if (smsLeft > 0) {
            ((FragmentAuthPhoneBinding) mLayoutBinding).smsLeft.setText(getString(R.string.auth_phone_sms_left, smsLeft));
        } else {
            ((FragmentAuthPhoneBinding) mLayoutBinding).smsLeft.setText(R.string.auth_phone_sms_no_left);
        }
    }

    @Override
    public final void showLimitExceedError() {
        ((FragmentAuthPhoneBinding) mLayoutBinding).field.setEnabled(false);
        ((FragmentAuthPhoneBinding) mLayoutBinding).field.setFocusable(false);
        ViewUtils.hideView(((FragmentAuthPhoneBinding) mLayoutBinding).actionButton);
        ViewUtils.hideView(((FragmentAuthPhoneBinding) mLayoutBinding).smsLeft);
        ViewUtils.showView(((FragmentAuthPhoneBinding) mLayoutBinding).error);
    }
}
