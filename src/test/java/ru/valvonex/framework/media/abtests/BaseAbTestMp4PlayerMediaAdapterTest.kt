/*
 * Wraps a MediaPlayerAdapter through the AbTestMp4Player singleton with the standard player
 * preferred. It sets an error listener on the wrapper and checks that the inner adapter holds that
 * very listener. The singleton's preferred player is saved first and restored in finally, so later
 * tests see it unchanged.
 */
package ru.valvonex.framework.media.abtests

import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.player.adapter.MediaPlayerAdapter
import ru.valvonex.player.adapter.OnEventErrorListener
import ru.valvonex.player.adapter.factory.PreferredPlayer
import ru.valvonex.player.cache.VideoCacheProvider

/** The A/B test wrapper that AbTestMp4Player puts around the preferred player's adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseAbTestMp4PlayerMediaAdapterTest {

    @Test
    fun eventErrorListenerSetOnTheWrapperReachesTheWrappedAdapter() {
        // A dynamic proxy answers every VideoCacheProvider call with null, giving the adapter a
        // provider that supplies nothing.
        val noCache = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoCacheProvider::class.java)) { _, _, _ -> null } as VideoCacheProvider
        val inner = MediaPlayerAdapter(RuntimeEnvironment.getApplication(), null, noCache, PlayerSettings(false))
        val abTest = AbTestMp4Player.getInstance()
        val before = abTest.mPreferredPlayer
        abTest.mPreferredPlayer = PreferredPlayer.STANDARD_PLAYER
        try {
            val wrapped = abTest.wrapMediaAdapter(inner)
            val listener = object : OnEventErrorListener {}

            wrapped.setOnEventErrorListener(listener)

            assertSame(listener, inner.mOnEventErrorListener)
        } finally {
            abTest.mPreferredPlayer = before
        }
    }
}
