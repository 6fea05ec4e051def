/*
 * Lets the user pick between standard login and code login, using the same AuthCodePresenter and
 * AuthCodeView contract as the code screen. A code is requested on each start and shown inside the
 * code tile, and the presenter sets the text of the login tile. Each tile click logs analytics and
 * asks the presenter to open the matching screen; an expired code is renewed at once, with no
 * dialog.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.method;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthMethodBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.code.AuthCodeView;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;

public final class AuthMethodFragment
        extends BaseAuthFragment<FragmentAuthMethodBinding>
        implements AuthCodeView {

    @Inject protected AuthCodePresenter mPresenter;

    public static Fragment newInstance(final AuthContext authContext) {
        final Bundle bundle = new Bundle();
        writeContextToArgs(bundle, authContext);
        final Fragment fragment = new AuthMethodFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(mAuthContext))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_auth_method;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public void onCreateView(final FragmentAuthMethodBinding b) {
        // Analytics are reported before navigation, with a fixed label and the tile's visible
        // string.
        b.emailBtn.setOnClickListener((view) -> {
            mPresenter.rocketPrimaryButtonClicked("standard_login", getString(R.string.auth_method_login));
            mPresenter.showAuthLoginFragment();
        });
        b.codeBtn.setOnClickListener((view) -> {
            mPresenter.rocketPrimaryButtonClicked("code_login", getString(R.string.auth_method_code));
            mPresenter.showAuthCodeFragment();
        });
        // Initial focus goes to the standard login tile.
        b.emailBtn.requestFocus();
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    /**
     * Requesting the code here, and not only on the code screen, lets the tile show it before the
     * user picks a method.
     */
    @Override
    public void onStartInner() {
        super.onStartInner();
        mPresenter.rocketPageImpression("choose_login", getTitle().toString());
        mPresenter.requestLoginCode();
    }

    /**
     * Pairs with the code request made in onStartInner.
     */
    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    /**
     * A null code makes CodeTileView hide the text and show its progress bar.
     */
    @Override
    public void showCodeLoading() {
        mLayoutBinding.codeBtn.setCode(null);
    }

    @Override
    public void setLoginButtonText(CharSequence buttonText) {
        mLayoutBinding.emailBtn.setLoginText(buttonText);
    }

    @Override
    public void showCode(String code) {
        mLayoutBinding.codeBtn.setCode(code);
    }

    /**
     * Unlike AuthCodeFragment, no popup is shown: a new code is requested straight away.
     */
    @Override
    public void showCodeExpired() {
        mPresenter.requestNewLoginCode();
    }
}
