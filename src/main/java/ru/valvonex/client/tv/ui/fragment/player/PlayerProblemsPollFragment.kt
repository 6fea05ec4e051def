/*
 * Shows a problem-report poll as either a full dialog, when the player is closing, or an embedded
 * panel, based on a flag read from the report data during injection. Because getLayoutID reads
 * that flag, injection must run before the layout is chosen. Both binding types are copied into
 * the same nullable view fields, so every later method works the same way for either layout. init
 * fills a two-column answer grid from the first tab and builds a tab strip whose subtitles are
 * per-tab selected-answer counts. Tab clicks swap the grid's answers, and answer selection
 * refreshes every count.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollBinding
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollEmbedBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollTab
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsPollView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.tabs.UiKitTabLayout
import ru.valvonex.uikit.tabs.UiKitTabLayout.OnTabClickListener
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.uikit.tabs.UiKitTvTabLayout
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class PlayerProblemsPollFragment : BaseTvFragment<ViewDataBinding>(), PlayerProblemsPollView, BackPressHandler {
    @Inject
    lateinit var mPresenter: PlayerProblemsPollPresenter
    /**
     * Starts false and is set only in initializeDaggerComponent; if read before then, the embed
     * layout would be chosen.
     */
    private var mIsPlayerClosing = false
    private var mTabLayout: UiKitTvTabLayout? = null
    private var mLoader: ProgressBar? = null
    private var mContent: RelativeLayout? = null
    private var mAnswersList: RecyclerView? = null
    /**
     * Kept so that tab clicks and updateTabs can index answers and titles by tab position.
     */
    private var mTabsData: List<LocalPlayerPollTab>? = null
    private var mTitle: UiKitTextView? = null
    private var mMessage: UiKitTextView? = null
    private var mActionBtn: UiKitButton? = null

    override fun getLayoutID(): Int {
        return if (mIsPlayerClosing) R.layout.fragment_player_problems_poll else R.layout.fragment_player_problems_poll_embed
    }

    override fun initializeDaggerComponent() {
        val arg = PersistCache.readFromArgs(arguments, "data", ReportProblemData::class.java)
        // The report data must be present: a missing value throws here, before the component is
        // built.
        mIsPlayerClosing = arg!!.isFromOnClosePlayer
        DaggerPlayerProblemsComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .playerProblemsModule(PlayerProblemsModule(arg))
                .build()
                .inject(this)
    }

    override fun onCreateView(binding: ViewDataBinding) {
        // At most one of these branches matches. If the binding is neither type, the fields stay
        // null and the click setup below throws.
        if (binding is FragmentPlayerProblemsPollBinding) {
            //set view background
            val parentView = this.parentView
            parentView?.setBackgroundResource(R.drawable.dialog_default_bg)

            mAnswersList = binding.answersList
            mTabLayout = binding.tabLayout
            mActionBtn = binding.action
            mTitle = binding.title
            mMessage = binding.message
            mLoader = binding.loader
            mContent = binding.content
        }
        if (binding is FragmentPlayerProblemsPollEmbedBinding) {
            //set view background
            val parentView = this.parentView
            parentView?.setBackgroundResource(R.drawable.tv_player_problems_embed_bg)

            mAnswersList = binding.answersList
            mTabLayout = binding.tabLayout
            mActionBtn = binding.action
            mTitle = binding.title
            mMessage = binding.message
            mLoader = binding.loader
            mContent = binding.content
        }
        // Sending goes through the presenter; the button itself carries no state.
        mActionBtn!!.setOnClickListener { view: View? -> mPresenter.onSendButtonClicked() }
        mPresenter.initialize(null)
    }

    override fun inflateHeader(inflater: LayoutInflater, parent: FrameLayout?): View? {
        return null
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun setInitialFocus() {
        // Called again from hideLoading, so focus returns to the answers once content is shown.
        mAnswersList!!.requestFocus()
    }

    override fun setMessage(message: String) {
        mMessage!!.text = message
    }

    override fun setTitle(title: String?) {
        mTitle!!.text = title
    }

    override fun setActionTitle(actionTitle: String) {
        mActionBtn!!.setTitle(actionTitle)
    }

    override fun init(tabs: List<LocalPlayerPollTab>) {
        mTabsData = tabs
        // Needs at least one tab, because an empty list throws here. The grid starts on the first
        // tab's answers.
        val adapter = PlayerPollAdapter(tabs[0].mTabsData)
        // Each answer change recomputes all tab subtitles, not only the current tab's.
        adapter.mAnswerSelectedListener = PlayerPollAdapter.AnswerSelectedListener { updateTabs() }
        // Answers are laid out in two vertical staggered columns.
        mAnswersList!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAnswersList!!.adapter = adapter
        val headers = getTitles(tabs)
        val descriptions = getDescriptions(tabs)
        // The strip is built from the same title and count arrays that updateTabs later rewrites
        // in place.
        UiKitTabTvBehaviour.setupWithoutViewPager(headers, descriptions, mTabLayout!!, 0)
        mTabLayout!!.setOnTabClickListener(OnTabClickListener { tabIndex: Int ->
            adapter.mAnswers = mTabsData!![tabIndex].mTabsData
            adapter.notifyDataSetChanged()
            // The presenter learns of the tab only after the grid already shows its answers.
            mPresenter.onTabSelected(tabIndex)
        })
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // Unlike the plain problems fragment, this reports the back press as handled.
        return true
    }

    /**
     * Refreshes every tab's title and subtitle after an answer changed. The tab strip holds one
     * child per title and per description, as the loop indexes all three in step.
     */
    private fun updateTabs() {
        val tabLayout = mTabLayout
        val titles = getTitles(mTabsData!!)
        val descriptions = getDescriptions(mTabsData!!)
        // These asserts catch a tab strip whose child count no longer matches the tab data, which
        // the index loop below relies on.
        Assert.assertNotNull(tabLayout)
        Assert.assertEquals(tabLayout!!.getTabStrip().getChildCount(), titles.size)
        Assert.assertEquals(tabLayout.getTabStrip().getChildCount(), descriptions.size)
        for (index in titles.indices) {
            (tabLayout.getTabProvider() as UiKitTabLayout.SimpleTabWithSubtitleProvider)
                .updateTabView(tabLayout.mTabStrip.getChildAt(index), titles[index], null, descriptions[index])
        }
    }

    private fun getTitles(data: List<LocalPlayerPollTab>): Array<String?> {
        val titles = arrayOfNulls<String>(data.size)
        for (position in data.indices) {
            // Tab titles are copied as they are, so a null title stays null in the array.
            titles[position] = data[position].mTitle
        }
        return titles
    }

    private fun getDescriptions(data: List<LocalPlayerPollTab>): Array<String?> {
        val descriptions = arrayOfNulls<String>(data.size)
        for (position in data.indices) {
            val answers = data[position].mTabsData
            var selectedCount = 0
            if (answers != null) {
                for (answer in answers) {
                    if (answer != null && answer.mSelected) selectedCount++
                }
            }
            // A tab with answers [selected, null, unselected, selected] gets "2"; a tab with a
            // null answer list gets "0".
            descriptions[position] = selectedCount.toString()
        }
        return descriptions
    }

    override fun showLoading(message: String?) {
        // The message argument is not used; loading only swaps the content for the spinner.
        ViewUtils.setViewVisible(mContent!!, false)
        ViewUtils.setViewVisible(mLoader!!, true)
    }

    override fun hideLoading() {
        ViewUtils.setViewVisible(mLoader!!, false)
        ViewUtils.setViewVisible(mContent!!, true)
        // Refocuses the answers list after the content reappears.
        setInitialFocus()
    }
}
