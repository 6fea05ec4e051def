/*
 * Shows AboutController's dialog over a visible TV activity and waits until its layout has a
 * height. It then checks that the version view reads the same as BuildConfigUtils and the about
 * text reads the app's name, each shown and laid out.
 */
package ru.valvonex.client.tv.presentation.controller

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.appivi.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.utils.BuildConfigUtils

/**
 * On the TV, the profile's "about" dialog (AboutController, as MyIviPresenterImpl shows it) draws the app's version and
 * the about text it reads from the about.htm asset (the app's name).
 */
@RunWith(RobolectricTestRunner::class)
class AboutControllerTest {

    @Test
    fun theAboutDialogDrawsTheAppsVersionAndText() {
        AppScreens.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        try {
            AppScreens.failingOnMainThreadErrors {
                val activity = AppScreens.activity!!.visible().get()
                val about = AboutController(activity)
                about.showTvDialogFragment(activity.supportFragmentManager)
                // The layout view is null until the dialog creates it; the elvis turns that into
                // 0, so the wait goes on until the view exists and has height.
                AppScreens.runUntil("the about dialog drawn") { about.mLayoutView?.height ?: 0 > 0 }
                val version = about.mLayoutView!!.findViewById<TextView>(R.id.about_app_version)
                assertEquals(BuildConfigUtils.getVersionNameAndCode(activity), version.text.toString())
                assertTrue(version.isShown && version.height > 0)
                val text = about.mLayoutView!!.findViewById<TextView>(R.id.about_text)
                // trim drops the whitespace around the text read from the asset, so only its
                // content is compared with the name.
                assertEquals(activity.getString(R.string.app_name), text.text.toString().trim())
                assertTrue(text.isShown && text.height > 0)
            }
        } finally {
            AppScreens.stop()
        }
    }
}
