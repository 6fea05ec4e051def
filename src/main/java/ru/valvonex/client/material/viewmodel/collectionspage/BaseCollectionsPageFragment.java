/*
 * Base fragment that shows collections in a vertical RecyclerView fed by a CollectionsPresenter,
 * and shows or hides a loading indicator from the presenter's progress callbacks. A subclass must
 * call initPresenters before onCreate runs, because onCreate and every later hook use
 * mCollectionsPresenter. beforeTransition builds the adapter with any header views from
 * getFirstExtraViews and registers the fragment and adapter as presenter listeners. onStopInner
 * saves the scroll position into the arguments bundle and detaches the adapter; onStartInner
 * reattaches the adapter and restores that position.
 */
package ru.valvonex.client.material.viewmodel.collectionspage;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.AllCollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CatalogEmptyListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepository;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepositoryFactory;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.EndlessRecyclerScrollListener;
import ru.valvonex.client.material.viewmodel.collectionspage.adapters.CollectionAdapter;
import ru.valvonex.client.material.viewmodel.collectionspage.adapters.CollectionsAdapter;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.view.FetcherPauserOnScrollListener;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseCollectionsPageFragment<F extends Serializable, P extends FragmentWithActionBarPresenter, VB extends ViewDataBinding, CP extends CollectionsPresenter>
        extends BaseFragmentWithActionBar<F, P, VB>
        implements AllCollectionsLoadedListener, CatalogEmptyListener, CollectionsLoadedListener {
    /**
     * Created in beforeTransition and registered as the presenter's collections-updated listener;
     * it is null before then and after onDestroy.
     */
    protected CollectionsAdapter mCollectionsAdapter;
    protected CP                 mCollectionsPresenter;

    /**
     * Adds a new CollectionsRepositoryFactory under KEY_REPOSITORY_FACTORY to the bundle the
     * parent built, so the fragment arguments carry it.
     */
    @Override
    public Bundle init(final F catalogRepositoryFactory,
        final IContent linkedContent, final int page, final Bundle bundle) {
        final Bundle result =
                super.init(catalogRepositoryFactory, linkedContent, page, bundle);
        final CollectionsRepositoryFactory collectionsRepositoryFactory =
                new CollectionsRepositoryFactory();
        result.putSerializable("KEY_REPOSITORY_FACTORY", collectionsRepositoryFactory);
        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCollectionsPresenter must already be set by initPresenters, or this call throws
        // NullPointerException.
        mCollectionsPresenter.setAllCollectionsLoadedListener(this);
    }

    @Override
    public void beforeTransition(final Context context, final VB layoutBinding, final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        // Both pools stay null when there is no activity. The adapter then gets null pools and the
        // RecyclerView keeps its own pool.
        RecyclerView.RecycledViewPool sharedAffiliateRecycledViewPool = null;
        RecyclerView.RecycledViewPool sharedCollectionsRecycledViewPool = null;

        // The host must be a MaterialMainActivity; any other activity type makes this cast throw.
        final MaterialMainActivity materialMainActivity = (MaterialMainActivity) getActivity();
        if (materialMainActivity != null) {
            sharedAffiliateRecycledViewPool = materialMainActivity.getSharedRecycledViewPool(
                    CollectionAdapter.class);
            sharedCollectionsRecycledViewPool = materialMainActivity.getSharedRecycledViewPool(
                    CollectionsAdapter.class);
        }

        // Subclasses supply header views here, while no trailing views are ever added, so
        // lastExtraViews stays empty.
        final List<View> firstExtraViews = getFirstExtraViews(context);
        final List<View> lastExtraViews = new ArrayList<>();

        final WrapLinearLayoutManager layoutManager =
                new WrapLinearLayoutManager(
                        mLayoutBinding.mRoot.getContext(), LinearLayoutManager.VERTICAL, false);
        mCollectionsAdapter =
                new CollectionsAdapter(layoutManager,
                        sharedCollectionsRecycledViewPool, sharedAffiliateRecycledViewPool,
                        mCollectionsPresenter,
                        firstExtraViews.toArray(new View[firstExtraViews.size()]),
                        lastExtraViews.toArray(new View[lastExtraViews.size()]));
        mCollectionsPresenter.setCollectionsUpdatedListener(mCollectionsAdapter);
        mCollectionsPresenter.setCollectionsLoadedListener(this);
        mCollectionsPresenter.setCatalogEmptyListener(this);

        layoutManager.mTag = getClass().toString() + " CollectionsAdapter";

        final RecyclerView collectionsRecyclerView = getCollectionsRecyclerView();

        // Without an item animator, adapter updates are not animated. Fixed size tells
        // RecyclerView that content changes do not alter its own dimensions.
        collectionsRecyclerView.setItemAnimator(null);
        collectionsRecyclerView.setHasFixedSize(true);
        collectionsRecyclerView.setLayoutManager(layoutManager);
        collectionsRecyclerView.addOnScrollListener(new FetcherPauserOnScrollListener());

        if (sharedCollectionsRecycledViewPool != null) {
            collectionsRecyclerView.setRecycledViewPool(sharedCollectionsRecycledViewPool);
        }
        // Keeps up to 120 detached item views for reuse before they fall back to the recycled
        // pool.
        collectionsRecyclerView.setItemViewCacheSize(120);

        collectionsRecyclerView.setDrawingCacheEnabled(true);
        collectionsRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // If scrolling reaches the end while the presenter is still loading, the progress
        // indicator appears. Scrolling back up from the bottom hides it again.
        collectionsRecyclerView.setOnScrollListener(new EndlessRecyclerScrollListener(layoutManager, new EndlessRecyclerScrollListener.EndReachedListener() {
            @Override
            public void onEndReached() {
                if (mCollectionsPresenter.isLoading()) {
                    showLoadingProgress();
                }
            }
        }) {
            @Override protected void onScrollUpFromBottom() {
                super.onScrollUpFromBottom();
                hideLoadingProgress();
            }
        });

        ViewUtils.applyAdapter(collectionsRecyclerView, mCollectionsAdapter);
        setLoadingProgressBarCentered(true, false);
    }

    /**
     * Hook for header views placed above the collections. The base returns a new mutable list so
     * overrides can append to it.
     */
    public List<View> getFirstExtraViews(final Context context) {
        return new ArrayList<>();
    }

    @Override
    public void onCatalogEmpty() {

    }

    /**
     * Creates the collections presenter from the given factory with a new repository; this must
     * run before onCreate.
     */
    protected final void initPresenters(final CollectionsPresenterFactory collectionsPresenterFactory) {
        final Bundle arguments = getArguments();
        arguments.getSerializable("KEY_REPOSITORY_FACTORY");

        final CollectionsRepository repository =
                CollectionsRepositoryFactory.createCollectionsRepository();
        mCollectionsPresenter =
                collectionsPresenterFactory.getCollectionsPresenter(repository);
    }

    @Override
    public void onStartInner(final boolean activityCreated) {
        super.onStartInner(activityCreated);

        // May be null when no view exists; the adapter and the scroll restore are then skipped.
        final RecyclerView collectionsRecyclerView = getCollectionsRecyclerView();

        if (collectionsRecyclerView != null) {
            collectionsRecyclerView.setFocusableInTouchMode(true);

            ViewUtils.applyAdapter(collectionsRecyclerView, mCollectionsAdapter);
            ViewUtils.restoreScrollPosition(collectionsRecyclerView, getArguments());
        }
    }

    @Override
    public void onStartPresenter(final boolean activityCreated) {
        super.onStartPresenter(activityCreated);

        mCollectionsPresenter.start(this, activityCreated);
    }

    @Override
    public void onReadyToRequestData() {
        // Guards against a detached fragment and against calls after onDestroy has cleared the
        // presenter.
        if (getActivity() != null && mCollectionsPresenter != null) {
            mCollectionsPresenter.requestCollections();

            // Progress is shown only if the request left the presenter in a loading state.
            if (mCollectionsPresenter.isLoading()) {
                showLoadingProgress();
            }
        }
    }

    @Override
    public void onCollectionsLoaded(final int collectionsLoaded) {
        // Ignored while in background. With more than 4 collections the indicator hides, so 5
        // hides it and 2 to 4 change nothing. With exactly 1 while still loading, the indicator
        // leaves the centered position that beforeTransition set.
        if (!isOnBackground()) {
            if (collectionsLoaded > 4) {
                hideLoadingProgress();
            }
            if (collectionsLoaded == 1 && mCollectionsPresenter.isLoading()) {
                setLoadingProgressBarCentered(false, true);
            }
        }
    }

    @Override
    public final void onAllCollectionsLoaded() {
        // The hide is posted to the UI thread, so the callback may come from any thread; the
        // background check runs when the post executes.
        BaseUtils.runOnUiThread(() -> {
            if (!isOnBackground()) {
                hideLoadingProgress();
            }
        });
    }

    @Override
    public void onStopPresenter() {
        mCollectionsPresenter.stop();

        super.onStopPresenter();
    }

    @Override
    public void onStopInner(final boolean activityCreated) {
        super.onStopInner(activityCreated);

        // The position is saved before the adapter is detached, so onStartInner can reattach the
        // adapter and return to the same place.
        final RecyclerView affiliateRecyclerView = getCollectionsRecyclerView();
        if (affiliateRecyclerView != null) {
            ViewUtils.saveScrollPosition(affiliateRecyclerView, getArguments());
            ViewUtils.applyAdapter(affiliateRecyclerView, null);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the listeners that point at this fragment and its adapter, so the presenter keeps
        // no reference to them after destruction.
        mCollectionsPresenter.setCollectionsUpdatedListener(null);
        mCollectionsPresenter.setAllCollectionsLoadedListener(null);
        mCollectionsPresenter.setCatalogEmptyListener(null);

        mCollectionsPresenter = null;
        mCollectionsAdapter = null;

        super.onDestroy();
    }

    @Override
    protected void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        // Stores the scroll position in the arguments before the change;
        // onConfigurationChangedInner restores it afterwards.
        ViewUtils.saveScrollPosition(getCollectionsRecyclerView(), getArguments());
    }

    @Override
    public void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        ViewUtils.restoreScrollPosition(getCollectionsRecyclerView(), getArguments());
    }

    /**
     * Returns the list this class configures. beforeTransition uses it without a null check, while
     * onStartInner and onStopInner tolerate null.
     */
    public abstract RecyclerView getCollectionsRecyclerView();
}
