/*
 * Shows one bundle screen: a header row at position 0 followed by list rows of cards, over a
 * background colour, an optional gradient and an image. The bundle id from the arguments goes into
 * the injected BundlesPresenter, which is bound on create and then drives the screen through
 * setHeader, setItems and the background setters. The presenter is started and disposed with the
 * fragment's visibility through the inner start and stop hooks. The purchase flag from the header
 * also changes how the list scrolls.
 */
package ru.valvonex.client.tv.ui.fragment.bundles

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row

import javax.inject.Inject

import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentBundlesBinding
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.arch.uicomponent.item.SimpleHeaderItem
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.tv.di.bundles.BundlesModule
import ru.valvonex.client.tv.di.bundles.DaggerBundlesComponent
import ru.valvonex.client.tv.presentation.model.common.LocalBundlesHeaderModel
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenter
import ru.valvonex.client.tv.presentation.presenter.pages.RowType
import ru.valvonex.client.tv.presentation.view.BundlesView
import ru.valvonex.client.tv.ui.components.rows.bundles.BundlesHeaderRow
import ru.valvonex.client.tv.ui.components.rows.bundles.BundlesHeaderRowPresenter
import ru.valvonex.client.tv.ui.fragment.base.BaseRowsFragment
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class BundlesFragment : BaseRowsFragment(), BundlesView {
    /**
     * A single header row instance; setHeader swaps its model and refreshes it in place.
     */
    val mBundlesRow = BundlesHeaderRow()
    @Inject
    lateinit var mBundlesPresenter: BundlesPresenter
    @Inject
    lateinit var mStrings: StringResourceWrapper
    @Inject
    lateinit var mPosterPresenterSelector: PosterPresenterSelector
    /**
     * Copied from the last header model; onListRowItemSelected adjusts scrolling only while it is
     * true.
     */
    var mIsPurchased = false
    var mBinding: FragmentBundlesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The rows view from the base class is added as a child of the bundles layout's root, and
        // that root is returned instead.
        val rowsView = super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate<FragmentBundlesBinding?>(
            LayoutInflater.from(getActivity()),
            R.layout.fragment_bundles,
            null,
            false
        )
        mBinding!!.rootView.addView(rowsView)


        return mBinding!!.rootView
    }

    /**
     * Returns null because rows here are added directly by onViewCreated and setItems.
     */
    override fun createRow(rowType: RowType?, artificialPosition: Int): Row? {
        return null
    }

    override fun createListRow(
        rowType: RowType?,
        artificialPosition: Int,
        header: SimpleHeaderItem?,
        adapter: ArrayObjectAdapter?
    ): ListRow? {
        return null
    }

    override fun setHeader(bundlesHeaderModel: LocalBundlesHeaderModel?) {
        // The model must be non-null. If it is purchased and the header holds the selection,
        // selection moves to the first list row.
        mIsPurchased = bundlesHeaderModel!!.mIsPurchased
        mBundlesRow.bundlesModel = bundlesHeaderModel
        notifyRowById(HEADER_POSITION)
        sectionImpression()
        if (bundlesHeaderModel.mIsPurchased && getSelectedPosition() == HEADER_POSITION) {
            setSelectedPosition(DEFAULT_POSITION, true)
        }
    }

    override fun onStartInner() {
        mBundlesPresenter.onStart()
    }

    /**
     * Paired with onStartInner: the presenter is disposed on each hide or stop and started again
     * on each show or start.
     */
    override fun onStopInner() {
        mBundlesPresenter.dispose()
    }

    override fun initializeDaggerComponent() {
        // Bundle.getInt yields 0 when the key is missing; the arguments themselves must be set, as
        // newInstance does.
        val bundleId: Int = arguments!!.getInt(KEY_COLLECTION_ID)

        DaggerBundlesComponent.builder()
            .mainComponent(AppComponentHolder.getInstance().mMainComponent)
            .bundlesModule(BundlesModule(bundleId))
            .build()
            .inject(this)
    }

    override fun onAttachView() {
        mBundlesPresenter.bind(this)
    }

    override fun onDetachView() {
        // Only clears the presenter's bound flag.
        mBundlesPresenter.mIsBinded = false
    }

    override fun onDestroyView() {
        // Hands the image drawable to clearBitmap while the binding is still in place, before the
        // base class destroys the view.
        JustLoadCallback.clearBitmap(mBinding!!.backgroundImage.drawable)
        super.onDestroyView()
    }

    override fun addPresenterSelectors() {
        // Turns on meta display in the shared injected card selector before it is registered for
        // CardlistContent items.
        mPosterPresenterSelector.mPosterViewPresenter.isNeedShowMeta = true
        val bundlesHeaderRowPresenter = BundlesHeaderRowPresenter()
        // HD and SD clicks pass the clicked view's title to the presenter.
        bundlesHeaderRowPresenter.onHdButtonClickListener = View.OnClickListener { v ->
            mBundlesPresenter.onHdButtonClicked(UiKitUtils.getTitle(v))
        }
        bundlesHeaderRowPresenter.onSdButtonClickListener = View.OnClickListener { v ->
            mBundlesPresenter.onSdButtonClicked(UiKitUtils.getTitle(v))
        }
        bundlesHeaderRowPresenter.onRocketImpressionListener =
            object : BundlesHeaderRowPresenter.OnRocketImpressionListener {
                override fun onRocketImpression(rocketEvent: String, title: String) {
                    mBundlesPresenter.rocketImpression(rocketEvent, title)
                }
            }
        addRowPresenterSelector(BundlesHeaderRow::class.java, bundlesHeaderRowPresenter)
        addRowPresenterSelector(DefaultListRow::class.java, DefaultListRowPresenter())
        addCardPresenterSelector(CardlistContent::class.java, mPosterPresenterSelector)
    }

    override fun onViewCreated() {
        // The header row is added before the presenter initialises, so header data that arrives
        // later only needs the in-place refresh in setHeader.
        addRow(HEADER_POSITION, -1, mBundlesRow)
        mBundlesPresenter.initialize()
    }

    override fun getPaddingTopRows(): Int {
        return 0
    }

    override fun getPaddingBottomRows(): Int {
        return resources.getDimensionPixelSize(R.dimen.rows_bundle_padding_bottom)
    }

    override fun setItems(position: Int, items: List<*>?) {
        // Each call adds a new headerless row at the given position, using the base card selector,
        // then fills it.
        addRow(position, -1, DefaultListRow(null, ArrayObjectAdapter(mCardPresenterSelector)))
        setItemsForRow(position, items, false)
        sectionImpression()
    }

    override fun setBackgroundColor(colorHex: String?, shouldDrawGradient: Boolean) {
        val backgroundColor: Int
        // A null or empty colour falls back to the collection colour; a string such as #1A2B3C is
        // parsed, and Color.parseColor throws on a format it does not know.
        if (!TextUtils.isEmpty(colorHex)) {
            backgroundColor = Color.parseColor(colorHex)
        } else {
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.collection_background)
        }
        mBinding!!.rootView.setBackgroundColor(backgroundColor)
        // The gradient runs top to bottom from the gradient_top colour into the background colour;
        // without the flag, an earlier gradient is left as it is.
        if (shouldDrawGradient) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(ContextCompat.getColor(context!!, R.color.gradient_top), backgroundColor)
            )
            mBinding!!.gradientView.setBackground(gradient)
        }
    }

    override fun setBackgroundImage(background: Bitmap?) {
        ViewUtils.setViewVisible(mBinding!!.background, true)
        mBinding!!.backgroundImage.setImageBitmap(background)
    }

    override fun onItemClicked(item: Any?) {
        mBundlesPresenter.onItemClick(item)
    }

    override fun onListRowItemSelected(
        item: Any?,
        row: Int,
        selectedRow: Int,
        itemPosition: Int,
        columnIndex: Int
    ) {
        // Example: selecting an item in row 1 aligns the focused row at 75 percent of the grid's
        // height, and any other row at 50; the setter is skipped when the value already matches.
        if (mIsPurchased) {
            val windowAlignmentOffsetPercent: Float
            if (selectedRow == ROW_COLLECTIONS) {
                windowAlignmentOffsetPercent = 75f
            } else {
                windowAlignmentOffsetPercent = 50f
            }
            //смещение окна прокрутки
            if (verticalGridView != null && verticalGridView.windowAlignmentOffsetPercent != windowAlignmentOffsetPercent) {
                verticalGridView.windowAlignmentOffsetPercent = windowAlignmentOffsetPercent
            }
        }
    }

    override fun onRocketAction(action: RowRocketEvent) {
        mBundlesPresenter.rocketAction(action)
    }

    companion object {
        const val KEY_COLLECTION_ID = "key_collection_id"
        private const val HEADER_POSITION = 0
        /**
         * DEFAULT_POSITION and ROW_COLLECTIONS both mean the first list row under the header at
         * position 0.
         */
        private const val DEFAULT_POSITION = 1
        private const val ROW_COLLECTIONS = 1

        @JvmStatic
        fun newInstance(collectionId: Int): BundlesFragment {
            val fragment = BundlesFragment()
            val args = Bundle()
            args.putInt(KEY_COLLECTION_ID, collectionId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
