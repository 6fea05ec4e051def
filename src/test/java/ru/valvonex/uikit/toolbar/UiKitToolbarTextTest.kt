package ru.valvonex.uikit.toolbar

import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.downloadscatalogserial.DownloadsCatalogSerialScreen
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.OfflineFile
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.storage.db.operation.ReadAllOfflineFilesOperation
import ru.valvonex.uikit.R

/**
 * The kit toolbar of a screen the app shows: the downloaded series' catalog (DownloadsCatalogSerialScreen, opened by
 * the navigator's showOfflineCatalogSerial as the downloads catalog opens it) shows its toolbar at the kit's 56dp with
 * the series' title and the edit button's text readable, and its right and left buttons do what the screen gives them.
 */
@RunWith(RobolectricTestRunner::class)
class UiKitToolbarTextTest {

    private lateinit var component: MainComponent

    private val current get() = (component.navigator() as NavigatorImpl).mFragments.mFragmentStack.current

    @After
    fun stop() {
        // the offline catalog and its database are one instance in the process: a later test's app would list these
        if (this::component.isInitialized) {
            OfflineCatalogManager.INSTANCE.run { removeAll(); forceDbWrite() }
            val database = DatabaseStorageSqliteImpl.getOfflineInstance(component.context())
            AppScreens.runUntil("the offline catalog's database emptied") {
                database.doReadOperations(ReadAllOfflineFilesOperation()).isNullOrEmpty() }
        }
        AppScreens.stop()
    }

    @Test
    fun theSeriesCatalogToolbarShowsItsTitleAndEditButtonReadable() {
        component = AppScreens.start()
        AppScreens.runUntil("the main screen") { NavigationHelper.getClass(current) === MainScreen::class.java }
        // the first season's two episodes in the offline catalog, as ContentDownloader.downloadAll writes a download
        val version = component.versionInfoProvider().fromVersion().blockingFirst().first
        for (video in AppScreens.onWorker { Requester.videosFromCompilationRx(version, 201, 1, 0, 1, false, CacheManager.getInstance(), true)
                .filter { it is SuccessResult }.blockingFirst().get().toList() }) {
            component.offlineCatalog().putOrUpdateAndLoadFullInfo(OfflineFile(video, null, false, "HD", "Русский", "rus", 0, 0), true)
        }
        AppScreens.activity!!.visible()
        component.navigator().showOfflineCatalogSerial(201)

        val clock = shadowOf(Looper.getMainLooper())
        var screen: DownloadsCatalogSerialScreen? = null
        val title = { screen!!.mLayoutBinding.tb.findViewById<TextView>(R.id.uikit_toolbar_title)!! }
        AppScreens.runUntil("the series' title in the toolbar") {
            clock.idleFor(Duration.ofMillis(100))
            screen = (current as? ScreenFragment)?.mScreen as? DownloadsCatalogSerialScreen
            screen?.mLayoutBinding?.tb != null && title().text.toString() == "Город на холме"
        }
        // the title's change fades it out and in again
        clock.idleFor(Duration.ofSeconds(1))
        val toolbar = screen!!.mLayoutBinding.tb
        val metrics = toolbar.resources.displayMetrics
        assertTrue("toolbar shown", toolbar.isShown && toolbar.alpha > 0f)
        assertEquals("toolbar height", toolbar.paddingTop + Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, metrics)), toolbar.height)

        val edit = toolbar.findViewById<TextView>(R.id.uikit_toolbar_right_button_text)!!
        val editText = edit.text.toString()
        for (text in listOf(title(), edit)) {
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
        AppScreens.runUntil("the main screen back") { clock.idleFor(Duration.ofMillis(100)); NavigationHelper.getClass(current) === MainScreen::class.java }
    }
}
