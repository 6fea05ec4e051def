/*
 * Base for tab pages that inflate their own binding and hold a presenter obtained once from a
 * required factory. onCreate stores the context, arguments and view model, builds the presenter if
 * none exists yet, inflates the layout and calls beforeTransition. onStart starts the presenter
 * and calls afterTransition, 350 ms later on the first start when a shared element name is set.
 * onStop stops the presenter and onDestroy clears the references, after which isDestroyed is true
 * and a pending delayed callback does nothing. Progress requests are forwarded to the view model
 * while it is present.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public abstract class BasePage<F extends Serializable, P extends ActivityPresenter, VB extends ViewDataBinding> implements TabPage {
    protected Context mContext;
    protected MainActivityViewModel mViewModel;
    protected String mTransitionSharedElementName;
    public VB mLayoutBinding;
    public P mPresenter;
    protected Bundle mArguments;
    private Menu mMenu;
    private View mView;
    private final Handler mPostAnimationHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays true until a delayed afterTransition has run; onCreate sets it to true again.
     */
    boolean mFirstOnStartCall = true;
    private final String mTitle;
    private final F mPresenterFactory;

    protected BasePage(String title, final F presenterFactory) {
        // A null factory fails the assertion here, so getPresenter always receives a factory.
        Assert.assertNotNull("presenterFactory == null : 4028818A55978DE60155978F376E0002", presenterFactory);
        mTitle = title;
        mPresenterFactory = presenterFactory;
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public void onCreate(final Context context, final Object viewModel, final String transitionSharedElementName, final Bundle savedInstanceState, Bundle arguments) {
        // No container is passed, so the layout is inflated without a parent.
        onCreate(context, (MainActivityViewModel) viewModel, null, transitionSharedElementName, savedInstanceState, arguments);
    }

    public void onCreate(final Context context, final MainActivityViewModel viewModel, final ViewGroup container, final String transitionSharedElementName, final Bundle savedInstanceState, Bundle arguments) {
        mContext = context;
        mArguments = arguments;
        mViewModel = viewModel;
        mTransitionSharedElementName = transitionSharedElementName;
        // An existing presenter is kept; a new one is made only after onDestroy has cleared it or
        // before the first onCreate.
        if (mPresenter == null) {
            mPresenter = getPresenter(mPresenterFactory);
            Assert.assertNotNull("mPresenter == null : 4028818A54B8F76C0154B955262F0001", mPresenter);
        }
        mLayoutBinding = DataBindingUtil.inflate$5676ca12(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                getLayoutId(),
                container);
        mView = mLayoutBinding.getRoot();
        // Marks the next onStart as the first, so it can wait for the shared element transition.
        mFirstOnStartCall = true;
        beforeTransition( mLayoutBinding, savedInstanceState);
    }

    @Override
    public final View getView() {
        return mView;
    }

    @Override
    public void onConfigurationChangedInner(Bundle arguments) {
        // A configuration change replays onStart as a start that is not from the hidden state.
        onStart(false);
    }

    @Override
    public void beforeConfigurationChanged(Bundle arguments) {
    }

    @Override
    public void setMenu(final Menu menu) {
        mMenu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
    }

    @Override
    public void onMenuClicked(final MenuItem item, final View itemView) {
    }

    public void beforeTransition(VB layoutBinding, Bundle savedInstanceState) {
    }

    public void afterTransition(VB layoutBinding) {
    }

    @Override
    public void onStart(boolean fromHiddenState) {
        if (mPresenter != null) mPresenter.start(mViewModel, fromHiddenState);
        // Example: on the first start with a name such as "poster", afterTransition runs 350 ms
        // later; on later starts, or when the name is empty, it runs at once.
        if (mFirstOnStartCall && !TextUtils.isEmpty(mTransitionSharedElementName)) {
            // first start with a shared element transition: wait for it to finish
            mPostAnimationHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page may be destroyed during the 350 ms delay; the flag then stays true
                    // and afterTransition is skipped.
                    if (!isDestroyed()) {
                        afterTransition(mLayoutBinding);
                        mFirstOnStartCall = false;
                    }
                }
            }, 350L);
        } else {
            afterTransition(mLayoutBinding);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void loadData(Context context, int categoryId, VersionInfo newVersionInfo) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop(Bundle arguments) {
        if (mPresenter != null) mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        // Clearing these makes isDestroyed true, which stops any pending delayed afterTransition.
        mViewModel = null;
        mContext = null;
        mPresenter = null;
        mLayoutBinding = null;
        mView = null;
        mMenu = null;
    }

    @Override
    public void onPageSelected() {
    }

    @Override
    public void onPageDeselected() {
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * True as soon as any one of the view model, presenter or binding has been cleared.
     */
    protected final boolean isDestroyed() {
        return mViewModel == null || mPresenter == null || mLayoutBinding == null;
    }

    public abstract int getLayoutId();
    public abstract P getPresenter(final F presenterFactory);

    protected final void showLoadingProgress() {
        // Does nothing after onDestroy, when the view model has been cleared.
        if (mViewModel != null) {
            mViewModel.showLoadingProgress();
        }
    }

    protected final void hideLoadingProgress() {
        if (mViewModel != null) {
            mViewModel.hideLoadingProgress();
        }
    }
}
