/*
 * Tab page for the final onboarding step, showing recommended content in a list under a subtitle
 * block with continue and show-all buttons. All listeners arrive through the constructor. onStart
 * attaches the two button listeners and the visible-items listener. onStop clears the adapter,
 * detaches the list listeners and stores the scroll view offsets in mSavedInstance. The companion
 * builds the subtitle text with its amount part in bold.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.RecommendsAdapter
import ru.valvonex.screensubscriptiononboarding.R
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsPageLayoutBinding
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.utils.ViewUtils

class RecommendsPage(
    context: Context,
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider,
    longClickListener: RecyclerLongClickListener.LongClickListener,
    private val mContinueListener: View.OnClickListener,
    private val mShowAllRecommendsListener: View.OnClickListener,
    internal val mAnimationListener: Animation.AnimationListener,
    private val mOnVisibleItemsListener: OnVisibleItemsListener
) : BaseTabPage<RecommendsPageLayoutBinding>(context) {
    internal val mAdapter = RecommendsAdapter(autoSubscriptionProvider)
    internal val mSavedInstance = Bundle()
    /**
     * Built once from the list binding and the caller's long-click listener. onStop removes it
     * from the list's touch listeners.
     */
    internal val mRecyclerLongClickListener = RecyclerLongClickListener(
        mLayoutBinding.list,
        longClickListener
    )

    override fun getLayoutId() = R.layout.recommends_page_layout

    override fun onStart() = mLayoutBinding.run {
        // Each button lives in its own nested block of the subtitle binding, continueBlock or
        // allRecommendsBlock, and each block exposes a view named continueButton.
        subtitle.run {
            continueBlock.continueButton.setOnClickListener(mContinueListener)
            allRecommendsBlock.continueButton.setOnClickListener(mShowAllRecommendsListener)
        }
        list.addOnVisibleItemsListener(mOnVisibleItemsListener)
    }

    override fun onStop() = mLayoutBinding.run {
        // scrollView is nullable, so saving is skipped when it is absent. The keys embed the view
        // id; for example, id 42 stores key_scroll_pos_x_42 and key_scroll_pos_y_42.
        scrollView?.let {
            mSavedInstance.apply {
                putInt("key_scroll_pos_x_" + it.id, it.scrollX)
                putInt("key_scroll_pos_y_" + it.id, it.scrollY)
            }
        }
        ViewUtils.applyAdapter(list, null)
        list.removeOnItemTouchListener(mRecyclerLongClickListener)
        list.removeOnVisibleItemsListener(mOnVisibleItemsListener)
    }

    override fun onDetach() {}

    companion object {
        /**
         * The span starts after the separating space and runs to the end. For example, "Picked" (6
         * chars) and "12" give "Picked 12" with bold over indices 7 to 9, end exclusive, covering
         * only "12". An empty amountText gives an empty span.
         */
        internal fun buildSubtitle(recommendsText: String, amountText: String) =
            StringBuilder().apply {
                append(recommendsText)
                append(" ")
                append(amountText)
            }.let {
                SpannableString(it).also { spannable ->
                    // bold the amount part, which follows the separating space
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        recommendsText.length + 1,
                        recommendsText.length + 1 + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }
}
