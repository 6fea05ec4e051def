/*
 * Consent screen for a login. The policy link, the agreement link and the agree button each route
 * to their own presenter handler. The login comes from the arguments set by newInstance and is
 * passed into the auth module when the component injects the presenter. The presenter is bound,
 * unbound and disposed through the base fragment's hooks, and the agree button takes focus each
 * time the screen starts.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.policy;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPolicyBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.policy.AuthPolicyView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;

public final class AuthPolicyFragment extends BaseAuthFragment implements AuthPolicyView {

    @Inject
    public AuthPolicyPresenter mPresenter;

    public static Fragment newInstance(final String login) {
        // Only the login is stored here; unlike the phone screen, no registration flag is passed.
        final Bundle args = new Bundle();
        args.putString("key_login", login);
        final Fragment fragment = new AuthPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(final ViewDataBinding viewDataBinding) {
        final FragmentAuthPolicyBinding binding = (FragmentAuthPolicyBinding) viewDataBinding;
        super.onCreateView(binding);
        setTitle(getString(R.string.enter_create_password_page_title));
        binding.actionButton.setTitle(getString(R.string.agree_button));
        // The two links call separate presenter handlers, and neither goes through the action
        // button.
        binding.policy.setOnClickListener(view -> mPresenter.onPolicyClick());
        binding.agreement.setOnClickListener(view -> mPresenter.onAgreementClick());
    }

    @Override
    public void initializeDaggerComponent() {
        // Uses the one-argument module constructor and reads the login under the same "key_login"
        // key that newInstance wrote.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(getArguments().getString("key_login")))
                .build().inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_policy;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        mPresenter.dispose();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // Runs after the base class's own start handling, so the agree button is the focused
        // control whenever the screen starts again.
        mActionButton.requestFocus();
    }
}
