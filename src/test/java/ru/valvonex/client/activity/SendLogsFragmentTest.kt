/*
 * Opens the send-logs dialog on a started app screen, fills in the address and presses send. It
 * then checks that the mail apps' chooser wraps a send intent with that address and a content uri
 * whose bytes equal the log file on disk.
 */
package ru.valvonex.client.activity

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.utils.DeveloperOption

/** The developer options' send-logs dialog writes the app's log and hands it to a mail app as a content uri. */
@RunWith(RobolectricTestRunner::class)
class SendLogsFragmentTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theLogsGoToTheMailAppThroughTheFileProvider() {
        AppScreens.start()
        val app = RuntimeEnvironment.getApplication()
        // as the developer options' send-logs item shows it
        val dialog = SendLogsDialogFragment()
        dialog.show(AppScreens.activity!!.get().supportFragmentManager, SendLogsDialogFragment::class.java.simpleName)
        lateinit var logs: SendLogsFragment
        AppScreens.runUntil("the send-logs screen") {
            // Waits until the dialog is attached and its child container holds a resumed
            // SendLogsFragment, and keeps a reference to it for the steps below.
            dialog.isAdded && (dialog.childFragmentManager.findFragmentById(R.id.send_logs_container) as? SendLogsFragment)?.also { logs = it }?.isResumed == true
        }
        logs.findPreference<EditTextPreference>(DeveloperOption.EMAIL.prefName)!!.text = "dev@example.com"
        logs.findPreference<Preference>(DeveloperOption.SEND_BUTTON.prefName)!!.performClick()

        lateinit var chooser: Intent
        AppScreens.runUntil("the mail apps' chooser") {
            // Drains started activities until one is a chooser; any other started activity taken
            // on the way is dropped.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null
        }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("dev@example.com"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // the mail app reads the log through the provider the manifest declares (the system creates it when asked)
        Robolectric.setupContentProvider(FileProvider::class.java)
        val uri = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        // The uri's contents must equal the log file under files/logs, byte for byte.
        assertArrayEquals(File(app.filesDir, "logs/example_app_log.txt").readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
