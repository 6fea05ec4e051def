package ru.valvonex.client.tv.ui.fragment.fadingseries

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row

import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.header.DefaultListRowHeaderPresenter
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalEpisode
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason
import ru.valvonex.client.tv.ui.components.moviedetail.actions.MovieDetailActionsPresenterSelector
import ru.valvonex.client.tv.ui.components.moviedetail.details.MovieDetailOverviewRow
import ru.valvonex.client.tv.ui.components.moviedetail.support.ReturnRow
import ru.valvonex.client.tv.ui.components.moviedetail.support.ReturnRowPresenter
import ru.valvonex.client.tv.ui.components.presenter.fadingseries.FadingEpisodeViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.fadingseries.FadingSeriesDescriptionRowPresenter
import ru.valvonex.client.tv.ui.components.presenter.fadingseries.FadingSeriesOverviewRowPresenter
import ru.valvonex.client.tv.ui.components.rows.common.adapter.FadingSeriesAdapter
import ru.valvonex.client.tv.ui.components.rows.common.presenter.FadingSeriesListRowPresenter
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailActionListener
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailFragment
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailItemSelectedListener
import ru.valvonex.client.tv.ui.fragment.moviedetail.MovieDetailViewClickListener
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video

/**
 * Content card of a fading series. It is the content card of MovieDetailFragment with its own rows:
 * the fading-series overview at 0, the episodes laid out in a table by FadingSeriesAdapter at 1,
 * the series description at 2, then creators, recommendations and the return row. The shared key
 * and selection listeners tell it apart by id 1.
 */
class FadingSeriesDetailFragment : MovieDetailFragment() {

    /**
     * Episodes of the series, column by column in a table of the screen's columns (row 1).
     */
    lateinit var mSeasonAdapter: FadingSeriesAdapter

    override val listenerId: Int
        get() = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.details_frame).background = FadingSeriesBackgroundDrawable(resources)
    }

    override fun setupBaseUi(totalPurchaseForm: Int, isNeedCallLongClick: Boolean) {
        val overview = MovieDetailOverviewRow(null)
        mDetailsOverview = overview

        mActionsPresenterSelector = MovieDetailActionsPresenterSelector()
        mActionAdapter.setPresenterSelector(mActionsPresenterSelector)
        overview.mActionsAdapter = mActionAdapter

        val episodesPresenterSelector = ClassPresenterSelector()
        episodesPresenterSelector.addClassPresenter(LocalEpisode::class.java, FadingEpisodeViewPresenter(activity))
        mSeasonAdapter = FadingSeriesAdapter(mColumnsHelper.columnsCount, "episode", mColumnsHelper.columnsCount,
                episodesPresenterSelector)
        val episodesPresenter = FadingSeriesListRowPresenter()

        val otherPresenter = DefaultListRowPresenter()
        otherPresenter.backgroundColor = R.color.bcg_color
        otherPresenter.setHeaderPresenter(DefaultListRowHeaderPresenter(resources.getColor(R.color.bcg_color)))

        val returnRowPresenter = ReturnRowPresenter(MovieDetailViewClickListener(this, 0))
        returnRowPresenter.mBackgroundColor = resources.getColor(R.color.bcg_color)

        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(MovieDetailOverviewRow::class.java,
                FadingSeriesOverviewRowPresenter(MovieDetailActionListener(this, 0)))
        presenterSelector.addClassPresenter(EpisodesRow::class.java, episodesPresenter)
        presenterSelector.addClassPresenter(DescriptionRow::class.java, FadingSeriesDescriptionRowPresenter())
        presenterSelector.addClassPresenter(ListRow::class.java, otherPresenter)
        presenterSelector.addClassPresenter(ReturnRow::class.java, returnRowPresenter)

        mRowsAdapter = ArrayObjectAdapter(presenterSelector)
        mRowsAdapter.add(0, overview)
        mRowsAdapter.add(1, EpisodesRow(mSeasonAdapter))

        mPosterPresenterSelector.setIsNeedCallLongClick(isNeedCallLongClick)

        mCreatorsAdapter = getLoadingCreatorsAdapter(activity)
        mCreatorsRow = ListRow(HeaderItem(getString(R.string.creators)), mCreatorsAdapter).apply { setId(110L) }
        mRowsAdapter.add(mCreatorsRow)

        mRecommendsAdapter = getLoadingRecommendsAdapter()
        mRecommendationsRow = ListRow(HeaderItem(getString(R.string.recommends_header)), mRecommendsAdapter).apply { setId(113L) }
        mRowsAdapter.add(mRecommendationsRow)
        mRowsAdapter.add(ReturnRow())

        adapter = mRowsAdapter
        setOnItemViewSelectedListener(MovieDetailItemSelectedListener(this, listenerId))
        // Episode clicks take the listener's episode branch (any id but 0), the other rows id 0.
        val mainRowsListener = MovieDetailActionListener(this, 0)
        val episodesListener = MovieDetailActionListener(this, 1)
        onItemViewClickedListener = BaseOnItemViewClickedListener<Any> { itemViewHolder, item, rowViewHolder, row ->
            (if (row is EpisodesRow) episodesListener else mainRowsListener)
                    .onItemClicked(itemViewHolder, item, rowViewHolder, row)
        }
    }

    /**
     * The content's synopsis goes into its own row, under the episodes.
     */
    override fun setDetailData(content: IContent?, isFavorite: Boolean, isNeedCallLongClick: Boolean) {
        super.setDetailData(content, isFavorite, isNeedCallLongClick)
        val row = DescriptionRow(content?.synopsis)
        val index = 2
        if (mRowsAdapter.size() > index && mRowsAdapter.get(index) is DescriptionRow) {
            mRowsAdapter.replace(index, row)
        } else {
            mRowsAdapter.add(index, row)
        }
    }

    /**
     * The series' episodes fill the table; each one knows it belongs to a fading series.
     */
    override fun addSeason(season: LocalSeason) {
        val episodes = season.mVideos.map { LocalEpisode(it as Video, season.mHasSubscription, true) }
        mSeasonAdapter.setItems(episodes, RowUtils.DIFF_CALLBACK)
    }

    /**
     * The row of the episodes table.
     */
    class EpisodesRow(adapter: FadingSeriesAdapter) : ListRow(adapter)

    /**
     * The series description, drawn by FadingSeriesDescriptionRowPresenter.
     */
    class DescriptionRow(@JvmField val mDescription: String?) : Row()

    companion object {
        /**
         * Places the focused row of the card's grid: the window offset (percent of the grid and
         * pixels) and the offset within the item (percent and pixels).
         */
        @JvmStatic
        fun setGridViewAlignment(gridView: BaseGridView?, windowOffsetPercent: Float, windowOffset: Int,
                                 itemOffsetPercent: Float, itemOffset: Int) {
            if (gridView == null) return
            gridView.windowAlignmentOffsetPercent = windowOffsetPercent
            gridView.windowAlignmentOffset = windowOffset
            gridView.itemAlignmentOffsetPercent = itemOffsetPercent
            gridView.itemAlignmentOffset = itemOffset
        }
    }
}
