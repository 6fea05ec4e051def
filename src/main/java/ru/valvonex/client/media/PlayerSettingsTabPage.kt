/*
 * Shows one settings tab with two stacked lists. The first list shows either the main adapter or
 * one of several inner adapters; the second list is shown only when its adapter has more than one
 * item. The init block wires the listeners and sets title visibility, onStart attaches the current
 * adapters to both RecyclerViews, and onDetach removes them. setInnerAdapter swaps the first
 * list's adapter and records the choice in mCurrentAdapter and mCurrentAdapterIndex, so a later
 * onStart reattaches the chosen adapter rather than the main one.
 */
package ru.valvonex.client.media

import ru.valvonex.client.R
import android.content.Context
import android.view.View
import ru.valvonex.client.appivi.databinding.PlayerSettingsTabPageLayoutBinding
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class PlayerSettingsTabPage(
        context: Context,
        private val mTitle: String,
        var mFirstTitle: String?,
        secondTitle: String?,
        private val mFirstAdapter: BasePresentableAdapter<*, *>?,
        private val mInnerAdapters: Array<BasePresentableAdapter<*, *>>,
        private val mSecondAdapter: BasePresentableAdapter<*, *>?,
        val mIsEnabled: Boolean,
        touchListener: View.OnTouchListener,
        clickListener: View.OnClickListener
) : BaseTabPage<PlayerSettingsTabPageLayoutBinding>(context) {

    /**
     * Index last passed to setInnerAdapter that changed the adapter; -1 stands for the main
     * adapter, which is also the starting state.
     */
    var mCurrentAdapterIndex = -1

    /** The page's binding, inflated by BaseTabPage from this page's layout. */
    private val pageBinding: PlayerSettingsTabPageLayoutBinding
        get() = mLayoutBinding as PlayerSettingsTabPageLayoutBinding
    /**
     * onStart attaches this adapter, so a selection made earlier survives a stop and start.
     */
    private var mCurrentAdapter: BasePresentableAdapter<*, *>? = mFirstAdapter

    /**
     * Mutable holder of values matching the constructor arguments, all nullable; both list titles
     * default to empty strings rather than null.
     */
    class PlayerSettingsTabPageBuilder {
        var mContext: Context? = null
        var mPresenter: IviPlayerViewPresenter? = null
        var mTitle: String? = null
        var mFirstTitle: String? = ""
        var mSecondTitle: String? = ""
        var mFirstAdapter: BasePresentableAdapter<*, *>? = null
        var mInnerAdapters: Array<BasePresentableAdapter<*, *>>? = null
        var mSecondAdapter: BasePresentableAdapter<*, *>? = null
    }

    init {
        val hasInnerAdapters = ArrayUtils.notEmpty(mInnerAdapters)
        pageBinding.playerSettingsRecyclerViewFirst.setOnTouchListener(touchListener)
        // With no inner adapters, the first title is a fixed label shown only when it is
        // non-blank. With inner adapters, tapping the title block switches the list back to the
        // main adapter.
        if (!hasInnerAdapters) {
            val hasFirstTitle = StringUtils.nonBlank(mFirstTitle)
            if (hasFirstTitle) {
                pageBinding.firstListTitle.setText(mFirstTitle)
            }
            ViewUtils.setViewVisible(pageBinding.firstTitleBlock, hasFirstTitle)
            ViewUtils.setViewVisible(pageBinding.firstListTitle, hasFirstTitle)
        } else {
            // Index -1 selects mFirstAdapter and also clears the first title.
            pageBinding.firstTitleBlock.setOnClickListener { setInnerAdapter(-1) }
        }
        pageBinding.backgroundView.setOnClickListener(clickListener)
        val hasSecondTitle = StringUtils.nonBlank(secondTitle)
        if (hasSecondTitle) {
            pageBinding.secondListTitle.setText(secondTitle)
        }
        // A second adapter with one item or none counts as absent, so its list and title stay
        // hidden; for example, itemCount 1 hides them and 2 shows them.
        val secondAdapterExists = mSecondAdapter != null && mSecondAdapter.itemCount > 1
        ViewUtils.setViewVisible(pageBinding.secondListTitle, hasSecondTitle && secondAdapterExists)
        ViewUtils.setViewVisible(pageBinding.playerSettingsRecyclerViewSecond, secondAdapterExists)
    }

    override fun getLayoutId(): Int {
        return R.layout.player_settings_tab_page_layout
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun isEnabled(): Boolean {
        return mIsEnabled
    }

    override fun onDetach() {
        // Removing both adapters on detach means the RecyclerViews no longer hold them; onStart
        // attaches them again.
        ViewUtils.applyAdapter(pageBinding.playerSettingsRecyclerViewFirst, null)
        ViewUtils.applyAdapter(pageBinding.playerSettingsRecyclerViewSecond, null)
    }

    override fun onStart() {
        ViewUtils.applyAdapter(pageBinding.playerSettingsRecyclerViewFirst, mCurrentAdapter)
        ViewUtils.applyAdapter(pageBinding.playerSettingsRecyclerViewSecond, mSecondAdapter)
    }

    override fun onStop() {}

    fun setFirstTitle(firstTitle: String?) {
        pageBinding.firstListTitle.text = firstTitle
        val hasTitle = StringUtils.nonBlank(firstTitle)
        ViewUtils.setViewVisible(pageBinding.firstTitleBlock, hasTitle)
        ViewUtils.setViewVisible(pageBinding.firstListTitle, hasTitle)
        val hasSettings = ArrayUtils.notEmpty(mInnerAdapters)
        // The icon next to the title appears only when the title is non-blank and there are inner
        // adapters to choose from.
        ViewUtils.setViewVisible(pageBinding.firstListTitleIcon, hasTitle && hasSettings)
        mFirstTitle = firstTitle
    }

    fun setInnerAdapter(index: Int) {
        // A negative index picks the main adapter and an index past the end gives null, which
        // empties the list; with two inner adapters, index 2 gives null.
        val adapter = if (index < 0) mFirstAdapter else if (index < mInnerAdapters.size) mInnerAdapters[index] else null
        // Identity check makes choosing the adapter already shown do nothing, leaving the title
        // and index unchanged.
        if (adapter !== mCurrentAdapter) {
            if (index < 0) {
                setFirstTitle(null)
            }
            ViewUtils.applyAdapter(pageBinding.playerSettingsRecyclerViewFirst, adapter)
            mCurrentAdapter = adapter
            mCurrentAdapterIndex = index
        }
    }

}
