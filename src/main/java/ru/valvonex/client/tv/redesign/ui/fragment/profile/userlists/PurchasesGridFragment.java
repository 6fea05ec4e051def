/*
 * Shows the user's purchased content in a grid under a PurchasesTitleView header. On each start
 * the presenter checks the configuration and replies through onConfigurationReady with a
 * MotivationType and an authorized flag. The motivation type sets how many loading placeholders
 * the LoadingArrayObjectAdapter shows, and whether an empty result keeps those placeholders or
 * shows the separate empty view. Depending on what the adapter holds, the fragment then asks for a
 * full load or an update, and the results return through onPurchasesDataLoaded or
 * onPurchasesDataUpdated. Statement requests go through an email dialog followed by a success
 * dialog or a queued-error dialog.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.widget.ObjectAdapter;
import android.view.View;

import java.util.Collection;
import java.util.List;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.purchases.DaggerPurchasesComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists.PurchasesPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.PurchasesView;
import ru.valvonex.client.tv.redesign.ui.base.ClassPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.base.LoadingArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.base.Stub;
import ru.valvonex.client.tv.redesign.ui.components.dialog.FullscreenDialog;
import ru.valvonex.client.tv.redesign.ui.components.dialog.InputEmailDialog;
import ru.valvonex.client.tv.redesign.ui.components.presenter.stub.PurchaseStubViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.userlists.PurchasedContentCardPresenter;
import ru.valvonex.client.tv.ui.fragment.base.BaseTitleGridFragment;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ViewUtils;

public final class PurchasesGridFragment extends BaseTitleGridFragment implements PurchasesView {

    /**
     * Injected in onAttach, which the fragment lifecycle runs before onViewCreated and
     * onStartInner use it.
     */
    public PurchasesPresenter mPresenter;

    /**
     * Handed to each PurchasedContentCardPresenter built in createAdapter.
     */
    public StringResourceWrapper mStrings;

    private View mEmptyView;

    /**
     * True when the motivation type is not NONE; an empty result then keeps the adapter's
     * placeholders instead of showing mEmptyView.
     */
    private boolean mStubsEmptyView;
    private LoadingArrayObjectAdapter mAdapter;

    private final Handler mHandler = new Handler();
    /**
     * Placeholders appear only if loading lasts past the delay set in showLoading. hideLoading
     * removes this task, so a fast load never shows them, and the null check covers a run before
     * createAdapter.
     */
    private final Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null) {
                mAdapter.showLoading();
            }
        }
    };

    public static PurchasesGridFragment newInstance() {
        return new PurchasesGridFragment();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
        mEmptyView = view.findViewById(R.id.empty_view);
        ((PurchasesTitleView) getTitleView()).setAuthClickListener(v -> mPresenter.onAuthClick());
        ((PurchasesTitleView) getTitleView()).setSendTransactionsClickListener(v -> mPresenter.onStatementClick());
        // Only IContent items reach the presenter, so clicks on Stub placeholders do nothing.
        mOnItemViewClickedListener = (itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof IContent) {
                mPresenter.onItemClick((IContent) item);
            }
        };
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection happens here so that mPresenter exists before the view is created and before
        // the first onStartInner.
        DaggerPurchasesComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
        mPresenter.mView = this;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // Runs on every start and leads to onConfigurationReady, which decides between a full load
        // and an update.
        mPresenter.checkConfiguration();
    }

    @Override
    public void onStopInner() {
        super.onStopInner();
        mPresenter.dispose();
        // Cancels a pending placeholder task so it cannot fire after the fragment has stopped.
        mHandler.removeCallbacks(mLoadingRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_fragment_purchases;
    }

    /**
     * With placeholders as the empty state, show cancels the pending task without clearing and
     * calls stopLoading on the adapter, while hide clears the adapter. Otherwise the adapter is
     * always cleared and mEmptyView is toggled. Focus is checked in both cases.
     */
    private void showEmptyView(final boolean show) {
        if (mStubsEmptyView) {
            if (show) {
                hideLoading(false);
                mAdapter.stopLoading();
            } else {
                hideLoading(true);
            }
        } else {
            hideLoading(true);
            ViewUtils.setViewVisible(mEmptyView, show);
        }
        checkAndSetFocus();
    }

    @Override
    public ObjectAdapter createAdapter() {
        final ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(Content.class, new PurchasedContentCardPresenter(getActivity(), mStrings, false));
        presenterSelector.addClassPresenter(Stub.class, new PurchaseStubViewPresenter(getActivity()));
        // Kept in a field so the loading state and items can be managed outside the base class.
        mAdapter = new LoadingArrayObjectAdapter(presenterSelector);
        return mAdapter;
    }

    @Override
    public void showLoading() {
        // Each call queues the task again after 200 ms; removeCallbacks in hideLoading drops every
        // queued copy.
        mHandler.postDelayed(mLoadingRunnable, 200);
    }

    @Override
    public void hideLoading() {
        hideLoading(true);
    }

    private void hideLoading(boolean clear) {
        mHandler.removeCallbacks(mLoadingRunnable);
        // Passing false cancels only the delayed task and leaves the current placeholders or items
        // in place.
        if (clear) mAdapter.clear();
    }

    @Override
    public void onConfigurationReady(final MotivationType motivationType, final boolean authorized) {
        ((PurchasesTitleView) getTitleView()).setMotivationType(motivationType);
        // For example, REGISTRATION sets stub mode and 5 loading items, while NONE uses mEmptyView
        // and 8 loading items.
        mStubsEmptyView = motivationType != MotivationType.NONE;

        int loadingItemsCount = motivationType == MotivationType.NONE ? 8 : 5;
        mAdapter.setLoadingItemsCount(loadingItemsCount);

        if (authorized) {
            // Clearing on authorization empties the adapter, so the check below always picks a
            // full reload.
            mAdapter.clear();
        }
        // An empty or still-loading adapter gets placeholders and a full load; an adapter that
        // already has content is refreshed through updatePurchasesData.
        if (mAdapter.isEmpty() || mAdapter.isLoading()) {
            showLoading();
            mPresenter.loadPurchasesData();
        } else {
            mPresenter.updatePurchasesData();
        }
    }

    @Override
    public void onPurchasesDataLoaded(final Collection<IContent> items) {
        if (!CollectionUtils.isEmpty(items)) {
            // For non-empty results, hideLoading and showEmptyView(false) both clear the adapter
            // before replaceAll fills it; an empty or null collection switches to the empty state.
            hideLoading();
            showEmptyView(false);
            mAdapter.replaceAll(items);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    public void onPurchasesDataUpdated(final Collection<IContent> items) {
        if (!CollectionUtils.isEmpty(items)) {
            // Updates replace the content in place, without cancelling the pending placeholder
            // task first.
            mAdapter.replaceAll(items);
        } else {
            showEmptyView(true);
        }
    }

    @Override
    public void showStatementButton() {
        // Reaches into the header's package-private binding, then moves focus if nothing holds it,
        // so the new button can take it.
        ViewUtils.showView(((PurchasesTitleView) getTitleView()).mBinding.statementButton);
        checkAndSetFocus();
    }

    @Override
    public void hideStatementButton() {
        ((PurchasesTitleView) getTitleView()).hideStatementButton();
    }

    @Override
    public void showStatementEmailDialog(final String email) {
        // Pre-fills the current email; the button passes the edited address to the presenter.
        new InputEmailDialog.Builder(getContext())
                .setTitle(R.string.statement_email_dialog_title)
                .setPlaceholder(R.string.statement_email_dialog_placeholder)
                .setCaption(R.string.statement_email_dialog_caption)
                .setText(email)
                .setLeftButton(R.string.statement_email_dialog_button,
                        newEmail -> mPresenter.onStatementEmailButtonClick(newEmail))
                .show(getFragmentManager());
    }

    @Override
    public void showStatementSuccessDialog() {
        new FullscreenDialog.Builder<>(getContext())
                .setIcon(R.drawable.ui_kit_success_56_green)
                .setTitle(R.string.statement_success_dialog_title)
                .setMessage(R.string.statement_success_dialog_message)
                .setLeftButton(R.string.statement_success_dialog_button,
                        (v) -> mPresenter.onStatementSuccessButtonClick())
                .show(getFragmentManager());
    }

    @Override
    public void showStatementInQueueError(final String errorMessage) {
        new FullscreenDialog.Builder<>(getContext())
                .setIcon(R.drawable.ui_kit_warning_56_red)
                .setTitle(R.string.statement_queued_dialog_title)
                .setMessage(errorMessage)
                .show(getFragmentManager());
    }

    private void checkAndSetFocus() {
        // When no child has focus, or the root itself does, focus is posted to the header so it is
        // requested after the current layout pass.
        View focusedView = mView.findFocus();
        if (focusedView == null || focusedView == mView) {
            mView.post(() -> ((PurchasesTitleView) getTitleView()).requestFocus());
        }
    }

    @Override
    public void onRocketAction(final int scrollPosition, final List<Object> itemsIds, final int position, final Object clickedItem, final boolean isButton) {
        // Passes the raw grid values straight to the presenter, which builds any event itself.
        mPresenter.onRocketAction(scrollPosition, itemsIds, position, clickedItem, isButton);
    }

}
