/*
 * Password step of sign-in for a login passed in through arguments. That login goes into
 * AuthModule, so the injected AuthPasswordPresenter is built for it. Each text change,
 * action-button click and restore-password click is forwarded to the presenter. The presenter
 * answers through AuthPasswordView to clear the field or show a message dialog. Binding follows
 * the base attach and detach hooks, and the presenter is disposed on stop.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.password;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPasswordBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.password.AuthPasswordView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public final class AuthPasswordFragment extends BaseAuthFragment implements AuthPasswordView {

    /**
     * {@link #setArguments} must contain: KEY_LOGIN.
     */

    public final static String KEY_LOGIN = "key_login";

    /**
     * Public so that generated injection code can assign it.
     */
    @Inject
    public AuthPasswordPresenter mPresenter;

    @Override
    public final void initializeDaggerComponent() {
        // Arguments must already be set, as newInstance does. If none were set, getArguments()
        // returns null and this line throws. If KEY_LOGIN is absent, AuthModule receives null.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(getArguments().getString(KEY_LOGIN)))
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_password;
    }

    /**
     * The login is stored as given, including null, and is read back in initializeDaggerComponent.
     */
    public static Fragment newInstance(String login) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_LOGIN, login);
        final Fragment fragment = new AuthPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize receives null, as on the code screen.
        mPresenter.initialize(null);
    }

    @Override
    public final void onActionButtonClick() {
        mPresenter.onActionButtonClick();
    }

    @Override
    public final void onCreateView(ViewDataBinding layoutBinding) {
        super.onCreateView(layoutBinding);
        final FragmentAuthPasswordBinding binding = (FragmentAuthPasswordBinding) layoutBinding;

        setTitle(getString(R.string.enter_input_password_page_title));

        // This listener is registered before requestFocus below, so the initial focus already
        // shows the soft keyboard.
        binding.field.setOnFocusChangeListener((v, hasFocus) ->
                ViewUtils.showSoftKeyboardFocusAware(binding.field, hasFocus));
        binding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is sent each time, not the change. For example, typing
                // "ab" sends "a" and then "ab".
                mPresenter.onPasswordChange(s.toString());
            }
        });
        binding.field.setHint(getString(R.string.enter_email_input_pass_hint));
        binding.field.requestFocus();

        binding.restorePasswordButton.setOnClickListener((view) -> mPresenter.resetPassword());
        binding.actionButton.setTitle(getString(R.string.continue_button));
        // The button starts disabled before any password text is entered.
        binding.actionButton.setEnabled(false);
    }

    @Override
    public final void onAttachView() {
        mPresenter.bind(this);
    }

    @Override
    public final void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public final void onStopInner() {
        // Only disposal happens on stop, because this screen starts no request on start.
        mPresenter.dispose();
    }

    @Override
    public final void clearPasswordField() {
        final FragmentAuthPasswordBinding binding = (FragmentAuthPasswordBinding) mLayoutBinding;
        // Clearing the Editable fires the text watcher above, so the presenter also receives an
        // empty password.
        binding.field.getText().clear();
    }

    @Override
    public final void showSuccessMessage(String message) {
        // The dialog is attached to the hosting activity returned by getActivity().
        DialogUtils.showDialog(getActivity(), message);
    }
}
