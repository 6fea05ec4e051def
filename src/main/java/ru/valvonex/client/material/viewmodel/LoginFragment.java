/*
 * Login screen fragment. It binds the enter, register and social login buttons to the
 * LoginPresenter and registers itself as that presenter's EnterListener, so a successful login
 * shows a toast and opens the user's section. The screen's contents and social buttons stay hidden
 * during the shared-element transition on the app bar and fade in once it ends. Version info
 * decides whether the Google button appears.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.LoginFragmentLayoutBinding;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.LoginPresenter;
import ru.valvonex.client.material.presenter.LoginPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ViewUtils;

public class LoginFragment extends BaseFragmentWithActionBar<LoginPresenterFactory, LoginPresenter, LoginFragmentLayoutBinding> implements EnterListener {

    /**
     * The factory goes into the arguments bundle with putSerializable, so it must be Serializable.
     * Fragment arguments are kept across fragment recreation.
     */
    public static LoginFragment createFragment() {
        final LoginFragment fragment = new LoginFragment();

        final Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PRESENTER_FACTORY", new PresentersFactoryImpl());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected LoginPresenter getPresenter(LoginPresenterFactory presentersFactory, Bundle arguments) {
        return presentersFactory.getLoginPresenter();
    }

    @Override
    public void onRegistrationSuccess() {

    }

    @Override
    public void onLoginSuccess(AuthorizationContainer.AuthType authType) {
        toast(R.string.login_success);
        showMyIvi();
    }

    @Override
    public void onFailed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mPresenter to exist once super.onCreate returns, or this call throws
        // NullPointerException.
        mPresenter.setEnterListener(this);
    }

    @Override
    protected void beforeTransition(Context context, @NonNull LoginFragmentLayoutBinding layoutBinding, @Nullable Bundle savedInstanceState) {

        super.beforeTransition(context, layoutBinding, savedInstanceState);

        // The app bar carries the shared transition name, and the same app bar is passed to the
        // enter and register handlers as the view for the next transition.
        ViewCompat.setTransitionName(layoutBinding.appBar, mTransitionSharedElementName);

        // contents stay hidden until the transition ends
        ViewUtils.hideView(layoutBinding.layoutContents);
        ViewUtils.hideView(layoutBinding.loginByInclude.loginByVkFbGp);

        layoutBinding.buttonEnter.setOnClickListener(v -> mPresenter.onButtonEnterClick(layoutBinding.appBar));
        layoutBinding.buttonRegister.setOnClickListener(v -> mPresenter.onButtonRegisterClick(layoutBinding.appBar));

        layoutBinding.loginByInclude.buttonFb.setOnClickListener(v -> mPresenter.onFBLoginClick());
        layoutBinding.loginByInclude.buttonVk.setOnClickListener(v -> mPresenter.onVKLoginClick());
        layoutBinding.loginByInclude.buttonGp.setOnClickListener(v -> mPresenter.onGPLoginClick());

        // Visibility is set in a callback, so until version info arrives the Google button keeps
        // whatever visibility the layout gives it. While the transition runs, the whole social
        // block is hidden anyway.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int paramsIviJscVersion, @NonNull VersionInfo versionInfo) {
                layoutBinding.loginByInclude.buttonGp.setVisibility(versionInfo.allow_google_plus ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void afterTransition(Context context, @NonNull LoginFragmentLayoutBinding layoutBinding) {
        super.afterTransition(context, layoutBinding);
        // Both hidden blocks fade in over 350 ms, undoing the hideView calls made in
        // beforeTransition.
        ViewUtils.fadeIn(layoutBinding.layoutContents, 350L);
        ViewUtils.fadeIn(layoutBinding.loginByInclude.loginByVkFbGp, 350L);
    }

    @Override
    protected Toolbar onProvideToolbar(LoginFragmentLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected CharSequence getTitleText() {
        return "";
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        // The title text is empty, so the toolbar shows only the back icon.
        actionBar.setTitle(getTitleText());
        mLayoutBinding.toolBar.setNavigationIcon(R.drawable.ic_icon_back);
        // Back navigation closes the fragment without any further cleanup.
        mLayoutBinding.toolBar.setNavigationOnClickListener(v -> close());
    }
}
