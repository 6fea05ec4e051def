/*
 * Password creation screen for a login. Every text change in the field is passed to the presenter,
 * and the register button submits through the presenter. The login is written to the arguments by
 * newInstance and read back when the auth component is built and the presenter injected. The
 * presenter is bound, unbound and disposed through the base fragment's attach, detach and stop
 * hooks.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.register.create;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthRegisterBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.register.create.AuthRegisterPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.register.create.AuthRegisterView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public final class AuthRegisterFragment extends BaseAuthFragment implements AuthRegisterView {
    @Inject
    public AuthRegisterPresenter mPresenter;

    public static Fragment newInstance(final String login) {
        final Bundle args = new Bundle();
        args.putString("key_login", login);
        final Fragment fragment = new AuthRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(final ViewDataBinding viewDataBinding) {
        final FragmentAuthRegisterBinding binding = (FragmentAuthRegisterBinding) viewDataBinding;
        super.onCreateView(binding);
        setTitle(getString(R.string.enter_create_password_page_title));
        // The soft keyboard is shown or hidden to follow the field's focus.
        binding.field.setOnFocusChangeListener((view, hasFocus) -> ViewUtils.showSoftKeyboardFocusAware(binding.field, hasFocus));
        binding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Every change, including deleting down to an empty string, sends the full current
                // text. The presenter therefore sees the whole password rather than the single
                // edit.
                mPresenter.onPasswordChange(s.toString());
            }
        });
        binding.field.setHint(getString(R.string.enter_create_password_hint));

        // Taking focus here also fires the focus listener above, which brings up the keyboard.
        binding.field.requestFocus();
        binding.fieldHint.setText(getString(R.string.auth_register_input_subtitle));
        binding.actionButton.setTitle(getString(R.string.button_register));
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void initializeDaggerComponent() {
        // Reads the login under the same "key_login" key that newInstance wrote and uses the
        // one-argument module constructor.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(getArguments().getString("key_login")))
                .build().inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialized with no argument; unlike the phone screen, no presenter action runs
        // automatically once the view exists.
        mPresenter.initialize(null);
    }

    @Override
    public void onActionButtonClick() {
        mPresenter.onActionButtonClick();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_register;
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
        // Disposal is tied to stop, so presenter work is dropped whenever the screen stops rather
        // than only when it is destroyed.
        mPresenter.dispose();
    }
}
