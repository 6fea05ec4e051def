/*
 * Opens the device info screen through the navigator of an app started as the TV launcher. It
 * waits until the list's first row has a width, then checks that row: it must have exactly two
 * TextView children, neither of them blank.
 */
package ru.valvonex.client.tv.ui.fragment.help

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/** On the TV, the help screen's technical info (navigator.showDeviceInfo, as HelpPresenterImpl opens it) draws a row for each of the device's names and values. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoFragmentTest {

    @Test
    fun theTechnicalInfoDrawsTheDevicesNamesAndValues() {
        val component = AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors {
                val info = AppScreens.drawn(component, DeviceInfoFragment::class.java) { it.showDeviceInfo() }
                val list = info.mLayoutBinding.recyclerView
                // A width above zero means the row has been laid out, not just attached.
                AppScreens.runUntil("the info's rows") { list.childCount > 0 && list.getChildAt(0).width > 0 }
                // Every child of the first row is cast to TextView, so a row holding any other
                // view fails here with a cast error.
                val row = (list.getChildAt(0) as ViewGroup).children.map { (it as TextView).text.toString() }.toList()
                // The row's texts go in the message, so a failure shows what was drawn.
                assertEquals(row.toString(), 2, row.size)
                assertTrue(row.toString(), row.all { it.isNotBlank() })
            }
        } finally {
            AppScreens.stop()
        }
    }
}
