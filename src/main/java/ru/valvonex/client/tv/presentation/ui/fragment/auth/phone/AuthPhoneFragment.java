/*
 * Screen for entering a six-character code for a login. The factory stores the login and a
 * registration flag in the arguments, and the Dagger builder reads them back to create and inject
 * the presenter. Typing reaches the presenter only when the field holds exactly six characters.
 * The presenter drives the view back through the error, countdown, field-clearing and
 * button-disabling callbacks. Binding, unbinding and disposal of the presenter follow the base
 * fragment's attach, detach and stop hooks.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.phone;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPhoneBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhonePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhoneView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public final class AuthPhoneFragment extends BaseAuthFragment implements AuthPhoneView {
    /**
     * Key for the registration flag; the login is stored under the literal "key_login", which
     * initializeDaggerComponent must read back with the same spelling.
     */
    private static final String KEY_REGISTRATION = "key_registration";
    @Inject
    public AuthPhonePresenter mPresenter;

    public static Fragment newInstance(final String login,final boolean isRegister) {
        // Arguments are how the login and flag reach the injector, and the system restores
        // fragment arguments when it recreates the fragment.
        final Bundle args = new Bundle();
        args.putString("key_login", login);
        args.putBoolean(KEY_REGISTRATION, isRegister);
        final Fragment fragment = new AuthPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(final ViewDataBinding viewDataBinding) {
        final FragmentAuthPhoneBinding binding = (FragmentAuthPhoneBinding) viewDataBinding;
        super.onCreateView(binding);
        setTitle(getString(R.string.enter_input_password_page_title));
        setSubtitle(getString(R.string.enter_sms_code_page_subtitle));
        binding.field.setOnFocusChangeListener((view, hasFocus) -> ViewUtils.showSoftKeyboardFocusAware(binding.field, hasFocus));
        binding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Runs on any edit that leaves exactly six characters, such as typing the sixth
                // character or deleting a seventh. Shorter or longer text is ignored, so the
                // presenter is called again each time the length returns to six.
                if (s.length() == 6) mPresenter.register(s.toString());
            }
        });
        binding.field.setHint(getString(R.string.auth_register_phone_input_hint));

        binding.field.requestFocus();
        binding.actionButton.setTitle(getString(R.string.enter_page_sms_code_button));
        // The button starts disabled; code entry is submitted through the text watcher above, not
        // through this button.
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void initializeDaggerComponent() {
        // Reads both values written by newInstance, so an instance built without that factory has
        // no arguments to read.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(getArguments().getString("key_login"), getArguments().getBoolean(KEY_REGISTRATION)))
                .build().inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
        // The presenter's button action runs once right after initialization, without any click,
        // so its effect happens as soon as the view exists.
        mPresenter.onActionButtonClick();
    }

    @Override
    public void onActionButtonClick() {
        mPresenter.onActionButtonClick();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_phone;
    }

    @Override
    public void onAttachView() {
        mPresenter.bind(this);
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void showError(final ErrorBundle errorBundle) {
        // Both dialog buttons send focus back to the input field so the code can be typed again.
        DialogUtils.showDialog(getString(R.string.error), errorBundle.getErrorMessage(), getActivity(),
                (dialog, which) -> ((FragmentAuthPhoneBinding) mLayoutBinding).field.requestFocus(),
                (dialog, which) -> ((FragmentAuthPhoneBinding) mLayoutBinding).field.requestFocus());
    }

    /**
     * Inserts the given seconds into the resend_button_text format string and shows the result as
     * the button subtitle.
     */
    @Override
    public void setSeconds(final String seconds) {
        ((FragmentAuthPhoneBinding) mLayoutBinding).actionButton.setSubtitle(String.format(getString(R.string.resend_button_text), seconds));
    }

    @Override
    public void clearSeconds() {
        ((FragmentAuthPhoneBinding) mLayoutBinding).actionButton.setSubtitle(null);
    }

    @Override
    public void clearField() {
        ((FragmentAuthPhoneBinding) mLayoutBinding).field.getText().clear();
    }

    @Override
    public void disableButton() {
        // After the base class disables the button, focus is moved back to the code field.
        super.disableButton();
        ((FragmentAuthPhoneBinding) mLayoutBinding).field.requestFocus();
    }
}
