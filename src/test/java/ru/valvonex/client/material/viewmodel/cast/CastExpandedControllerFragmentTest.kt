package ru.valvonex.client.material.viewmodel.cast

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens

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
        val root = AppScreens.drawn(component, CastExpandedControllerFragment::class.java) {
            it.showCastExpandedControllerFragmentWithAnimation() }.requireView()
        assertNotNull(root.findViewById<Toolbar>(R.id.poster_toolbar).navigationIcon)
        assertTrue(root.findViewById<ProgressBar>(R.id.view_7f0a0404).isShown)
    }
}
