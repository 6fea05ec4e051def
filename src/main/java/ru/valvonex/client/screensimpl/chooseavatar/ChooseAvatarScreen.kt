/*
 * Shows the choose-avatar screen as a list of page blocks: each PagesScreenState emission refills
 * the adapter and then re-applies the saved scroll position. The list's scroll position is kept in
 * a Bundle that is saved in onStop and restored in onStart. The adapter is attached in onStart and
 * detached in onStop and onViewDestroy, and the toolbar blur runs only between start and stop. The
 * toolbar's collapse state follows the list's first visible item.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.screenchooseavatar.R
import ru.valvonex.screenchooseavatar.databinding.ChooseAvatarScreenLayoutBinding
import ru.valvonex.tools.Blurer
import ru.valvonex.uikit.toolbar.UiKitToolbar.CollapseCondition
import ru.valvonex.uikit.toolbar.UiKitToolbar.TitleState
import ru.valvonex.utils.ViewUtils

class ChooseAvatarScreen : BaseCoroutineScreen<ChooseAvatarScreenLayoutBinding>(ChooseAvatarPresenter::class.java, R.layout.choose_avatar_screen_layout) {

    /**
     * Scroll position storage for this screen instance, written only in onStop and read on start
     * and after each new state.
     */
    private val mSavedState: Bundle = Bundle()
    private val mPagesAdapter = PagesAdapter(autoSubscriptionProvider)
    /**
     * Started over the list and toolbar in onStart and stopped in onStop, so every start must be
     * matched by a stop.
     */
    private val mTabBlurer = Blurer().apply {
        mBackgroundColorRes = R.color.baseScreenBackground
        mForegroundColorRes = R.color.baseScreenBackground90
    }

    override fun subscribeToScreenStates(scope: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        scope.ofType(PagesScreenState::class.java)
            .onEach {
                mPagesAdapter.setItems(it.blocks)
            }
            .onEach {
                // Runs after setItems in the same emission, so the restored position applies to
                // the new blocks.
                useLayoutBinding { binding ->
                    ViewUtils.restoreScrollPosition(binding.list, mSavedState)
                }
            }
    )

    override fun onViewCreated(layoutBinding: ChooseAvatarScreenLayoutBinding, prevLayoutBinding: ChooseAvatarScreenLayoutBinding?) {
        // The toolbar's right button jumps the list back to the top.
        layoutBinding.toolbar.setOnRightBtnClickListener { layoutBinding.list.scrollToPosition(0) }
        // On each visible-range change, the toolbar title state is recomputed from the first
        // visible index, using the DIFF collapse condition.
        layoutBinding.list.addOnVisibleItemsListener { firstVisible, _, _ ->
            layoutBinding.toolbar.setState(
                TitleState(
                    isColorful = false,
                    firstVisibleItem = firstVisible,
                    condition = CollapseCondition.DIFF
                )
            )
        }
    }

    override fun onViewDestroy(layoutBinding: ChooseAvatarScreenLayoutBinding) {
        // Detaches the adapter so the list no longer holds it once the view is gone.
        ViewUtils.applyAdapter(layoutBinding.list, null)
    }

    override fun onStart() {
        useLayoutBinding { binding ->
            ViewUtils.applyAdapter(binding.list, mPagesAdapter)
            // Restored only after the adapter is attached, because the list needs its items to
            // scroll to the saved spot.
            ViewUtils.restoreScrollPosition(binding.list, mSavedState)
        }
        useLayoutBinding { binding -> mTabBlurer.start(binding.list, binding.toolbar) }
    }

    override fun onStop(isConfigChange: Boolean) {
        useLayoutBinding { binding ->
            ViewUtils.saveScrollPosition(binding.list, mSavedState)
            ViewUtils.applyAdapter(binding.list, null)
        }
        mTabBlurer.stop()
    }
}
