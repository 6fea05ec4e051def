package ru.valvonex.client.tv.data.receiver

import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.valvonex.appcore.appstart.AppKeysUtil
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.storage.PersistCache

/** The broadcasts the manifest's receivers take schedule the TV launcher's channels row (ChannelsWorker). */
@RunWith(RobolectricTestRunner::class)
class ChannelsRowReceiversTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theAppsUpdateAndTheTvLaunchersRequestScheduleTheChannelsRow() {
        AppScreens.start()
        val app = RuntimeEnvironment.getApplication()
        // the system creates the manifest's providers when the process starts: androidx.startup's sets up WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.valvonex.client.androidx-startup")
        val workManager = WorkManager.getInstance(app)
        val scheduled = { workManager.getWorkInfosForUniqueWork("ChannelsUpdateSingle").get().any { it.state != WorkInfo.State.CANCELLED } }

        // the app's update: the start's WhoAmI leaves the cache and the row is scheduled
        assertNotNull(AppKeysUtil.readStoredWhoAmI(PersistCache.getInstance()))
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        AppScreens.runUntil("the row's work", done = scheduled)
        assertNull(AppKeysUtil.readStoredWhoAmI(PersistCache.getInstance()))

        // the TV launcher asks the newly installed app for its channels
        workManager.cancelUniqueWork("ChannelsUpdateSingle").result.get()
        app.sendBroadcast(Intent("android.media.tv.action.INITIALIZE_PROGRAMS").setPackage(app.packageName))
        AppScreens.runUntil("the row's work again", done = scheduled)
    }
}
