/*
 * Lets the user type a login on a TV screen, with the action button inherited from
 * BaseAuthFragment. Each text change sends the whole current text to
 * AuthLoginPresenter.validateLogin. The action button starts disabled, and only the inherited
 * enableButton turns it back on. A press of the action button goes to the presenter's
 * onActionButtonClick. Lifecycle wiring matches the code screen: the presenter binds on attach,
 * unbinds on detach, initializes after the view is created and is disposed on stop.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.login;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthLoginBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.login.AuthLoginView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public final class AuthLoginFragment extends BaseAuthFragment<FragmentAuthLoginBinding> implements AuthLoginView {

    @Inject
    public AuthLoginPresenter mPresenter;

    public static Fragment newInstance() {
        final Bundle bundle = new Bundle();
        final Fragment fragment = new AuthLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_login;
    }

    @CallSuper
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null is passed because this screen takes no arguments to forward to the presenter.
        mPresenter.initialize(null);
    }

    @Override
    public void onActionButtonClick() {
        mPresenter.onActionButtonClick();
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
        // Only disposes, and nothing is requested again on start. Work the presenter starts later
        // comes from user input.
        mPresenter.dispose();
    }

    @Override
    public void setFieldHint(@NonNull final String fieldHint) {
        // The same string serves as the label above the field and as the in-field hint.
        mLayoutBinding.fieldHint.setText(fieldHint);
        mLayoutBinding.field.setHint(fieldHint);
    }

    @Override
    public void onCreateView(FragmentAuthLoginBinding layoutBinding) {
        // The super call must come first. It finds and wires mActionButton, without which clicks
        // would not reach the presenter and enableButton or disableButton would hit a null field.
        super.onCreateView(layoutBinding);

        setTitle(requireContext().getResources().getString(R.string.auth_login_title));
        setSubtitle(requireContext().getResources().getString(R.string.auth_login_subtitle));

        // Shows or hides the soft keyboard as the field gains or loses focus.
        layoutBinding.field.setOnFocusChangeListener((view, hasFocus) -> ViewUtils.showSoftKeyboardFocusAware(layoutBinding.field, hasFocus));
        layoutBinding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
                // Runs for every edit, including deletions, with the full current text rather than
                // just the changed range.
                mPresenter.validateLogin(text);
            }
        });
        // Focus is requested after the focus listener is registered, so this focus change reaches
        // it and the keyboard can come up at once.
        layoutBinding.field.requestFocus();

        layoutBinding.actionButton.setTitle(getString(R.string.continue_button));
        // Starts disabled until enableButton is called.
        layoutBinding.actionButton.setEnabled(false);
    }
}
