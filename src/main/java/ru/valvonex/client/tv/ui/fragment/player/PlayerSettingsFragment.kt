/*
 * Builds three tabbed pages of player settings (qualities, localizations, subtitles) from the data
 * in HolderSettingsProvider and the current choices held in ContentSettingsController, and hands
 * every clicked item back to the owning PlayerFragment. onViewCreated creates the views, the row
 * adapters, the pages and the pager. onStartInner first calls updateRows, then reports a
 * restricted-section impression for a requested tab, then switches to that tab. updateRows
 * rebuilds each adapter, marks the checked row through updateRowsSelection and enables or disables
 * each page. mSettingsProvider and mContentSettingsController are lateinit, so they must be
 * assigned before onStartInner or updateRows runs.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Row
import androidx.leanback.widget.VerticalGridView
import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

import ru.valvonex.client.R
import ru.valvonex.client.tv.presentation.model.base.LocalCheckableModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerLocalizationModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.client.tv.presentation.model.player.PlayerQualityContext
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerRestrictionModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSubtitlesModel
import ru.valvonex.client.tv.presentation.model.player.PlayerSettingsForcedSubtitleRow
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerForcedSubtitlePresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerLocalizationPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerQualityPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerRestrictionPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerSubtitlesPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsGroupRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsGroupRowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsLocalizationRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsQualityRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRestrictionRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsSubtitlesRow
import ru.valvonex.client.tv.ui.fragment.base.StateTvFragment
import ru.valvonex.client.utils.ViewPagerScroller.SmoothScroller
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Subtitle
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitTabLayout
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ViewUtils

/**
 * Acts as the PlayerQualityContext for every quality model it creates: each
 * LocalPlayerQualityModel gets context = this, so it can reach the player through controller.
 */
class PlayerSettingsFragment(val mPlayerFragment: PlayerFragment) : StateTvFragment(), PlayerQualityContext {

    // Views
    lateinit var mControls: ViewGroup
    /**
     * Shown in place of mControls until hideLoader swaps them.
     */
    lateinit var mLoader: ProgressBar
    lateinit var mTabs: UiKitTabLayout
    lateinit var mPager: UiKitViewPager

    // Settings provider
    lateinit var mSettingsProvider: HolderSettingsProvider

    // Content settings controller
    lateinit var mContentSettingsController: ContentSettingsController

    // Rows adapters
    lateinit var mLocalizationRowsAdapter: ArrayObjectAdapter
    /**
     * The three adapters share mRowPresenter, so one adapter can hold rows of mixed classes.
     */
    lateinit var mQualitiesRowsAdapter: ArrayObjectAdapter
    lateinit var mSubtitlesRowsAdapter: ArrayObjectAdapter

    // Trailer?
    var mIsTrailer = false

    // Selected tab: tab position + 1, 0 means no tab requested
    var mSelectedTab = 0

    // Quality changed?
    var mQualityChanged = false

    // Pages
    lateinit var mLocalizationPage: PlayerSettingsTabPage
    lateinit var mQualitiesPage: PlayerSettingsTabPage
    lateinit var mSubtitlesPage: PlayerSettingsTabPage

    // The player applies a quality chosen on a quality row
    override val controller: PlayerQualityContext.Controller
        get() = mPlayerFragment

    // Presenters
    val mQualityPresenter = PlayerQualityPresenter()
    /**
     * Chooses a presenter by the class of each row, so every row class placed in an adapter needs
     * a registration in init.
     */
    val mRowPresenter: ClassPresenterSelector = ClassPresenterSelector()

