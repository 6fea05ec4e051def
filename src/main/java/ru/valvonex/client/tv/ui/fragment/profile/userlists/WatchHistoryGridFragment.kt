/*
 * Shows the user's watch history as a grid of cards with loading placeholders, driven by
 * WatchHistoryPresenter. Injection and binding happen in onAttach, and each start asks the
 * presenter to check configuration. onConfigurationReady then sets up the title view's motivation
 * block and either loads data or rebinds what is already shown. Selecting a card near the end
 * calls loadWatchHistoryData(true), and loaded lists replace the adapter contents through a diff.
 * An empty result shows the empty container and asks the presenter to position the no-history
 * component.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import javax.inject.Inject
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.profile.watchhistory.DaggerWatchHistoryComponent
import ru.valvonex.client.tv.presentation.model.common.LocalWatchHistoryModel
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.WatchHistoryPresenter
import ru.valvonex.client.tv.presentation.view.profile.userlists.WatchHistoryView
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector
import ru.valvonex.client.tv.ui.components.presenter.userlists.WatchHistoryCardPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseTitleGridFragment
import ru.valvonex.rocket.RocketUi
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ViewUtils

open class WatchHistoryGridFragment : BaseTitleGridFragment(), WatchHistoryView {

    @Inject
    lateinit var mStrings: StringResourceWrapper
    @Inject
    lateinit var mWatchHistoryCardPresenter: WatchHistoryCardPresenter
    @Inject
    lateinit var mPresenter: WatchHistoryPresenter
    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    lateinit var mAdapter: ArrayObjectAdapter

    /**
     * Cards render LocalWatchHistoryModel, and LoadingModel placeholders get their own presenter
     * selector; mAdapter is only assigned here, so using it before createAdapter runs throws.
     */
    override fun createAdapter(): ArrayObjectAdapter {
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(LocalWatchHistoryModel::class.java, mWatchHistoryCardPresenter)
        presenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        mAdapter = ArrayObjectAdapter(presenterSelector)
        return mAdapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_watch_histrory

    /**
     * Injection and binding happen here, ahead of onViewCreated, which already calls
     * mPresenter.initialize.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val profileComponent = DaggerWatchHistoryComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
        profileComponent.inject(this)
        mPresenter.bind(this)
    }

    /**
     * The motivation block shows for any type except NONE, while the title view's setter shows the
     * register button only for REGISTRATION.
     */
    override fun onConfigurationReady(motivationType: MotivationType, isAuthorized: Boolean) {
        (mTitleView as WatchHistoryTitleView).motivationType = motivationType
        val mBinding = (mTitleView as WatchHistoryTitleView).mBinding
        mBinding.setShowMotivation(mBinding.mMotivationType != MotivationType.NONE)

        // An authorized user always gets a fresh load: the list is cleared, so the size check
        // below takes the loading branch.
        if (isAuthorized) {
            mAdapter.clear()
        }
        // With an empty list, 20 placeholders are shown and loading starts with false; otherwise
        // every present item is rebound in place, so a size of 30 rebinds positions 0 to 29.
        if (mAdapter.size() == 0) {
            showLoading()
            mPresenter.loadWatchHistoryData(false)
        } else {
            mAdapter.notifyItemRangeChanged(0, mAdapter.size())
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only clears the presenter's bound flag after the base detach.
        mPresenter.mIsBinded = false
    }

    override fun onRocketAction(event: GridRocketEvent) {
        mPresenter.onRocketAction(event)
    }

    override fun onStartInner() {
        mPresenter.checkConfiguration()
    }

    override fun onStopInner() {
        super.onStopInner()
        mPresenter.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.initialize()
        (mTitleView as WatchHistoryTitleView).setRegisterClickListener(View.OnClickListener {
            mPresenter.onMotivationRegisterClick()
        })
        // Load-more trigger: with 40 items, selecting position 26 leaves 40 - 26 = 14, which is
        // below 15, so more data is requested, while position 25 leaves 15 and does not trigger
        // it. Loading placeholders are not LocalWatchHistoryModel, so they never trigger it.
        mOnItemViewSelectedListener = OnItemViewSelectedListener { _, item, _, _ ->
            if (item is LocalWatchHistoryModel) {
                val itemPosition = mAdapter.indexOf(item)
                if (mAdapter.size() - itemPosition < 15) {
                    mPresenter.loadWatchHistoryData(true)
                }
            }
        }
        mOnItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            mPresenter.onItemClicked(item)
        }
    }

    override fun onWatchHistoryDataLoaded(items: ArrayList<Any>) {
        mAdapter.setItems(items, RowUtils.DIFF_CALLBACK)
        // An empty result reveals the empty_container view and leaves the adapter with no items.
        val emptySetVisible = items.isEmpty()
        ViewUtils.setViewVisible(view!!.findViewById<View>(R.id.empty_container), emptySetVisible)
        if (emptySetVisible) {
            mAdapter.clear()
            // Posted to the view's message queue, so the position request runs on a later turn of
            // the main thread, after the visibility change.
            view!!.post { mPresenter.requestComponentPosition(RocketUi.Watch.NO_HISTORY, 0) }
        }
    }

    /**
     * Appends rather than replaces: 20 LoadingModel placeholders go after whatever mAdapter
     * already holds, and onConfigurationReady calls this only when the adapter is empty.
     */
    override fun showLoading() {
        for (i in 0 until 20) {
            mAdapter.add(LoadingModel(0, "user_list_item"))
        }
    }

}
