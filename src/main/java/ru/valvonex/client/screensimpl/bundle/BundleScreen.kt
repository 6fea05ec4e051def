/*
 * Connects a bundle screen's layout to its presenter. Button taps, toolbar back and long presses
 * on the bundle list become fired events, and typed state streams feed collection, purchase,
 * profit and other-bundle states into the data binding. The two adapters and two scroll-state
 * Bundles are fields, so they outlive any one inflated view. onStart attaches the adapters and
 * restores scroll positions, and onStop saves the positions and detaches the adapters.
 * onViewInflated must run before onStart, because it creates the long-click listener that onStart
 * registers.
 */
package ru.valvonex.client.screensimpl.bundle

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screensimpl.bundle.adapter.BundleScreenAdapter
import ru.valvonex.client.screensimpl.bundle.adapter.BundleScreenOtherBundlesAdapter
import ru.valvonex.client.screensimpl.bundle.events.BundleEventBuyHd
import ru.valvonex.client.screensimpl.bundle.events.BundleEventBuySd
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionState
import ru.valvonex.models.screen.state.OtherBundlesState
import ru.valvonex.models.screen.state.ProfitState
import ru.valvonex.models.screen.state.RecyclerWithPurchaseState
import ru.valvonex.screenbundle.R
import ru.valvonex.screenbundle.databinding.BundleScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

class BundleScreen : BaseScreen<BundleScreenLayoutBinding>() {

    /**
     * Set in onViewInflated and replaced on each inflation. As a lateinit, it throws if onStart
     * reads it before the first inflation.
     */
    lateinit var mRecyclerLongClickListener: RecyclerLongClickListener

    @JvmField val mBundleAdapter = BundleScreenAdapter()
    @JvmField val mOtherBundlesAdapter = BundleScreenOtherBundlesAdapter(autoSubscriptionProvider)
    /**
     * Holds the other-bundles recycler's scroll position from onStop until the next onStart.
     */
    @JvmField val mOtherBundlesScrollState = Bundle()
    /**
     * Holds the outer nested scroll view's position across the same stop/start cycle.
     */
    @JvmField val mScreenScrollState = Bundle()

    override fun onStart() {
        ViewUtils.restoreScrollPosition(mLayoutBinding.bundleNestedScrollView, mScreenScrollState)
        ViewUtils.applyAdapter(mLayoutBinding.recyclerBundle, mBundleAdapter)
        ViewUtils.applyAdapter(mLayoutBinding.recyclerOtherBundles, mOtherBundlesAdapter)
        // The other-bundles recycler is restored only after its adapter is reattached.
        ViewUtils.restoreScrollPosition(mLayoutBinding.recyclerOtherBundles, mOtherBundlesScrollState)

        mLayoutBinding.recyclerBundle.addOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun onStop(isForce: Boolean) {
        // Each position is saved before that view's adapter is set to null, so the stored state is
        // taken from the populated list.
        ViewUtils.saveScrollPosition(mLayoutBinding.bundleNestedScrollView, mScreenScrollState)
        ViewUtils.applyAdapter(mLayoutBinding.recyclerBundle, null)
        ViewUtils.saveScrollPosition(mLayoutBinding.recyclerOtherBundles, mOtherBundlesScrollState)
        ViewUtils.applyAdapter(mLayoutBinding.recyclerOtherBundles, null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.backgroundImage)

        // Balances the addOnItemTouchListener in onStart, so repeated start/stop cycles do not
        // stack listeners.
        mLayoutBinding.recyclerBundle.removeOnItemTouchListener(mRecyclerLongClickListener)
    }

    override fun onViewDestroy(binding: BundleScreenLayoutBinding) {
        ViewUtils.applyAdapter(binding.recyclerBundle, null)
        ViewUtils.applyAdapter(binding.recyclerOtherBundles, null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.backgroundImage)
    }

    override fun onViewInflated(binding: BundleScreenLayoutBinding, old: BundleScreenLayoutBinding?) {
        binding.toolbar.setOnLeftBtnClickListener { fireEvent(ToolBarBackClickEvent()) }

        val bundleBuyBtn = binding.bundleBuyButton
        // Forced visible on every inflation. The HD and SD buttons fire separate events.
        ViewUtils.setViewVisible(bundleBuyBtn, true)
        bundleBuyBtn.setOnClickListener { fireEvent(BundleEventBuyHd()) }
        binding.bundleSdBuyButton.setOnClickListener { fireEvent(BundleEventBuySd()) }

        val bundlesRecycler: UiKitRecyclerView = binding.recyclerBundle
        // Turned off so scrolling is left to the enclosing bundleNestedScrollView.
        bundlesRecycler.setNestedScrollingEnabled(false)

        mRecyclerLongClickListener = RecyclerLongClickListener(bundlesRecycler, object : RecyclerLongClickListener.LongClickListener {
            override fun onLongClick(position: Int, viewProperties: ViewProperties) {
                fireEvent(CollectionItemLongClickEvent(position, viewProperties))
            }

            // Context clicks are ignored. Only a long press produces an event, carrying the
            // position and view properties.
            override fun onContextClick(position: Int, viewProperties: ViewProperties) {}
        })

        val othersRecycler: UiKitRecyclerView = binding.recyclerOtherBundles
        // A null old binding means a first inflation, so the field adapters are attached directly.
        // On reinflation, switchAdapter hands each adapter from the old recycler to its new
        // counterpart.
        if (old == null) {
            bundlesRecycler.adapter = mBundleAdapter
            othersRecycler.adapter = mOtherBundlesAdapter
        } else {
            ViewUtils.switchAdapter(old.recyclerBundle, bundlesRecycler)
            ViewUtils.switchAdapter(old.recyclerOtherBundles, othersRecycler)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.bundle_screen_layout
    }

    override fun providePresenterClass(): Class<*> {
        return BundlePresenter::class.java;
    }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        // State setters are bound to the binding that is current at subscription time
        return arrayOf(
            session.ofType(CollectionState::class.java)
                .doOnNext(mLayoutBinding::setCollectionState),
            session.ofType(RecyclerWithPurchaseState::class.java)
                .doOnNext {
                    // Both values come from one RecyclerWithPurchaseState emission, so purchase
                    // options and recycler state always change together.
                    mLayoutBinding.setPurchaseOptionsState(it.purchaseOptionsState)
                    mLayoutBinding.setBundleRecyclerState(it.bundleRecyclerState)
                }
                .doOnNext {
                    val items = it.bundleRecyclerState.items
                    // The adapter gets the same items list that the binding received in the
                    // previous doOnNext.
                    mBundleAdapter.setItems(items)
                    // Reassigned on every emission; the position is forwarded to the event
                    // unchanged.
                    mBundleAdapter.mOnItemClickListener = { position: Int ->
                        fireEvent(CollectionItemClickEvent(position))
                    }
                },
            session.ofType(ProfitState::class.java)
                .doOnNext(mLayoutBinding::setProfitState),
            session.ofType(OtherBundlesState::class.java)
                .doOnNext(mLayoutBinding::setOtherBundlesState)
        )
    }
}
