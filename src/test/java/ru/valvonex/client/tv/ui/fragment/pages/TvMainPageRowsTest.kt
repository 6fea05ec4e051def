package ru.valvonex.client.tv.ui.fragment.pages

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import androidx.leanback.widget.ListRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.client.appcore.AppComponentHolder
import stubs.backend.Backend

/**
 * The TV main page (page type 1) in the launcher activity that the TV launcher starts: its presenter loads the
 * stand-in's page 1 and its blocks' contents, and each block with content becomes a row under the block's title.
 */
@RunWith(RobolectricTestRunner::class)
class TvMainPageRowsTest {

    private fun idleUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        for (i in 0 until seconds * 20) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun mainPageShowsTheStandInPageBlocksAsRows() {
        System.setProperty("mapi.base.url", "http://127.0.0.1:" + Backend.start(0) + "/")
        val app = RuntimeEnvironment.getApplication()
        // No player service runs here: its connection gets a binder that answers nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, "player"), Binder())
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val before = AppComponentHolder.getInstance().mMainComponent
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val activity = controller.get()
        try {
            // The activity builds its own component on a worker; it is started once that is there, and the start
            // fetches the version info. A first start also signs the device's anonymous viewer in; after other test
            // classes in this process it does not, and the app's own sign-in of the device, which it calls, does it.
            idleUntil { AppComponentHolder.getInstance().mMainComponent.let { it != null && it !== before } }
            controller.start().postCreate(null).resume()
            val component = AppComponentHolder.getInstance().mMainComponent
            idleUntil { component.versionInfoProvider().haveVersion() }
            if (!idleUntil(5) { component.userController().currentUser != null }) {
                Thread { component.auth().authVerimatrixUser().blockingFirst() }.start()
                idleUntil { component.userController().currentUser != null }
            }

            val fragment = PagesFragment().apply { arguments = Bundle().apply { putInt("key_page_type", 1) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun titles() = fragment.mRowsAdapter!!.unmodifiableList<Any>().filterIsInstance<ListRow>().mapNotNull { it.headerItem?.name }
            idleUntil { titles().contains("Сериалы") }

            assertEquals(listOf("Новинки", "Продолжить просмотр", "Семейное кино", "Жанры", "Телеканалы", "Сериалы"), titles())
        } finally {
            // Destroyed as the app's activity is, so the next start builds its own component.
            controller.pause().stop().destroy()
        }
    }
}
