/*
 * Builds the screen that offers two ways to sign in: the emailBtn tile and a tile showing a login
 * code. An AuthCodePresenter is injected through a Dagger component built on the app-wide main
 * component. The presenter is bound and unbound on the base fragment's attach and detach hooks,
 * asked for a code on start and disposed on stop. It then drives the code tile through the
 * AuthCodeView callbacks below.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.auth.method;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthMethodBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.auth.code.AuthCodeView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;

public final class AuthMethodFragment extends BaseTvFragment implements AuthCodeView {

    @Inject
    protected AuthCodePresenter mPresenter;

    @Override
    public final void initializeDaggerComponent() {
        // mPresenter stays null until inject runs, and every lifecycle hook below dereferences it.
        // AuthModule gets no argument here, unlike the password screen, which passes a login.
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule())
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_method;
    }

    @Override
    public final void onCreateView(ViewDataBinding layoutBinding) {
        // The cast holds because getLayoutID returns fragment_auth_method, whose generated binding
        // class is FragmentAuthMethodBinding.
        final FragmentAuthMethodBinding binding = (FragmentAuthMethodBinding) layoutBinding;

        setTitle(requireContext().getResources().getString(R.string.auth_login_title));
        setSubtitle(requireContext().getResources().getString(R.string.auth_login_subtitle));
        binding.emailBtn.setOnClickListener((view) -> mPresenter.showAuthLoginFragment());
        binding.codeBtn.setOnClickListener((view) -> mPresenter.showAuthCodeFragment());
        // Giving the emailBtn tile initial focus gives D-pad navigation a starting point on the
        // TV.
        binding.emailBtn.requestFocus();
    }

    /**
     * The bundle is left empty because this fragment reads no arguments.
     */
    public static Fragment newInstance() {
        final Bundle bundle = new Bundle();
        final Fragment fragment = new AuthMethodFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    public final void onStartInner() {
        super.onStartInner();
        // A code is requested on every start, and the stop hook disposes that work, so each return
        // to the screen asks again.
        mPresenter.requestLoginCode();
    }

    @Override
    public final void onStopInner() {
        // Pairs with the request in onStartInner.
        mPresenter.dispose();
    }


    @Override
    public final void showCodeLoading() {
        // These callbacks read mLayoutBinding from the base class, so they only work once the view
        // has been created.
        final FragmentAuthMethodBinding binding = (FragmentAuthMethodBinding) mLayoutBinding;
        // Passing null puts CodeTileView into its loading state, with the spinner shown and the
        // text hidden.
        binding.codeBtn.setCode(null);
    }

    @Override
    public final void showCode(String code) {
        final FragmentAuthMethodBinding binding = (FragmentAuthMethodBinding) mLayoutBinding;
        binding.codeBtn.setCode(code);
    }

    @Override
    public final void showCodeExpired() {
        // The tile is not changed here; it keeps showing the old code until showCodeLoading or
        // showCode is called.
        mPresenter.requestNewLoginCode();
    }
}
