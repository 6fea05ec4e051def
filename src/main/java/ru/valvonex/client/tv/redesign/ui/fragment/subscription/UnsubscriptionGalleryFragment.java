/*
 * Shows one horizontal row of content posters for the unsubscription flow and forwards clicks,
 * selections, the proceed button and back presses to an injected presenter. The row is built by
 * hand: a leanback row presenter creates a view holder inside the layout's grid container and is
 * bound to a ListRow over an adapter, which the presenter fills through showCollection. The dialog
 * result given to newInstance travels through the fragment arguments and reaches the presenter in
 * onViewCreated. Each selection restarts a 500 ms timer that reports the visible item range, and
 * the stop and start callbacks cancel and repost that timer.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.subscription;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentUnsubscriptionGalleryBinding;
import ru.valvonex.client.tv.di.redesign.subscription.DaggerManagingSubscriptionComponent;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.presenter.subscription.UnsubscriptionGalleryPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionGalleryView;
import ru.valvonex.client.tv.redesign.ui.base.ClassPresenterSelector;
import ru.valvonex.client.tv.redesign.ui.base.UpdateArrayObjectAdapter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.poster.PosterViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter.DefaultListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.redesign.ui.utils.RecyclerViewPositionHelper;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.utils.ThreadUtils;

public final class UnsubscriptionGalleryFragment extends BaseTvFragment implements UnsubscriptionGalleryView, BackPressHandler {

    @Inject
    public StringResourceWrapper mStrings;
    @Inject
    public UnsubscriptionGalleryPresenter mPresenter;

    /**
     * Grid taken from the row view holder; the selection listener reads it to compute the visible
     * range and skips the impression timer while it is null.
     */
    HorizontalGridView mGridView;

    /**
     * Created on the first selection and reused afterwards, so removeCallbacks targets the same
     * instance that was posted.
     */
    Runnable mRocketRunnable;
    /**
     * True from a selection until the runnable runs; onStopInner cancels the post but leaves this
     * set, so onStartInner can repost the report that the stop interrupted.
     */
    boolean mRocketPending;
    /**
     * Main-thread handler, so the impression runnable runs on the UI thread, where the grid can be
     * read.
     */
    final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    UpdateArrayObjectAdapter mAdapter;

    public static UnsubscriptionGalleryFragment newInstance(UnsubscriptionDialogResult context) {
        final Bundle args = new Bundle();
        // Stored under the key context, which onViewCreated reads back with the same key and
        // class.
        PersistCache.writeToArgs(context, args, UnsubscriptionDialogResult.class, "context");
        final UnsubscriptionGalleryFragment fragment = new UnsubscriptionGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_unsubscription_gallery;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerManagingSubscriptionComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public View inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void onCreateView(ViewDataBinding viewDataBinding) {
        mBaseBinding.rootView.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final UnsubscriptionDialogResult unsubscriptionDialogResult = PersistCache.readFromArgs(getArguments(), "context", UnsubscriptionDialogResult.class);

        final ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenter(CardlistContent.class, new PosterViewPresenter(getActivity(), mStrings));

        mAdapter = new UpdateArrayObjectAdapter(classPresenterSelector);

        final DefaultListRowPresenter rowPresenter = new DefaultListRowPresenter();
        // No header presenter, so the row is shown without a title header.
        rowPresenter.setHeaderPresenter(null);
        // Creates the row view holder with the layout's grid container as parent; its view is
        // added to that container only after binding below.
        final ListRowPresenter.ViewHolder gridViewHolder = (ListRowPresenter.ViewHolder) rowPresenter.onCreateViewHolder(((FragmentUnsubscriptionGalleryBinding) mLayoutBinding).grid);
        mGridView = gridViewHolder.getGridView();
        rowPresenter.setRowViewSelected(gridViewHolder, true);
        gridViewHolder.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // The position is looked up in the adapter by item, so it reflects the current
            // contents after any replaceAll.
            mPresenter.onItemClicked(mAdapter.indexOf(item), item);
        });
        gridViewHolder.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {

            final int index = mAdapter.indexOf(item);
            mPresenter.onItemSelected(index, mAdapter.size());

            // Debounces the impression report: with selections at 0, 200 and 350 ms, each earlier
            // post is removed and the range is reported once, at 850 ms.
            if (mGridView != null) {
                // report the visible range once the selection has settled
                mHandler.removeCallbacks(mRocketRunnable);
                if (mRocketRunnable == null) {
                    mRocketRunnable = () -> {
                        // Cleared first so a later start does not repost a report that has already
                        // run.
                        mRocketPending = false;
                        int firstVisible = RecyclerViewPositionHelper.findFirstVisibleItemPosition(mGridView);
                        int lastVisible = RecyclerViewPositionHelper.findLastVisibleItemPosition(mGridView);
                        mPresenter.onCollectionImpression(firstVisible, lastVisible);
                    };
                }
                mRocketPending = true;
                mHandler.postDelayed(mRocketRunnable, 500L);
            }

        });

        // Binding the ListRow connects the adapter to the grid; the holder's view is then added to
        // the grid container so the row appears.
        rowPresenter.onBindViewHolder(gridViewHolder, new ListRow(mAdapter));
        ((FragmentUnsubscriptionGalleryBinding) mLayoutBinding).grid.addView(gridViewHolder.view);

        ((FragmentUnsubscriptionGalleryBinding) mLayoutBinding).proceedBtn.setOnClickListener(v -> mPresenter.onProceedClicked(UiKitUtils.INSTANCE.getTitle(v)));

        // Called last, after the adapter and listeners exist, so a showCollection triggered by the
        // presenter finds mAdapter ready.
        mPresenter.initialize(unsubscriptionDialogResult);
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        mPresenter.onStart();
        // Reposts the report that onStopInner cancelled; mRocketPending is only set after
        // mRocketRunnable has been created, so the runnable is non-null here.
        if (mRocketPending) {
            mHandler.postDelayed(mRocketRunnable, 500L);
        }
    }

    @Override
    public void onStopInner() {
        super.onStopInner();
        // Cancels a pending impression report before the presenter is disposed, so it cannot run
        // while the fragment is stopped.
        mHandler.removeCallbacks(mRocketRunnable);
        mPresenter.dispose();
    }

    @Override
    public boolean isNeedShowBackButton() {
        return false;
    }

    @Override
    public void setTitle(String title) {
        ((FragmentUnsubscriptionGalleryBinding) mLayoutBinding).title.setText(title);
    }

    @Override
    public void showCollection(List<CardlistContent> content) {
        // Ignores content delivered before onViewCreated has created the adapter.
        if (mAdapter != null) {
            mAdapter.replaceAll(content);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Lets the presenter react to back, then returns false in every case.
        mPresenter.onBackPressed();
        return false;
    }
}