    /**
     * One listener is shared by all three pages, so PlayerFragment gets every clicked item without
     * knowing which tab it came from.
     */
    val mOnItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
        mPlayerFragment.onSettingsItemClicked(item)
    }

    init {
        // Single quality rows and the nested adapters of group rows (see updateRows) both use the
        // same mQualityPresenter.
        mRowPresenter.addClassPresenter(PlayerSettingsQualityRow::class.java, PlayerSettingsRowPresenter(mQualityPresenter))
        mRowPresenter.addClassPresenter(PlayerSettingsLocalizationRow::class.java, PlayerLocalizationPresenter())
        mRowPresenter.addClassPresenter(PlayerSettingsRestrictionRow::class.java, PlayerRestrictionPresenter())
        mRowPresenter.addClassPresenter(PlayerSettingsSubtitlesRow::class.java, PlayerSubtitlesPresenter())
        mRowPresenter.addClassPresenter(PlayerSettingsGroupRow::class.java, PlayerSettingsGroupRowPresenter())
        mRowPresenter.addClassPresenter(PlayerSettingsForcedSubtitleRow::class.java, PlayerForcedSubtitlePresenter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.tv_player_settings_fragment, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mControls and mLoader are toggled only by hideLoader.
        mControls = view.findViewById<ViewGroup>(R.id.controls)
        mLoader = view.findViewById<ProgressBar>(R.id.progress)

        // Tab views
        mTabs = view.findViewById<UiKitTabLayout>(R.id.tab_layout).apply { setNeedChangeTabOnFocus(true) }
        mPager = view.findViewById<UiKitViewPager>(R.id.view_pager)

        // Tab adapters
        mLocalizationRowsAdapter = ArrayObjectAdapter(mRowPresenter)
        // The adapters stay empty here; updateRows fills them each time the fragment starts.
        mQualitiesRowsAdapter = ArrayObjectAdapter(mRowPresenter)
        mSubtitlesRowsAdapter = ArrayObjectAdapter(mRowPresenter)

        // Tab pages
        mQualitiesPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.player_settings_qualities), mQualitiesRowsAdapter).apply {
            // The qualified this is needed because inside apply the plain name resolves to the
            // page's own field.
            mOnItemViewClickedListener = this@PlayerSettingsFragment.mOnItemViewClickedListener
        }
        mLocalizationPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.player_settings_localizations), mLocalizationRowsAdapter).apply {
            mOnItemViewClickedListener = this@PlayerSettingsFragment.mOnItemViewClickedListener
        }
        mSubtitlesPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.player_settings_subtitles), mSubtitlesRowsAdapter).apply {
            mOnItemViewClickedListener = this@PlayerSettingsFragment.mOnItemViewClickedListener
        }

        val pagerAdapter = UiKitPagerAdapter<PlayerSettingsTabPage>()
        // The list order sets the tab positions: 0 qualities, 1 localizations, 2 subtitles. These
        // match mSelectedTab values 1, 2 and 3 in onStartInner.
        pagerAdapter.setPages(listOf(mQualitiesPage, mLocalizationPage, mSubtitlesPage))
        mPager.setAdapter(pagerAdapter)

        // Uses reflection to swap the private mScroller field of ViewPager for a SmoothScroller,
        // which changes the page-change animation. If the field can't be found or set, the
        // exception is only printed and the default scroller stays.
        try {
            val scroller =
                ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller[mPager] = SmoothScroller(mPager.context)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Fades pages by their distance from the center: position 0 gives alpha 1, ±0.5 gives 0.5,
        // and ±1 or beyond gives 0.
        mPager.setPageTransformer(false) { page, position ->
            page.alpha = 1f - abs(position).coerceAtMost(1f)
        }
        // The limit equals the page count (3), so the pager keeps every page around instead of
        // recreating pages that go off screen.
        mPager.offscreenPageLimit = mPager.adapter!!.count
        mTabs.setViewPager(mPager)
    }

    /**
     * Rows are rebuilt before the impression checks, so the checks and the pages use the same
     * provider state.
     */
    override fun onStartInner() {
        updateRows()

        // Report impression of the restricted section on the requested tab
        mSettingsProvider.run {
            val currentLocalization =
                getLocalizationById(mContentSettingsController.mCurrentLocalizationId)

            // mSelectedTab holds tab position plus one; 0 means no tab was requested, and no
            // impression is reported then.
            when (mSelectedTab) {
                1 -> { // Qualities
                    // Get restricted qualities
                    val restrictedQualities = getResolutionGroups(
                        currentLocalization.localizationType.id
                    ) { !(it as Quality).available }

                    // The impression is reported only when the requested tab actually has a
                    // restriction row to show.
                    if (ArrayUtils.notEmpty(restrictedQualities)) {
                        mPlayerFragment.settingsRestrictedSectionImpression()
                    }
                }

                2 -> { // Localizations
                    // Get restricted localizations
                    val restrictedLocalizations = ArrayUtils.filter(
                        mLocalizations
                    ) { !it.available }.let { if (ArrayUtils.isEmpty(it)) null else it }

                    if (ArrayUtils.notEmpty(restrictedLocalizations)) {
                        mPlayerFragment.settingsRestrictedSectionImpression()
                    }
                }

                3 -> { // Subtitles
                    // Get restricted subtitles
                    val restrictedSubtitles =
                        getSubtitlesRequireSubscription(currentLocalization.localizationType.id)

                    if (ArrayUtils.notEmpty(restrictedSubtitles)) {
                        mPlayerFragment.settingsRestrictedSectionImpression()
                    }
                }
            }
        }

        // Select if necessary
        if (mSelectedTab != 0) {
            // mSelectedTab is known to be non-zero here, so this always picks mSelectedTab - 1.
            // For example, 3 selects position 2, the subtitles tab.
            mTabs.setSelectedPositionWithoutClickEvent(
                if (mSelectedTab != 0) mSelectedTab - 1 else 0
            )
            // Reset so a later start neither reselects the tab nor reports the impression again.
            mSelectedTab = 0
        }

        // Request focus
        mPager.requestFocus()
    }

    /**
     * Can be called before the view exists. The value is stored either way, and the next
     * onStartInner applies it again, reports the impression and clears it. Passing 0 selects
     * position 0 when the fragment is added.
     */
    fun setSelectedTab(selectedTab: Int) {
        mSelectedTab = selectedTab

        if (isAdded)
            mTabs.setSelectedPositionWithoutClickEvent(
                if (mSelectedTab != 0) mSelectedTab - 1 else 0
            )
    }

    /**
     * Does nothing unless the fragment is added, so calls that arrive while it is detached are
     * dropped.
     */
    fun hideLoader() {
        if (isAdded) {
            ViewUtils.setViewVisible(mLoader, false)
            ViewUtils.setViewVisible(mControls, true)

            // Request focus
            mPager.requestFocus()
        }
    }

    override fun saveStateOnHide() {}

    /**
     * Rebuilds the three tabs one after another with a single reusable currentRows list. The list
     * is cleared after each section; the adapter has already copied the rows into its own list by
     * then, so clearing it does not affect the adapter.
     */
    fun updateRows() {
        mSettingsProvider.run {
            val currentLocalization =
                getLocalizationById(mContentSettingsController.mCurrentLocalizationId)
            val currentRows = mutableListOf<Row>()

            // Update localizations
            ArrayUtils.filter(mLocalizations) { !it.available }
                .let { if (ArrayUtils.isEmpty(it)) null else it }
                ?.also {
                    // The restriction row goes first, so updateRowsSelection can move focus to
                    // position 0 when a restriction row is present.
                    currentRows.add(
                        PlayerSettingsRestrictionRow(
                            LocalPlayerRestrictionModel(
                                resources.getString(R.string.player_restricted_localizations),
                                resources.getString(R.string.player_restricted_subscribe),
                                it
                            )
                        )
                    )
                }


            // Adds one localization row for each available localization, in provider order.
            ArrayUtils.filter(mLocalizations) { it.available }
                .let { if (ArrayUtils.isEmpty(it)) null else it }?.forEach {
                    currentRows.add(PlayerSettingsLocalizationRow(LocalPlayerLocalizationModel(it, null)))
                }

            updateRows(mLocalizationRowsAdapter, currentRows)
            val currentLocalizationId = mContentSettingsController.mCurrentLocalizationId
            // true lets a leading restriction row take focus instead of the checked localization.
            updateRowsSelection(
                mLocalizationPage.mGridView, mLocalizationRowsAdapter, true
            ) { model: LocalCheckableModel<*> ->
                 if (model is LocalPlayerLocalizationModel)
                     model.model!!.localizationType.id == currentLocalizationId
                 else false
            }

            // The size counts the restriction row too. One restriction row plus one available
            // localization therefore enables the page (except for a trailer).
            mLocalizationPage.mIsEnabled =
                !mIsTrailer && mLocalizationRowsAdapter.size() > 1
            currentRows.clear()

            // Update qualities
            val restrictedGroups = getResolutionGroups(
                currentLocalization.localizationType.id
            ) { !(it as Quality).available }

            if (ArrayUtils.notEmpty(restrictedGroups))
                currentRows.add(
                    PlayerSettingsRestrictionRow(
                        LocalPlayerRestrictionModel(
                            resources.getString(R.string.player_restricted_qualities),
                            resources.getString(R.string.player_restricted_subscribe),
                            restrictedGroups
                        )
                    )
                )

            val availableGroups = getResolutionGroups(
                currentLocalization.localizationType.id
            ) { true }

            // Each group becomes one row. The group's availability and the head row's label come
            // from its first quality.
            availableGroups?.forEach { group ->
                val unavailableLabel = resources.getString(R.string.player_quality_unavailable)
                val groupSidenote = HolderSettingsProvider.getResolutionGroupSidenote(group)
                // Indexing [0] requires every group returned by the provider to have at least one
                // quality.
                val isAvailable = group.qualities[0].available
                val row = LocalPlayerQualityModel(
                    group.qualities[0],
                    groupSidenote,
                    if (isAvailable) null else unavailableLabel
                ).also { it.context = this@PlayerSettingsFragment }

                // A group with more than one quality becomes an expandable group row with its own
                // nested adapter; a one-quality group becomes a plain quality row.
                currentRows.add(
                    if (group.qualities.size > 1) {
                        val groupRowsAdapter = ArrayObjectAdapter(mQualityPresenter)
                        val groupRow = PlayerSettingsGroupRow(groupRowsAdapter)

                        // Set availability
                        groupRow.isEnabled = isAvailable

                        // Add main row
                        groupRowsAdapter.add(row)

                        // Remaining qualities of the group
                        val remainingQualities = group.qualities.copyOfRange(
                            1,
                            group.qualities.size
                        )

                        // Find first unavailable row
                        var firstUnavailableIndex = -1
                        // Finds only the first unavailable entry among the remaining qualities.
                        // For example, remaining [available, unavailable, unavailable] gives index
                        // 1, so only the second entry gets the unavailable label and the third
                        // gets null.
                        remainingQualities.forEachIndexed { index, quality ->
                            if (!quality.available && firstUnavailableIndex == -1) {
                                firstUnavailableIndex = index
                            }
                        }

                        // Add rows
                        remainingQualities.forEachIndexed { index, quality ->
                            val unavailableMarker = if (index == firstUnavailableIndex)
                                unavailableLabel else null

                            groupRowsAdapter.add(
                                LocalPlayerQualityModel(quality, unavailableMarker)
                                    .also { it.context = this@PlayerSettingsFragment }
                            )
                        }

                        groupRow
                    } else PlayerSettingsQualityRow(row)
                )
            }

            // The adapter must be filled before the selection step, because updateSelectedQuality
            // walks the adapter's current rows.
            updateRows(mQualitiesRowsAdapter, currentRows)
            updateSelectedQuality(mContentSettingsController.mCurrentQualityKey)
            // Any row, including a lone restriction row, enables the qualities page. The trailer
            // flag is not checked here.
            mQualitiesPage.mIsEnabled =
                mQualitiesRowsAdapter.size() > 0
            currentRows.clear()

            // Update subtitles
            var subscribeHasAdded = false

            // A restriction row here also counts as content for the page, through
            // subscribeHasAdded.
            val restrictedSubtitles =
                getSubtitlesRequireSubscription(currentLocalization.localizationType.id)

            if (ArrayUtils.notEmpty(restrictedSubtitles)) {
                currentRows.add(
                    PlayerSettingsRestrictionRow(
                        LocalPlayerRestrictionModel(
                            resources.getString(R.string.player_restricted_subtitles),
                            resources.getString(R.string.player_restricted_subscribe),
                            restrictedSubtitles
                        )
                    )
                )
                subscribeHasAdded = true
            }

            // Get current localization
            val localization = getLocalizationById(currentLocalization.localizationType.id)
            // Stays null when the localization lookup returns null. All subtitle rows are then
            // skipped, and only a restriction row can appear.
            var currentSubtitles: Array<Subtitle>? = null
            var forcedSubtitleAvailable = false

            // The list always starts with the default subtitles entry from the provider, and the
            // available subtitles are appended after it. A size above 1 therefore means at least
            // one real subtitle is available.
            if (localization != null) {
                currentSubtitles = arrayOf(HolderSettingsProvider.getDefaultSubtitlesFile(mResources))
                val filterSubtitles =
                    ArrayUtils.filter(
                        localization.subtitles
                    ) { it.available }

                if (ArrayUtils.notEmpty(filterSubtitles))
                    currentSubtitles = ArrayUtils.concat(currentSubtitles, filterSubtitles)
            }

            if (currentSubtitles != null) {
                var forcedSubtitle: Subtitle? = null

                // Looks for the currently selected subtitle only when it is also forced; the first
                // match ends the search.
                for (subtitle in currentSubtitles) {
                    val subtitleId = subtitle.subtitleType.id

                    if (subtitleId == mContentSettingsController.mCurrentSubtitlesId &&
                        subtitle.force
                    ) {
                        forcedSubtitle = subtitle
                        break
                    }
                }

                // When the current subtitle is forced, an info row is placed above the list. The
                // last model argument then becomes false for every subtitle row; otherwise it
                // follows subtitle.available.
                if (forcedSubtitle != null) {
                    forcedSubtitleAvailable = true

                    currentRows.add(
                        PlayerSettingsForcedSubtitleRow(
                            resources.getString(R.string.player_forced_subtitle_title),
                            resources.getString(R.string.player_forced_subtitle_subtitle)
                        )
                    )
                }

                currentRows.addAll(
                    ArrayList<Row>(currentSubtitles.size).apply {
                        currentSubtitles.forEach { subtitle ->
                            add(
                                PlayerSettingsSubtitlesRow(
                                    LocalPlayerSubtitlesModel(
                                        subtitle, null, !forcedSubtitleAvailable && subtitle.available
                                    )
                                )
                            )
                        }
                    }
                )

                // For example, the default entry plus two available subtitles gives size 3, which
                // is true. The default entry alone gives size 1, so the page stays disabled unless
                // a restriction row was added.
                if (!subscribeHasAdded) subscribeHasAdded = currentSubtitles.size > 1
            }

            updateRows(mSubtitlesRowsAdapter, currentRows)
            updateSelectedSubtitles(mContentSettingsController.mCurrentSubtitlesId)
            // A trailer always disables the subtitles page, whatever rows were built.
            mSubtitlesPage.mIsEnabled = !mIsTrailer && subscribeHasAdded
            // Runs last, after all three mIsEnabled flags and adapters are set.
            mPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * With equal sizes the rows are replaced in place, position by position, so existing positions
     * are kept. With different sizes the adapter is cleared and refilled. For example, 4 old and 4
     * new rows give four replace calls, while 4 old and 5 new rows give clear plus addAll. An
     * empty list empties the adapter.
     */
    fun updateRows(adapter: ArrayObjectAdapter, rows: List<Row>) {
        val oldSize = adapter.size()
        val newSize = rows.size

        if (oldSize != newSize) {
            adapter.clear()
            adapter.addAll(0, rows)
        } else {
            repeat(adapter.size()) { i -> adapter.replace(i, rows[i]) }
        }
    }

    /**
     * Always passes true, so a leading subtitles restriction row wins focus over the checked
     * subtitle.
     */
    fun updateSelectedSubtitles(subtitleId: Int) {
        updateRowsSelection(
            mSubtitlesPage.mGridView,
            mSubtitlesRowsAdapter, true
        ) { model: LocalCheckableModel<*> ->
            if (model is LocalPlayerSubtitlesModel)
                model.model!!.subtitleType.id == subtitleId
            else false
        }
    }

    /**
     * Passes !mQualityChanged, so after mQualityChanged is set the focus stays on the checked
     * quality instead of jumping to a leading restriction row.
     */
    fun updateSelectedQuality(mCurrentQualityKey: String?) {
        updateRowsSelection(
            mQualitiesPage.mGridView,
            mQualitiesRowsAdapter, !mQualityChanged
        ) { model ->
            if (model is LocalPlayerQualityModel)
                (model.model as Quality).qualityKey == mCurrentQualityKey
            else false
        }
    }

    /**
     * Sets isChecked on every checkable model, so earlier checks are cleared as well.
     * selectedPosition records the outer index of a match, and a later match overwrites an earlier
     * one. It is then overridden by a leading restriction row when checkFirstRestrictionLine is
     * true, and finally applied to the grid if one is given.
     */
    fun updateRowsSelection(
        gridView: VerticalGridView?, adapter: ObjectAdapter, checkFirstRestrictionLine: Boolean,
        checkable: (model: LocalCheckableModel<*>) -> Boolean
    ): Unit {
        var selectedPosition = -1

        var i = 0
        val count = adapter.size()

        while (i < count) {
            val row = adapter[i]

            if (row is PlayerSettingsGroupRow) {
                // Reset before the scan, so a group without a match reports -1.
                row.checkedPos = -1

                var j = 0
                val nestedCount = row.adapter.size()

                while (j < nestedCount) {
                    (row.adapter.get(j) as? LocalCheckableModel<*>)?.also {
                        if (checkable(it) == true) {
                            it.isChecked = true
                            // A match inside a group selects the group's outer row; the inner
                            // index goes into checkedPos.
                            selectedPosition = i
                            row.checkedPos = j
                        } else it.isChecked = false
                    }

                    j++
                }
            } else if (row is PlayerSettingsRow<*> && row.model is LocalCheckableModel<*>) {
                (row.model as LocalCheckableModel<*>).also {
                    if (checkable(it) == true) {
                        it.isChecked = true
                        selectedPosition = i
                    } else it.isChecked = false
                }
            }

            ++i
        }

        // The models were changed in place without the adapter being told, so every row is marked
        // changed to rebind its checked state.
        adapter.notifyItemRangeChanged(0, adapter.size())

        // Focus goes to the restriction row at index 0 even when a checked row exists further
        // down.
        if (checkFirstRestrictionLine && adapter.size() > 0 && adapter[0] is PlayerSettingsRestrictionRow) {
            selectedPosition = 0
        }

        gridView?.also {
            // -1 means nothing matched, so the grid keeps its current position. Setting the same
            // position again is skipped. A null grid is ignored.
            if (selectedPosition != -1 && it.selectedPosition != selectedPosition) {
                it.setSelectedPosition(selectedPosition)
            }
        }
    }
}
