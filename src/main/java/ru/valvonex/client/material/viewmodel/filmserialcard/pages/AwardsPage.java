/*
 * Shows the awards of a content item as a list on one page of the film or serial card. The factory
 * supplies an AwardsPresenter bound to the page's content and Groot context. loadData asks that
 * presenter to load awards, and afterTransition wires a RecyclerView whose AwardsAdapter is
 * registered as the presenter's awards listener, so loaded results reach the list through it.
 * Selecting the page makes the presenter send its Groot event.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.pages;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardAwardsPageLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenterFactory;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.AwardsAdapter;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.client.view.widget.WrapStaggeredGridLayoutManager;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public final class AwardsPage extends BaseContentPage<AwardsPresenterFactory, AwardsPresenter, MaterialFilmSerialCardAwardsPageLayoutBinding> {

    public AwardsPage(final String title, final AwardsPresenterFactory factory, final IContent content, final GrootContentContext grootContentContext) {
        super(title, factory, content, grootContentContext);
    }

    @Override
    protected AwardsPresenter getPresenter(final AwardsPresenterFactory factory) {
        return factory.getAwardsPresenter(mContent, mGrootContentContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_awards_page_layout;
    }

    /**
     * Runs the base loading first, then starts the awards request with the same context and
     * version data.
     */
    @Override
    public void loadData(final Context context, final int appVersion, final VersionInfo versionInfo) {
        super.loadData(context, appVersion, versionInfo);
        mPresenter.loadAwards(context, appVersion, versionInfo);
    }

    @Override
    protected void afterTransition(final MaterialFilmSerialCardAwardsPageLayoutBinding binding) {
        final Resources resources = mContext.getResources();
        // The column count comes from a resource, so it can differ per device configuration; it
        // picks the layout manager below and is also passed to the adapter.
        final int spanCount = resources.getInteger(R.integer.awards_span_count);
        final WrapStaggeredGridLayoutManager gridLayoutManager = new WrapStaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
        gridLayoutManager.setTag(this.getClass().toString() + " AwardsAdapter");
        RecyclerView.LayoutManager layoutManager = gridLayoutManager;
        // With one column, or a zero or negative value, a linear vertical list replaces the
        // staggered grid built above; e.g. spanCount 1 gives the linear manager, while spanCount 3
        // keeps a three-column staggered grid.
        if (spanCount <= 1) {
            final WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(binding.awardsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setTag(this.getClass().toString() + " AwardsAdapter - linear");
            layoutManager = linearLayoutManager;
        }
        binding.awardsRecyclerView.setLayoutManager(layoutManager);
        final AwardsAdapter awardsAdapter = new AwardsAdapter(mPresenter, spanCount);
        // The adapter is the presenter's awards listener, so awards loaded through loadData are
        // delivered to it.
        mPresenter.setAwardsListener(awardsAdapter);
        binding.awardsRecyclerView.setAdapter(awardsAdapter);
        // Only the main activity offers shared view pools, keyed here by the adapter class; under
        // any other context the list keeps its own pool.
        if (mContext instanceof MaterialMainActivity) {
            binding.awardsRecyclerView.setRecycledViewPool(((MaterialMainActivity)mContext).getSharedRecycledViewPool(AwardsAdapter.class));
        }
        // Keeps up to 120 off-screen item views bound before they go to the pool, and caches their
        // drawing at high quality.
        mLayoutBinding.awardsRecyclerView.setItemViewCacheSize(120);
        mLayoutBinding.awardsRecyclerView.setDrawingCacheEnabled(true);
        mLayoutBinding.awardsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        mPresenter.sendGrootEvent();
    }
}
