/*
 * Builds the main page screen on top of the collections-with-promo page. It adds a continue-play
 * strip, a queue strip with a related-items strip, and an optional evo push block offering to
 * enable notifications, all placed after the inherited extra views. getPresenter creates one
 * QueueAndContinuePlayRepository and hands it to the queue, continue-play, queue-related and main
 * page presenters, so all four work on the same data. onCreate registers this fragment as a
 * listener on those presenters and gives the sub-presenters to the main page presenter; update
 * callbacks then come back here and recompute which blocks are visible. getFirstExtraViews
 * inflates the blocks, onStartInner and onStopInner attach or detach adapters and restore or save
 * scroll positions in the arguments bundle, and onDestroy unregisters listeners and drops every
 * reference.
 */
package ru.valvonex.client.material.viewmodel.mainpage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.MainPageContinuePlayBinding;
import ru.valvonex.client.databinding.MainPageEvoPushBinding;
import ru.valvonex.client.databinding.MainPageFragmentBinding;
import ru.valvonex.client.databinding.MainPageQueueAndRelatedBlockBinding;
import ru.valvonex.client.material.MaterialMainActivity;
import ru.valvonex.client.material.listeners.ContinuePlayUpdatedListener;
import ru.valvonex.client.material.listeners.FirstScreenClosedListener;
import ru.valvonex.client.material.listeners.QueueListener;
import ru.valvonex.client.material.listeners.QueueRelatedListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.mainpage.ContinuePlayPresenter;
import ru.valvonex.client.material.presenter.mainpage.MainPagePresenter;
import ru.valvonex.client.material.presenter.mainpage.MainPagePresenterFactory;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueuePresenter;
import ru.valvonex.client.material.presenter.mainpage.QueueRelatedPresenter;
import ru.valvonex.client.material.presenterimpl.mainpage.MainPagePresenterFactoryImpl;
import ru.valvonex.client.material.presenterimpl.mainpage.QueueAndContinuePlayRepositoryFactory;
import ru.valvonex.client.material.viewmodel.collectionspage.CollectionsWithPromoPageFragment;
import ru.valvonex.client.material.viewmodel.mainpage.adapters.ContinuePlayAdapter;
import ru.valvonex.client.material.viewmodel.mainpage.adapters.QueueAdapter;
import ru.valvonex.client.material.viewmodel.mainpage.adapters.QueueRelatedAdapter;
import ru.valvonex.client.utils.FeatureDeliveryController;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.widget.WrapLinearLayoutManager;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ViewUtils;

/**
 * Implements four listener interfaces so that presenter updates and the first-screen-closed event
 * reach this fragment; registration happens in onCreate and is undone in onDestroy.
 */
