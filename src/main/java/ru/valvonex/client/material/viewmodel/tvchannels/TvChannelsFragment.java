/*
 * Fragment for the TV channels screen, with no options menu and an empty title. create stores a
 * TvChannelsRepositoryFactory in the arguments under a fixed key. initPresenter injects the
 * presenter with Dagger and hands it to the base class before the parent init runs. Before the
 * transition the recycler shows a loading adapter that cannot scroll. On each start a delayed task
 * pads a hint view so it lines up with the catalog tab in the navigation view.
 */
package ru.valvonex.client.material.viewmodel.tvchannels;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.valvonex.client.activity.UiKitNavigationViewController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.TvChannelsLayoutBinding;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.material.listeners.TvChannelsCategoryListener;
import ru.valvonex.client.material.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.material.presenterimpl.tvchannels.TvChannelsRepositoryFactory;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.screens.adapter.UiKitLoadingAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.uikit.tabbar.UiKitTabBar;
import ru.valvonex.uikit.tabbar.UiKitTabBarItem;
import ru.valvonex.utils.ResourceUtils;

public final class TvChannelsFragment extends BaseFragmentWithActionBar<TvChannelsPresenter, TvChannelsLayoutBinding>
        implements TvChannelsCategoryListener {

    /**
     * Field-injected by the presenter component in initPresenter; it is a separate field from the
     * base class's mPresenter, which gets the value only through setPresenterInner.
     */
    public TvChannelsPresenter mPresenter;
    /**
     * Read from the app-wide main component when the fragment object is built, so that component
     * has to exist before the constructor runs.
     */
    final UiKitNavigationViewController mNavigationViewController = AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent.navigationViewController();

    private final UiKitLoadingAdapter mLoadingAdapter = new UiKitLoadingAdapter(50, RecyclerViewTypeImpl.STUB_SLIM_THUMB_NO_ANIM);

    @Override
    public final int getMenuResId() {
        // Returning -1 makes the base class request no options menu in onCreate and inflate none.
        return -1;
    }

    @NonNull
    @Override
    public final CharSequence getTitleText() {
        return "";
    }

    @Override
    public final void beforeTransition(Context context, TvChannelsLayoutBinding layout, Bundle transitionBundle) {
        super.beforeTransition(context, layout, transitionBundle);

        // The placeholder adapter is installed and scrolling is locked before the transition
        // starts.
        layout.recycler.setAdapter(mLoadingAdapter);
        layout.recycler.setCanScroll(false);
    }

    @NonNull
    public static TvChannelsFragment create() {
        final TvChannelsFragment fragment = new TvChannelsFragment();
        final Bundle arguments = new Bundle();
        // The factory is Serializable, so it can live in the arguments Bundle; whatever reads it
        // back must use this same key.
        arguments.putSerializable("KEY_REPOSITORY_FACTORY", new TvChannelsRepositoryFactory());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void initPresenter() {

        // Injection has to run first; otherwise setPresenterInner would hand a null presenter to
        // the base class.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);

        setPresenterInner(mPresenter);

        super.initPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tv_channels_layout;
    }

    @Override
    public final void onStartInner(boolean isResumed) {
        super.onStartInner(isResumed);

        // Align the hint with the catalog tab once the navigation view is laid out
        getLayoutBinding().guideSignDown.postDelayed(() -> {
            // Runs 200 ms after start, when the navigation view is expected to be laid out.
            final Rect rect;
            // The CATALOG enum ordinal is used as the child index, which relies on the tab bar's
            // child order matching the enum order; getChildAt gives null for an index out of
            // range.
            final UiKitTabBarItem viewByPosition = (UiKitTabBarItem) mNavigationViewController.mNavigationView.getChildAt(UiKitTabBar.Item.CATALOG.ordinal());
            // A missing tab item leaves rect null, and the padding stays as it was.
            if (viewByPosition != null) {
                rect = new Rect();
                viewByPosition.getGlobalVisibleRect(rect);
            } else {
                rect = null;
            }
            if (rect != null) {
                // The left padding ends 28dp short of the tab's horizontal centre: (left + right −
                // 56dp) / 2. For example, a tab from 300 to 420 px at density 3 (56dp = 168 px)
                // gives (720 − 168) / 2 = 276 px.
                final int padding = (rect.right + rect.left - ResourceUtils.dipToPx(getContext(), 56.0f)) / 2;
                getLayoutBinding().guideSignDown.setPadding(padding, 0, 0, 0);
            }
        }, 200);
    }

    /**
     * Both category-listener callbacks are empty, so tab loading has no effect on this screen.
     */
    @Override
    public final void onTabLoaded(String tabName, int tabId) {

    }

    @Override
    public final void onTabsLoaded() {

    }
}
