package ru.valvonex.client.screensimpl.downloadscatalog

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video

/**
 * The downloads catalog, opened as the navigator opens it (showDownloads): its list shows the films of the offline
 * catalog, and a row's delete removes that download.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsCatalogScreenTest {

    @After
    fun stop() {
        // the offline catalog is one instance in the process: a later test's app would list the film
        OfflineCatalogManager.INSTANCE.removeAll()
        AppScreens.stop()
    }

    @Test
    fun aFilmOfTheOfflineCatalogIsListedAndItsDeleteRemovesIt() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        val stack = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(stack.current) === MainScreen::class.java }
        // the stand-in's film, written to the offline catalog as ContentDownloader.downloadAll writes a download it starts
        val appVersion = component.versionInfoProvider().fromVersion().blockingFirst().first
        val film = AppScreens.onWorker { component.contentRepository().getContentInfoForCustomErrorHandling(appVersion, 101).blockingLast().get() }
        component.offlineCatalog().putOrUpdateAndLoadFullInfo(OfflineFile(Video(film), null, false, "HD", "Русский", "rus", 0, 0), true)

        // the activity on the screen, as the list lays out its rows only in a shown window
        AppScreens.activity!!.visible()
        component.navigator().showDownloads()
        var screen: DownloadsCatalogScreen? = null
        AppScreens.runUntil("the downloads catalog's list") {
            screen = (stack.current as? ScreenFragment)?.mScreen as? DownloadsCatalogScreen
            (screen?.mLayoutBinding?.recycler?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(listOf("Тихая гавань"), screen!!.mLayoutBinding.mState.items.map { it.title })
        assertEquals(1, screen!!.mLayoutBinding.recycler.adapter!!.itemCount)

        // the row's delete button (its swipe) removes the download: from the list and from the offline catalog
        screen!!.fireEvent(UserlistSwipeDeleteButtonClickEvent(0))
        AppScreens.runUntil("the download's removal") {
            screen!!.mLayoutBinding.recycler.adapter!!.itemCount == 0 && !component.offlineCatalog().isOfflineFilesPresent
        }
    }
}
