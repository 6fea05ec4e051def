/*
 * Shows the user's purchases in a leanback grid beneath a header with a title, tabs and a
 * motivation button, with PurchasesCataloguePresenter deciding what to show through the
 * PurchasesCatalogueView callbacks. Dagger injection comes first, then onCreateViewInner builds
 * the header and initializes the presenter; attach binds it, start and stop run onStart and
 * dispose, and detach clears its bound flag. The presenter drives three grid states: twelve
 * loading placeholders, real items via setItems, or the empty layout, whose header changes are
 * delayed by 100 ms. Tab, item, motivation and dialog clicks are forwarded to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists.purchases

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector

import javax.inject.Inject

import ru.valvonex.client.R
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.databinding.LayoutPurchasesEmptyBinding
import ru.valvonex.client.appivi.databinding.LayoutPurchasesHeaderBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.tv.di.profile.purchases.DaggerPurchasesComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.model.common.FakeHiddenPurchasesHeaderModel
import ru.valvonex.client.tv.presentation.model.common.LocalFakeModel
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesHeaderModel
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesStatementModel
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.PurchasesCataloguePresenter
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.profile.userlists.PurchasesCatalogueView
import ru.valvonex.client.tv.ui.components.dialog.InputEmailDialog
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.components.presenter.common.FakeViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.common.HiddenPurchasesHeaderFakePresenter
import ru.valvonex.client.tv.ui.components.presenter.purchases.PurchasesHeaderViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.purchases.PurchasesStatementViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.userlists.PurchasedContentCardPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseGridFragment
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.content.Content
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.tabs.UiKitTabTvBehaviour
import ru.valvonex.utils.ViewUtils

class PurchasesGridFragment : BaseGridFragment(), PurchasesCatalogueView {

    /**
     * Supplies presenters for LoadingModel placeholders; plugged into the selector built in
     * providePresenterSelector.
     */
    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    /**
     * Receives tab, motivation, item, rocket and dialog actions from this fragment.
     */
    @Inject
    lateinit var mPresenter: PurchasesCataloguePresenter
    @Inject
    lateinit var mStrings: StringResourceWrapper

    /**
     * Set in onCreateViewInner and dereferenced with !! by the view callbacks and
     * ShowNoResultsRunnable, so none of those may run before it is set.
     */
    var mHeaderBinding: LayoutPurchasesHeaderBinding? = null
    /**
     * Set only by createEmptyView; ShowNoResultsRunnable reads its fakeView.
     */
    var mEmptyBinding: LayoutPurchasesEmptyBinding? = null

    @Inject
    lateinit var mColumnsHelper: ColumnsCountHelper

    override fun initializeDaggerComponent() {
        DaggerPurchasesComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this)
    }

    override fun onCreateViewInner() {
        mHeaderBinding = createHeaderBinding()
        // Pressing down from the header lands on the first grid item via this listener.
        mHeaderBinding!!.browseLayout.onFocusSearchListener = GridFocusSearchListener(this)
        mHeaderBinding!!.title.setText(R.string.purchases_title)
        mHeaderBinding!!.tabs.setOnTabClickListener { tabId -> mPresenter.onTabClicked(tabId) }
        mHeaderBinding!!.motivationButton.setOnClickListener { mPresenter.onMotivationClicked() }
        addHeader(mHeaderBinding!!.getRoot())
        // Initialized only after the header is attached, since callbacks such as setHeader and
        // showLoading dereference mHeaderBinding.
        mPresenter.initialize(null)
    }

    /**
     * Метод для создания header'а.
     */
    private fun createHeaderBinding(): LayoutPurchasesHeaderBinding {
        // Inflated with no parent and not attached; addHeader places its root. The binding is also
        // stored in the field before it is returned.
        mHeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.layout_purchases_header, null, false)
        return mHeaderBinding!!
    }

    /**
     * Integer half of the helper's even column count, e.g. 8 gives 4 columns.
     */
    override fun getColumnCount(): Int =
            mColumnsHelper.getEvenColumnsCount() / 2

    override fun isNeedToAlignLeftGrid(): Boolean = true

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onStartInner() {
        mPresenter.onStart()
    }


    /**
     * Paired with onStartInner: whatever the presenter started is disposed on each stop.
     */
    override fun onStopInner() {
        mPresenter.dispose()
    }

    override fun onDetachView() {
        mPresenter.mIsBinded = false
    }

    /**
     * Maps each item class the adapter may hold to its presenter; items of classes not added here
     * have no presenter.
     */
    override fun providePresenterSelector(): ClassPresenterSelector {
        return ClassPresenterSelector().apply {
            addClassPresenter(Content::class.java, PurchasedContentCardPresenter(activity, mStrings, false))
            // Placeholder cells sized with the purchases poster height in pixels.
            addClassPresenter(LocalFakeModel::class.java,
                    FakeViewPresenter(requireContext(),
                            2,
                            getPx(R.dimen.purchases_poster_height),
                            true,
                            false))
            addClassPresenter(LocalPurchasesHeaderModel::class.java, PurchasesHeaderViewPresenter(requireContext()))
            addClassPresenter(FakeHiddenPurchasesHeaderModel::class.java,
                    HiddenPurchasesHeaderFakePresenter(requireContext(),
                            getPx(R.dimen.purchases_hidden_header_height)))
            addClassPresenter(LocalPurchasesStatementModel::class.java, PurchasesStatementViewPresenter(requireContext()))
            // Registered as a nested selector, so the injected selector picks the presenter for
            // each LoadingModel.
            addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        }
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onItemClicked(item)
    }

    /**
     * Empty, so load-more requests from the base grid fetch nothing.
     */
    override fun loadMore() {}

    /**
     * Inflated without a parent for the base grid to place; the binding is kept for
     * ShowNoResultsRunnable.
     */
    override fun createEmptyView(): View {
        mEmptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.layout_purchases_empty, null, false)
        return mEmptyBinding!!.getRoot()
    }

    /**
     * Resets the screen for a fresh load: empty view off, motivation hidden, tabs shown, header on
     * the loading background.
     */
    override fun showLoading() {
        showEmptyView(false)
        ViewUtils.setViewVisible(mHeaderBinding!!.motivationContainer, false)
        ViewUtils.setViewVisible(mHeaderBinding!!.tabsContainer, true)
        mHeaderBinding!!.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.varna))
        // placeholder cards shown until the purchases are loaded
        val stubItems = ArrayList<LoadingModel>()
        // Inclusive range: twelve placeholders with ids 0 to 11, all tagged user_list_item.
        for (i in 0..11) {
            stubItems.add(LoadingModel(i, "user_list_item"))
        }
        mGridAdapter.setItems(stubItems, null)
        initScrollHelperIfNeed()
        // Posted so the tabs take focus after the current message is handled; the header must
        // still exist when it runs.
        view?.post { mHeaderBinding!!.tabs.requestFocus() }
    }

    override fun showNoResults(hasContent: Boolean) {
        showEmptyView(true)
        // The 100 ms delay defers the header changes; the runnable checks the view again because
        // it may be gone by then.
        view?.postDelayed(ShowNoResultsRunnable(this, hasContent), 100)
    }

    /**
     * Empty: errors from the presenter change nothing on this screen.
     */
    override fun showError(error: DefaultErrorBundle?, retryInterface: RetryInterface?) {}

    override fun setHeader(titles: Array<String>, mediaTitles: Array<String>) {
        // Tabs are built from both title arrays without a ViewPager; clicks come back through the
        // listener set in onCreateViewInner.
        UiKitTabTvBehaviour.setupWithoutViewPager(titles, mediaTitles, mHeaderBinding!!.tabs, -1)
    }

    override fun hideMotivation() {
        ViewUtils.setViewVisible(mHeaderBinding!!.motivationContainer, false)
    }

    /**
     * Replaces all grid items; scrollToStart only takes effect once the grid view exists.
     */
    override fun setItems(items: List<*>, scrollToStart: Boolean) {
        mGridAdapter.setItems(items, null)
        initScrollHelperIfNeed()
        val gridView = mGridPresenter.gridView
        if (scrollToStart && gridView != null) {
            gridView.scrollToPosition(0)
        }
    }

    override fun onRocketAction(actionEvent: GridRocketEvent) {
        mPresenter.rocketAction(actionEvent)
    }

    /**
     * Both loading hooks below are empty; only the no-argument showLoading changes the screen.
     */
    override fun hideLoading() {}

    override fun showLoading(message: String?) {}

    override fun getGridPaddingBottom(): Int = getPx(R.dimen.purchases_grid_padding_bottom)

    override fun getGridPaddingTop(): Int = getPx(R.dimen.purchases_grid_padding_top)

    override fun getVerticalItemSpacing(): Int = getPx(R.dimen.purchases_grid_vertical_spacing)

    override fun showStatementEmailDialog(email: String) {
        // Pre-fills the presenter-supplied email; the text from the left button goes back to the
        // presenter.
        InputEmailDialog.Builder(requireContext())
                .setPlaceholder(requireContext().resources.getString(R.string.statement_email_dialog_placeholder))
                .setCaption(requireContext().resources.getString(R.string.statement_email_dialog_caption))
                .setText(email)
                .setLeftButton(requireContext().resources.getString(R.string.statement_email_dialog_button),
                        object : InputEmailDialog.OnButtonClickListener {
                            override fun onClick(email: String?) {
                                // The email may be null and is passed on unchanged.
                                mPresenter.onStatementEmailButtonClicked(email)
                            }
                        })
                .setTitle(R.string.statement_email_dialog_title)
                .show()
    }

    override fun showStatementInQueueError(message: String) {
        // Error dialog with the message given by the presenter; its button has no listener.
        FullscreenDialog.Builder<FullscreenDialog>(requireContext())
                .setIcon(R.drawable.ui_kit_error_56_hanoi)
                .setTitle(R.string.statement_queued_dialog_title)
                .setLeftButton(R.string.statement_queued_dialog_button, null)
                .setMessage(message)
                .show()
    }

    override fun showStatementSuccessDialog() {
        FullscreenDialog.Builder<FullscreenDialog>(requireContext())
                .setIcon(R.drawable.ui_kit_success_56_green)
                .setTitle(R.string.statement_success_dialog_title)
                .setMessage(R.string.statement_success_dialog_message)
                .setLeftButton(R.string.statement_success_dialog_button) { mPresenter.onStatementSuccessButtonClicked() }
                .show()
    }
}
