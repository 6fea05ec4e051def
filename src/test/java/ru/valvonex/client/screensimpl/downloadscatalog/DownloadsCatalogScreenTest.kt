package ru.valvonex.client.screensimpl.downloadscatalog

import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.player.holders.OfflineEpisodesBlockHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent
import ru.valvonex.client.screens.event.ChooseDownloadEvent
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreen
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.contentcard.ContentCardScreenPresenter
import ru.valvonex.client.screensimpl.contentcard.event.click.DownloadClickEvent
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreen
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreen
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter
import ru.valvonex.client.screensimpl.downloadstartserial.page.DownloadStartSerialTabPage
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreen
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreen
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.model.NextVideoRepository
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.storage.db.operation.ReadAllOfflineFilesOperation
import ru.valvonex.uikit.R
import stubs.backend.Backend

/**
 * The downloads catalog, opened as the navigator opens it (showDownloads): its list shows the downloads of the offline
 * catalog (a series' episodes in one row, whose tap opens the series' own catalog listing them, whose kit toolbar shows
 * at 56dp with its title and edit button readable, and whose edit and back buttons work), and a row's delete removes
 * it; a film bought by the test and downloaded from its card through the app's downloader lands there, playable offline,
 * and so do the episodes of a bought series' season downloaded from its card's download screen.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsCatalogScreenTest {

    private lateinit var component: MainComponent

    private val current get() = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack.current

    @After
    fun stop() {
        Backend.setUnpaid("video", 101)
        Backend.setUnpaid("compilation", 202)
        AppScreens.stop()
    }

    /** Signs in, writes [videos] to the offline catalog as ContentDownloader.downloadAll writes a download, opens the catalog. */
    private fun openWith(videos: (Int) -> List<Video>): DownloadsCatalogScreen {
        component = AppScreens.start()
        AppScreens.signIn(component)
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(current) === MainScreen::class.java }
        val appVersion = component.versionInfoProvider().fromVersion().blockingFirst().first
        for (video in AppScreens.onWorker { videos(appVersion) }) {
            component.offlineCatalog().putOrUpdateAndLoadFullInfo(OfflineFile(video, null, false, "HD", "Русский", "rus", 0, 0), true)
        }
        // the activity on the screen, as the list lays out its rows only in a shown window
        AppScreens.activity!!.visible()
        component.navigator().showDownloads()
        var screen: DownloadsCatalogScreen? = null
        AppScreens.runUntil("the downloads catalog's list") {
            screen = (current as? ScreenFragment)?.mScreen as? DownloadsCatalogScreen
            (screen?.mLayoutBinding?.recycler?.adapter?.itemCount ?: 0) > 0
        }
        return screen!!
    }

    @Test
    fun aFilmOfTheOfflineCatalogIsListedAndItsDeleteRemovesIt() {
        val screen = openWith { version ->
            listOf(Video(component.contentRepository().getContentInfoForCustomErrorHandling(version, 101).blockingLast().get()))
        }
        assertEquals(listOf("Тихая гавань"), screen.mLayoutBinding.mState.items.map { it.title })
        assertEquals(1, screen.mLayoutBinding.recycler.adapter!!.itemCount)
        // its row (a broad poster) draws the film's title: a height, a colour that is not clear
        val found = ArrayList<View>()
        AppScreens.runUntil("the film's title drawn") {
            found.clear()
            screen.mLayoutBinding.recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewsWithText(found, "Тихая гавань", View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty() && found[0].height > 0
        }
        assertTrue("the title's colour is clear", Color.alpha((found[0] as TextView).currentTextColor) > 0)

        // the row's delete button (its swipe) removes the download: from the list and from the offline catalog and its
        // database (written in batches), from which the next start reads the catalog
        screen.fireEvent(UserlistSwipeDeleteButtonClickEvent(0))
        AppScreens.runUntil("the download's removal") {
            screen.mLayoutBinding.recycler.adapter!!.itemCount == 0 && !component.offlineCatalog().isOfflineFilesPresent
        }
        component.offlineCatalog().forceDbWrite()
        val database = DatabaseStorageSqliteImpl.getOfflineInstance(RuntimeEnvironment.getApplication())
        AppScreens.runUntil("the download's removal written") { database.doReadOperations(ReadAllOfflineFilesOperation()).isNullOrEmpty() }
        // the empty catalog offers to find downloads under its toolbar
        AppScreens.runUntil("the find-downloads button") { screen.mLayoutBinding.goFindDownloadsButton.isShown }
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.mLayoutBinding.root))
        assertEquals("Text 085f", screen.mLayoutBinding.goFindDownloadsButton.getTitle().toString())
    }

    @Test
    fun aNewUsersDownloadsOpenTheOnboarding() {
        component = AppScreens.start()
        val onboarding = AppScreens.drawn(component, DownloadsOnboardingScreen::class.java) { it.showDownloads() }.mLayoutBinding!!
        AppScreens.runUntil("the onboarding's button") { onboarding.actionButton.isShown }
        assertEquals(emptyList<String>(), AppScreens.unreadable(onboarding.root))
        assertEquals("Подключить подписку", onboarding.actionButton.getTitle().toString())
        // its back closes the downloads
        AppScreens.activity!!.get().onBackPressed()
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(current) === MainScreen::class.java }
    }

    @Test
    fun aSeriesEpisodesShareARowWhoseTapOpensTheSeriesCatalog() {
        // the first season's two episodes, as the series' download screen gets them
        val screen = openWith { version ->
            Requester.videosFromCompilationRx(version, 201, 1, 0, 1, false, CacheManager.getInstance(), true)
                .filter { it is SuccessResult }.blockingFirst().get().toList()
        }
        assertEquals(listOf("Город на холме"), screen.mLayoutBinding.mState.items.map { it.title })

        screen.fireEvent(UserlistItemClickEvent(0))
        var serial: DownloadsCatalogSerialScreen? = null
        AppScreens.runUntil("the series' catalog") {
            serial = (current as? ScreenFragment)?.mScreen as? DownloadsCatalogSerialScreen
            serial?.mLayoutBinding?.mState != null
        }
        assertEquals("Город на холме", serial!!.mLayoutBinding.mState.title)
        // the season's tab page lists both episodes
        AppScreens.runUntil("the season's episodes") { serial!!.mCurrentRecycler?.adapter?.itemCount == 2 }
        // its rows show them, in order, bound through the binding the data-binding mapper gives the adapter
        for ((pos, name) in listOf("Приезд", "Старый дом").withIndex()) {
            val found = ArrayList<View>()
            AppScreens.runUntil("the row of episode '$name'") {
                serial!!.mCurrentRecycler!!.findViewHolderForAdapterPosition(pos)?.itemView?.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
                found.isNotEmpty()
            }
        }

        // its kit toolbar: 56dp high, the series' title and the edit button's text readable
        val clock = shadowOf(Looper.getMainLooper())
        val toolbar = serial!!.mLayoutBinding.tb
        val title = toolbar.findViewById<TextView>(R.id.uikit_toolbar_title)!!
        AppScreens.runUntil("the series' title in the toolbar") { clock.idleFor(Duration.ofMillis(100)); title.text.toString() == "Город на холме" }
        // the title's change fades it out and in again
        clock.idleFor(Duration.ofSeconds(1))
        val metrics = toolbar.resources.displayMetrics
        assertTrue("toolbar shown", toolbar.isShown && toolbar.alpha > 0f)
        assertEquals("toolbar height", toolbar.paddingTop + Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, metrics)), toolbar.height)
        val edit = toolbar.findViewById<TextView>(R.id.uikit_toolbar_right_button_text)!!
        val editText = edit.text.toString()
        for (text in listOf(title, edit)) {
            val what = toolbar.resources.getResourceEntryName(text.id) + " '" + text.text + "'"
            assertTrue(what, text.isShown && text.text.isNotBlank() && text.alpha > 0f)
            assertTrue("$what size ${text.textSize}", text.textSize >= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, metrics))
            assertTrue("$what laid out ${text.width}x${text.height}", text.width > 0 && text.height >= text.textSize)
            assertTrue("$what colour", Color.alpha(text.currentTextColor) > 0)
        }
        // the edit button turns the list to delete mode (its text to cancel) and back
        edit.performClick()
        AppScreens.runUntil("the delete mode's cancel button") { clock.idleFor(Duration.ofMillis(100)); edit.text.isNotBlank() && edit.text.toString() != editText }
        edit.performClick()
        AppScreens.runUntil("the edit button back") { clock.idleFor(Duration.ofMillis(100)); edit.text.toString() == editText }
        // the back button closes the screen
        toolbar.findViewById<View>(R.id.uikit_toolbar_left_button_background)!!.performClick()
        AppScreens.runUntil("the downloads catalog back") { clock.idleFor(Duration.ofMillis(100)); NavigationHelper.getClass(current) === DownloadsCatalogScreen::class.java }
    }

    @Test
    fun aPaidFilmDownloadedFromItsCardLandsAndIsListed() {
        // the film's card: its download button is enabled by the purchase's downloadable flag
        clickPaidCardsDownload("video", ContentParams(101, 1, true, false, false, false))

        // the download start screen, once it has the film's languages and qualities, starts the download
        var start: DownloadStartScreen? = null
        AppScreens.runUntil("the download start screen") {
            start = (current as? ScreenFragment)?.mScreen as? DownloadStartScreen
            start?.mLayoutBinding?.mDownloadState != null
        }
        // its quality choice draws the film's language and its two qualities; back on the start screen, the download starts
        start!!.fireEvent(ChooseDownloadEvent())
        AppScreens.runUntil("the download choice drawn") {
            ((current as? ScreenFragment)?.mScreen as? DownloadChooseScreen)?.mLayoutBinding?.let { it.recyclerLangs.childCount == 1 && it.recyclerQualities.childCount == 2 } == true }
        (current as ScreenFragment).mScreen!!.fireEvent(ToolBarBackClickEvent())
        AppScreens.runUntil("the download start screen back") { (current as? ScreenFragment)?.mScreen === start }
        start!!.fireEvent(GoDownloadEvent())

        // it goes on to the downloads catalog, which lists the film once its file has landed
        var screen: DownloadsCatalogScreen? = null
        AppScreens.runUntil("the finished download in the catalog") {
            screen = (current as? ScreenFragment)?.mScreen as? DownloadsCatalogScreen
            component.offlineCatalog().allOfflineFiles?.singleOrNull()?.isDownloaded == true
                && (screen?.mLayoutBinding?.recycler?.adapter?.itemCount ?: 0) > 0
        }
        // playable offline: its row enabled, the stand-in's whole media file in the download's folder
        assertEquals(listOf("Тихая гавань" to true), screen!!.mLayoutBinding.mState.items.map { it.title to it.enabled })
        val file = component.offlineCatalog().allOfflineFiles!!.single().selectedLocalizationFile
        assertEquals(File("stubs/backend/media/sample.mp4").length(),
            File(file.cachePath).walk().filter { it.name.endsWith(".exo") }.sumOf { it.length() })
    }

    @Test
    fun aPaidSeriesCardOffersItsEpisodesDownload() {
        // the SVOD series' card, never watched: its download button is enabled by its seasons' allowed download
        clickPaidCardsDownload("compilation", ContentParams(202, 2, false, false, false, false))
        var start: DownloadStartSerialScreen? = null
        AppScreens.runUntil("the series' download start screen") {
            start = (current as? ScreenFragment)?.mScreen as? DownloadStartSerialScreen
            start?.mLayoutBinding?.mState != null
        }
        // its download choice (each season's languages and qualities, from its episodes' localizations) gets ready,
        // which a season's or an episode's download waits for
        val presenter = start!!.mPresenter as DownloadStartSerialScreenPresenter
        AppScreens.runUntil("the series' download choice") {
            presenter.mDownloadChoose.value?.isReady == true
        }
        // and the screen's state, built with it, leaves loading with the series' season tabs
        AppScreens.runUntil("the series' download screen's tabs") {
            start!!.mLayoutBinding.mState.let { !it.isLoading && it.isChooseQualityReady && !it.tabs.isNullOrEmpty() }
        }
        // the season's page in the pager: its download button, enabled by the episodes' purchase, queues them, and they
        // land in the offline catalog downloaded
        var button: View? = null
        AppScreens.runUntil("the season's download button") {
            button = (start!!.mLayoutBinding.pager.adapterProvider!!.mTabPages?.firstOrNull() as? DownloadStartSerialTabPage)?.mLayoutBinding?.button
            button?.isShown == true && button!!.isEnabled
        }
        button!!.performClick()
        AppScreens.runUntil("the season's downloaded episodes") {
            component.offlineCatalog().allOfflineFiles?.filter { it.isDownloaded }?.map { it.id }?.sorted() == listOf(311, 312)
        }
        // the player's offline episodes on the last of them: asked for the next one, it tells its listeners there is none
        val last = Video(component.offlineCatalog().allOfflineFiles!!.single { it.episode == 2 })
        val holder = OfflineEpisodesBlockHolder(last, component.offlineCatalog())
        assertEquals(2, holder.getTotalEpisodeCount())
        val told = ArrayList<VhsNextVideo?>()
        holder.addOnNextVideoLoadedListener(object : NextVideoRepository.OnNextVideoLoadedListener {
            override fun onNextVideoLoaded(nextVideo: VhsNextVideo?) { told += nextVideo }
        })
        holder.loadNextEpisode(true, last)
        assertEquals(listOf<VhsNextVideo?>(null), told)
    }

    /** Signs in, marks the content paid (the test's own call), and clicks its card's download button once enabled. */
    private fun clickPaidCardsDownload(kind: String, params: ContentParams) {
        // the device's shared storage, whose manager grant the card's download click reads (Robolectric's device has none)
        ShadowEnvironment.addExternalDir("sdcard")
        component = AppScreens.start()
        AppScreens.signIn(component)
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(current) === MainScreen::class.java }
        Backend.setPaid(kind, params.contentId)
        AppScreens.activity!!.visible()
        val card = AppScreens.show(ContentCardScreenPresenter::class.java, ContentCardScreenInitDataFactory.create(params))
        card.await(ActionsBlockState::class.java) { it.downloadState?.isDisabled == false }
        card.fire(DownloadClickEvent)
    }
}
