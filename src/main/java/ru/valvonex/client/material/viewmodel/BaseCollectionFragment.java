/*
 * Base for screens showing a grid of collections that a CollectionPresenter loads page by page.
 * Before the enter transition it sets up the toolbar and a grid RecyclerView with an
 * endless-scroll listener and the activity's shared view pool. It then creates the adapter and
 * registers the adapter and this fragment as presenter listeners. The adapter is attached on start
 * and detached on stop, with the scroll position saved to and restored from the fragment
 * arguments. Loading starts when the base class reports it may request data and continues each
 * time the list end is reached; after every request or result, the progress indicator is synced
 * with the presenter's isLoading.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MaterialFilmSerialCardSeeAlsoLayoutBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.CollectionPresenter;
import ru.valvonex.client.material.viewmodel.filmserialcard.adapters.CatalogCollectionAdapter;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseCollectionFragment<F extends Serializable, P extends CollectionPresenter>
        extends BaseFragmentWithActionBar
        implements CollectionInfoLoadedListener, CollectionsLoadedListener, EndlessRecyclerScrollListener.EndReachedListener {

    /**
     * Created once in beforeTransition and kept across stop and start: it is set on the
     * RecyclerView in onStartInner and detached in onStopInner. It also receives collection
     * updates as the presenter's CollectionListener.
     */
    private RecyclerView.Adapter mCatalogCollectionAdapter;

    @Override
    protected void afterTransition(Context context, ViewDataBinding binding) {
        MaterialFilmSerialCardSeeAlsoLayoutBinding layoutBinding = (MaterialFilmSerialCardSeeAlsoLayoutBinding) binding;
        super.afterTransition(context, layoutBinding);
        // Makes the toolbar visible once the transition ends; beforeTransition ends with the same
        // call.
        ViewUtils.setViewVisible(layoutBinding.toolBar, true, View.GONE);
    }

    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding binding) {
        return ((MaterialFilmSerialCardSeeAlsoLayoutBinding) binding).toolBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.material_film_serial_card_see_also_layout;
    }

    @Override
    protected CharSequence getTitleText() {
        // The presenter's title can change once collection info arrives; onCollectionInfoLoaded
        // then writes it to the toolbar.
        return ((CollectionPresenter) mPresenter).getTitle();
    }

    @Override
    public void beforeTransition(Context context, ViewDataBinding binding, Bundle savedInstanceState) {
        // Casts the binding and delegates to the typed overload, which does the setup.
        beforeTransition(context, (MaterialFilmSerialCardSeeAlsoLayoutBinding) binding, savedInstanceState);
    }

    public void beforeTransition(Context context, MaterialFilmSerialCardSeeAlsoLayoutBinding layoutBinding, Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        layoutBinding.toolBar.setTitle(((CollectionPresenter) mPresenter).getTitle());
        // Gives the grid the shared element name received for the enter transition.
        ViewCompat.setTransitionName(layoutBinding.recyclerViewSeeAlso, mTransitionSharedElementName);
        layoutBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        layoutBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CollectionPresenter) mPresenter).onBackPressed();
            }
        });
        // Span count is read from resources, so it follows the current configuration.
        final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(context, getResources().getInteger(R.integer.grid_span_count_collections));
        layoutManager.mTag = getClass().toString() + " recyclerViewSeeAlso CatalogCollectionAdapter";
        layoutBinding.recyclerViewSeeAlso.setLayoutManager(layoutManager);
        // Reports the list end to this fragment as EndReachedListener; scrolling back up from the
        // bottom also hides the progress indicator.
        layoutBinding.recyclerViewSeeAlso.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager, this) {
            @Override
            protected void onScrollUpFromBottom() {
                super.onScrollUpFromBottom();
                hideLoadingProgress();
            }
        });
        // With no activity, the RecyclerView keeps its own pool; otherwise it uses the activity's
        // pool keyed by the adapter class, so grids using that adapter share view holders.
        final MaterialMainActivity activity = (MaterialMainActivity) getActivity();
        if (activity != null) {
            final RecyclerView.RecycledViewPool sharedRecycledViewPool = activity.getSharedRecycledViewPool(CatalogCollectionAdapter.class);
            layoutBinding.recyclerViewSeeAlso.setRecycledViewPool(sharedRecycledViewPool);
        }
        // Keeps up to 120 off-screen item views before handing them to the pool.
        layoutBinding.recyclerViewSeeAlso.setItemViewCacheSize(120);
        layoutBinding.recyclerViewSeeAlso.setDrawingCacheEnabled(true);
        layoutBinding.recyclerViewSeeAlso.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter is cast to CollectionListener on the next line, so whatever
        // createCatalogCollectionAdapter returns must implement it or a ClassCastException
        // follows.
        mCatalogCollectionAdapter = createCatalogCollectionAdapter(context);
        ((CollectionPresenter) mPresenter).setCollectionListener((CollectionListener) mCatalogCollectionAdapter);
        ((CollectionPresenter) mPresenter).setCollectionsLoadedListener(this);
        ((CollectionPresenter) mPresenter).setCollectionInfoLoadedListener(this);
        layoutBinding.recyclerViewSeeAlso.addOnScrollListener(new FetcherPauserOnScrollListener());
        ViewUtils.setViewVisible(layoutBinding.toolBar, true, View.GONE);
    }

    /**
     * Subclasses may return another adapter, but it must also be a CollectionListener because of
     * the cast in beforeTransition.
     */
    public RecyclerView.Adapter createCatalogCollectionAdapter(Context context) {
        return new CatalogCollectionAdapter((CollectionPresenter) mPresenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up item (android.R.id.home) goes to the presenter's back handling and is
        // consumed; any other item is passed to super.
        boolean needSuper = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                ((CollectionPresenter) mPresenter).onBackPressed();
                break;
            default:
                needSuper = true;
        }
        // Example: home leaves needSuper false, so true is returned without calling super; another
        // item returns whatever super returns.
        return !needSuper || super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartInner(boolean fromHiddenState) {
        // The adapter is attached again on every start because onStopInner detaches it; the saved
        // scroll position is restored only after attaching.
        super.onStartInner(fromHiddenState);
        ((MaterialFilmSerialCardSeeAlsoLayoutBinding) mLayoutBinding).recyclerViewSeeAlso.setAdapter(mCatalogCollectionAdapter);
        ViewUtils.restoreScrollPosition(((MaterialFilmSerialCardSeeAlsoLayoutBinding) mLayoutBinding).recyclerViewSeeAlso, getArguments());
        applyLoadingProgress();
    }

    @Override
    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        // The progress indicator is synced again after a configuration change.
        applyLoadingProgress();
    }

    @Override
    public void onStopInner(boolean toHiddenState) {
        super.onStopInner(toHiddenState);
        // The scroll position is saved into the arguments before the adapter is detached, so the
        // next onStartInner can restore it.
        ViewUtils.saveScrollPosition(((MaterialFilmSerialCardSeeAlsoLayoutBinding) mLayoutBinding).recyclerViewSeeAlso, getArguments());
        ViewUtils.applyAdapter(((MaterialFilmSerialCardSeeAlsoLayoutBinding) mLayoutBinding).recyclerViewSeeAlso, null);
    }

    @Override
    public void onEndReached$13462e() {
        // A further page is requested only while the fragment is in the foreground.
        if (!isOnBackground()) {
            ((CollectionPresenter) mPresenter).onEndReached$13462e();
            applyLoadingProgress();
        }
    }

    /**
     * Keeps the progress indicator in step with the presenter's loading state.
     */
    private void applyLoadingProgress() {
        if (((CollectionPresenter) mPresenter).isLoading()) {
            showLoadingProgress();
        } else {
            hideLoadingProgress();
        }
    }

    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        // The first load is requested only when the fragment is in the foreground; otherwise
        // nothing is requested here.
        if (!isOnBackground()) {
            ((CollectionPresenter) mPresenter).loadItems();
            applyLoadingProgress();
        }
    }

    @Override
    public void onCollectionsLoaded(final int countLoaded) {
        if (!isOnBackground()) {
            applyLoadingProgress();
        }
    }

    @Override
    public void onCollectionInfoLoaded() {
        // Shows the title the presenter holds once the collection info arrives.
        if (!isOnBackground()) {
            ((MaterialFilmSerialCardSeeAlsoLayoutBinding) mLayoutBinding).toolBar.setTitle(((CollectionPresenter) mPresenter).getTitle());
        }
    }
}
