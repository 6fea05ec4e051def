/*
 * Base for tab pages whose RecyclerView comes from the subclass through provideRecyclerView. The
 * held adapter is attached on construction, onStart and reinflate, and replaced with null on
 * onStop, detachView and onDetach. Before the adapter is removed, the layout manager's scroll
 * state is saved into mSavedScroll, and it is restored after the adapter is attached again. The
 * pause-on-scroll listener is added in onStart and removed in onStop, so those two calls need to
 * come in pairs.
 */
package ru.valvonex.client.screens.tabs;

import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.os.Parcelable;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseRecyclerTabPage<VB extends ViewDataBinding> extends BaseTabPage<VB> {
    protected final String mTitle;

    protected RecyclerView.Adapter mAdapter;
    private Parcelable mSavedScroll;

    private final FetcherPauserOnScrollListener mFetcherPauserOnScrollListener = new FetcherPauserOnScrollListener();

    public BaseRecyclerTabPage(Context context, String title, RecyclerView.Adapter adapter) {
        super(context);
        mTitle = title;
        mAdapter = adapter;
        // apply() runs inside the superclass constructor, so a subclass's provideRecyclerView must
        // work before that subclass's own constructor body and field initializers have run.
        apply();
    }

    @Override
    public final void onStart() {
        apply();
        restoreState();

        provideRecyclerView().addOnScrollListener(mFetcherPauserOnScrollListener);
    }

    @Override
    public final void detachView() {
        // The scroll state is captured while the adapter is still attached, before
        // super.detachView() and before the adapter is cleared.
        mSavedScroll = provideRecyclerView().getLayoutManager().onSaveInstanceState();

        super.detachView();

        ViewUtils.applyAdapter(provideRecyclerView(), null);
    }

    @Override
    public final void reinflate() {
        super.reinflate();

        apply();
        restoreState();
    }

    @Override
    public final void onStop() {
        // The saving order matches detachView: state first, then the adapter is removed, then the
        // listener.
        mSavedScroll = provideRecyclerView().getLayoutManager().onSaveInstanceState();

        ViewUtils.applyAdapter(provideRecyclerView(), null);

        provideRecyclerView().removeOnScrollListener(mFetcherPauserOnScrollListener);
    }

    public final void restoreState() {
        // mSavedScroll stays null until detachView or onStop has saved it once.
        provideRecyclerView().getLayoutManager().onRestoreInstanceState(mSavedScroll);
    }

    @Override
    public final String getTitle() {
        return provideTitle();
    }

    protected String provideTitle() {
        return mTitle;
    }

    protected abstract UiKitRecyclerView provideRecyclerView();

    public final void scrollToTop() {
        provideRecyclerView().smoothScrollToPosition(0);
    }

    private void apply() {
        ViewUtils.applyAdapter(provideRecyclerView(), mAdapter);
    }

    public final UiKitRecyclerView getRecyclerView() {
        return provideRecyclerView();
    }

    @Override
    public final void onDetach() {
        ViewUtils.applyAdapter(provideRecyclerView(), null);
    }

}
