/*
 * Shows the reviews of a content item in a grid on one card page, with a progress view until they
 * load and a stub when there are none. loadData asks the presenter for reviews. afterTransition
 * creates a ReviewsAdapter, registers it and the page as reviews-loaded listeners, attaches the
 * grid and sets visibility from whether the reviews are already loaded. onReviewsLoaded then
 * redraws the visibility, onStop saves the scroll position, and onDestroy unregisters both
 * listeners.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardReviewsPageLayoutBinding;
import ru.valvonex.client.material.listeners.ReviewsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.ReviewsPresenterFactory;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.ReviewsAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

public final class ReviewsPage extends BaseContentPage<ReviewsPresenterFactory, ReviewsPresenter, MaterialFilmSerialCardReviewsPageLayoutBinding> implements ReviewsLoadedListener {

    /**
     * Created in afterTransition and cleared in onDestroy.
     */
    private ReviewsAdapter mReviewsAdapter;

    public ReviewsPage(final String title, final ReviewsPresenterFactory factory, final IContent content,  final GrootContentContext grootContentContext) {
        super(title, factory, content, grootContentContext);
    }

    @Override
    protected ReviewsPresenter getPresenter(final ReviewsPresenterFactory factory) {
        return factory.getReviewsPresenter(mContent, mGrootContentContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_reviews_page_layout;
    }

    /**
     * Runs the base loading first, then starts the reviews request with the same arguments.
     */
    @Override
    public void loadData(final Context context, final int appVersion, final VersionInfo versionInfo) {
        super.loadData(context, appVersion, versionInfo);
        mPresenter.loadReviews(context, appVersion, versionInfo);
    }

    @Override
    protected void afterTransition(final MaterialFilmSerialCardReviewsPageLayoutBinding binding) {
        super.afterTransition(binding);

        // Removes listeners from an earlier transition, so only the new adapter and this page
        // receive the next result.
        mPresenter.clearReviewsLoadedListeners();

        mReviewsAdapter = new ReviewsAdapter(mPresenter);
        mPresenter.addReviewsLoadedListener(this);
        mPresenter.addReviewsLoadedListener(mReviewsAdapter);

        final Resources resources = mContext.getResources();
        final int spanCount = resources.getInteger(R.integer.reviews_span_count);

        // The scroll position comes back from the page arguments.
        setupRecyclerView(mContext, spanCount, mLayoutBinding.reviewsRecyclerView, mReviewsAdapter, mArguments);

        // Runs after the grid is set up, so reviews that arrived earlier show at once; otherwise
        // the progress view stays until onReviewsLoaded.
        applyReviews(mPresenter.isReviewsLoaded());
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while mPresenter is still used here.
        mPresenter.removeReviewsLoadedListener(mReviewsAdapter);
        mPresenter.removeReviewsLoadedListener(this);

        mReviewsAdapter = null;

        super.onDestroy();
    }

    @Override
    public void onReviewsLoaded() {
        applyReviews(true);
    }

    private void applyReviews(boolean loaded) {
        if (loaded) {
            ViewUtils.setViewVisible(mLayoutBinding.reviewsProgress, false, View.GONE);
            // Example: a count of 0, or a null presenter, hides the list and shows the stub; a
            // count of 5 shows the list and hides the stub.
            boolean hasReviews = mPresenter != null && mPresenter.getReviewsCount() > 0;
            ViewUtils.setViewVisible(mLayoutBinding.reviewsRecyclerView, hasReviews, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.reviewsStub, !hasReviews, View.GONE);
        } else {
            // Not loaded: the progress view alone is visible.
            ViewUtils.setViewVisible(mLayoutBinding.reviewsProgress, true, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.reviewsRecyclerView, false, View.GONE);
            ViewUtils.setViewVisible(mLayoutBinding.reviewsStub, false, View.GONE);
        }
    }

    @Override
    public void onStop(final Bundle outState) {
        super.onStop(outState);

        final RecyclerView recyclerView = mLayoutBinding.reviewsRecyclerView;

        // Only the position is saved; the adapter stays attached to the list.
        ViewUtils.saveScrollPosition(recyclerView, outState);
    }

    private static void setupRecyclerView(final Context context, final int spanCount, final RecyclerView recyclerView,
                                          final RecyclerView.Adapter adapter, final Bundle savedInstanceState) {
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, spanCount);
        layoutManager.setTag("ReviewsPage " + adapter.getClass().toString());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Restored after the layout manager and adapter are set.
        ViewUtils.restoreScrollPosition(recyclerView, savedInstanceState);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        mPresenter.sendGrootEvent();
    }
}
