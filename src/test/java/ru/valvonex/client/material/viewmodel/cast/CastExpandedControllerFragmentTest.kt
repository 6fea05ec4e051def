/*
 * Opens the cast expanded controller through the navigator of an app started by AppScreens, then
 * checks the views it draws. The first test checks only the toolbar's navigation icon and the
 * loader. The second feeds the presenter a preroll playback with a known position and film length,
 * then reads the two texts it sets. AppScreens.stop runs after each test to tear the started app
 * down.
 */
package ru.valvonex.client.material.viewmodel.cast

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.model.VideoOutputData
import ru.valvonex.player.service.PlaybackData
import ru.valvonex.player.session.SessionStage
import ru.valvonex.utils.DateUtils

/**
 * The cast's expanded controller, as the navigator opens it (showCastExpandedControllerFragmentWithAnimation), inflates
 * its layout (its texts the kit's CustomFontTextViews that the binding casts them to) and draws its toolbar
 * with the close arrow and, while no cast device plays, its loader.
 */
@RunWith(RobolectricTestRunner::class)
class CastExpandedControllerFragmentTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theExpandedControllerIsDrawn() {
        val component = AppScreens.start()
        // The lambda asks the navigator to open the controller, and drawn returns the fragment of
        // the given class.
        val root = AppScreens.drawn(component, CastExpandedControllerFragment::class.java) {
            it.showCastExpandedControllerFragmentWithAnimation() }.requireView()
        assertNotNull(root.findViewById<Toolbar>(R.id.poster_toolbar).navigationIcon)
        assertTrue(root.findViewById<ProgressBar>(R.id.view_7f0a0404).isShown)
    }

    @Test
    fun anAdShowsItsPositionAndLengthInSeconds() {
        val component = AppScreens.start()
        val fragment = AppScreens.drawn(component, CastExpandedControllerFragment::class.java) {
            it.showCastExpandedControllerFragmentWithAnimation() }
        // A duration_minutes of 2 is 120 seconds, which the subtitle is expected to show.
        val film = Video().also { it.id = 101; it.title = "Тихая гавань"; it.duration_minutes = 2 }
        val playback = PlaybackData().apply {
            mInitializedContentData = InitializedContentData(VideoOutputData(null, null, film, null, 0, null, null, false),
                0, true, true, null, PlaybackType.CONTENT, false, false, null, null, null)
            mSessionStage = SessionStage.PREROLL
            // 30 000 ms is 30 s, the position the description is expected to show during the
            // preroll.
            mCurrentPositionMs = 30_000
        }
        (fragment.mPlayerViewPresenter as CastExpandedControllerPresenterImpl).onAttached(playback)
        // Idling the main looper runs any work onAttached posted before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        // In the PREROLL stage, the description holds the position and the subtitle holds the film
        // length, both formatted from whole seconds.
        assertEquals(DateUtils.formatTime(30), root.findViewById<TextView>(R.id.description_text_view).text.toString())
        assertEquals(DateUtils.formatTime(120), root.findViewById<TextView>(R.id.poster_subtitle).text.toString())
    }
}
