package ru.valvonex.client.screensimpl.whoiswatching

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.uikit.UiKitAddMore
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock

/** Who is watching: for a signed-in account, the screen lists the account's profiles from the server, the current one chosen. */
@RunWith(RobolectricTestRunner::class)
class WhoIsWatchingPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSignedInAccountsProfilesAreListed() {
        val component = AppScreens.start()
        // signed in as the e-mail sign-in screen does it
        AppScreens.signIn(component)
        val shown = AppScreens.show(WhoIsWatchingPresenter::class.java, WhoIsWatchingInitData())

        val list = shown.await(ProfileListState::class.java) { it.profileStates.isNotEmpty() }

        // the account's one profile, chosen; the other slots offer to add a profile
        assertEquals(listOf("Зритель"), list.profileStates.filter { it.profileId > 0 }.map { it.title })
        assertEquals(0, list.currentProfileIndex)
        assertTrue(list.profileStates[0].isChosen && list.profileStates[0].isMaster)
    }

    /**
     * Who is watching as the navigator opens it (showProfiles): the profile's block draws its avatar and its name readable
     * (not the 4 px of a block with no style), the add block its box, and a tap on it chooses the profile, which closes the screen.
     */
    @Test
    fun theProfileIsDrawnAndATapChoosesIt() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        AppScreens.drawn(component, WhoIsWatchingScreen::class.java) { it.showProfiles() }
        val root = (component.navigator().currentFragment as Fragment).requireView()
        fun name() = root.allViews.filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Зритель" }
        AppScreens.runUntil("the profile's name") { name() != null }

        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        val name = name()!!
        val block = name.parent as UiKitAvatarUprightBlock
        assertTrue("name ${name.width}x${name.height}", name.height >= name.lineHeight && name.width >= name.paint.measureText("Зритель"))
        assertTrue("avatar ${block.avatar.width}x${block.avatar.height}", block.avatar.width >= 100 && block.avatar.height >= 100)
        // the add block's box (its kit variation and style): drawn with its size, filled, and its plus icon
        val addMore = root.allViews.filterIsInstance<UiKitAddMore>().single { it.isShown }
        val fill = ((addMore.background.current as LayerDrawable).getDrawable(0) as GradientDrawable).color!!.defaultColor
        assertTrue("add-more ${addMore.width}x${addMore.height} fill ${Integer.toHexString(fill)}", addMore.width >= 100 && addMore.height >= 100 && Color.alpha(fill) > 0)
        AppScreens.runUntil("the add-more's icon") { addMore.allViews.any { it is ImageView && it.drawable != null && it.width > 0 } }

        block.performClick()
        AppScreens.runUntil("who is watching closed by the choice") {
            NavigationHelper.getClass(component.navigator().currentFragment) != WhoIsWatchingScreen::class.java
        }
    }
}
