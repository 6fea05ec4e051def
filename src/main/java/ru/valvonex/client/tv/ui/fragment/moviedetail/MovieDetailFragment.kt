/*
 * Builds and updates the content detail screen on a leanback details fragment: an overview row
 * with action buttons, an optional seasons tab, creators, additional data, a paid-action row,
 * collections, recommendations and a closing return row. The injected presenter drives the screen
 * through the view interface, so rows are created on demand and inserted at indexes computed from
 * which earlier rows exist. onCreate reads the arguments and initializes the presenter, and
 * setupBaseUi builds the row adapter. onStart, or becoming visible again, runs onStartInner, which
 * asks the presenter to load content; onStop or hiding disposes the presenter. A texture view
 * hosts the trailer, and its surface is handed to the presenter.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.recyclerview.widget.DividerItemDecoration

import java.util.ArrayList

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.LayoutMovieDetailVideoContainerBinding
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.client.arch.model.LocalContent
import ru.valvonex.client.arch.rocket.RowRocketHelper
import ru.valvonex.client.arch.uicomponent.header.DefaultListRowHeaderPresenter
import ru.valvonex.client.arch.uicomponent.row.DefaultListRow
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.detail.DaggerMovieDetailComponent
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.presentation.model.common.LocalBuyEstMotivationModel
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.client.tv.presentation.model.moviedetail.SeasonInfo
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.NotifyAction
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailPresenter
import ru.valvonex.client.tv.presentation.view.base.RetryInterface
import ru.valvonex.client.tv.presentation.view.moviedetail.MovieDetailView
import ru.valvonex.client.tv.ui.base.loading.LoadingArrayObjectAdapter
import ru.valvonex.client.tv.ui.components.dialog.base.CommonDialogs
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector
import ru.valvonex.client.tv.ui.components.moviedetail.details.MovieDetailDescriptionPresenter
import ru.valvonex.client.tv.ui.components.moviedetail.details.MovieDetailOverviewRow
import ru.valvonex.client.tv.ui.components.moviedetail.details.MovieDetailRowPresenter
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.SeasonsPresenter
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.SeasonsRowPresenter
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.SeasonsTabRow
import ru.valvonex.client.tv.ui.components.moviedetail.seasons.data.SeasonEpisodesData
import ru.valvonex.client.tv.ui.components.moviedetail.support.ReturnRow
import ru.valvonex.client.tv.ui.components.moviedetail.support.ReturnRowPresenter
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.AdditionalInfoViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.MovieCollectionViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.moviedetail.MoviePersonViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.subscription.SubscriptionMotivationViewPresenter
import ru.valvonex.client.tv.ui.utils.LongTapGuideController
import ru.valvonex.client.tv.ui.utils.PaymentExplanationTipGuideController
import ru.valvonex.client.uikit.ColumnsCountHelper
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.pages.BlockType
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.DrawableResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Страница контента
 */

open class MovieDetailFragment : DetailsSupportFragment(), MovieDetailView {

    /**
     * Set while the fragment is hidden, so that onStart and onStop skip the work that
     * onHiddenChanged has already done for that state.
     */
    var mIsHidden = false
    /**
     * Created with the first cover bitmap and added beneath the other children of the details
     * frame.
     */
    var mBackgroundImage: ImageView? = null
    /**
     * View of the last selected item, stored by the selection listener; the long-tap tip is
     * anchored to it.
     */
    var mSelectedView: View? = null

    /**
     * Rows in display order. Assigned in setupBaseUi, so any row method that runs earlier throws
     * on the uninitialized property.
     */
    lateinit var mRowsAdapter: ArrayObjectAdapter
    /**
     * Null until setupBaseUi runs; setDetailData checks it to decide whether the base UI still has
     * to be built.
     */
    var mDetailsOverview: MovieDetailOverviewRow? = null
    var mCreatorsRow: ListRow? = null
    var mRecommendationsRow: ListRow? = null
    var mAdditionalDataRow: ListRow? = null
    var mAdditionalActionRow: AdditionalActionRow? = null
    var mCollectionsRow: ListRow? = null
    var mSeasonsTabRow: SeasonsTabRow? = null
    /**
     * Installed on the overview row as its actions adapter; setActions replaces all its items, and
     * updateAction replaces one in place.
     */
    val mActionAdapter: ArrayObjectAdapter = ArrayObjectAdapter()
    var mCreatorsAdapter: LoadingArrayObjectAdapter? = null
    var mRecommendsAdapter: LoadingArrayObjectAdapter? = null
    var mCollectionsAdapter: ArrayObjectAdapter? = null
    var mAdditionalDataAdapter: LoadingArrayObjectAdapter? = null
    var mAdditionalActionsAdapter: ArrayObjectAdapter? = null
    lateinit var mActionsPresenterSelector: MovieDetailActionsPresenterSelector

