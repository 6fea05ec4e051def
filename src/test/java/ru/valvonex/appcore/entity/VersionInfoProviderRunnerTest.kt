package ru.valvonex.appcore.entity

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

/**
 * The first version reaches all that wait for it, also when one of them holds it (a request that then waits for the
 * user's session), as at a first start, where the device's sign-in that makes the user waits for the version too.
 */
@RunWith(RobolectricTestRunner::class)
class VersionInfoProviderRunnerTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun oneThatHoldsTheFirstVersionKeepsItFromNoOther() {
        val component = AppScreens.start()
        // a provider before its first version, as the app's is at a first start
        val graph = AppStatesGraph()
        val versions = VersionInfoProviderRunner(component.aliveRunner(), graph, AppVersionReader(component.userController()))
        val held = CountDownLatch(1)
        versions.fromVersion().subscribe { held.await() }
        val next = versions.fromVersion().test()
        graph.notifyEvent(StartedVersionInfoEvent(WhoAmI(), VersionInfo()))
        try {
            assertTrue("the version handed on", next.await(10, TimeUnit.SECONDS))
            next.assertValueCount(1)
        } finally {
            held.countDown()
        }
    }
}
