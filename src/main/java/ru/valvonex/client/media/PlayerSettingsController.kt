/*
 * Drives the player's two-tab settings panel. The first tab lists SettingsItem rows, with nested
 * quality and speed lists; the second lists audio tracks and subtitles. The controller acts as
 * presenter for every list adapter, answering counts, names, footnotes, selection and availability
 * from arrays that initLocalizations and initQuality rebuild out of the settings provider and the
 * current content settings. initPanel and initSettingsViews build the pages and bind them to the
 * panel views, and the change callbacks rebuild the arrays and refresh the adapters. An animated
 * visibility controller shows the panel and hides it after a five-second delay; user choices go to
 * the settings handler or the presenter.
 */
package ru.valvonex.client.media

import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager
import java.util.Locale
import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.PlayerSettingsTabPageLayoutBinding
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.logging.L
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Quality
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.player.model.HolderSettingsProvider.ResolutionGroup
import ru.valvonex.player.settings.SettingsHandler
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.view.AnimVisibleController
import ru.valvonex.tools.view.OnAnimationListener
import ru.valvonex.uikit.tabs.UiKitPagerAdapter
import ru.valvonex.uikit.tabs.UiKitViewPager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Presenter methods map adapter positions onto mResolutionGroups, mSubtitlesFiles, mLocalizations,
 * mSettingsItemsArray and SpeedItem.entries, so each adapter's count and its array must change
 * together, followed by a notify call on that adapter.
 */
