/*
 * Shows the support phone list in a bottom sheet that the presenter fills through
 * SupportPhonesState emissions. Each state replaces the adapter items and expands the sheet.
 * Collapsing the sheet, whether by dragging or by tapping the background or the arrow, fires a
 * ToolBarBackClickEvent for the presenter. The sheet behavior is set in onViewInflated and is then
 * used by onStart, onStop and the state subscription, so inflation has to come before them. The
 * sheet callback and the adapter are attached in onStart and detached in onStop.
 */
package ru.valvonex.client.screensimpl.supportphones

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.adapter.UniversalAdapter
import ru.valvonex.client.screensimpl.supportphones.adapter.section.SupportPhonesItemStateSection
import ru.valvonex.client.screensimpl.supportphones.adapter.section.SupportPhonesStubStateSection
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.SupportPhonesState
import ru.valvonex.screensupportphones.R
import ru.valvonex.screensupportphones.databinding.SupportPhonesScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class SupportPhonesScreen : BaseScreen<SupportPhonesScreenLayoutBinding>() {
    /**
     * The adapter has one section for phone item states and one for the stub state, and setItems
     * receives whatever mix of items the presenter built.
     */
    private val mPhonesAdapter = UniversalAdapter(autoSubscriptionProvider).apply {
        addSection(SupportPhonesItemStateSection())
        addSection(SupportPhonesStubStateSection())
    }
    private lateinit var mSheetBehavior: BottomSheetBehavior<*>

    override fun provideLayoutId(): Int = R.layout.support_phones_screen_layout

    override fun onViewInflated(inflatedViewBinding: SupportPhonesScreenLayoutBinding, previousViewBinding: SupportPhonesScreenLayoutBinding?) {
        val binding = inflatedViewBinding
        mSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts collapsed, so the first state that arrives moves it to expanded.
        mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Collapsing here does not close the screen directly: the sheet callback sees the
        // COLLAPSED state and fires the back event.
        binding.coordinator.setOnClickListener  { mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        binding.arrowdownContainer.setOnClickListener  { mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
    }

    override fun onViewDestroy(viewBinding: SupportPhonesScreenLayoutBinding) {
    }

    override fun onStart() {
        // The callback is registered only while the screen is started, so a collapse while it is
        // stopped fires no back event.
        mSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        ViewUtils.applyAdapter(mLayoutBinding.recycler, mPhonesAdapter)
    }

    override fun onStop(isFinishing: Boolean) {
        mSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null)
    }

    override fun providePresenterClass(): Class<out BaseScreenPresenter<*>> {
        return SupportPhonesScreenPresenter::class.java
    }

    override fun subscribeToScreenStates(screenState: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(screenState
            .ofType(SupportPhonesState::class.java)
            .doOnNext { currentState ->
                val binding = mLayoutBinding
                }
            .doOnNext { state ->
                mPhonesAdapter.setItems(state.items)
                // A scroll happens only when the sheet is already open, as when loaded phones
                // replace the stub. The post queues the scroll on the recycler's thread so that it
                // runs after setItems has been handled.
                if (mSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                        mLayoutBinding?.recycler?.post(this::scrollToEnd)
                }
                // Every state expands the sheet. On the first state the sheet was collapsed, so it
                // opens without a scroll.
                mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        )
    }

    // Scrolls the phone list to its last item
    private fun scrollToEnd() {
        // The target is the last adapter position. For example, three items give position 2.
        mLayoutBinding?.recycler?.scrollToPosition(mPhonesAdapter.itemCount - 1)
    }

    override fun blurBackgroundOverlayColorRes(): Int = R.color.black_60
    /**
     * Only the COLLAPSED state is mapped to the back event. Other states and slide offsets are
     * ignored.
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> fireEvent(ToolBarBackClickEvent())
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
}
