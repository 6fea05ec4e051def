/*
 * Puts a web view owned by the state into the CVV item's container and sets its width. Bind
 * computes an expanded width and a collapsed width, then applies the expanded width for a 3DS step
 * and the collapsed width otherwise. It stores both widths on the view. Because the view lives in
 * the state, it outlasts the holder. recycleViews detaches it, which lets a later bind attach it
 * again.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatAskCvvState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatAskCvvLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.Assert

class ChatAskCvvCodeHolder(layoutBinding: ChatAskCvvLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatAskCvvLayoutBinding, ChatAskCvvState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatAskCvvLayoutBinding, state: ChatAskCvvState) {
        val expandableWebView = state.template
        if (expandableWebView != null) {
            val context = binding.root.context
            val columnsOnScreen = GridHelper.getAllColumnsCount(2, context)
            // Half the grid columns, rounded down. For example, 9 columns give 4, which uses two
            // column widths; 7 columns give 3, which is under 4, so the full width is kept.
            val collapsedColumns = (columnsOnScreen / 2f).toInt()

            val offset = context.resources.getDimensionPixelSize(R.dimen.cell_drawable_padding)

            // Screen width minus the start and end margins. For example, 1080 px with a 48 px
            // margin gives 984.
            val expandedViewWidth = GridHelper.getScreenWidth(context) - GridHelper.getStartEndColumnMargin(2, context) * 2

            // narrow screens keep the full width even when collapsed
            val collapsedViewWidth = when {
                collapsedColumns < 4 -> expandedViewWidth
                else -> (GridHelper.getColumnWidth(2, context) * 2) + offset
            }
            val layoutParams = binding.webViewContainer.layoutParams
            layoutParams.width = when {
                expandableWebView.is3dsStep -> expandedViewWidth
                else -> collapsedViewWidth
            }
            binding.webViewContainer.layoutParams = layoutParams

            expandableWebView.collapsedWidth = collapsedViewWidth
            expandableWebView.expandedWidth = expandedViewWidth

            // ViewGroup.addView throws if the child already has a parent. A view not yet detached
            // by recycleViews is therefore only reported, not added.
            if (expandableWebView.parent == null) {
                binding.webViewContainer.addView(expandableWebView)
            } else {
                Assert.nonFatal("webView not recycled")
            }
        }
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return null
    }

    override fun recycleViews(binding: ChatAskCvvLayoutBinding) {
        // Detaches the shared web view so the next bind finds its parent null and can add it
        // again.
        binding?.webViewContainer?.removeAllViews()
    }

    override fun createClicksCallbacks(binding: ChatAskCvvLayoutBinding) {

    }
}
