package ru.valvonex.client.screensimpl.contentcard

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.R
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.models.screen.state.contentcard.ShowMatchGuideState
import ru.valvonex.screen.databinding.ContentCardPageLayoutBinding
import ru.valvonex.uikit.tipguide.UiKitTipGuideView

/**
 * Shows the match guide (a tip over the page's block list) when this page gets a
 * ShowMatchGuideState from MatchGuideInteractor, and takes it away when the page stops.
 */
class MatchGuideController(layoutBinding: ContentCardPageLayoutBinding) :
    BasePageViewController<ContentCardPageLayoutBinding>(layoutBinding) {

    /** Created on the first guide, in the activity's content view that holds this page. */
    var mTipGuideController: UiKitTipGuideController? = null

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType<ShowMatchGuideState>().filter { it.pageId == mUniqueId }.onEach { showGuide() }
    )

    fun showGuide() {
        val anchor = mLayoutBinding.blockList
        val controller = mTipGuideController
            ?: UiKitTipGuideController(anchor.rootView.findViewById<View>(android.R.id.content))
                .also { mTipGuideController = it }
        val guideView = UiKitTipGuideView(anchor.context).apply {
            title = anchor.context.getString(R.string.content_card_match_guide_title)
        }
        controller.show(anchor, guideView, 0, 0)
    }

    override fun onStart() = Unit

    override fun onStop() {
        mTipGuideController?.dismiss()
    }

    companion object {
        /** Read by ActivityCleaner's runnable (ids 6 and 7) to load this class before it runs. */
        @JvmField
        val `$r8$clinit`: Int = 0
    }
}
