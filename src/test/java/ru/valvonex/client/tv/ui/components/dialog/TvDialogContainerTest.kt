/*
 * Opens two dialogs through the dialog navigator of an app started as the TV launcher. Each
 * ContainerDialog is found by its tag in the activity's fragment manager, and the test waits until
 * the container has a current fragment before inspecting it. The first check is that the loading
 * fragment's view is a direct child of the dialog's view. The second is that the no-connection
 * dialog's left button runs the retry callback handed to the navigator.
 */
package ru.valvonex.client.tv.ui.components.dialog

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.DialogTags
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.client.tv.ui.fragment.base.LoadingFragment

/** A TV dialog, opened through the app's dialog navigator, holds its fragment in the container dialog's own view. */
@RunWith(RobolectricTestRunner::class)
class TvDialogContainerTest {

    @Test
    fun dialogNavigatorPutsTheTvFragmentInTheContainer() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            component.dialogNavigator().showLoading("Загрузка")
            val fm = AppScreens.activity!!.get().supportFragmentManager
            // If no fragment has this tag, the cast of null throws here.
            val dialog = fm.findFragmentByTag(DialogTags.TAG_LOADING) as ContainerDialog
            // The inner fragment can appear later than the container, so the test idles until
            // currentFragment is set.
            AppScreens.idleUntil(5) { dialog.currentFragment != null }

            val shown = dialog.currentFragment as LoadingFragment
            // Checks the direct parent, so the fragment's view must sit in the dialog's own view
            // and not deeper.
            assertEquals(dialog.view, shown.view?.parent)

            // the no-connection dialog, as a TV presenter's error shows it offline (BasePresenter.showError): its retry retries
            var retried = false
            // The lambda is the retry action; all it does is set retried.
            component.dialogNavigator().showNoConnectionDialog { retried = true }
            val noConnection = fm.findFragmentByTag(DialogTags.TAG_NO_CONNECTION) as ContainerDialog
            AppScreens.idleUntil(5) { noConnection.currentFragment != null }
            val offline = noConnection.currentFragment as FullscreenDialog
            assertEquals("Text 7f140902", offline.titleTxt!!.text.toString())
            // The click must reach the retry action with no idling, since retried is read on the
            // next line.
            offline.leftBtn!!.performClick()
            assertTrue(retried)
        } finally {
            AppScreens.stop()
        }
    }
}