public final class MainPageFragment extends CollectionsWithPromoPageFragment implements ContinuePlayUpdatedListener,
        FirstScreenClosedListener, QueueListener, QueueRelatedListener {

    /**
     * Arguments-bundle key under which init stores a QueueAndContinuePlayRepositoryFactory;
     * getPresenter reads the same key.
     */
    private static final String REPOSITORY_FACTORY_KEY = "repository_factory";

    /**
     * Static factory that creates the fragment and hands it a MainPagePresenterFactoryImpl via
     * init$124cc7a5; getPresenter expects its factory argument to be a MainPagePresenterFactory.
     */
    public static MainPageFragment create() {
        MainPageFragment fragment = new MainPageFragment();
        fragment.init$124cc7a5(new MainPagePresenterFactoryImpl());
        return fragment;
    }

    /**
     * Assigned in getFirstExtraViews only while not in background, and set back to null in
     * onDestroy.
     */
    MainPageQueueAndRelatedBlockBinding mMainPageQueueAndRelatedBlockBinding;
    /**
     * Created in getPresenter and set to null in onDestroy, like the other sub-presenters.
     */
    QueuePresenter mQueuePresenter;
    QueueRelatedPresenter mQueueRelatedPresenter;

    @Nullable
    private ContinuePlayPresenter mContinuePlayPresenter;
    /**
     * Each adapter is created on the first foreground call to getFirstExtraViews and reused
     * afterwards, so it joins its presenter's listeners only once.
     */
    @Nullable
    private QueueAdapter mQueueAdapter;
    @Nullable
    private QueueRelatedAdapter mQueueRelatedAdapter;
    @Nullable
    private ContinuePlayAdapter mContinuePlayAdapter;
    /**
     * Stays null if getFirstExtraViews has only run while in background, in which case the
     * continue-play view is not added.
     */
    @Nullable
    private MainPageContinuePlayBinding mMainPageContinuePlayBinding;
    /**
     * Inflated only when the main page presenter reports the block is needed and the fragment is
     * not in background.
     */
    @Nullable
    private MainPageEvoPushBinding mMainPageEvoPushBinding;

    /**
     * Builds every presenter from the factory around one new repository. The three sub-presenters
     * are kept in fields and the main page presenter is returned to the base class. A factory that
     * is not a MainPagePresenterFactory throws ClassCastException at the cast.
     */
    @NonNull
    @Override
    protected ActivityPresenter getPresenter(Serializable factory, Bundle args) {
        MainPagePresenterFactory mainPagePresenterFactory = (MainPagePresenterFactory) factory;
        initPresenters(mainPagePresenterFactory);
        args.getSerializable(REPOSITORY_FACTORY_KEY);
        // One repository instance is passed to all four presenters so they share the same loaded
        // content.
        final QueueAndContinuePlayRepository repository = QueueAndContinuePlayRepositoryFactory.create();
        mQueuePresenter = mainPagePresenterFactory.getQueuePresenter(repository);
        mContinuePlayPresenter = mainPagePresenterFactory.getContinuePlayPresenter(repository);
        mQueueRelatedPresenter = mainPagePresenterFactory.getQueueRelatedPresenter(repository);
        return mainPagePresenterFactory.getMainPagePresenter(repository);
    }

    /**
     * Delegates to the base init, then adds a repository factory under REPOSITORY_FACTORY_KEY to
     * the returned bundle; the cast requires the factory to be a MainPagePresenterFactory.
     */
    @NonNull
    @Override
    protected Bundle init(Serializable factory, IContent parentCollection, int grootSectionPosition, @Nullable Bundle args) {
        final Bundle bundle = super.init((MainPagePresenterFactory)factory, parentCollection, grootSectionPosition, args);
        bundle.putSerializable(REPOSITORY_FACTORY_KEY, new QueueAndContinuePlayRepositoryFactory());
        return bundle;
    }

    /**
     * The binding must be a MainPageFragmentBinding, as the main_page_fragment layout produces.
     */
    @Nullable
    @Override
    protected Toolbar onProvideToolbar(ViewDataBinding binding) {
        return ((MainPageFragmentBinding)binding).toolBar;
    }

    /**
     * Sets block ids and the collections section position, then wires listeners both ways: this
     * fragment listens to each sub-presenter, and the main page presenter receives the
     * sub-presenters plus this fragment as its listeners.
     */
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPromoPresenter.setGrootBlockId("main_promo");
        mCollectionsPresenter.setGrootBlockId("main_collections");
        mCollectionsPresenter.setGrootSectionPosition(2);

        // Registration happens before any views exist, so update callbacks can arrive early; the
        // visibility code therefore checks the bindings for null.
        mQueuePresenter.addQueueListener(this);
        mQueuePresenter.setGrootSectionPosition$13462e();

        mQueueRelatedPresenter.addQueueListener(this);
        mQueueRelatedPresenter.setGrootSectionPosition$13462e();

        mContinuePlayPresenter.addContinuePlayUpdatedListener(this);

        ((MainPagePresenter)mPresenter).setQueueListener(mQueuePresenter);
        ((MainPagePresenter)mPresenter).setContinuePlayListener(mContinuePlayPresenter);
        ((MainPagePresenter)mPresenter).setQueueRelatedListener(mQueueRelatedPresenter);
        ((MainPagePresenter)mPresenter).setReadyToUpdateDataListener(this);
        ((MainPagePresenter)mPresenter).setFirstScreenClosedListener(this);
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.main_page_fragment;
    }

    /**
     * Marks the main page entry in the navigation drawer.
     */
    @Override
    @IdRes
    public int getDrawerMenuId() {
        return R.id.main_page;
    }

    @Override
    public boolean hasDrawer() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.material_root_menu;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.drawer_main_page);
    }

    @CallSuper
    @Override
    protected void onApplyActionBar(@NonNull ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setDisplayShowTitleEnabled$1385ff();
    }

    /**
     * Builds the extra views shown before the inherited collections content. The continue-play and
     * queue blocks are inflated only when not in background; the base list is then fetched and the
     * blocks are appended in order: continue play, queue with related, then evo push. In
     * background, bindings from an earlier call are reused, so their views are still added without
     * fresh inflation.
     */
    @NonNull
    @Override
    protected List<View> getFirstExtraViews(Context context) {
        if (!isOnBackground()) {
            Resources resources = context.getResources();

            mMainPageQueueAndRelatedBlockBinding = (MainPageQueueAndRelatedBlockBinding) DataBindingUtil.inflate$5676ca12(LayoutInflater.from(context), R.layout.main_page_queue_and_related_block, null);
            // Initial visibility comes from the presenter at inflation time; later changes arrive
            // through applyQueueAndRelatedAndContinuePlayVisibility.
            boolean queueVisible = mQueuePresenter.isQueueVisible();
            ViewUtils.setViewVisible(mMainPageQueueAndRelatedBlockBinding.queueAndRelatedBlock, queueVisible, View.GONE);

            final WrapLinearLayoutManager queueLayoutManager = new WrapLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            // The adapter outlives view recreation; the null check keeps it from being added to
            // the presenter's listeners twice.
            if (mQueueAdapter == null) {
                mQueueAdapter = new QueueAdapter(mQueuePresenter);
                mQueuePresenter.addQueueListener(mQueueAdapter);
            }
            queueLayoutManager.mTag = getClass().toString() + " QueueAdapter";
            queueLayoutManager.setAutoMeasureEnabled(true);
            mMainPageQueueAndRelatedBlockBinding.queueRecyclerView.setLayoutManager(queueLayoutManager);

            // Nested scrolling is disabled so this horizontal list does not dispatch nested scroll
            // events to its parent.
            mMainPageQueueAndRelatedBlockBinding.queueRecyclerView.setNestedScrollingEnabled(false);
            // A title click passes the queue recycler view to the main page presenter's
            // onShowQueueClick.
            mMainPageQueueAndRelatedBlockBinding.queueTitle.setOnClickListener(view ->
                    ((MainPagePresenter)mPresenter).onShowQueueClick(mMainPageQueueAndRelatedBlockBinding.queueRecyclerView));
            // The related block shows only when the presenter allows it and there is at least one
            // related item.
            setRelatedBlockVisibility(resources);
            if (mQueueRelatedAdapter == null) {
                mQueueRelatedAdapter = new QueueRelatedAdapter(mQueueRelatedPresenter);
                mQueueRelatedPresenter.addQueueListener(mQueueRelatedAdapter);
            }
            final WrapLinearLayoutManager queueRelatedLayoutManager = new WrapLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            queueRelatedLayoutManager.setAutoMeasureEnabled(true);
            queueRelatedLayoutManager.mTag = getClass().toString() + " QueueRelatedAdapter";
            // Related items share a recycled view pool taken from the host activity by adapter
            // class; the host must be a MaterialMainActivity or the cast fails.
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setRecycledViewPool(((MaterialMainActivity)getActivity()).getSharedRecycledViewPool(QueueRelatedAdapter.class));
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setLayoutManager(queueRelatedLayoutManager);
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setNestedScrollingEnabled(false);
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setHasFixedSize(true);
            // Up to 120 off-screen item views are cached, and the drawing cache is kept at high
            // quality.
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setItemViewCacheSize(120);
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setDrawingCacheEnabled(true);
            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The title comes from the queue presenter; the click handler reads it again from the
            // clicked view's resources before calling onQueueRelatedMoreClick.
            mMainPageQueueAndRelatedBlockBinding.relatedTitle.setText(mQueuePresenter.getQueueRelatedTitle(resources));
            mMainPageQueueAndRelatedBlockBinding.relatedTitle.setOnClickListener(view ->
                    mQueueRelatedPresenter.onQueueRelatedMoreClick(mQueuePresenter.getQueueRelatedTitle(view.getContext().getResources()),
                            mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView));
        }

        if (!isOnBackground()) {
            // Same pattern as the queue block: inflate, set initial visibility, create the adapter
            // once.
            mMainPageContinuePlayBinding = (MainPageContinuePlayBinding) DataBindingUtil.inflate$5676ca12(LayoutInflater.from(context), R.layout.main_page_continue_play, null);
            boolean continuePlayVisible = mContinuePlayPresenter.isContinuePlayVisible();
            ViewUtils.setViewVisible(mMainPageContinuePlayBinding.continuePlayLayout, continuePlayVisible, View.GONE);

            if (mContinuePlayAdapter == null) {
                mContinuePlayAdapter = new ContinuePlayAdapter(mContinuePlayPresenter);
                mContinuePlayPresenter.addContinuePlayUpdatedListener(mContinuePlayAdapter);
            }
            // Unlike the queue strips, this layout manager takes its context from the root layout
            // binding and does not enable auto-measure.
            final WrapLinearLayoutManager continuePlayLayoutManager = new WrapLinearLayoutManager(mLayoutBinding.getRoot().getContext(), RecyclerView.HORIZONTAL, false);
            continuePlayLayoutManager.mTag = getClass().toString() + " ContinuePlayAdapter";
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setLayoutManager(continuePlayLayoutManager);
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setRecycledViewPool(((MaterialMainActivity)getActivity()).getSharedRecycledViewPool(ContinuePlayAdapter.class));
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setHasFixedSize(true);
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setItemViewCacheSize(120);
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setDrawingCacheEnabled(true);
            mMainPageContinuePlayBinding.continuePlayRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            mMainPageContinuePlayBinding.continuePlayTitle.setOnClickListener(view ->
                    ((MainPagePresenter)mPresenter).onShowHistoryClick(mMainPageContinuePlayBinding.continuePlayRecyclerView));

        }
        // Adapters are attached here and again in onStartInner, and detached in onStopInner.
        final List<View> views = super.getFirstExtraViews(context);
        if (mMainPageContinuePlayBinding != null) {
            ViewUtils.applyAdapter(mMainPageContinuePlayBinding.continuePlayRecyclerView, mContinuePlayAdapter);
            views.add(mMainPageContinuePlayBinding.getRoot());
        }
        if (mMainPageQueueAndRelatedBlockBinding != null) {
            ViewUtils.applyAdapter(mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView, mQueueRelatedAdapter);
            ViewUtils.applyAdapter(mMainPageQueueAndRelatedBlockBinding.queueRecyclerView, mQueueAdapter);
            views.add(mMainPageQueueAndRelatedBlockBinding.getRoot());
        }

        // Checked on every call; in background no new binding is made, but a binding from an
        // earlier call is still added when the check passes.
        if (((MainPagePresenter)mPresenter).isNeedShowEvoPushBlock(getActivity())) {
            if (!isOnBackground()) {
                mMainPageEvoPushBinding = (MainPageEvoPushBinding) DataBindingUtil.inflate$5676ca12(LayoutInflater.from(context),
                        R.layout.main_page_evo_push, null);
                // Both buttons collapse the block first, then tell the presenter which choice was
                // made.
                mMainPageEvoPushBinding.buttonEnable
                        .setOnClickListener((v) -> {
                            hideEvoPushBlock();
                            ((MainPagePresenter)mPresenter).onEnableNotificationsClick(getActivity());
                        });

                mMainPageEvoPushBinding.buttonSkip
                        .setOnClickListener((v) -> {
                            hideEvoPushBlock();
                            ((MainPagePresenter)mPresenter).onSkipEvoPushBlockClick();
                        });
            }

            if (mMainPageEvoPushBinding != null) {
                views.add(mMainPageEvoPushBinding.getRoot());
            }
        }

        return views;
    }

    /**
     * Reattaches the adapters detached by onStopInner and restores each strip's scroll position
     * from the arguments bundle written there. Both bindings must exist, meaning
     * getFirstExtraViews ran at least once while not in background.
     */
    @Override
    protected void onStartInner(boolean hiddenState) {
        super.onStartInner(hiddenState);
        ViewUtils.applyAdapter(mMainPageContinuePlayBinding.continuePlayRecyclerView, mContinuePlayAdapter);
        ViewUtils.applyAdapter(mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView, mQueueRelatedAdapter);
        ViewUtils.applyAdapter(mMainPageQueueAndRelatedBlockBinding.queueRecyclerView, mQueueAdapter);

        Bundle bundle = getArguments();
        ViewUtils.restoreScrollPosition(mMainPageContinuePlayBinding.continuePlayRecyclerView, bundle);
        ViewUtils.restoreScrollPosition(mMainPageQueueAndRelatedBlockBinding.relatedRecyclerView, bundle);
        ViewUtils.restoreScrollPosition(mMainPageQueueAndRelatedBlockBinding.queueRecyclerView, bundle);
    }

    /**
     * Starts the three sub-presenters after the base presenter, each with this fragment and the
     * same hidden state.
     */
    @Override
    protected void onStartPresenter(boolean hiddenState) {
        super.onStartPresenter(hiddenState);
        mQueuePresenter.start(this, hiddenState);
        mContinuePlayPresenter.start(this, hiddenState);
        mQueueRelatedPresenter.start(this, hiddenState);
    }

    /**
     * Once the base class is ready for data, asks the main page presenter to load queue and
     * continue-play content; nothing is requested while the fragment has no activity.
     */
    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        Activity activity = getActivity();
        if (activity != null) {
            ((MainPagePresenter)mPresenter).requestQueueAndContinuePlayContent(activity.getResources());
        }
    }

    /**
     * Mirror of onStartInner: scroll positions are saved into the arguments bundle while adapters
     * are still attached, then every strip's adapter is set to null.
     */
    @Override
    protected void onStopInner(boolean hiddenState) {
        super.onStopInner(hiddenState);
        final Bundle bundle = getArguments();
        // Local copies of the fields are used for the rest of the method.
        final MainPageContinuePlayBinding mainPageContinuePlayBinding = mMainPageContinuePlayBinding;
        final MainPageQueueAndRelatedBlockBinding mainPageQueueAndRelatedBlockBinding = mMainPageQueueAndRelatedBlockBinding;

        ViewUtils.saveScrollPosition(mainPageContinuePlayBinding.continuePlayRecyclerView, bundle);
        ViewUtils.saveScrollPosition(mainPageQueueAndRelatedBlockBinding.relatedRecyclerView, bundle);
        ViewUtils.saveScrollPosition(mainPageQueueAndRelatedBlockBinding.queueRecyclerView, bundle);

        ViewUtils.applyAdapter(mainPageContinuePlayBinding.continuePlayRecyclerView, null);
        ViewUtils.applyAdapter(mainPageQueueAndRelatedBlockBinding.relatedRecyclerView, null);
        ViewUtils.applyAdapter(mainPageQueueAndRelatedBlockBinding.queueRecyclerView, null);
    }

    /**
     * Stops the sub-presenters after the base presenter, in the same order they were started.
     */
    @Override
    protected void onStopPresenter() {
        super.onStopPresenter();
        mQueuePresenter.stop();
        mContinuePlayPresenter.stop();
        mQueueRelatedPresenter.stop();
    }

    /**
     * Unregisters all presenter listeners and clears the main page presenter's callbacks to this
     * fragment before nulling the fields, and only then calls super.onDestroy.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        mContinuePlayPresenter.clearListeners();
        mQueuePresenter.clearListeners();
        mQueueRelatedPresenter.clearListeners();
        ((MainPagePresenter)mPresenter).setReadyToUpdateDataListener(null);
        ((MainPagePresenter)mPresenter).setFirstScreenClosedListener(null);

        mQueuePresenter = null;
        mContinuePlayPresenter = null;
        mQueueRelatedPresenter = null;

        mMainPageQueueAndRelatedBlockBinding = null;
        mMainPageContinuePlayBinding = null;

        mContinuePlayAdapter = null;
        mQueueRelatedAdapter = null;
        mQueueAdapter = null;
        super.onDestroy();
    }

    /**
     * Recomputes visibility for whichever blocks have been inflated; a null binding is skipped, so
     * this can run before the views exist or after they were dropped.
     */
    private void applyQueueAndRelatedAndContinuePlayVisibility() {
        if (mMainPageContinuePlayBinding != null) {
            MainPageContinuePlayBinding binding = mMainPageContinuePlayBinding;
            boolean continuePlayVisible = mContinuePlayPresenter.isContinuePlayVisible();
            ViewUtils.setViewVisible(binding.continuePlayLayout, continuePlayVisible, View.GONE);
        }

        if (mMainPageQueueAndRelatedBlockBinding != null) {
            MainPageQueueAndRelatedBlockBinding binding = mMainPageQueueAndRelatedBlockBinding;
            boolean queueVisible = mQueuePresenter.isQueueVisible();
            ViewUtils.setViewVisible(binding.queueAndRelatedBlock, queueVisible, View.GONE);
            // No Context is passed in, so resources are taken from the root layout's context.
            Resources resources = mLayoutBinding.getRoot().getContext().getResources();
            setRelatedBlockVisibility(resources);
            binding.relatedTitle.setText(mQueuePresenter.getQueueRelatedTitle(resources));
        }
    }

    /**
     * Collapses the block by setting its layout height to 0 instead of changing its visibility.
     * The block root's params must be RecyclerView.LayoutParams and the binding must be non-null,
     * as it is when the button listeners call this.
     */
    private void hideEvoPushBlock() {
        ViewGroup.LayoutParams params = mMainPageEvoPushBinding.getRoot().getLayoutParams();
        ((android.support.v7.widget.RecyclerView.LayoutParams)params).height = 0;
        mMainPageEvoPushBinding.getRoot().setLayoutParams(params);
    }

    /**
     * Besides refreshing visibility, asks a BaseMainActivity host to schedule its main-page-loaded
     * action; any other host only gets the refresh.
     */
    @Override
    public void onQueueUpdated() {
        Activity activity = getActivity();
        if (activity instanceof BaseMainActivity) {
            ((BaseMainActivity)activity).scheduleOnMainPageLoadedAction$1349ef();
        }
        applyQueueAndRelatedAndContinuePlayVisibility();
    }

    /**
     * This and the two continue-play callbacks below all refresh every block's visibility the same
     * way.
     */
    @Override
    public void onQueueUpdated$61fb9e66() {
        applyQueueAndRelatedAndContinuePlayVisibility();
    }

    @Override
    public void onContinuePlayUpdated$61fb9e66() {
        applyQueueAndRelatedAndContinuePlayVisibility();
    }

    @Override
    public void onContinuePlayUpdated() {
        applyQueueAndRelatedAndContinuePlayVisibility();
    }

    /**
     * The collections list lives in the main_page_fragment layout, so mLayoutBinding must be a
     * MainPageFragmentBinding.
     */
    @Nullable
    @Override
    protected RecyclerView getCollectionsRecyclerView() {
        return ((MainPageFragmentBinding)mLayoutBinding).collectionsRecyclerView;
    }

    /**
     * Only acts when not in background. After 100 ms it shows the feature delivery hint anchored
     * to the toolbar, whose click opens the drawer. The background check runs again inside the
     * delayed task because the state can change during that delay. The evo push shown event is
     * reported only if that block was inflated.
     */
    @Override
    public void onFirstScreenClosed() {
        if (!isOnBackground()) {
            ((MainPageFragmentBinding)mLayoutBinding).getRoot().postDelayed(() -> {
                if (!isOnBackground()) {
                    FeatureDeliveryController.Builder builder = new FeatureDeliveryController.Builder(getActivity(),
                            ((MainPageFragmentBinding)mLayoutBinding).toolBar);
                    builder.mOnClickListener = view -> openDrawer();
                    builder.showIfNeed();
                }
            }, 100);

            if (mMainPageEvoPushBinding != null) {
                ((MainPagePresenter)mPresenter).onShowEvoPushBlock();
            }
        }
    }

    /**
     * Refreshes only the related block; returns early without an activity or before the queue
     * block is inflated, because setRelatedBlockVisibility reads that binding.
     */
    @Override
    public void onQueueRelatedUpdated() {
        final Activity activity = getActivity();
        if (activity == null || mMainPageQueueAndRelatedBlockBinding == null) {
            return;
        }
        final Resources resources = activity.getResources();
        setRelatedBlockVisibility(resources);
    }

    /**
     * Both conditions must hold. For example, if the presenter allows the block but the related
     * count is 0, the block is set to GONE; with a count of 3 it becomes visible.
     */
    private void setRelatedBlockVisibility(Resources resources) {
        boolean relatedVisible = mQueuePresenter.isQueueRelatedVisible(resources)
                && mQueueRelatedPresenter.getQueueRelatedItemsCount() > 0;
        ViewUtils.setViewVisible(mMainPageQueueAndRelatedBlockBinding.relatedBlock, relatedVisible, View.GONE);
    }
}
