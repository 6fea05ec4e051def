/*
 * Poll screen for reporting playback problems. Answers are grouped into tabs, and each tab's
 * answers appear as a two-column checkbox grid above a send button. initializeDaggerComponent
 * reads isFromOnClosePlayer and so picks the full or the embedded layout, which means it must run
 * before getLayoutID. Either binding fills the same view fields. The presenter calls init with the
 * tabs, and a tab click swaps the adapter's list to that tab's answers. Answer toggles, tab
 * changes, the send button and back presses are all passed to the presenter.
 */
package ru.valvonex.client.player

import ru.valvonex.client.appcore.AppComponentHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollBinding
import ru.valvonex.client.appivi.databinding.FragmentPlayerProblemsPollEmbedBinding
import ru.valvonex.client.tv.di.player.DaggerPlayerProblemsComponent
import ru.valvonex.client.tv.di.player.PlayerProblemsModule
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollTab
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsPollView
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.player.model.ReportProblemData
import ru.valvonex.storage.PersistCache
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.uikit.tabs.UiKitTvTabLayout
import ru.valvonex.utils.ViewUtils

/**
 * The view fields are lateinit and are assigned from whichever binding onCreateView receives.
 * Using them before that throws UninitializedPropertyAccessException.
 */
@StabilityInferred(parameters = 0)
class PlayerProblemsPollFragment : BaseTvFragment<ViewDataBinding>(), PlayerProblemsPollView, BackPressHandler {

    private lateinit var mAnswersList: RecyclerView
    private lateinit var mTabLayout: UiKitTvTabLayout
    private lateinit var mActionBtn: UiKitButton
    private lateinit var mTitle: UiKitTextView
    private lateinit var mMessage: UiKitTextView
    private lateinit var mLoader: ProgressBar
    private lateinit var mContent: RelativeLayout

    /**
     * When true, the screen uses the full layout with a dark background. Otherwise it uses the
     * embedded layout and background.
     */
    private var mIsPlayerClosing = false
    /**
     * Stored by init so the tab click listener can look up the clicked tab's answers by index.
     */
    private var mTabsData: List<LocalPlayerPollTab>? = null

    @Inject
    lateinit var mPresenter: PlayerProblemsPollPresenter

    override fun getLayoutID(): Int {
        // The default false selects the embedded layout. The result is only right after
        // initializeDaggerComponent has set the flag.
        return if (mIsPlayerClosing) R.layout.fragment_player_problems_poll else R.layout.fragment_player_problems_poll_embed
    }

    override fun initializeDaggerComponent() {
        val args = arguments
        val data = PersistCache.readFromArgs(ARG_DATA, ReportProblemData::class.java, args) as ReportProblemData
        mIsPlayerClosing = data.isFromOnClosePlayer
        val component = DaggerPlayerProblemsComponent.builder()
            .playerProblemsModule(PlayerProblemsModule(data))
            .mainComponent(AppComponentHolder.getInstance().mainComponent)
            .build()
        component.inject(this)
    }

    /**
     * Both bindings expose the same ids. If the binding is of neither type, no field gets
     * assigned, and the next line throws on mActionBtn.
     */
    override fun onCreateView(binding: ViewDataBinding) {
        if (binding is FragmentPlayerProblemsPollBinding) {
            parentView?.setBackgroundResource(R.drawable.layout_to_the_dark_background)

            mAnswersList = binding.answersList
            mTabLayout = binding.tabLayout
            mActionBtn = binding.action
            mTitle = binding.title
            mMessage = binding.message
            mLoader = binding.loader
            mContent = binding.content
        } else if (binding is FragmentPlayerProblemsPollEmbedBinding) {
            parentView?.setBackgroundResource(R.drawable.player_embed_content_background)

            mAnswersList = binding.answersList
            mTabLayout = binding.tabLayout
            mActionBtn = binding.action
            mTitle = binding.title
            mMessage = binding.message
            mLoader = binding.loader
            mContent = binding.content
        }

        mActionBtn.setOnClickListener { mPresenter.onSendButtonClicked() }

        // Listeners are wired before initialize, so presenter callbacks that arrive during
        // initialization find the views ready.
        mPresenter.initialize()
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun inflateHeader(inflater: LayoutInflater, layout: FrameLayout?) = null

    override fun setInitialFocus() {
        mAnswersList.requestFocus()
    }

    override fun setTitle(text: String) {
        mTitle.text = text
    }

    override fun setActionTitle(text: String) {
        mActionBtn.setTitle(text)
    }

    override fun setMessage(text: String) {
        mMessage.text = text
    }

    override fun showLoading(title: String) {
        // Content and loader are switched so that only one is visible at a time.
        ViewUtils.setViewVisible(mContent, false)
        ViewUtils.setViewVisible(mLoader, true)
    }

    override fun hideLoading() {
        ViewUtils.setViewVisible(mLoader, false)
        ViewUtils.setViewVisible(mContent, true)
        // Focus returns to the answers list, since the content that held it was hidden.
        setInitialFocus()
    }

    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onBackPressed()
        // The press is always reported as handled after the presenter is notified.
        return true
    }

    override fun init(tabs: List<LocalPlayerPollTab>) {
        mTabsData = tabs

        // The grid starts with the first tab's answers. An empty tabs list makes tabs[0] throw
        // IndexOutOfBoundsException.
        val adapter = PlayerPollAdapter(tabs[0].mTabsData)
        adapter.mAnswerSelectedListener = PlayerPollAdapter.AnswerSelectedListener { answer, isSelected ->
            mPresenter.onAnswerSelected(answer, isSelected)
        }
        // Two columns, filled vertically, with rows whose height follows each item.
        mAnswersList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAnswersList.adapter = adapter

        // The titles and the descriptions both line up index by index with tabs, one entry per
        // tab.
        val titles = Array(tabs.size) {
            tabs[it].mTitle
        }
        val descriptions = getDescriptions(tabs)
        UiKitTabTvBehaviour.setupWithoutViewPager(titles, descriptions, mTabLayout, 0)

        // The listener keeps this adapter instance. A later init call creates a new adapter and a
        // new listener.
        mTabLayout.setOnTabClickListener { index: Int ->
            val tabsData = mTabsData!![index].mTabsData
            adapter.mAnswers = tabsData
            // A full rebind makes every checkbox show the new tab's mSelected values.
            adapter.notifyDataSetChanged()
            // The presenter hears about the tab only after the list already shows it.
            mPresenter.onTabSelected(index)
        }
    }

    companion object {
        private const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: ReportProblemData): PlayerProblemsPollFragment {
            val fragment = PlayerProblemsPollFragment()
            val args = Bundle()
            PersistCache.writeToArgs(args, ReportProblemData::class.java, data, ARG_DATA)
            // The data goes in under ARG_DATA for initializeDaggerComponent to read back.
            fragment.arguments = args
            return fragment
        }

        // Number of selected answers per tab, shown under the tab title
        @JvmStatic
        fun getDescriptions(tabs: List<LocalPlayerPollTab>): Array<String?> {
            return Array(tabs.size) {
                // Null answers are skipped, and a null answer list counts as 0. For example,
                // selections [true, false, true] give "2".
                val checkedAnswer = tabs[it].mTabsData?.count { answer -> answer != null && answer.mSelected } ?: 0
                checkedAnswer.toString()
            }
        }
    }
}
