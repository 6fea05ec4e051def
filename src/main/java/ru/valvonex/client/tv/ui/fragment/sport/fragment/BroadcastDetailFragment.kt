/*
 * Shows the detail page of one sports broadcast. A header row and list rows sit above a data-bound
 * layout that holds a background image and a logo. The BroadcastInfo from the arguments is
 * required and seeds the Dagger component that injects BroadcastDetailPresenter. The presenter
 * then fills the page through BroadcastDetailView methods. onCreateView wraps the base rows view
 * in the layout. A scroll listener shifts the background container by the grid's scroll offset.
 * onDestroyView releases the bitmaps and removes that listener.
 */
package ru.valvonex.client.tv.ui.fragment.sport.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentBroadcastDetailBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.tv.di.sports.BroadcastDetailModule
import ru.valvonex.client.tv.di.sports.DaggerBroadcastDetailComponent
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo
import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenter
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastDetailView
import ru.valvonex.client.tv.ui.components.presenter.broadcast.BroadcastViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.AdditionalInfoViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.tvchannels.TvChannelsViewPresenter
import ru.valvonex.client.tv.ui.components.rows.broadcasts.BroadcastDetailHeaderRow
import ru.valvonex.client.tv.ui.components.rows.broadcasts.BroadcastDetailHeaderRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.client.tv.ui.utils.VerticalGridScrollHelper
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class BroadcastDetailFragment : BaseRowsFragment(), BroadcastDetailView {
    @Inject
    lateinit var mPresenter: BroadcastDetailPresenter

    @Inject
    lateinit var mSubscriptionController: SubscriptionController

    @Inject
    lateinit var mTimeProvider: TimeProvider

    @Inject
    lateinit var mStrings: StringResourceWrapper

    @Inject
    lateinit var mLoadingPresenterSelector: LoadingPresenterSelector

    /**
     * Set in onCreateView. The scroll listener and the setBackground, setLogo and onDestroyView
     * methods all use it, so they need it to be set first.
     */
    lateinit var mLayout: FragmentBroadcastDetailBinding

    /**
     * One header row for the whole page. addHeaderRow adds it once, and updateHeaderRow changes it
     * in place.
     */
    private val mHeaderRow = BroadcastDetailHeaderRow()
    private val mHeaderPresenter = BroadcastDetailHeaderRowPresenter()

    /**
     * Created in onViewCreated just before the scroll listener is registered, so onScrolled never
     * sees it unset.
     */
    private lateinit var mScrollHelper: VerticalGridScrollHelper

    private val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The grid's vertical scroll offset may be null, and then the background stays where
            // it is. Example: an offset of 120 moves backgroundContainer to y = -120f, so it
            // scrolls together with the rows.
            val offsetY = mScrollHelper.computeVerticalScrollOffset()
            if (offsetY != null) {
                mLayout.backgroundContainer.y = -offsetY.toFloat()
            }
        }
    }

    override fun onAttachView() {
        mPresenter.bind(this)
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag. dispose happens in onStopInner.
        mPresenter.mIsBinded = false
    }

    override fun initializeDaggerComponent() {
        // The !! makes a missing or unreadable KEY_BROADCAST argument throw here, before anything
        // is injected.
        val broadcastInfo = PersistCache.readFromArgs(arguments, KEY_BROADCAST, BroadcastInfo::class.java)!!
        DaggerBroadcastDetailComponent
            .builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .broadcastDetailModule(BroadcastDetailModule(broadcastInfo))
            .build()
            .inject(this)
    }

    /**
     * The top padding comes from a dimension resource. The bottom padding is 0.
     */
    override fun getPaddingTopRows(): Int = resources.getDimensionPixelSize(R.dimen.broadcast_detail_grid_padding_top)

    override fun getPaddingBottomRows(): Int = 0

    override fun onViewCreated() {
        // The header's action button and header selection both go to the presenter. Selection
        // passes through BroadcastDetailSelectedListener, which holds this fragment.
        mHeaderPresenter.onBroadcastActionClickListener = BroadcastDetailHeaderRowPresenter.OnBroadcastActionClickListener { mPresenter.onBroadcastActionClicked() }
        mHeaderPresenter.onBroadcastSelectedListener = BroadcastDetailSelectedListener(this)
        mScrollHelper = VerticalGridScrollHelper(verticalGridView, false)
        verticalGridView.addOnScrollListener(mScrollListener)

        // Called last, once the header listeners and the scroll helper are in place.
        mPresenter.initialize()
    }

    override fun setBackground(bitmap: Bitmap) {
        mLayout.apply {
            backgroundImage.setImageBitmap(bitmap)
            // Shows the bitmap first, then fades it in over DURATION (500). setLogo works the same
            // way.
            ViewUtils.fadeIn(backgroundImage, DURATION)
        }
    }

    override fun setLogo(bitmap: Bitmap) {
        mLayout.apply {
            logo.setImageBitmap(bitmap)
            ViewUtils.fadeIn(logo, DURATION)
        }
    }

    override fun addHeaderRow(broadcastInfo: LocalBroadcast) {
        // The info is set before addRow, so the header row already carries its data when it is
        // added.
        mHeaderRow.broadcastInfo = broadcastInfo
        addRow(ROW_ID_HEADER, -1, mHeaderRow)
    }

    override fun updateHeaderRow(broadcastInfo: LocalBroadcast) {
        mHeaderRow.broadcastInfo = broadcastInfo
        // Refreshes the existing row by id instead of adding a second header row.
        notifyRowById(ROW_ID_HEADER)
    }

    override fun addListRow(rowId: Int, position: Int, title: String?, items: ArrayList<*>) {
        // A list row gets a header only when title is non-null.
        val header = if (title != null) SimpleHeaderItem(title) else null
        // The row is added with an empty adapter built on the card presenter selector.
        // setItemsForRow then fills it under the same rowId.
        addRow(rowId, position, DefaultListRow(header, ArrayObjectAdapter(mCardPresenterSelector)))
        setItemsForRow(rowId, items, false)
    }

    override fun addPresenterSelectors() {
        addRowPresenterSelector(BroadcastDetailHeaderRow::class.java, mHeaderPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())

        // Each card model class maps to its presenter. The BroadcastInfo and TvChannel presenters
        // share the injected subscription controller.
        addCardPresenterSelector(BroadcastInfo::class.java, BroadcastViewPresenter(context, mSubscriptionController))
        addCardPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        addCardPresenterSelector(
            TvChannel::class.java,
            TvChannelsViewPresenter(context, mTimeProvider, mStrings, mSubscriptionController)
        )
        addCardPresenterSelector(LocalAdditionalInfo::class.java, AdditionalInfoViewPresenter(context))
    }

    override fun onItemClicked(item: Any?) {
        mPresenter.onItemClicked(item)
    }

    override fun onRocketAction(event: RowRocketEvent) {
        mPresenter.onRocketAction(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent. The base view is added into rootView, and rootView is returned
        // as this fragment's view.
        mLayout = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_broadcast_detail, null, false)
        mLayout.rootView.addView(view)
        return mLayout.rootView
    }

    override fun onDestroyView() {
        mLayout.apply {
            // Releases the bitmaps held by the background and logo drawables before the view goes
            // away.
            JustLoadCallback.clearBitmap(backgroundImage.drawable)
            JustLoadCallback.clearBitmap(logo.drawable)
        }
        // Removed before super.onDestroyView(), so the grid stops calling a listener that reads
        // mLayout.
        verticalGridView.removeOnScrollListener(mScrollListener)
        super.onDestroyView()
    }

    /**
     * Rows here come from addHeaderRow and addListRow. This hook and createListRow return null for
     * every input.
     */
    override fun createRow(type: RowType?, rowId: Int): Row? {
        return null
    }

    override fun createListRow(
        type: RowType?,
        rowId: Int,
        header: SimpleHeaderItem?,
        adapter: ArrayObjectAdapter?
    ): ListRow? {
        return null
    }

    override fun onStartInner() = mPresenter.onStart()

    override fun onStopInner() = mPresenter.dispose()

    companion object {
        // Argument key read by initializeDaggerComponent. The argument is required.
        private const val KEY_BROADCAST = "key_broadcast"

        // Id of the single header row, used both to add it and to refresh it.
        private const val ROW_ID_HEADER = 1
        private const val DURATION = 500L
    }
}