    /**
     * Lets setDetailData move focus to the rows grid once, instead of on every content update.
     */
    var mWasVerticalGridRowFocused: Boolean = false

    /**
     * Row to select on the next onStartInner, which then resets it to -1, meaning none.
     */
    var mStartRowPosition = -1
    /**
     * Season block id copied into new season data in setDetailData; -1 means none.
     */
    var mSeasonToSelect = -1

    lateinit var mVideoLayout: LayoutMovieDetailVideoContainerBinding

    /**
     * Tells the shared key and selection listeners which card this is: 0 this one, any other id
     * the fading-series card.
     */
    open val listenerId: Int
        get() = 0

    /**
     * Filled by the component in onAttach; onCreate binds the presenter, so injection has to come
     * first.
     */
    @Inject lateinit var mPresenter: MovieDetailPresenter
    @Inject lateinit var mLongTapGuideController: LongTapGuideController
    @Inject lateinit var mPaymentExplanationTipGuideController: PaymentExplanationTipGuideController
    @Inject lateinit var mLoadingPresenterSelector: LoadingPresenterSelector
    @Inject lateinit var mPosterPresenterSelector: PosterPresenterSelector
    @Inject lateinit var mColumnsHelper: ColumnsCountHelper
    @Inject lateinit var mTime: TimeProvider
    @Inject lateinit var mStrings: StringResourceWrapper
    @Inject lateinit var mDrawables: DrawableResourceWrapper
    /**
     * Created in onViewCreated. The selection and click listeners, onHiddenChanged and onStop read
     * it, so none of them may run before the view exists.
     */
    lateinit var mRowsRocketHelper: RowRocketHelper
    var mVerticalDivider: DividerItemDecoration? = null
    var mSeasonEpisodesData: SeasonEpisodesData? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so mPresenter is ready when onCreate binds it.
        DaggerMovieDetailComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before initialize, so the presenter already has this view when it starts
        // reporting.
        mPresenter.bind(this)

        // Arguments are required; a fragment created without them throws here.
        val arguments = arguments!!
        // -1 means no season was passed; in that case the season is taken from the cached content
        // when there is one.
        var seasonId = arguments.getInt(EXTRA_SEASON, -1)

        // There are two entry paths: a cached content object whose class name is stored under this
        // key, as newInstance writes it, or a bare content id and kind.
        if (arguments.getString(EXTRA_CONTENT_INFO) != null) {
            // The stored class name picks the type to read back; if that class cannot be loaded,
            // Content is used instead.
            val contentClass: Class<*> = try {
                Class.forName(arguments.getString(EXTRA_CONTENT_INFO))
            } catch (e: Exception) {
                Content::class.java
            }

            // When the cache yields nothing, the presenter is not initialized.
            val content = PersistCache.readFromArgs(arguments, EXTRA_CONTENT_INFO, contentClass) as IContent?
            if (content != null) {
                if (seasonId == -1) {
                    seasonId = content.season
                }
                // Content with a title and a Content description is passed whole; otherwise only
                // its id and kind are passed. A non-Content item takes the id path, because as?
                // gives null for it.
                if (content.title != null && (content as? Content)?.description != null) {
                    mPresenter.initialize(content, seasonId)
                } else {
                    mPresenter.initialize(content.id, content.kind, seasonId)
                }
            }
        } else {
            // getInt returns 0 for a missing key.
            val contentId = arguments.getInt(EXTRA_CONTENT_ID)
            val kind = arguments.getInt(EXTRA_KIND)

            mPresenter.initialize(contentId, kind, seasonId)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root is cast to FrameLayout here and to BrowseFrameLayout below, so a root of
        // another type throws.
        val frameLayout = (view as FrameLayout).findViewById<FrameLayout>(R.id.details_frame)
        frameLayout.setBackgroundColor(resources.getColor(R.color.movie_detail_2))

        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent and then added last to the details frame at full size, so it
        // is drawn above the frame's existing children.
        mVideoLayout = DataBindingUtil.inflate(
                inflater, R.layout.layout_movie_detail_video_container, null, false)

        frameLayout.addView(mVideoLayout.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // onFullscreenLeave restores the same resize mode when the trailer leaves fullscreen.
        mVideoLayout.aspectRatioLayout.setResizeMode(4)
        mVideoLayout.textureView.surfaceTextureListener = mSurfaceTextureListener

        val browseFrameLayout = view as BrowseFrameLayout
        browseFrameLayout.setOnChildFocusListener(object : BrowseFrameLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                return false
            }

            override fun onRequestChildFocus(child: View?, focused: View?) {
                // Once the payment tip has been shown, a child focus change cancels any pending
                // show and posts its dismissal again.
                if (mPaymentExplanationTipGuideController.wasShown) {
                    // Подсказка об оплате скрывается через 3 секунды после смены фокуса
                    ThreadUtils.getMainThreadHandler()
                            .removeCallbacks(mPaymentExplanationTipGuideController.mShowGuideRunnable)
                    ThreadUtils.getMainThreadHandler()
                            .postDelayed(mPaymentExplanationTipGuideController.mDismissRunnable, 3000L)
                }
            }
        })
        // The id selects this card's branch of the shared key listener.
        browseFrameLayout.setOnDispatchKeyListener(MovieDetailKeyListener(this, listenerId))
        // Returning the focused view keeps focus in place; returning null lets the normal focus
        // search continue.
        browseFrameLayout.setOnFocusSearchListener { focused, _ ->
            // Пока трейлер развернут, фокус остается на видео
            if (mVideoLayout.aspectRatioLayout.hasFocus()) focused else null
        }

