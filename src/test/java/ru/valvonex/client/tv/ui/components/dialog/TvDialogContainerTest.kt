package ru.valvonex.client.tv.ui.components.dialog

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appcore.entity.DialogTags
import ru.valvonex.client.screensimpl.AppScreens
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
            val dialog = fm.findFragmentByTag(DialogTags.TAG_LOADING) as ContainerDialog
            AppScreens.idleUntil(5) { dialog.currentFragment != null }

            val shown = dialog.currentFragment as LoadingFragment
            assertEquals(dialog.view, shown.view?.parent)
        } finally {
            AppScreens.stop()
        }
    }
}
