/*
 * Shows the player settings as three tab pages in a pager: quality, localization and subtitles,
 * and options. Each page is a leanback grid over its own ArrayObjectAdapter, and all three share
 * one class-keyed presenter selector. updateRows builds the row lists from mSettingsProvider and
 * the current choices held in mContentSettingsController. It runs when the fragment starts and
 * again whenever the controller reports a localization or quality change.
 * mContentSettingsController and mSettingsProvider must be set before onCreate, and the adapters
 * exist only after onViewCreated, so updateRows cannot run before the view is created.
 */
package ru.valvonex.client.player

import ru.valvonex.client.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.viewpager.widget.ViewPager
import ru.valvonex.client.tv.presentation.model.base.LocalCheckableModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerLocalizationModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerMarathonModeModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerOptionsModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSpeedModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSubtitlesModel
import ru.valvonex.client.tv.presentation.model.player.PlayerSettingsForcedSubtitleRow
import ru.valvonex.client.tv.presentation.model.player.PlayerSettingsTitleRow
import ru.valvonex.client.tv.presentation.model.player.Type
import ru.valvonex.client.tv.ui.base.ClassPresenterSelector
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerForcedSubtitlePresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerLocalizationPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerMarathonModePresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerOptionsPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerQualityPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerSettingsTitlePresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerSpeedPresenter
import ru.valvonex.client.tv.ui.components.presenter.player.PlayerSubtitlesPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsLocalizationRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsMarathonModeRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsOptionsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsQualityRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRowPresenter
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsSpeedRow
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsSubtitlesRow
import ru.valvonex.client.tv.ui.fragment.base.StateTvFragment
import ru.valvonex.client.tv.ui.utils.PlayerUtils
import ru.valvonex.client.utils.ViewPagerScroller
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Subtitle
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitTabLayout
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class PlayerSettingsFragment(val mPlayerFragment: PlayerFragment) : StateTvFragment(), ContentSettingsController.OnSettingsChangeListener {
    /**
     * Chooses a presenter by the class of each row and is shared by all three row adapters, so any
     * row type can appear on any page.
     */
    val mRowPresenter: ClassPresenterSelector
    val mOnItemViewClickedListener = PlayerSettingsClickListener(this)
    var mTabs: UiKitTabLayout? = null
    var mLoader: ProgressBar? = null
    var mControls: ViewGroup? = null
    var mPager: UiKitViewPager? = null
    var mOptionsPage: PlayerSettingsTabPage? = null
    var mQualitiesPage: PlayerSettingsTabPage? = null
    var mLocalizationSubtitlesPage: PlayerSettingsTabPage? = null
    /**
     * These three adapters are created in onViewCreated, and reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLocalizationsSubtitlesRowsAdapter: ArrayObjectAdapter
    lateinit var mOptionsRowsAdapter: ArrayObjectAdapter
    lateinit var mQualitiesRowsAdapter: ArrayObjectAdapter
    /**
     * Must be assigned from outside before onCreate, where this fragment registers itself as a
     * listener on it.
     */
    lateinit var mContentSettingsController: ContentSettingsController
    lateinit var mSettingsProvider: HolderSettingsProvider
    /**
     * A one-shot request for the tab to open. onStartInner reads it, selects that tab and then
     * clears it.
     */
    var mSelectedTab: Tab? = null
    var mIsTrailer = false

    /**
     * Each position is an index into the page list built in onViewCreated, so the enum order and
     * that list must stay aligned.
     */
    enum class Tab(val position: Int) {
        QUALITY(0), LOCALIZATION_SUBTITLES(1), OPTIONS(2);
    }

    init {
        val presenter = PlayerQualityPresenter()
        val selector = ClassPresenterSelector()
        // Quality rows are the only rows wrapped in PlayerSettingsRowPresenter. Every other row
        // class maps straight to its item presenter.
        selector.addClassPresenter(PlayerSettingsQualityRow::class.java, PlayerSettingsRowPresenter(presenter))
        selector.addClassPresenter(PlayerSettingsLocalizationRow::class.java, PlayerLocalizationPresenter())
        selector.addClassPresenter(PlayerSettingsSubtitlesRow::class.java, PlayerSubtitlesPresenter())
        selector.addClassPresenter(PlayerSettingsForcedSubtitleRow::class.java, PlayerForcedSubtitlePresenter())
        selector.addClassPresenter(PlayerSettingsTitleRow::class.java, PlayerSettingsTitlePresenter())
        selector.addClassPresenter(PlayerSettingsOptionsRow::class.java, PlayerOptionsPresenter())
        selector.addClassPresenter(PlayerSettingsSpeedRow::class.java, PlayerSpeedPresenter())
        selector.addClassPresenter(PlayerSettingsMarathonModeRow::class.java, PlayerMarathonModePresenter())
        mRowPresenter = selector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with removal in onDestroy, so the controller stops calling
        // updateRows once the fragment is destroyed.
        mContentSettingsController.mOnSettingsChangeListeners.add(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.player_settings_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mContentSettingsController.mOnSettingsChangeListeners.remove(this)
    }

    override fun onLocalizationSettingsChanged() {
        updateRows()
    }

    /** A quality change rebuilds the pages the same way. */
    override fun onQualitySettingsChanged() {
        updateRows()
    }

    /**
     * When the row count changes, the adapter is cleared and refilled. When it stays the same,
     * each row is swapped in place at its index, which keeps existing positions. For example, the
     * options list always has three rows, so only its first fill takes the clear-and-refill
     * branch.
     */
    fun updateRows(adapter: ArrayObjectAdapter, rows: ArrayList<Any?>) {
        if (adapter.size() != rows.size) {
            adapter.clear()
            adapter.addAll(0, rows)
            // Attach a fresh bridge adapter so the grid rebinds all of its rows
            val localizationSubtitlesPage = mLocalizationSubtitlesPage!!
            val gridView = localizationSubtitlesPage.mGridView
            if (gridView != null) {
                val bridgeAdapter = ItemBridgeAdapter(localizationSubtitlesPage.mAdapter)
                bridgeAdapter.setAdapterListener(localizationSubtitlesPage.mAdapterListener)
                gridView.adapter = bridgeAdapter
            }
        } else {
            for (i in 0..<adapter.size()) adapter.replace(i, rows[i])
        }
    }

    /**
     * Rebuilds the options rows, then the quality rows, then the localization and subtitle rows.
     * It then marks the current choices as checked, moves grid selection to them, and updates
     * which pages are enabled.
     */
    fun updateRows() {
        val curLocalization = mSettingsProvider.getLocalizationById(mContentSettingsController.mCurrentLocalizationId)
        val optionsRows = arrayListOf<Any?>()
        val targetTitle = resources.getString(R.string.player_speed_title)
        val playerViewPresenter = mPlayerFragment.mPlayerViewPresenter
        val playerAppDependencies = playerViewPresenter?.mPlayerAppDependencies
        val playerController = playerViewPresenter?.mPlayerController
        // Playback speed is a paid option unless there is an active subscription or a purchased video
        val isSpeedRestricted = playerAppDependencies != null && playerController != null
                && !playerAppDependencies.subscriptionController.hasAnyActiveSubscription()
                && !playerController.isCurrentVideoEstTvodPurchased()
        // The payment label is shown only when speed is restricted. Otherwise the price text is
        // empty and the row is enabled.
        val hiddenPrice = if (isSpeedRestricted) resources.getString(R.string.quality_payment_label) else ""
        // Falls back to -1 when there is no player controller.
        val speedIndex = playerController?.getPlaybackSpeedIndex() ?: -1
        val targetSpeedModel = LocalPlayerSpeedModel(targetTitle, "player_speed_20", hiddenPrice, !isSpeedRestricted, speedIndex)
        optionsRows.add(PlayerSettingsSpeedRow(targetSpeedModel))
        val targetModel = LocalPlayerMarathonModeModel(getString(R.string.marathon_mode), getString(R.string.marathon_mode_subtitle), "marathon_20", mPlayerFragment.isMarathonActive())
        optionsRows.add(PlayerSettingsMarathonModeRow(targetModel))
        val targetTitle2 = resources.getString(R.string.player_problems_report_title)
        val targetProblemsModel = LocalPlayerOptionsModel(targetTitle2, "player_problem_20", Type.PROBLEMS)
        optionsRows.add(PlayerSettingsOptionsRow(targetProblemsModel))
        updateRows(mOptionsRowsAdapter, optionsRows)
        val rows = arrayListOf<Any?>()
        // Groups are split by whether their first quality is available, so every group is expected
        // to hold at least one quality.
        val qualities = mSettingsProvider.getResolutionGroups(curLocalization.localizationType.id) { group -> group.qualities[0].available }
        if (qualities != null) for (quality in qualities) rows.add(createQualityRow(quality))
        val restrictedQualities = mSettingsProvider.getResolutionGroups(curLocalization.localizationType.id) { group -> !group.qualities[0].available }
        // Restricted groups follow a separator row built from an unavailable Quality with an empty
        // title. For example, 3 available and 2 restricted groups give 3 + 1 + 2 = 6 rows.
        if (ArrayUtils.notEmpty(restrictedQualities)) {
            val tag = Quality()
            tag.available = false
            tag.title = ""
            val tagModel = LocalPlayerQualityModel(tag)
            rows.add(PlayerSettingsQualityRow(tagModel))
            for (quality in restrictedQualities!!) rows.add(createQualityRow(quality))
        }
        updateRows(mQualitiesRowsAdapter, rows)
        updateSelectedQuality(mContentSettingsController.mCurrentQualityKey)
        // The quality page is disabled when no groups exist for the current localization.
        mQualitiesPage!!.mIsEnabled = mQualitiesRowsAdapter.size() > 0
        val subtitlesRows = arrayListOf<Any?>()
        subtitlesRows.add(PlayerSettingsTitleRow(resources.getString(R.string.localization_title), false))
        val localizations = mSettingsProvider.mLocalizations
        if (localizations != null) {
            for (localization in localizations) {
                val localizationTypeDescription = localization.localizationType?.description
                // A localization restricted by subscription gets the payment label appended after
                // its type description.
                val restrictedLabel = if (localization.isRestrictedBySubscription()) resources.getString(R.string.quality_payment_label) else null
                val localizationTitle = StringUtils.concat(resources.getString(R.string.localization_type), localizationTypeDescription, restrictedLabel)
                val localizationModel = LocalPlayerLocalizationModel(localization, localizationTitle)
                subtitlesRows.add(PlayerSettingsLocalizationRow(localizationModel))
            }
        }
        val allSubtitles = mSettingsProvider.allSubtitles
        // The subtitle section is shown only when there is more than one subtitle in total.
        val showSubtitles = allSubtitles != null && allSubtitles.size > 1
        if (showSubtitles) subtitlesRows.add(PlayerSettingsTitleRow(resources.getString(R.string.subtitle_title), true))
        if (showSubtitles) { // subtitles + forced
            // The candidate list is the default subtitle file followed by this localization's own
            // subtitles, if it has any.
            val descriptorLocalization = mSettingsProvider.getLocalizationById(curLocalization.localizationType.id)
            var localizationSubtitles: Array<Subtitle>? = null
            if (descriptorLocalization != null) {
                localizationSubtitles = arrayOf(HolderSettingsProvider.getDefaultSubtitlesFile(mSettingsProvider.mResources))
                @Suppress("UNCHECKED_CAST")
                if (ArrayUtils.notEmpty(descriptorLocalization.subtitles)) localizationSubtitles = ArrayUtils.concat(localizationSubtitles, descriptorLocalization.subtitles) as Array<Subtitle>
            }
            // Finds the currently selected subtitle, but only if it is flagged as forced. The
            // forced notice row is added only in that case.
            val forcedSubtitle = localizationSubtitles!!.firstOrNull { subtitle ->
                subtitle.id == mContentSettingsController.mCurrentSubtitlesId && subtitle.force
            }
            if (forcedSubtitle != null) {
                subtitlesRows.add(PlayerSettingsForcedSubtitleRow(resources.getString(R.string.localization_subtitle_force)))
            }
            // -1 stands for no forced subtitle, and the checks below compare against it with >= 0.
            val forcedSubtitleId = if (forcedSubtitle != null) forcedSubtitle.id else -1
            for (subtitle in allSubtitles!!) {
                // A subtitle gets the restricted-item label when a different forced subtitle is
                // active, or when its id is not -1 and the current localization lacks it. For
                // example, with forced id 5, subtitle 3 gets the label. Otherwise its type
                // description is used, with the payment label added when it is restricted by
                // subscription.
                var title =
                    if (subtitle != null && forcedSubtitleId >= 0 && subtitle.id != forcedSubtitleId
                        || subtitle != null && subtitle.id != -1
                        && !ArrayUtils.contains(curLocalization.subtitles) { localizationSubtitle -> localizationSubtitle?.id == subtitle.id }
                    ) resources.getString(R.string.subtitle_restricted_item) else ""
                if (title.isEmpty()) {
                    title = subtitle?.subtitleType?.description ?: ""
                    if (subtitle != null && subtitle.isRestrictedBySubscription()) {
                        title = StringUtils.concat(resources.getString(R.string.localization_type), title, resources.getString(R.string.quality_payment_label))
                    }
                }
                // The entry with id -1 is unavailable only while a different forced subtitle is
                // active. Any other entry is unavailable when the current localization lacks it,
                // marks it unavailable, or it is not the active forced one.
                val isUnavailable = if (subtitle!!.id == -1) {
                    forcedSubtitleId >= 0 && subtitle.id != forcedSubtitleId
                } else {
                    val localizationSubtitle = curLocalization.subtitles?.firstOrNull { it != null && it.id == subtitle.id }
                    localizationSubtitle == null || !localizationSubtitle.available
                            || forcedSubtitleId >= 0 && localizationSubtitle.id != forcedSubtitleId
                }
                val subtitleModel = LocalPlayerSubtitlesModel(subtitle, title, !isUnavailable)
                subtitlesRows.add(PlayerSettingsSubtitlesRow(subtitleModel))
            }
        }
        updateRows(mLocalizationsSubtitlesRowsAdapter, subtitlesRows)
        val currentLocalizationId = mContentSettingsController.mCurrentLocalizationId
        // This finder is used both to check the current localization and to move the grid to it.
        val localizationFinder = { model: LocalCheckableModel<*> ->
            model is LocalPlayerLocalizationModel && model.model.localizationType.id == currentLocalizationId
        }
        // For localization rows, updateRowsSelection compares against the current localization id
        // on its own and ignores the finder, so here the finder only matters to updateRowsFocus.
        updateRowsSelection(mLocalizationsSubtitlesRowsAdapter, localizationFinder)
        updateRowsFocus(mLocalizationSubtitlesPage!!.mGridView, mLocalizationsSubtitlesRowsAdapter, localizationFinder)
        val currentSubtitlesId = mContentSettingsController.mCurrentSubtitlesId
        // This second pass checks the subtitle rows. It also recomputes the localization checks
        // from the current id, with the same result as before.
        updateRowsSelection(mLocalizationsSubtitlesRowsAdapter) { model: LocalCheckableModel<*> -> model is LocalPlayerSubtitlesModel && model.model.id == currentSubtitlesId }
        mLocalizationSubtitlesPage!!.mIsEnabled = PlayerUtils.isLocalizationsSubtitlesEnabled(localizations, allSubtitles, mIsTrailer)
        // The pager adapter is notified after the pages' mIsEnabled flags may have changed.
        mPager!!.adapter?.notifyDataSetChanged()
    }

    /**
     * The group's first quality is the row's main model. The sub-text comes from the first quality
     * in the group that is either unavailable with no restriction (next quality text) or
     * restricted by subscription (payment label). Groups with more than one quality carry all of
     * them as inner qualities.
     */
    fun createQualityRow(group: HolderSettingsProvider.ResolutionGroup): PlayerSettingsQualityRow {
        var subText = ""
        for (quality in group.qualities) {
            if (!quality.available && quality.restricted == null) {
                subText = resources.getString(R.string.next_quality_title)
                break
            }
            if (quality.isRestrictedBySubscription()) {
                subText = resources.getString(R.string.quality_payment_label)
                break
            }
        }
        val available = group.qualities[0].available
        val model = LocalPlayerQualityModel(group.qualities[0], "", subText, group.qualities.size > 1)
        if (group.qualities.size > 1) {
            model.innerQualities = group.qualities
            model.selectedInnerQualityPos = 0
            // The inner position points at the quality whose key matches the current one, or stays
            // 0 when none matches. For example, with current key equal to qualities[1].qualityKey,
            // the position becomes 1.
            for (i in group.qualities.indices) if (mContentSettingsController.mCurrentQualityKey == group.qualities[i].qualityKey) {
                model.selectedInnerQualityPos = i
                break
            }
        }
        return PlayerSettingsQualityRow(model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mControls = view.findViewById(R.id.controls)
        mLoader = view.findViewById<ProgressBar>(R.id.views_loading)
        mTabs = view.findViewById(R.id.tabs)
        // Tabs switch when they gain focus, and tab clicks go to the shared listener, which resets
        // grid selection on every page.
        mTabs!!.setNeedChangeTabOnFocus(true)
        mTabs!!.setOnTabClickListener(mOnItemViewClickedListener)
        mPager = view.findViewById(R.id.view_pager)
        mQualitiesRowsAdapter = ArrayObjectAdapter(mRowPresenter)
        mLocalizationsSubtitlesRowsAdapter = ArrayObjectAdapter(mRowPresenter)
        mOptionsRowsAdapter = ArrayObjectAdapter(mRowPresenter)
        mQualitiesPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.quality_title), mQualitiesRowsAdapter)
        mQualitiesPage!!.mOnItemViewClickedListener = mOnItemViewClickedListener
        mLocalizationSubtitlesPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.localization_subtitle_title), mLocalizationsSubtitlesRowsAdapter)
        mLocalizationSubtitlesPage!!.mOnItemViewClickedListener = mOnItemViewClickedListener
        mOptionsPage = PlayerSettingsTabPage(view.context, resources.getString(R.string.player_options_title), mOptionsRowsAdapter)
        mOptionsPage!!.mOnItemViewClickedListener = mOnItemViewClickedListener
        val pagerAdapter = UiKitPagerAdapter<PlayerSettingsTabPage>()
        // The list order must match the Tab enum positions: quality, then localization and
        // subtitles, then options.
        pagerAdapter.mTabPages = listOf(mQualitiesPage!!, mLocalizationSubtitlesPage!!, mOptionsPage!!)
        pagerAdapter.notifyDataSetChanged()
        mPager!!.setAdapter(pagerAdapter)
        // Swap the pager's private scroller for a smoother page change animation
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(mPager, ViewPagerScroller.SmoothScroller(mPager!!.context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mPager!!.setPageTransformer(PlayerSettingsPageTransformer())
        // The limit equals the page count of 3, so the pager keeps every page and its grid alive
        // while the user moves between tabs.
        mPager!!.setOffscreenPageLimit(mPager!!.adapter!!.count)
        mTabs!!.setViewPager(mPager)
    }

    /**
     * Rebuilds the rows first, so the preselected tab checks below see current data. If the
     * requested tab has restricted items and the player is ready, the controller is told about the
     * restriction. The tab is then selected and the request is cleared.
     */
    override fun onStartInner() {
        updateRows()
        val curLocalization = mSettingsProvider.getLocalizationById(mContentSettingsController.mCurrentLocalizationId)
        if (mSelectedTab == Tab.QUALITY) {
            // Uses the same filter as the restricted section in updateRows: a group counts as
            // restricted when its first quality is unavailable.
            val restrictedQualities = mSettingsProvider.getResolutionGroups(curLocalization.localizationType.id) { group -> !group.qualities[0].available }
            if (ArrayUtils.notEmpty(restrictedQualities)) {
                val player = mPlayerFragment.mPlayerViewPresenter
                if (player != null) {
                    val reason = mPlayerFragment.getString(R.string.rating_restriction_quality)
                    if (player.isReady()) player.mPlayerController?.onRestrictedSettingsSelected(reason)
                }
            }
        } else if (mSelectedTab == Tab.LOCALIZATION_SUBTITLES) {
            val localizations = mSettingsProvider.mLocalizations
            val restrictedLocalizations = localizations?.filter { localization -> localization.isRestrictedBySubscription() }
            if (!restrictedLocalizations.isNullOrEmpty()) {
                val player = mPlayerFragment.mPlayerViewPresenter
                if (player != null) {
                    val reason = mPlayerFragment.getString(R.string.rating_restriction_quality)
                    if (player.isReady()) player.mPlayerController?.onRestrictedSettingsSelected(reason)
                }
            }
        }
        if (mSelectedTab != null) {
            // Selecting the tab without a click event avoids onTabClicked, which would move every
            // grid back to its first matching row.
            mTabs!!.setSelectedPositionWithoutClickEvent(mSelectedTab!!.position)
            mSelectedTab = null
        }

        mPager!!.requestFocus()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateRowsSelection(rowsAdapter: ArrayObjectAdapter, function: (LocalCheckableModel<*>) -> Boolean) {
        for (i in 0..<rowsAdapter.size()) {
            val itemRow = rowsAdapter.get(i)
            if (itemRow is PlayerSettingsRow) {
                val model: LocalCheckableModel<*>? = itemRow.model
                if (model is LocalPlayerLocalizationModel && itemRow is PlayerSettingsLocalizationRow) {
                    model.isChecked = model.model.localizationType.id == mContentSettingsController.mCurrentLocalizationId
                }
                if (model is LocalPlayerSubtitlesModel) {
                    model.isChecked = function(model)
                }
                if (model is LocalPlayerQualityModel) {
                    model.isChecked = function(model)
                }
            }
        }
        rowsAdapter.notifyArrayItemRangeChanged(0, rowsAdapter.size())
    }

    @Suppress("UNCHECKED_CAST")
    fun updateSelectedQuality(qualityKey: String?) {
        val itemFinder = { model: LocalCheckableModel<*> ->
            if (model is LocalPlayerQualityModel) {
                (model.model.qualityKey == qualityKey
                        || model.isModification && model.innerQualities.any { innerQuality: Quality -> innerQuality.qualityKey == qualityKey })
            } else false
        }
        updateRowsSelection(mQualitiesRowsAdapter, itemFinder)
        updateRowsFocus(mQualitiesPage!!.mGridView, mQualitiesRowsAdapter, itemFinder)
    }

    override fun saveStateOnHide() {}

    /**
     * Does nothing once the fragment is detached. Otherwise it swaps the loader for the controls
     * and gives focus back to the pager.
     */
    fun hideLoader() {
        if (isAdded) {
            ViewUtils.setViewVisible(mLoader, false)
            ViewUtils.setViewVisible(mControls, true)
            mPager!!.requestFocus()
        }
    }

    companion object {

        @JvmStatic
        fun updateRowsFocus(recyclerView: VerticalGridView?, rowsAdapter: ArrayObjectAdapter, function: ((LocalCheckableModel<*>) -> Boolean)?) {
            if (function == null) return
            for (i in 0..<rowsAdapter.size()) {
                val itemRow = rowsAdapter.get(i)
                if (itemRow is PlayerSettingsRow) {
                    val model: LocalCheckableModel<*>? = itemRow.model
                    if (model is LocalPlayerQualityModel && function(model)) {
                        if (recyclerView == null) return
                        recyclerView.setSelectedPosition(i)
                        return
                    }
                    if (model is LocalPlayerLocalizationModel && function(model)) {
                        recyclerView?.setSelectedPosition(i)
                        recyclerView?.setFocusedByDefault(true)
                        return
                    }
                }
            }
        }
    }
}