        // With id 3, the listener's onItemClicked takes its non-zero branch; onRocketAction
        // ignores the id.
        mRowsRocketHelper = RowRocketHelper(rowsSupportFragment, MovieDetailActionListener(this, 3))
    }

    /**
     * Drops the row and its adapter together, so later calls treat creators as absent. Nothing
     * happens if the row is already gone.
     */
    override fun onErrorLoadCreators() {
        mCreatorsRow?.let {
            mRowsAdapter.remove(it)
            mCreatorsRow = null
            mCreatorsAdapter = null
        }
    }

    override fun onErrorLoadRecommendations() {
        mRecommendationsRow?.let {
            mRowsAdapter.remove(it)
            mRecommendationsRow = null
            mRecommendsAdapter = null
        }
    }

    /**
     * Ignored when there is no seasons tab row.
     */
    override fun addSeason(season: LocalSeason) {
        mSeasonsTabRow?.addSeason(season)
    }

    /**
     * Also removes the paid-action row, which is placed right after this one.
     */
    override fun removeAdditionalDataRow() {
        mAdditionalDataRow?.let {
            mRowsAdapter.remove(it)
            mAdditionalDataRow = null
            mAdditionalDataAdapter = null
        }
        removeAdditionalActionsRow()
    }

    /**
     * Stores the row and block for onStartInner and setDetailData in case the rows are not built
     * yet, and selects row 1 at once if the rows fragment exists.
     */
    override fun scrollToSeasons(blockId: Int) {
        mStartRowPosition = 1
        mSeasonToSelect = blockId

        rowsSupportFragment?.setSelectedPosition(1, false)
    }

    /**
     * A repeated call while the row exists does nothing.
     */
    override fun addAdditionalDataRow() {
        if (mAdditionalDataRow != null) return

        mAdditionalDataAdapter = getAdditionalDataAdapter(activity)
        mAdditionalDataRow = ListRow(HeaderItem(activity!!.getString(R.string.additional)), mAdditionalDataAdapter)
        mAdditionalDataRow!!.setId(111L)

        // The index counts the optional rows above it. The overview is at 0, followed by the
        // seasons tab and creators when present: both present gives 3, neither gives 1, and one of
        // them gives 2. Creators are judged by their adapter, which is cleared together with the
        // row.
        mRowsAdapter.add(if (mSeasonsTabRow != null && mCreatorsAdapter != null) {
            3
        } else if (mSeasonsTabRow == null && mCreatorsAdapter == null) {
            1
        } else {
            2
        }, mAdditionalDataRow)
    }

    /**
     * Only one paid-action row exists at a time; a call while it is shown changes nothing,
     * including its text.
     */
    override fun addBuyAdditionalRow(actionName: String?, header: CharSequence?, info: String?, priceString: String?, previewPriceString: String?) {
        if (mAdditionalActionRow != null) return

        mAdditionalActionsAdapter = ArrayObjectAdapter(SubscriptionMotivationViewPresenter(activity))

        mAdditionalActionRow = AdditionalActionRow(mAdditionalActionsAdapter!!)
        mAdditionalActionRow!!.setId(114L)
        // One past the additional data index computed the same way, so with both the seasons tab
        // and creators present it is 4.
        mRowsAdapter.add(1 + if (mSeasonsTabRow != null && mCreatorsAdapter != null) {
            3
        } else if (mSeasonsTabRow == null && mCreatorsAdapter == null) {
            1
        } else {
            2
        }, mAdditionalActionRow)

        val localModel: Any

        // Without a price, a plain action card is shown, with empty strings for a missing header
        // or info. With a price, the purchase motivation card is shown.
        if (priceString == null) {
            localModel = LocalActionModel(actionName, header?.toString() ?: "", info ?: "")
        } else {
            localModel = LocalBuyEstMotivationModel(actionName, header, priceString, previewPriceString)
        }
        mAdditionalActionsAdapter!!.add(localModel)
    }

    override fun removeAdditionalActionsRow() {
        mAdditionalActionRow?.let {
            mRowsAdapter.remove(it)
            mAdditionalActionRow = null
            mAdditionalActionsAdapter = null
        }
    }

    /**
     * Reuses the row built by setupBaseUi, or recreates it after an error removed it; items are
     * diffed into the adapter.
     */
    override fun addContentCreators(creatorsList: List<*>) {
        if (mCreatorsAdapter == null) {
            mCreatorsAdapter = getLoadingCreatorsAdapter(activity)
        }
        if (mCreatorsRow == null) {
            mCreatorsRow = ListRow(HeaderItem(activity!!.getString(R.string.creators)), mCreatorsAdapter)
            mCreatorsRow!!.setId(110L)
            // Goes right after the overview, or after the seasons tab when that exists.
            mRowsAdapter.add(if (mSeasonsTabRow != null) 2 else 1, mCreatorsRow)
        }
        mCreatorsAdapter!!.setItems(creatorsList, RowUtils.DIFF_CALLBACK)
    }

    override fun addRecommends(recommends: ArrayList<*>) {
        if (mRecommendsAdapter == null) {
            mRecommendsAdapter = getLoadingRecommendsAdapter()
        }
        if (mRecommendationsRow == null) {
            mRecommendationsRow = ListRow(HeaderItem(activity!!.getString(R.string.recommends_header)), mRecommendsAdapter)
            mRecommendationsRow!!.setId(113L)

            // Inserted before the last row, which setupBaseUi makes the return row.
            mRowsAdapter.add(mRowsAdapter.size() - 1, mRecommendationsRow)
        }
        mRecommendsAdapter!!.setItems(recommends, RowUtils.DIFF_CALLBACK)
    }

    /**
     * The first collection creates the row with that item. The loop below then matches it by id
     * and replaces it with itself, so it is not added twice.
     */
    override fun addMovieCollection(movieCollection: CollectionInfo) {
        if (mCollectionsAdapter == null) {
            val activity = activity
            mCollectionsAdapter = ArrayObjectAdapter(MovieCollectionViewPresenter(activity))
            mCollectionsAdapter!!.add(movieCollection)
            mCollectionsRow = ListRow(HeaderItem(activity!!.getString(R.string.movie_detail_collections)), mCollectionsAdapter)
            mCollectionsRow!!.setId(112L)
            // Goes before recommendations and the return row, or before the return row alone when
            // there is no recommendations adapter.
            mRowsAdapter.add(if (mRecommendsAdapter != null)
                mRowsAdapter.size() - 2
            else
                mRowsAdapter.size() - 1, mCollectionsRow)
        }
        val adapter = mCollectionsAdapter!!
        var isNew = true
        // Entries with a matching id are replaced in place; a collection with a new id is
        // appended.
        for (i in 0 until adapter.size()) {
            val info = adapter.get(i) as CollectionInfo
            if (info.id == movieCollection.id) {
                adapter.replace(i, movieCollection)
                isNew = false
            }
        }
        if (isNew) {
            adapter.add(movieCollection)
        }
    }

    /**
     * Refreshes the single item equal to localContent; the recommendations adapter must already
     * exist.
     */
    override fun updateRecommendation(localContent: LocalContent) {
        mRecommendsAdapter!!.let { it.notifyItemRangeChanged(it.indexOf(localContent), 1) }
    }

    /**
     * Builds the presenters and the starting rows. setDetailData calls it with -1 when the
     * presenter has not called it yet. A second call replaces the row adapter and all its rows.
     */
    override fun setupBaseUi(totalPurchaseForm: Int, isNeedCallLongClick: Boolean) {
        mDetailsOverview = MovieDetailOverviewRow(null)

        // Listener id 0 sends overview action clicks to the presenter.
        val detailsPresenter = MovieDetailRowPresenter(
                MovieDetailDescriptionPresenter(requireActivity(), MovieDetailActionListener(this, 0),
                        mTime, mStrings, mDrawables))

        val otherPresenter = DefaultListRowPresenter()
        otherPresenter.backgroundColor = R.color.bcg_color
        otherPresenter.setHeaderPresenter(DefaultListRowHeaderPresenter(resources.getColor(R.color.bcg_color)))

        // Ids 1 and 2 both lead to the episode branch of item clicks in the action listener.
        val seasonsPresenter = SeasonsPresenter(MovieDetailActionListener(this, 1), MovieDetailActionListener(this, 1),
                MovieDetailActionListener(this, 2))
        val seasonsTabPresenter = SeasonsRowPresenter(seasonsPresenter)

        // Id 0 makes the return row jump back to the overview row.
        val returnRowPresenter = ReturnRowPresenter(MovieDetailViewClickListener(this, 0))
        returnRowPresenter.mBackgroundColor = resources.getColor(R.color.bcg_color)

        val additionalActionsRowPresenter = DefaultListRowPresenter()
        additionalActionsRowPresenter.backgroundColor = R.color.bcg_color

        // Rows are matched by class, so AdditionalActionRow gets its own presenter instead of the
        // ListRow one.
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(MovieDetailOverviewRow::class.java, detailsPresenter)
        presenterSelector.addClassPresenter(ListRow::class.java, otherPresenter)
        presenterSelector.addClassPresenter(AdditionalActionRow::class.java, additionalActionsRowPresenter)
        presenterSelector.addClassPresenter(SeasonsTabRow::class.java, seasonsTabPresenter)
        presenterSelector.addClassPresenter(ReturnRow::class.java, returnRowPresenter)

        mActionsPresenterSelector = MovieDetailActionsPresenterSelector()

        mActionAdapter.setPresenterSelector(mActionsPresenterSelector)

        mDetailsOverview?.let {
            //Если у строки другой адаптер действий, заменяем его нашим
            if (mActionAdapter !== it.mActionsAdapter) {
                it.mActionsAdapter = mActionAdapter
                if (mActionAdapter.getPresenterSelector() == null) {
                    //Если в адаптере нет селектора, задаем ему селектор по умолчанию
                    mActionAdapter.setPresenterSelector(it.mDefaultActionPresenter)
                }
                it.mListener?.onActionsAdapterChanged(it)
            }
        }

        // A new adapter each time, which discards any earlier rows.
        mRowsAdapter = ArrayObjectAdapter(presenterSelector)
        mRowsAdapter.add(0, mDetailsOverview)

        // A form value of 2 adds the seasons tab at once; setDetailData can also add it later for
        // non-video content.
        if (totalPurchaseForm == 2) {
            mSeasonsTabRow = SeasonsTabRow()
            mRowsAdapter.add(1, mSeasonsTabRow)
        }

        // Added before content arrives; setDetailData removes it when the content has no creators.
        mCreatorsAdapter = getLoadingCreatorsAdapter(activity)
        mCreatorsRow = ListRow(HeaderItem(activity!!.getString(R.string.creators)), mCreatorsAdapter)
        mCreatorsRow!!.setId(110L)

        mRowsAdapter.add(if (mSeasonsTabRow != null) 2 else 1, mCreatorsRow)

        mPosterPresenterSelector.setIsNeedCallLongClick(isNeedCallLongClick)
        // The listener carries no item: the long-pressed poster is the selected one of the rows.
        mPosterPresenterSelector.setOnLongClickListener {
            mPresenter.onLongItemClicked(RowUtils.getSelectedElement(rowsSupportFragment)?.mSelectedItem)
        }

        mRecommendsAdapter = getLoadingRecommendsAdapter()
        mRecommendationsRow = ListRow(HeaderItem(activity!!.getString(R.string.recommends_header)), mRecommendsAdapter)
        mRecommendationsRow!!.setId(113L)

        // Appended in order, so recommendations come before the return row, which stays last;
        // insertions in other methods count on that.
        mRowsAdapter.add(mRecommendationsRow)
        mRowsAdapter.add(ReturnRow())

        // Setting the adapter shows the rows; the listeners are attached after that.
        adapter = mRowsAdapter
        // The selection listener takes this card's id; clicks on the main rows use id 0.
        setOnItemViewSelectedListener(MovieDetailItemSelectedListener(this, listenerId))

        // Row item clicks use id 0, the branch that dispatches on item type.
        onItemViewClickedListener = MovieDetailActionListener(this, 0)
    }

    /**
     * Loading placeholders use the shared loading selector, and every other item uses the person
     * presenter; the adapter also gets a string key and the helper's even column count.
     */
    fun getLoadingCreatorsAdapter(activity: FragmentActivity?): LoadingArrayObjectAdapter {
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        presenterSelector.addClassPresenter(Any::class.java, MoviePersonViewPresenter(activity))
        return LoadingArrayObjectAdapter(presenterSelector, "movie_detail_persons", mColumnsHelper.evenColumnsCount)
    }

    /**
     * Recommendations use the poster selector, so their cards follow the long-click setting made
     * in setupBaseUi.
     */
    fun getLoadingRecommendsAdapter(): LoadingArrayObjectAdapter {
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)

        presenterSelector.addClassPresenterSelector(Any::class.java, mPosterPresenterSelector)
        return LoadingArrayObjectAdapter(presenterSelector, BlockType.COLLECTION.token, mColumnsHelper.columnsCount)
    }

    fun getAdditionalDataAdapter(activity: FragmentActivity?): LoadingArrayObjectAdapter {
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenterSelector(LoadingModel::class.java, mLoadingPresenterSelector)
        presenterSelector.addClassPresenter(Any::class.java, AdditionalInfoViewPresenter(activity))
        return LoadingArrayObjectAdapter(presenterSelector, "episode", mColumnsHelper.columnsCount)
    }

    /**
     * Hands each new or resized surface to the presenter and clears it when the surface is
     * destroyed. Returning false leaves releasing the SurfaceTexture to whoever holds it.
     */
    val mSurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            mVideoLayout.textureView.scaleX = 1.00001f
            mPresenter.setPlayerSurfaceTexture(surface)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            mVideoLayout.textureView.scaleX = 1.00001f
            mPresenter.setPlayerSurfaceTexture(surface)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            mPresenter.setPlayerSurfaceTexture(null)
            return false
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    /**
     * Fades the video container in over one second and makes it focusable. While it has focus, the
     * focus search and back key handlers of this screen act on it.
     */
    override fun onTrailerPlay() {
        ViewUtils.fadeIn(mVideoLayout.aspectRatioLayout, 1000L)
        mVideoLayout.aspectRatioLayout.isFocusable = true
        mDetailsOverview!!.mListener?.onTrailerAvailable()
    }

    override fun onVideoSizeChanged(pixelWidthHeightRatio: Float, width: Int, height: Int) {
        // A zero width or height gives 1. Otherwise the ratio is pixel ratio times width over
        // height; for example, 1 × 1920 / 1080 is about 1.78.
        mVideoLayout.aspectRatioLayout.setAspectRatio(
                if (width == 0 || height == 0)
                    1f
                else
                    pixelWidthHeightRatio * width / height)
    }

    /**
     * Called by the key listener when back is pressed while the video has focus. It mutes the
     * trailer, hides the arrow, brings the rows back and refocuses them, clears keep-screen-on and
     * reports impressions.
     */
    fun onFullscreenLeave() {
        mPresenter.setPlayerMuted(true)
        mVideoLayout.aspectRatioLayout.setResizeMode(4)
        ViewUtils.setViewVisible(mVideoLayout.arrowDown, false)

        rowsSupportFragment.verticalGridView.animateIn()
        rowsSupportFragment.verticalGridView.requestFocus()

        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mPresenter.descriptionImpression()
        mPresenter.buttonsImpression()
        mPresenter.trailerLeaveFullScreen()
    }

    /**
     * While hidden, this work waits for onHiddenChanged(false).
     */
    override fun onStart() {
        super.onStart()
        if (!mIsHidden) {
            onStartInner()
        }
    }

    /**
     * Hiding does what onStop does and sets mIsHidden so the next onStop skips it; showing again
     * repeats onStartInner.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mIsHidden = true
            mPresenter.dispose()
            ThreadUtils.getMainThreadHandler().removeCallbacks(mRowsRocketHelper.mSectionImpressionRunnable)
        } else {
            mIsHidden = false
            onStartInner()
        }
    }

    /**
     * Nothing happens until the rows fragment exists.
     */
    fun onStartInner() {
        val rowsFragment = rowsSupportFragment ?: return
        rowsFragment.verticalGridView.requestFocus()
        rowsFragment.verticalGridView.setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE)

        // The divider is added on the first start and reused afterwards.
        if (mVerticalDivider == null) {
            mVerticalDivider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            mVerticalDivider!!.setDrawable(resources.getDrawable(R.drawable.card_vertical_margin))
            rowsFragment.verticalGridView.addItemDecoration(mVerticalDivider!!)
        }
        // A pending row index, set by scrollToSeasons, is applied once and then cleared.
        if (mStartRowPosition != -1) {
            rowsFragment.setSelectedPosition(mStartRowPosition, false)
            mStartRowPosition = -1
        }

        // With the seasons row selected and season data present, the tab row refreshes its focus.
        if (mSeasonsTabRow != null && mSeasonEpisodesData != null && rowsFragment.selectedPosition == 1) {
            mSeasonsTabRow?.updateFocus()
        }

        // Runs on every start or unhide, so content reloads each time the screen comes back.
        mPresenter.loadContent()
    }

    /**
     * Skipped while hidden, because onHiddenChanged has already disposed the presenter and removed
     * the pending impression.
     */
    override fun onStop() {
        if (!mIsHidden) {
            mPresenter.dispose()
            ThreadUtils.getMainThreadHandler().removeCallbacks(mRowsRocketHelper.mSectionImpressionRunnable)
        }

        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        // Marks the presenter as unbound once the fragment leaves its activity.
        mPresenter.mIsBinded = false
    }

    override fun onDestroyView() {
        // Views are unbound and the cover bitmap is cleared before the superclass tears down the
        // view.
        RowUtils.unbindViews(rowsSupportFragment)
        mBackgroundImage?.let { JustLoadCallback.clearBitmap(it.drawable) }
        super.onDestroyView()
    }

    /**
     * Builds the base UI if the presenter has not done so; after that, a null content changes
     * nothing.
     */
    override fun setDetailData(content: IContent?, isFavorite: Boolean, isNeedCallLongClick: Boolean) {
        if (mDetailsOverview == null) {
            setupBaseUi(-1, isNeedCallLongClick)
        }
        content?.let {
            mDetailsOverview!!.mItem = it

            mDetailsOverview!!.mListener?.onItemChanged(mDetailsOverview!!)

            // Non-video content gets a seasons tab at row 1 if it has none.
            if (!it.isVideo && mSeasonsTabRow == null) {
                mSeasonsTabRow = SeasonsTabRow()
                mRowsAdapter.add(1, mSeasonsTabRow)
            }
            // For video content, an existing tab is emptied. Otherwise new season data is built
            // and shown, and the tab is removed when the data has no seasons and the content is
            // not isFakeNotBooked.
            if (mSeasonsTabRow != null) {
                // The last argument is true only when the episode sort order is "re".
                mSeasonEpisodesData = if (it.isVideo) null else SeasonEpisodesData(it, it.seasons, it.isReverseSortOrder)

                if (mSeasonEpisodesData != null) {
                    // A block requested by scrollToSeasons is passed into the data before the tab
                    // shows it.
                    if (mSeasonToSelect != -1) {
                        mSeasonEpisodesData!!.mSeasonToSelect = mSeasonToSelect
                    }
                    val newSeasonData = mSeasonEpisodesData!!.mSeasonsDataMap
                    if ((newSeasonData != null && !newSeasonData.seasonsData.isEmpty()) || it.isFakeNotBooked) {
                        mSeasonsTabRow!!.setItem(mSeasonEpisodesData)
                    } else {
                        mRowsAdapter.remove(mSeasonsTabRow)
                        mSeasonsTabRow = null
                    }
                } else {
                    mSeasonsTabRow!!.setItem(null)
                }
            }

            // The creators row from setupBaseUi is removed unless the content is a Content with
            // has_creators set; addContentCreators can add it back.
            if (!(it is Content && it.has_creators)) {
                mRowsAdapter.remove(mCreatorsRow)
                mCreatorsRow = null
                mCreatorsAdapter = null
            }
            // Focus moves to the rows grid on the first update that finds the grid, and not again
            // from here.
            rowsSupportFragment?.let { rowsFragment ->
                if (rowsFragment.verticalGridView != null && !mWasVerticalGridRowFocused) {
                    rowsFragment.verticalGridView.requestFocus()
                    mWasVerticalGridRowFocused = true
                }
            }
        }
    }

    override fun showError(error: DefaultErrorBundle?, retryInterface: RetryInterface?) {
        // The retry is wrapped in a Runnable only when a retry interface is given.
        CommonDialogs.showUnknownErrorWithRetry(context, error, retryInterface?.let { ri -> Runnable { ri.retry() } }, null)
    }

    override fun setCoverBitmap(cover: Bitmap?) {
        // Ignored before the view exists and after it is destroyed.
        if (view == null) return

        // Created once and added at index 0, so it sits beneath the rest of the frame; it starts
        // as GONE until the fade-in shows it.
        if (mBackgroundImage == null) {
            val root = requireView().findViewById<FrameLayout>(R.id.details_frame)
            val imageView = ImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.visibility = View.GONE
            mBackgroundImage = imageView
            root.addView(mBackgroundImage, 0)
            ViewUtils.fadeIn(mBackgroundImage!!, 1000L)
        }

        mBackgroundImage!!.setImageBitmap(cover)
    }

    override fun setActions(actions: List<*>?) {
        // The whole action set is laid out on two lines if any action needs it. Every item must be
        // a BaseAction, or the cast throws.
        mActionsPresenterSelector.mIsTwoLines = CollectionUtils.any(actions) { action -> (action as BaseAction).isTwoLines }
        mActionAdapter.setItems(actions, null)
        mPresenter.buttonsImpression()
    }

    /**
     * Replaces the first action with the same type; if no action has that type, nothing changes. A
     * null action throws only when the adapter has an item to compare against.
     */
    override fun updateAction(action: BaseAction?) {
        (0 until mActionAdapter.size())
                .firstOrNull { (mActionAdapter.get(it) as BaseAction).mType == action!!.mType }
                ?.let { mActionAdapter.replace(it, action!!) }
    }

    override fun showLongTapTipGuide() {
        mLongTapGuideController.showTipGuide(mSelectedView)
    }

    override fun updateContent() {
        mPresenter.loadContent()
    }

    /**
     * Creates the adapter if it is missing but does not add the row; addAdditionalDataRow does
     * that.
     */
    override fun updateAdditionalData(additionalData: ArrayList<*>) {
        if (mAdditionalDataAdapter == null) {
            mAdditionalDataAdapter = getAdditionalDataAdapter(activity)
        }
        mAdditionalDataAdapter!!.setItems(additionalData, RowUtils.DIFF_CALLBACK)
    }

    /**
     * The yes button cancels the preorder through the click listener with id 1; the no button has
     * no listener.
     */
    override fun showCancelPreorderDialog() {
        FullscreenDialog.Builder<FullscreenDialog>(requireActivity()).setTitle(R.string.cancel_preorder_title)
                .setMessage(R.string.cancel_preorder_message)
                .setLeftButton(R.string.cancel_preorder_no, null)
                .setRightButton(R.string.cancel_preorder_yes, MovieDetailViewClickListener(this, 1))
                .show()
    }

    /**
     * Stored on the overview row, and the row's listener is told to rebind; ignored before
     * setupBaseUi.
     */
    override fun setActorsString(actorsString: String?) {
        mDetailsOverview?.let {
            it.mActorsString = actorsString
            it.mListener?.onItemChanged(it)
        }
    }

    /**
     * Only makes sure the row exists; its items come from updateAdditionalData.
     */
    override fun onEditorChoiceLoaded() {
        addAdditionalDataRow()
    }

    /**
     * An empty list removes the additional data and paid-action rows. Otherwise the row is made
     * sure to exist and a copy of the list is diffed into it.
     */
    override fun addAdditionalInfo(infoList: List<*>) {
        if (infoList.isEmpty()) {
            removeAdditionalDataRow()
        } else {
            addAdditionalDataRow()
            updateAdditionalData(ArrayList(infoList))
        }
    }

    /**
     * When both are null, the paid-action row is removed. Otherwise the row is added with the
     * title and button text, unless it already exists.
     */
    override fun addPaidDataInfo(title: String?, buttonTitle: CharSequence?) {
        if (title == null && buttonTitle == null) {
            removeAdditionalActionsRow()
        } else {
            addBuyAdditionalRow(title, buttonTitle, null, null, null)
        }
    }

    override fun addCreatorsListInfo(creatorsText: String?) {
        setActorsString(creatorsText)
    }

    /**
     * The background id only names the image for statistics; the bitmap is what is shown. The image fetcher hands
     * it over on its own thread, and the cover fades in on the main one.
     */
    override fun setCoverImage(cover: Bitmap?, backgroundId: Int?) {
        ThreadUtils.runOnUiThread { setCoverBitmap(cover) }
    }

    /**
     * Nothing to prepare: the trailer starts when the presenter has its descriptor and calls
     * onTrailerPlay.
     */
    override fun onNeedPlayTrailer() {}

    override fun showPaymentExplanationTipGuide() {
        mPaymentExplanationTipGuideController.showTipGuide(activity!!.findViewById(R.id.root))
    }

    /**
     * A separate class, so the selector in setupBaseUi gives this row its own presenter; the row
     * has no header.
     */
    class AdditionalActionRow private constructor(rowHeader: HeaderItem?, adapter: ObjectAdapter) : DefaultListRow(rowHeader, adapter) {
        constructor(adapter: ArrayObjectAdapter) : this(null, adapter)
    }

    /**
     * One notify action updates both the overview button and the seasons tab.
     */
    override fun updateNotifyAction(action: NotifyAction) {
        updateAction(action)
        mSeasonsTabRow?.updateNotifyAction(action)
    }

    companion object {

        const val EXTRA_CONTENT_ID = "contentID"
        const val EXTRA_CONTENT_INFO = "contentInfo"
        const val EXTRA_KIND = "kind"
        const val EXTRA_SEASON = "season"

        @JvmStatic
        fun newInstance(contentInfo: IContent, season: Int): MovieDetailFragment {
            val args = Bundle()
            args.putString(EXTRA_CONTENT_INFO, contentInfo.javaClass.name)
            PersistCache.writeToArgs(contentInfo, args, contentInfo.javaClass, EXTRA_CONTENT_INFO)
            args.putInt(EXTRA_SEASON, season)

            val fragment = MovieDetailFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Implemented by MovieDetailActionListener, which applies a season only while row 1 is
     * selected.
     */
    interface SeasonSelectedListener {
        fun onSeasonSelected(selectedSeason: SeasonInfo?)
    }
}
