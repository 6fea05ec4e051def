/*
 * Shows the screen that follows a completed registration, with one action button. The login given
 * to newInstance is stored in the fragment arguments and handed to AuthModule when the Dagger
 * component is built. The injected presenter handles both a button click and a back press.
 * Lifecycle hooks bind the presenter to this view on attach, unbind it on detach and dispose it on
 * stop, so initializeDaggerComponent has to run before any of them reads mPresenter.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.register.success;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthRegisterSuccessBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.register.success.AuthRegisterSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.register.success.AuthRegisterSuccessView;
import ru.valvonex.client.tv.presentation.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.tools.view.interfaces.BackPressHandler;

public final class AuthRegisterSuccessFragment extends BaseAuthFragment
        implements AuthRegisterSuccessView, BackPressHandler {

    /**
     * Stays null until inject(this) in initializeDaggerComponent fills it.
     */
    @Inject
    public AuthRegisterSuccessPresenter mPresenter;

    @Override
    public final void onCreateView(final ViewDataBinding layoutBinding) {
        // The cast holds only while getLayoutID returns fragment_auth_register_success; a binding
        // from any other layout throws ClassCastException here.
        final FragmentAuthRegisterSuccessBinding binding = (FragmentAuthRegisterSuccessBinding) layoutBinding;
        binding.actionButton.setOnClickListener(view -> mPresenter.onActionButtonClick());
        // Initial focus goes to the button, so one remote press triggers it without any navigation
        // first.
        binding.actionButton.requestFocus();
    }

    @Override
    public final void initializeDaggerComponent() {
        // getArguments() is non-null only for instances made by newInstance, and "key_login" must
        // match the key written there, or the module receives null.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(getArguments().getString("key_login")))
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_register_success;
    }

    @Override
    public final boolean isNeedShowBackButton() {
        // Hides the back button; a back press is still routed through handleBackPressed below.
        return false;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideHeader();
        // hideHeader runs after super.onViewCreated, so the header it hides already exists in the
        // inflated hierarchy.
        mPresenter.initialize(null);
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
        mPresenter.dispose();
    }

    @Override
    public final void onActionButtonClick() {
        mPresenter.onActionButtonClick();
    }

    @Override
    public final boolean handleBackPressed() {
        // A back press triggers the same presenter action as the button, and false goes back to
        // whichever code dispatches BackPressHandler.
        mPresenter.onActionButtonClick();
        return false;
    }

    /**
     * The login travels in the arguments Bundle rather than a field, so initializeDaggerComponent
     * can read it again whenever the fragment is created.
     */
    public static Fragment newInstance(final String login) {
        final Bundle args = new Bundle();
        args.putString("key_login", login);
        final AuthRegisterSuccessFragment fragment = new AuthRegisterSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