class PlayerSettingsController(val mSettingsControllerListener: SettingsControllerListener) : QualityAdapterPresenter, LanguageAdapterPresenter, SubtitleAdapterPresenter, SettingsAdapterPresenter, ContentSettingsController.OnSettingsChangeListener, SpeedAdapterPresenter {
	var mSettingsHandler: SettingsHandler? = null
	var mPlayerSettingsVisibleController: AnimVisibleController? = null
	var mStrings: StringResourceWrapper? = null
	var mPanelBinding: PlayerVideoPanelBinding? = null
	var mSettingsProvider: HolderSettingsProvider? = null
	var mSettingsController: ContentSettingsController? = null
	var mPresenter: IviPlayerViewPresenter? = null
	/**
	 * Clicks on the settings pages close the whole panel through hideSettings.
	 */
	val mPanelOnClickListener: View.OnClickListener = PlayerSettingsClickListener(this)
	/**
	 * Every touch on the pager, tabs or pages cancels and reschedules the delayed hide, so the
	 * five-second countdown starts again; returning false leaves the event to the view's own
	 * handling.
	 */
	val mPanelOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
		override fun onTouch(v: View?, event: MotionEvent?): Boolean {
			if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.cancelHideDelayed()
			if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.hideDelayed()
			return false
		}
	}
	var mViewPager: UiKitViewPager? = null
	/**
	 * Replaced on every initSettingsViews; the old adapter's pages are read first so their state
	 * can be carried over.
	 */
	var mPagerAdapter: UiKitPagerAdapter<PlayerSettingsTabPage>? = null
	/**
	 * Second tab, kept so initLocalizations can toggle its forced-subtitles icon after the pages
	 * exist.
	 */
	var mLocaleAndSubsTabPage: PlayerSettingsTabPage? = null
	var mSettingsPlayerAdapter: SettingsPlayerAdapter? = null
	var mQualityPlayerAdapter: QualityPlayerAdapter? = null
	var mSubtitlesPlayerAdapter: SubtitlesPlayerAdapter? = null
	var mSpeedPlayerAdapter: SpeedPlayerAdapter? = null
	var mLanguagePlayerAdapter: LanguagePlayerAdapter? = null
	/**
	 * Maps a SettingsItem ordinal to the index passed to setInnerAdapter when that row is clicked;
	 * a missing key, or a null array, gives 0.
	 */
	var mAdaptersSparseArray: SparseIntArray? = null
	/**
	 * The default subtitles entry first, then the subtitles of all localizations merged by id;
	 * built by initLocalizations.
	 */
	var mSubtitlesFiles: Array<Subtitle?>? = null
	var mSettingsItemsArray: Array<SettingsItem>? = null
	/**
	 * The adaptive group, the synthetic traffic-economy group and the other adaptive groups,
	 * followed by the non-adaptive groups; built by initQuality.
	 */
	var mResolutionGroups: Array<ResolutionGroup?>? = null
	/**
	 * Copied from the provider by initLocalizations; positions match the language list.
	 */
	var mLocalizations: Array<DescriptorLocalization?>? = null
	var mCurrentQualityPosition = 0
	var isInited = false
	var mVideoPanelController: VideoPanelController? = null

	/**
	 * Chooses the tab to jump to when nextPage is disabled. The rules are tried in order. First,
	 * if tab 0 was the last enabled choice, take nextPage + 1 when it is enabled. Next, take
	 * nextPage - 1 when it is enabled. Then scan upward from nextPage + 2, and after that downward
	 * from nextPage - 2. If nothing matches, the result is 0. Example: with tab 0 enabled and
	 * nextPage 1, when the first rule does not apply, the nextPage - 1 rule returns 0.
	 */
	fun findNextPositionForTab(nextPage: Int): Int {
		if(mPagerAdapter == null) return 0
		if (mPreviousSelectedTabPosition == 0 && !mPagerAdapter!!.isPageEnabled(nextPage) && mPagerAdapter!!.isPageEnabled(nextPage + 1)) return nextPage + 1
		if (nextPage > 0 && mPagerAdapter!!.isPageEnabled(nextPage - 1)) return nextPage - 1
		for (i in nextPage + 2 until mPagerAdapter!!.count) {
			if (mPagerAdapter!!.isPageEnabled(i)) {
				return i
			}
		}
		for (i in nextPage - 2 downTo 0) {
			if (mPagerAdapter!!.isPageEnabled(i)) {
				return i
			}
		}
		return 0
	}

	/**
	 * Builds the visibility controller for the settings panel root. The current controller, if
	 * any, is handed over as mOther before the caller replaces the field. The hide delay is five
	 * seconds, and hiding notifies the presenter and listener through PlayerSettingsTabListener.
	 */
	fun createSettingsVisibleController(): AnimVisibleController {
		val builder: AnimVisibleController.Builder = AnimVisibleController.Builder()
		builder.addView(mPanelBinding?.videoPanelQuality?.root)
		builder.mOther = mPlayerSettingsVisibleController
		builder.mHideDelay = DELAY_5_SEC
		builder.mOnHideListener = PlayerSettingsTabListener(this)
		builder.mOnAnimationListener = object :  OnAnimationListener{
			override fun onBegin() {}

			override fun onEnd(finished: Boolean) {
				// Pages are reset to their top-level list (index -1) only when finished is true.
				if (finished) {
					// reset inner adapters
					if(mPagerAdapter != null && mPagerAdapter!!.mTabPages != null) {
						for (page in mPagerAdapter!!.mTabPages!!) {
							(page as PlayerSettingsTabPage).setInnerAdapter(-1)
						}
					}
				}
			}
		}
		return builder.build()
	}

	/**
	 * Binds the settings panel of a (new) video panel: its visibility controller (taking over the
	 * previous one's state) and, once the content settings are known, its pages.
	 */
	fun initPanel(panelBinding: PlayerVideoPanelBinding) {
		mPanelBinding = panelBinding
		// Must run after mPanelBinding is assigned, because the builder adds that binding's
		// settings root view.
		mPlayerSettingsVisibleController = createSettingsVisibleController()
		initSettingsViews()
	}

	/**
	 * The last tab selected while it was enabled; read by findNextPositionForTab and kept across
	 * rebuilds.
	 */
	var mPreviousSelectedTabPosition = 0

	/**
	 * Rebuilds both tab pages and rebinds the pager, tabs and close controls. Does nothing until
	 * both the panel binding and the settings controller exist. mQualityPlayerAdapter and
	 * mSpeedPlayerAdapter must already be set, or the !! throws. Running initLocalizations first
	 * lets the second tab's enabled state and its forced-subtitles icon reflect current data.
	 */
	fun initSettingsViews() {
		if (mPanelBinding == null) return
		// Read before mViewPager is replaced, so the same tab can be reselected after the rebuild.
		val otherPage = if(mViewPager != null)  mViewPager!!.currentItem else 0
		val context = mPanelBinding!!.root.context
		val resources = context.resources
		val settingsController = mSettingsController ?: return
		val localizationId = settingsController.mCurrentLocalizationId
		val panelResolutionBinding = mPanelBinding!!.videoPanelQuality
		mViewPager = panelResolutionBinding.pager
		var unavailableResolutionGroup : Array<ResolutionGroup?>? = null

		if(mSettingsProvider != null) {
			// These are groups holding an unavailable quality; when any exist, each page selection
			// reports restricted settings to the presenter.
			unavailableResolutionGroup = mSettingsProvider!!.getResolutionGroups(localizationId) { g -> g is Quality && !g.available }
		}
		// Saved before the adapter is replaced; used below to restore each page's first title and
		// open inner list.
		val tabPages = if(mPagerAdapter != null) mPagerAdapter!!.mTabPages else null
		mPagerAdapter = UiKitPagerAdapter<PlayerSettingsTabPage>()
		val pages = ArrayList<PlayerSettingsTabPage>()

		// settings tab page
		var builder = PlayerSettingsTabPage.PlayerSettingsTabPageBuilder()
		builder.mContext = context
		builder.mTitle = resources.getString(2131954125)
		builder.mFirstAdapter = mSettingsPlayerAdapter
		// The inner lists are quality then speed, and the indices from mAdaptersSparseArray select
		// among them.
		builder.mInnerAdapters = arrayOf<BasePresentableAdapter<*, *>>(mQualityPlayerAdapter!!, mSpeedPlayerAdapter!!)
		builder.mPresenter = mPresenter
		// The settings tab is always created enabled.
		pages.add(PlayerSettingsTabPage(builder.mContext!!, builder.mTitle!!, builder.mFirstTitle, builder.mSecondTitle, builder.mFirstAdapter, builder.mInnerAdapters ?: emptyArray(), builder.mSecondAdapter, true, mPanelOnTouchListener, mPanelOnClickListener))

		// audio and subtitles tab page
		builder = PlayerSettingsTabPage.PlayerSettingsTabPageBuilder()
		builder.mContext = context
		builder.mTitle = resources.getString(2131954119)
		builder.mFirstTitle = resources.getString(R.string.player_settings_first_title).uppercase()
		builder.mSecondTitle = resources.getString(R.string.player_settings_second_title).uppercase()
		builder.mFirstAdapter = mLanguagePlayerAdapter
		builder.mSecondAdapter = mSubtitlesPlayerAdapter
		builder.mPresenter = mPresenter

		// The second tab is disabled when isAudioAndSubtitlesAvailable returns false.
		val isAudioAndSubtitlesAvailable = isAudioAndSubtitlesAvailable()
		mLocaleAndSubsTabPage = PlayerSettingsTabPage(builder.mContext!!, builder.mTitle!!, builder.mFirstTitle, builder.mSecondTitle, builder.mFirstAdapter, builder.mInnerAdapters ?: emptyArray(), builder.mSecondAdapter, isAudioAndSubtitlesAvailable, mPanelOnTouchListener, mPanelOnClickListener)
		// mForcedSubtitlesId comes from the last initLocalizations run; 0 means no forced
		// subtitles.
		val needShowSubtitleForceIcon = mForcedSubtitlesId != 0
		ViewUtils.setViewVisible((mLocaleAndSubsTabPage!!.mLayoutBinding as PlayerSettingsTabPageLayoutBinding?)!!.subtitleForce, needShowSubtitleForceIcon)
		pages.add(mLocaleAndSubsTabPage!!)
		val pagesCount = pages.size
		// A rebuild must produce as many pages as before, because state is copied across by index.
		Assert.assertTrue(tabPages == null || tabPages.size == pagesCount)
		if (CollectionUtils.notEmpty(tabPages)) {
			// restore inner adapters state
			for (i in 0 until pagesCount) {
				// Old and new pages are matched by index; a missing page on either side is
				// skipped.
				val previousPage = CollectionUtils.get(i, tabPages) as PlayerSettingsTabPage?
				if(previousPage == null) continue
				val firstTitle = previousPage.mFirstTitle
				val innerAdapterIndex = previousPage.mCurrentAdapterIndex
				val page = CollectionUtils.get(i, pages)
				if(page == null) continue
				page.setFirstTitle(firstTitle)
				page.setInnerAdapter(innerAdapterIndex)
			}
		}
		mPagerAdapter?.setPages(pages)
		val enabledPages = mPagerAdapter?.mTabPages?.count { (it as PlayerSettingsTabPage).mIsEnabled } ?: 0
		// Swiping is allowed only when two tabs are enabled; with the second tab disabled the
		// pager stays on the first.
		panelResolutionBinding.pager.setSwipeable(enabledPages >= 2)
		panelResolutionBinding.pager.setAdapter(mPagerAdapter)
		// Cleared first because the same pager view is rebound on each rebuild and would otherwise
		// collect one more listener every time.
		panelResolutionBinding.pager.clearOnPageChangeListeners()
		panelResolutionBinding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				// Only a hide that is already scheduled gets restarted, so switching tabs does not
				// start a countdown on its own.
				if(mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.mToHideDelayed) {
					mPlayerSettingsVisibleController?.cancelHideDelayed()
					mPlayerSettingsVisibleController?.hideDelayed()
				}
				// A disabled tab is never kept selected: the pager moves on to the tab found by
				// findNextPositionForTab.
				if (mPagerAdapter != null && mPagerAdapter!!.isPageEnabled(position)) {
					mPreviousSelectedTabPosition = position // only for enabled tab
				} else {
					panelResolutionBinding.pager.setCurrentItem(findNextPositionForTab(position), true)
				}
				// unavailableResolutionGroup was captured when the views were built; it is not
				// read again on each selection.
				if (ArrayUtils.notEmpty(unavailableResolutionGroup)) {
					onRestrictedSettingsShowed()
				}
			}
		})
		panelResolutionBinding.tabs.setViewPager(mViewPager)
		panelResolutionBinding.tabs.setOnTabClickListener(PlayerSettingsTabListener(this))

		// select the previous tab or the nearest enabled one
		if (mPagerAdapter != null && mPagerAdapter!!.isPageEnabled(otherPage)) {
			panelResolutionBinding.pager.setCurrentItem(otherPage)
		} else {
			panelResolutionBinding.pager.setCurrentItem(findNextPositionForTab(otherPage), true)
		}
		panelResolutionBinding.pager.start()
		// The close button and the grid both close the panel.
		panelResolutionBinding.close.setOnClickListener(PlayerSettingsClickListener(this) )
		panelResolutionBinding.grid.setOnClickListener(PlayerSettingsClickListener(this))
		panelResolutionBinding.pager.setOnTouchListener(mPanelOnTouchListener)
		panelResolutionBinding.tabs.setOnTouchListener(mPanelOnTouchListener)

		// Covers a call that reaches this point with no visibility controller yet, so later show
		// and hide calls have one.
		if(mPlayerSettingsVisibleController == null)
			mPlayerSettingsVisibleController = createSettingsVisibleController()
	}

	/**
	 * Passes a fixed string resource to the presenter; skipped while no panel context exists.
	 */
	fun onRestrictedSettingsShowed() {
		val resources = mPanelBinding?.root?.context?.resources
		if(resources != null)
			mPresenter?.onRestrictedSettingsSelected(resources.getString(2131954846))
	}

	/**
	 * Rebuilds the subtitle and language arrays and works out forced subtitles for the current
	 * localization. With syncSettings true, it also writes the current localization and the chosen
	 * subtitles back to the settings controller; with false it only reads. mSubtitlesFiles spans
	 * all localizations, while forced and selected subtitles come only from the current
	 * localization.
	 */
	fun initLocalizations(syncSettings: Boolean) {
		val sc = mSettingsController ?: return
		// Subtitles id read before any sync, used below to keep the earlier choice.
		val initialSubtitles = sc.mCurrentSubtitlesId
		val localizationId = sc.mCurrentLocalizationId
		var subtitles: Array<Subtitle?>? = null
		if (mSettingsProvider != null) {
			val settingsProvider = mSettingsProvider
			val localizations = settingsProvider!!.mLocalizations
			if (localizations != null) {
				val localizationApplicableSubtitles: MutableList<Subtitle?> = ArrayList<Subtitle?>()
				if (ArrayUtils.notEmpty(localizations)) {
					for (localization in localizations) {
						// Merges each localization's subtitles into one list, comparing entries by
						// id.
						CollectionUtils.appendUniqOrChange(false, localizationApplicableSubtitles, localization!!.subtitles) { a, b -> compareValues(a?.id, b?.id) }
					}
				}
				val applicableSubtitles: Array<Subtitle?> = localizationApplicableSubtitles.toTypedArray()
				// The default subtitles file always leads the list, even when no localization has
				// subtitles; subtitles stays null only when the provider or its localizations are
				// missing.
				subtitles = arrayOf<Subtitle?>(HolderSettingsProvider.getDefaultSubtitlesFile(settingsProvider.mResources))
				if (ArrayUtils.notEmpty(applicableSubtitles)) subtitles = ArrayUtils.concat(subtitles, applicableSubtitles)!!
			}
		}

		mLocalizations = if (mSettingsProvider != null) mSettingsProvider!!.mLocalizations else null
		var localization = if (mSettingsProvider != null) mSettingsProvider!!.getLocalizationById(localizationId) else null
		if (syncSettings) {
			sc.setCurrentLocalization(localization, false, true)
		}
		localization =
			if(mSettingsProvider != null)
				mSettingsProvider!!.getLocalizationById(localizationId)
		else null
		var localizationApplicableSubtitles : Array<Subtitle?>? = null
		if (mSettingsProvider != null && localization != null) {
			// Same default-first layout, limited to the current localization's subtitles.
			localizationApplicableSubtitles = arrayOf<Subtitle?>(HolderSettingsProvider.getDefaultSubtitlesFile(mSettingsProvider!!.mResources))
			if (ArrayUtils.notEmpty(localization!!.subtitles))
				localizationApplicableSubtitles = ArrayUtils.concat(localizationApplicableSubtitles, localization!!.subtitles)!!
		}
		// Reset before scanning, so a localization without forced subtitles clears the previous
		// value; the first entry with force set wins.
		mForcedSubtitlesId = 0
		if (localizationApplicableSubtitles != null) {
			for (s in localizationApplicableSubtitles) {
				if (s!!.force) {
					mForcedSubtitlesId = s!!.id
					break
				}
			}
		}
		val hasForcedSubtitles = mForcedSubtitlesId != 0
		mSubtitlesFiles = subtitles
		if (mLocaleAndSubsTabPage != null) {
			ViewUtils.setViewVisible((mLocaleAndSubsTabPage!!.mLayoutBinding as PlayerSettingsTabPageLayoutBinding?)!!.subtitleForce, hasForcedSubtitles)
		}
		if (hasForcedSubtitles) { // Subtitles are forcibly enabled
			var forcedSubtitle : Subtitle? = null
			if(localizationApplicableSubtitles != null && localizationApplicableSubtitles!!.size > 0) {
				for (s in localizationApplicableSubtitles!!) {
					if (mForcedSubtitlesId == s!!.id) {
						forcedSubtitle = s
						break
					}
				}
			}
			if (forcedSubtitle != null && syncSettings) {
				sc.setCurrentSubtitles(forcedSubtitle, false)
			}
		} else if(localizationApplicableSubtitles != null && localizationApplicableSubtitles!!.size > 0) {
			// Falls back to the first entry, the default file, when no entry's subtitle type id
			// matches the earlier choice. Example: entries default, A (type 5) and B (type 7) with
			// an earlier id of 7 pick B; an earlier id of 9 picks the default.
			var subtitleFile = localizationApplicableSubtitles!![0]
			if (ArrayUtils.notEmpty(localizationApplicableSubtitles)) {
				for (s in localizationApplicableSubtitles!!) {
					if (s!!.subtitleType?.id == initialSubtitles) {
						subtitleFile = s
						break
					}
				}
			}
			if (syncSettings) {
				sc.setCurrentSubtitles(subtitleFile, false)
			}
		}
	}

	var mForcedSubtitlesId = 0
	/**
	 * Rebuilds mResolutionGroups for the current localization; returns early without a settings
	 * controller or provider.
	 */
	fun initQuality() {
		val controller = mSettingsController ?: return
		val provider = mSettingsProvider ?: return
		val localizationId = controller.mCurrentLocalizationId
		// The first group holding an ADAPTIVE quality anchors the list, and its first ADAPTIVE
		// quality is the template for the extra entry.
		var adaptiveResolutionGroups: Array<ResolutionGroup?> = provider.getResolutionGroups(localizationId) { g -> g is Quality && g.contentQuality == ContentQuality.ADAPTIVE }
		val adaptiveGroup = adaptiveResolutionGroups.firstOrNull { group -> group!!.qualities.map { it.contentQuality }.contains(ContentQuality.ADAPTIVE) }
		val adaptiveQuality = adaptiveGroup?.qualities?.firstOrNull { it.contentQuality == ContentQuality.ADAPTIVE }
		if (adaptiveQuality != null) {
			// traffic economy option goes in its own group right after the adaptive one
			val traffic = Quality()
			// Copies availability, restriction and files from the adaptive quality, so the extra
			// entry is locked or unlocked exactly like it.
			traffic.available = adaptiveQuality.available
			traffic.restricted = adaptiveQuality.restricted
			traffic.quality = "adaptive_traffic_economy"
			// This key is what isQualitySelected compares with the controller's current quality
			// key.
			traffic.qualityKey = "adaptive_traffic_economy"
			traffic.files = adaptiveQuality.files
			val trafficTitle = mPanelBinding?.root?.context?.resources?.getString(R.string.player_settings_traffic_title)
			traffic.title = trafficTitle
			traffic.resolution_title = trafficTitle
			traffic.resolution_group = "adaptive_traffic_economy"
			val trafficGroup = provider.ResolutionGroup()
			trafficGroup.mQualities.add(traffic)
			// Example: adaptive groups A and B give A, traffic, B; contains skips A, so it is not
			// listed twice.
			val preOrdered = mutableListOf<ResolutionGroup?>(adaptiveGroup, trafficGroup)
			for (r in adaptiveResolutionGroups) {
				if (!preOrdered.contains(r)) preOrdered.add(r)
			}
			adaptiveResolutionGroups = preOrdered.toTypedArray()
		}
		val simpleResolutionGroups: Array<ResolutionGroup?> = provider.getResolutionGroups(localizationId) { g -> g is Quality && g.contentQuality != ContentQuality.ADAPTIVE } ?: arrayOf()
		// Non-adaptive groups follow. With adaptive A and simple 1080 and 720, the list is A,
		// traffic, 1080, 720.
		mResolutionGroups = ArrayUtils.concat(adaptiveResolutionGroups, simpleResolutionGroups.copyOf())
	}

	fun isOpened(): Boolean {
		// True while any view of the settings panel is visible.
		return mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.isSomethingVisible
	}

	/**
	 * Closes the panel at once and does nothing when it is already hidden. The tab index is read
	 * before hiding and sent to the presenter, and every page is reset to its top-level list.
	 */
	fun hideSettings() {
		if (mPlayerSettingsVisibleController == null || !mPlayerSettingsVisibleController!!.isSomethingVisible) return
		val currentTabPage = if(mViewPager != null) mViewPager!!.currentItem else 0
		mPlayerSettingsVisibleController!!.hideImmediately()
		if(mPagerAdapter != null && mPagerAdapter!!.mTabPages != null) {
			for (page in mPagerAdapter!!.mTabPages!!) {
				(page as PlayerSettingsTabPage).setInnerAdapter(-1)
			}
		}
		if (mPresenter != null) mPresenter!!.onSettingsClose(currentTabPage)
		mSettingsControllerListener.onSettingsClose()
	}

	/**
	 * Each group is represented by its first quality; a group is selected when that quality's key
	 * equals the controller's current quality key.
	 */
	override fun isQualitySelected(position: Int): Boolean {
		val qualityGroup = mResolutionGroups?.get(position)
		val qualityKey = qualityGroup?.qualities?.get(0)?.qualityKey
		val currentQuality = mSettingsController?.mCurrentQualityKey
		return currentQuality != null && currentQuality == qualityKey
	}

	/**
	 * Applies the group's first quality through the settings handler and needs a provider as well.
	 * No adapter is refreshed here.
	 */
	override fun onQualityClick(position: Int) {
		mCurrentQualityPosition = position
		val qualityGroup = if(mResolutionGroups != null) mResolutionGroups!![position] else null
		val quality : Quality? = if(qualityGroup != null) qualityGroup.qualities?.get(0) else null
		if (quality != null && mSettingsHandler != null && mSettingsProvider != null) {
			mSettingsHandler!!.setQuality(quality)
		}
	}

	/**
	 * Checks the group's qualities in order and returns on the first match. An unavailable quality
	 * with a blank restriction gives UNAVAILABLE_IN_VERSION, and one restricted by subscription
	 * gives UNAVAILABLE_NOT_BOUGHT. A missing group, or no match, gives AVAILABLE.
	 */
	override fun getQualityAvailabilityType(position: Int): QualityPlayerAdapter.QualityAvailabilityTypes {
		val qualityGroup = mResolutionGroups?.getOrNull(position)
		if (qualityGroup != null) {
			for (q in qualityGroup.qualities) {
				if (!q!!.available && StringUtils.isBlank(q.restricted)) {
					return QualityPlayerAdapter.QualityAvailabilityTypes.UNAVAILABLE_IN_VERSION
				}
				if (q.isRestrictedBySubscription()) {
					return QualityPlayerAdapter.QualityAvailabilityTypes.UNAVAILABLE_NOT_BOUGHT
				}
			}
		}
		return QualityPlayerAdapter.QualityAvailabilityTypes.AVAILABLE
	}

	override fun getQualityName(position: Int): String? {
		val qualityGroup = if(mResolutionGroups != null) mResolutionGroups!![position] else null
		val q : Quality? = if(qualityGroup != null) qualityGroup.qualities[0] else null
		return if(q != null) q.title else null
	}

	/**
	 * ADAPTIVE_ECONOMY gets a fixed string. Other qualities show their size in GB or MB only when
	 * they are not restricted for purchase or by subscription, not automatic, and have a positive
	 * size. Otherwise the footnote is an empty string, never null.
	 */
	override fun getQualityFootnoteBase(position: Int): String {
		val qualityGroup = if(mResolutionGroups != null) mResolutionGroups!![position] else null
		val q: Quality? = if(qualityGroup != null) qualityGroup.qualities[0] else null
		var footnote = ""
		if (q != null) {
			if (q.contentQuality == ContentQuality.ADAPTIVE_ECONOMY) {
				if (mStrings != null) {
					val string = mStrings!!.getString(2131954325)
					if (string != null) {
						footnote = string
					}
				}
			} else if ("purchase" != q.restricted && !q.isRestrictedBySubscription() && !q.isAvailableAuto) {
				val sizeInBytes = q.sizeInBytes
				if (sizeInBytes > 0) {
					footnote = ContentUtils.getSizeTextGbMb(sizeInBytes, mStrings)
				}
			}
		}
		return footnote
	}

	override val qualityCount: Int get() {
		return if(mResolutionGroups != null) mResolutionGroups!!.size else 0
	}

	override fun getSubtitleCount(): Int {
		return if(mSubtitlesFiles != null) mSubtitlesFiles!!.size else 0
	}

	/**
	 * Uses the subtitle type's title, or its description when the title is blank; gives null for
	 * an out-of-range index.
	 */
	override fun getSubtitleName(index: Int): String? {
		val subtitleFile = mSubtitlesFiles?.getOrNull(index)
		if (subtitleFile != null) {
			val subymn = subtitleFile.subtitleType.title
			return if (StringUtils.isBlank(subymn)) subtitleFile.subtitleType.description else subymn
		} else
			return null
	}

	/**
	 * A subtitle other than the forced one, or one missing by id from the current localization (id
	 * -1 exempt), gets the generic footnote. A subscription-restricted subtitle gets its
	 * description joined with the purchase hint through StringUtils.concat, and any other gets the
	 * description alone. Null without controller, provider or entry.
	 */
	override fun getSubtitleFootnote(index: Int): String? {
		val settingsController = mSettingsController
		val settingsProvider = mSettingsProvider
		var footnote: String? = null
		if (settingsController != null && settingsProvider != null) {
			val localization = settingsProvider.getLocalizationById(settingsController.mCurrentLocalizationId)
			val subtitles = mSubtitlesFiles?.getOrNull(index)
			val context = mPanelBinding?.root?.context
			val partFootnote = if (subtitles != null) subtitles.subtitleType?.description else null
			if (subtitles != null) {
				if (mForcedSubtitlesId != 0 && subtitles.id != mForcedSubtitlesId ||
								subtitles.id != -1 && !ArrayUtils.contains(localization!!.subtitles) { s -> s!!.id == subtitles.id }) {
					if (context != null)
						footnote = context.getString(R.string.player_settings_footnote)
				} else {
					if (subtitles.isRestrictedBySubscription()) {
						if (context != null)
							footnote = context.getString(2131954131)
						footnote = StringUtils.concat(" \u2022 ", partFootnote, footnote)
					} else {
						footnote = partFootnote
					}
				}
			}
		}
		return footnote
	}

	override fun getSubtitleSuperscript(index: Int): String? {
		val subtitle = mSubtitlesFiles?.getOrNull(index)
		return subtitle?.comment
	}

	/**
	 * Position 0 counts as selected when exactly one entry is available, or when no entry's
	 * subtitle type id equals the current subtitles id. Example: with current id 9 and no type id
	 * 9 in the list, position 0 is selected.
	 */
	override fun isSubtitleSelected(position: Int): Boolean {
		val available = if(mSubtitlesFiles != null) mSubtitlesFiles!!.count{it!!.available} else 0
		if (available == 1 && position == 0) return true
		val currentSubtitlesId = mSettingsController?.mCurrentSubtitlesId
		if (position == 0 && mSubtitlesFiles != null && mSubtitlesFiles!!.isNotEmpty() && mSubtitlesFiles!!.none { s -> s!!.subtitleType.id == currentSubtitlesId }) return true
		val subtitle = if(mSubtitlesFiles != null && position >= 0 && position < mSubtitlesFiles!!.size) mSubtitlesFiles!![position] else null
		val type = subtitle?.subtitleType
		val id = type?.id
		val isSelected = currentSubtitlesId != null && id == currentSubtitlesId!!
		return isSelected
	}

	/**
	 * An entry with id -1 is unavailable only while a different forced subtitle exists. Any other
	 * entry must appear by id in the current localization, be available and, when a forced
	 * subtitle exists, be that one. Without a settings controller, every such entry is
	 * unavailable.
	 */
	override fun isSubtitleUnavailable(position: Int): Boolean {
		val subtitles = mSubtitlesFiles?.getOrNull(position)
		if (subtitles != null && subtitles!!.id == -1) {
			return mForcedSubtitlesId != 0 && subtitles.id != mForcedSubtitlesId
		}
		if(mSettingsController == null) return true
		val settingsProvider = mSettingsProvider
		val localization = if(settingsProvider != null) mSettingsProvider!!.getLocalizationById(mSettingsController!!.mCurrentLocalizationId) else null
		val availableSubtitles = if(localization != null) localization.subtitles else null
		var currentSubtitle: Subtitle? = null
		if (availableSubtitles != null && availableSubtitles!!.size > 0) {
			for (avs in availableSubtitles!!) {
				if (avs != null && subtitles != null && avs.id == subtitles.id) {
					currentSubtitle = avs
					break
				}
			}
		}
		val isUnavailable = currentSubtitle == null || !currentSubtitle.available ||  mForcedSubtitlesId != 0 && currentSubtitle.id != mForcedSubtitlesId
		return isUnavailable
	}

	/**
	 * Decides whether the audio and subtitles tab is enabled. It gives false without controller or
	 * provider, and false when there is a single localization with no type. Otherwise it is true
	 * for more than one subtitle entry, any restricted subtitle in the current localization, at
	 * least one localization, or any subscription-restricted localization. Counts come from the
	 * arrays built by initLocalizations. Example: one typed localization gives true through the
	 * language count.
	 */
	fun isAudioAndSubtitlesAvailable() : Boolean {
		val controller = mSettingsController ?: return false
		val provider = mSettingsProvider ?: return false
		val localizationId = controller.mCurrentLocalizationId

		// Localizations restricted by subscription; an empty result becomes null.
		val restrictedLocalizations : Array<DescriptorLocalization?>? = if ((provider.mLocalizations == null || provider.mLocalizations.isEmpty()))
			null
		else provider.mLocalizations
				.filter { it!!.isRestrictedBySubscription()}.toTypedArray()
		val allowedLocalizations = if(ArrayUtils.isEmpty(restrictedLocalizations)) null else restrictedLocalizations

		// Subscription-restricted subtitles of the current localization, or null when there are
		// none.
		val availableSubtitleLangs = if((provider.getLocalizationById(localizationId).subtitles?.isEmpty() ?: true))
			null
		else provider
				.getLocalizationById(localizationId)
				.subtitles
				.filter { it.isRestrictedBySubscription()}.toTypedArray()

		val restrictedSubtitles = if(ArrayUtils.isEmpty(availableSubtitleLangs)) null else availableSubtitleLangs
		val isAudioAndSubtitlesAvailable =
				getLanguageCount() == 1 && mLocalizations?.getOrNull(0).let { it != null && it.localizationType == null }
		L.l4(localizationId, getSubtitleCount(), getLanguageCount(), restrictedSubtitles)
		return !isAudioAndSubtitlesAvailable && ((getSubtitleCount() > 1)
				|| (restrictedSubtitles != null && restrictedSubtitles.size > 0)
				|| getLanguageCount() >= 1
				|| (allowedLocalizations != null && allowedLocalizations.size > 0))
	}


	/**
	 * A subscription-restricted subtitle opens the subscription flow instead of being applied, and
	 * an unavailable one is ignored. The adapter is notified in every case.
	 */
	override fun onSubtitleClick(position: Int) {
		val subtitle = mSubtitlesFiles?.getOrNull(position)
		val settingsProvider = mSettingsProvider
		if (subtitle != null) {
			if (subtitle.isRestrictedBySubscription()) {
				if (mPresenter != null) mPresenter!!.onSubscriptionButton()
			} else if (!isSubtitleUnavailable(position) && mSettingsHandler != null && settingsProvider != null) {
				mSettingsHandler!!.setSubtitles(subtitle)
				if (mPresenter != null) mPresenter!!.resumeFromAutoPause()
			}
		}
		if (mSubtitlesPlayerAdapter != null) mSubtitlesPlayerAdapter!!.notifyDataSetChanged()
	}

	override fun getLanguageCount(): Int {
		return if (mLocalizations == null) 0 else mLocalizations!!.size
	}

	override fun getLanguageName(index: Int): String {
		val localization = mLocalizations?.getOrNull(index)
		// A localization without a type, or a missing index, yields an empty name.
		return localization?.localizationType?.shortTitle ?: ""
	}

	/**
	 * Uses the same fallback as subtitles: index 0 is selected when there is one localization, or
	 * when none has the current localization id.
	 */
	override fun isLanguageSelected(index: Int): Boolean {
		val localizations = getLanguageCount()
		if (localizations == 1 && index == 0) return true
		val id = mSettingsController?.mCurrentLocalizationId
		if (index == 0 && mLocalizations != null && mLocalizations!!.isNotEmpty() && !mLocalizations!!.any { id != null && id == it!!.localizationType.id }) return true
		val localization = if (mLocalizations != null && index >= 0 && index < mLocalizations!!.size) mLocalizations!![index] else null
		return id != null && localization != null && localization.localizationType.id == id
	}

	/**
	 * Only a missing entry counts as unavailable here; restricted or unavailable localizations are
	 * handled on click.
	 */
	override fun isLanguageUnavailable(index: Int): Boolean {
		return mLocalizations?.getOrNull(index) == null
	}

	override fun getAudioSuperscript(index: Int): String? {
		val localization = mLocalizations?.getOrNull(index)
		return if (localization != null) localization.comment else null
	}

	/**
	 * Passes the bullet separator, the localization type's description and, for
	 * subscription-restricted entries, the purchase hint to StringUtils.concat; gives null when no
	 * panel context exists.
	 */
	override fun getAudioFootnote(index: Int): String? {
		val context = mPanelBinding?.root?.context
		var footnote: String? = null
		if (context != null) {
			val purchaseHint = context.getString(2131954131)
			val localization = mLocalizations?.getOrNull(index)
			val localizationName = if (localization != null && localization.localizationType != null) localization.localizationType.description else null
			if (localization != null && localization.isRestrictedBySubscription()) {
				footnote = purchaseHint
			}
			return StringUtils.concat(" \u2022 ", localizationName, footnote)
		}
		return footnote
	}

	/**
	 * Subscription-restricted localizations open the subscription flow; other available ones are
	 * applied through the settings handler, which also needs a provider.
	 */
	override fun onLanguageClick(position: Int) {
		val localization = mLocalizations?.getOrNull(position)
		val settingsProvider = mSettingsProvider
		val settingsHandler = mSettingsHandler
		if (localization != null) {
			if (localization.isRestrictedBySubscription()) {
				mPresenter?.onSubscriptionButton()
			} else if (localization.available && settingsHandler != null && settingsProvider != null) {
				settingsHandler.setLocalization(localization)
			}
		}
	}

	override val settingsItemsCount: Int get() {
		return if(mSettingsItemsArray != null) mSettingsItemsArray!!.size else 0
	}

	/**
	 * The orientation row's text depends on whether horizontal orientation is forced. Other rows
	 * use their enum title; an unknown position gives an empty string, and a missing context gives
	 * null.
	 */
	override fun getSettingsItemName(position: Int): String? {
		val context = mPanelBinding?.root?.context
		if (context == null) return null
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		if(settingsItem == SettingsItem.SWITCH_FORCE_HORIZONTAL_ORIENTATION) {
			val isForced = mPresenter != null && mPresenter!!.isForcedHorizontalPlayerOrientation()
			val title = context.getResources().getString(if (isForced) 2131954116 else 2131954117)
			return title
		}
		return if(settingsItem != null) context.getString(settingsItem.title) else ""
	}

	/**
	 * Icons follow the same rule as titles; an unknown position gives 0.
	 */
	override fun getSettingsIconRes(position: Int): Int {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		if(settingsItem == SettingsItem.SWITCH_FORCE_HORIZONTAL_ORIENTATION) {
			val isForced = mPresenter != null && mPresenter!!.isForcedHorizontalPlayerOrientation()
			return if (isForced) 2131232264 else 2131232265
		}
		return if(settingsItem != null) settingsItem.iconRes else 0
	}

	/**
	 * QUALITY shows the title of the first quality, in any group, whose key equals the current
	 * quality key. SPEED shows the selected speed, or SPEED_1_0 when the presenter is missing or
	 * reports a negative index.
	 */
	override fun getSettingSuperscriptText(position: Int): String? {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		when (settingsItem) {
			SettingsItem.QUALITY -> {
				val autoQualityInitialCode = mSettingsController?.mCurrentQualityKey
				if (mResolutionGroups != null) {
					for (rs in mResolutionGroups!!) {
						for (q in rs!!.qualities) {
							if (q.qualityKey == autoQualityInitialCode) return q.title
						}
					}
				}
				return null
			}
			SettingsItem.SPEED -> {
				val context = mPanelBinding?.root?.context
				val selectedSpeedIndex = if(mPresenter != null) mPresenter!!.playbackSpeedIndex else -1
				var selectedSpeed = if (selectedSpeedIndex < 0) SpeedItem.SPEED_1_0 else SpeedItem.entries[selectedSpeedIndex]
				var speedTitle = context?.resources?.getString(selectedSpeed.title)
				return speedTitle
			}
			else -> {}
		}
		return null
	}

	/**
	 * Marathon mode always gets its fixed footnote; speed shows the purchase hint only while
	 * restricted by subscription.
	 */
	override fun getSettingFootnoteText(position: Int): String? {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		val context = mPanelBinding?.root?.context
		if (settingsItem == SettingsItem.SWITCH_MARATHON_MODE) {
			return context?.getString(2131954132)
		} else if (settingsItem == SettingsItem.SPEED) {
			val restrictBySubscription = mPresenter != null && mPresenter!!.shouldRestrictBySubscription()
			if (restrictBySubscription) return context?.getString(2131954131)
		}
		return null
	}

	override fun shouldShowMoreIcon(position: Int): Boolean {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		return settingsItem == SettingsItem.SPEED || settingsItem == SettingsItem.QUALITY
	}

	override fun hasSwitcher(position: Int): Boolean {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		return settingsItem == SettingsItem.SWITCH_MARATHON_MODE
	}

	/**
	 * Speed is disabled while a remote device is connected; all other rows are always available.
	 */
	override fun isSettingsItemAvailable(position: Int): Boolean {
		val settingsItem: SettingsItem? = mSettingsItemsArray?.getOrNull(position)
		return if (settingsItem == SettingsItem.SPEED) {
			mPresenter == null || !mPresenter!!.isRemoteConnected()
		} else {
			true
		}
	}

	override val isMarathonActive: Boolean get() {
		return mPresenter != null && mPresenter!!.isMarathonActive()
	}

	override val isOffline: Boolean get() {
		return mPresenter != null && mPresenter!!.isOffline()
	}

	override fun isSpeedSelected(position: Int): Boolean {
		// A negative or missing speed index selects SPEED_1_0, which is position 1.
		val speedIndex = mPresenter?.playbackSpeedIndex ?: -1
		return if (speedIndex < 0) SpeedItem.SPEED_1_0.ordinal == position else speedIndex == position
	}

	override fun getSpeedItemName(index: Int): String? {
		val context = mPanelBinding?.root?.context
		var speedTitle : String? = null
		val speedItem = SpeedItem.entries[index]
		speedTitle = context?.resources?.getString(speedItem.title)
		return speedTitle
	}


	override fun getSpeedItemsCount(): Int {
		return SpeedItem.entries.size
	}

	/**
	 * Ordinals double as list positions and as the speed index passed to the presenter, so the
	 * order of the entries fixes that mapping.
	 */
	enum class SpeedItem(@StringRes var title: Int, var speedValue: Float) {
		SPEED_0_5(R.string.player_settings_speed_0_5, .5f),
		SPEED_1_0(R.string.player_settings_speed_1_0, 1f),
		SPEED_1_25(R.string.player_settings_speed_1_25, 1.25f),
		SPEED_1_5(R.string.player_settings_speed_1_5, 1.5f),
		SPEED_2_0(R.string.player_settings_speed_2_0, 2f);
	}

	/**
	 * Ordinals are the keys of mAdaptersSparseArray and are used as adapter positions in
	 * onQualitySettingsChanged.
	 */
	enum class SettingsItem(@StringRes var title: Int, @DrawableRes var iconRes: Int) {
		QUALITY(
			2131954121, 2131232290), SPEED(
			2131954123, 2131232292
		),
		// title and icon depend on the current orientation mode, see getSettingsItemName and getSettingsIconRes
		SWITCH_FORCE_HORIZONTAL_ORIENTATION,
		SWITCH_MARATHON_MODE(
			2131954120, 2131232239
		),
		REPORT_PROBLEM(
			2131954122, 2131232288
		);

		constructor() : this(0, 0)
	}

	/**
	 * Dispatches a row click on the settings tab; the clicked position must be valid in
	 * mSettingsItemsArray.
	 */
	override fun onSettingsClick(clickedPage: Int) {
		val item: SettingsItem? = mSettingsItemsArray?.get(clickedPage)
		when (item) {
			SettingsItem.REPORT_PROBLEM -> {
				if (mPlayerSettingsVisibleController != null)
					mPlayerSettingsVisibleController!!.cancelHideDelayed()
				// show dialog
				val controller = mVideoPanelController
				if (controller != null) {
					// When the skip button is shown without controls, it is unlocked, along with
					// the marathon button if marathon mode is enabled but inactive, before all
					// panels are hidden.
					if (controller.mIsNeedShowSkipButtonWithoutControls) {
						val binding = controller.mControlsPanelBinding
						val visibleController = controller.mVideoPanelsAnimVisibleController
						visibleController!!.unlockView(binding.skipButton)
						if (controller.mIsMarathonEnabled && !controller.mIsMarathonActive) {
							visibleController!!.unlockView(binding.marathonEnableButton)
						}
					}
					controller.mVideoPanelsAnimVisibleController!!.hide()
					controller.mPresenter.showReportProblemDialogIfNeeded(false)
				}
			}
			SettingsItem.SWITCH_MARATHON_MODE -> {
				// Toggles marathon mode; without a presenter, enable is true but nothing is
				// applied.
				val enable = !(mPresenter != null && mPresenter!!.isMarathonActive())
				if (mPresenter != null) {
					mPresenter!!.setMarathonActive(enable, true)
					mPresenter!!.onMarathonModeChanged(enable)
				}
				// Redraws the row, then restarts the countdown only while the panel is visible.
				if (mSettingsPlayerAdapter != null) mSettingsPlayerAdapter!!.notifyItemChanged(clickedPage)
				if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.cancelHideDelayed()
				if (mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.isSomethingVisible) {
					if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.hideDelayed()
				}
			}
			SettingsItem.SWITCH_FORCE_HORIZONTAL_ORIENTATION -> {
				// Flips forced horizontal orientation and redraws the row, whose title and icon
				// depend on it.
				val forced = mPresenter != null && mPresenter!!.isForcedHorizontalPlayerOrientation()
				if (mPresenter != null) { mPresenter!!.setForcedHorizontalOrientation(!forced) }
				mSettingsPlayerAdapter?.notifyItemChanged(clickedPage)
			}
			SettingsItem.SPEED, SettingsItem.QUALITY -> {
				val context = mPanelBinding?.root?.context
				if (item == SettingsItem.SPEED) {
					// Speed opens the subscription flow when restricted, and does nothing while a
					// remote device is connected.
					val purchase = mPresenter != null && mPresenter!!.shouldRestrictBySubscription()
					if (purchase) {
						if (mPresenter != null) mPresenter!!.onSubscriptionButtonClick(context?.resources?.getString(SettingsItem.SPEED.title))
						return
					}
					if (mPresenter != null && mPresenter!!.isRemoteConnected()) {
						return
					}
				}
				if (mPagerAdapter == null || mViewPager == null) {
					return
				}
				// Opens the nested list on the current tab page. The index comes from
				// mAdaptersSparseArray keyed by the item's ordinal, and the page's first title
				// becomes the item's title in upper case.
				val page = mPagerAdapter!!.mTabPages!!.get(mViewPager!!.getCurrentItem()) as PlayerSettingsTabPage
				val adapterPosition = mAdaptersSparseArray?.get(item.ordinal) ?: 0
				page.setInnerAdapter(adapterPosition)
				page.setFirstTitle(context?.resources?.getString(item.title)?.uppercase(Locale.getDefault()))
			}
			else -> L.d("Missing click handler for item with position - $clickedPage. And type - $item")
		}
	}

	/**
	 * Rebuilds the arrays without writing back (syncSettings false), redraws both lists, restarts
	 * the countdown while visible and resumes from auto-pause.
	 */
	override fun onLocalizationSettingsChanged() {
		initLocalizations(false)
		if (mLanguagePlayerAdapter != null) mLanguagePlayerAdapter!!.notifyDataSetChanged()
		if (mSubtitlesPlayerAdapter != null) mSubtitlesPlayerAdapter!!.notifyDataSetChanged()
		if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.cancelHideDelayed()
		if (mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.isSomethingVisible) {
			if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.hideDelayed()
		}
		if (mPresenter != null) mPresenter!!.resumeFromAutoPause()
	}

	/**
	 * Rebuilds the quality groups and redraws the quality list plus the QUALITY and SPEED rows,
	 * whose superscripts read the current settings.
	 */
	override fun onQualitySettingsChanged() {
		initQuality()
		if (mQualityPlayerAdapter != null) mQualityPlayerAdapter!!.notifyDataSetChanged()
		if (mSettingsPlayerAdapter != null) mSettingsPlayerAdapter!!.notifyItemChanged(SettingsItem.QUALITY.ordinal)
		if (mSettingsPlayerAdapter != null) mSettingsPlayerAdapter!!.notifyItemChanged(SettingsItem.SPEED.ordinal)
		if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.cancelHideDelayed()
		if (mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.isSomethingVisible) {
			if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.hideDelayed()
		}
		if (mPresenter != null) mPresenter!!.resumeFromAutoPause()
	}

	/**
	 * Resumes from auto-pause, applies the chosen speed value with its index, tells the listener,
	 * redraws the speed list and restarts the countdown while visible.
	 */
	override fun onSpeedClick(index: Int) {
		if (mPresenter != null) mPresenter!!.resumeFromAutoPause()
		val selectedSpeed = SpeedItem.entries[index]
		if (mPresenter != null) mPresenter!!.setPlaybackSpeed(selectedSpeed.speedValue, index)
		mSettingsControllerListener.onSpeedChange()
		if (mSpeedPlayerAdapter != null) mSpeedPlayerAdapter!!.notifyDataSetChanged()
		if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.cancelHideDelayed()
		if (mPlayerSettingsVisibleController != null && mPlayerSettingsVisibleController!!.isSomethingVisible) {
			if (mPlayerSettingsVisibleController != null) mPlayerSettingsVisibleController!!.hideDelayed()
		}
	}

	companion object {
		/**
		 * Auto-hide delay in milliseconds.
		 */
		private const val DELAY_5_SEC = 5000L
	}
}
