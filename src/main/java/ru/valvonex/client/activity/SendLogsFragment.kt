/*
 * Settings screen for sending the app log. Its preferences come from R.xml.send_logs, and pressing
 * the send button writes the log to a file on a background thread. The write starts only when a
 * non-empty email is set in the developer options and the activity's base context is available.
 * The file, context and email are handed to SendLogsCallbacks for the task's results. The fragment
 * listens for shared preference changes only between onResume and onPause.
 */
package ru.valvonex.client.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.preference.Preference
import java.io.File
import ru.valvonex.client.R
import ru.valvonex.client.utils.DeveloperOption
import ru.valvonex.logging.L
import ru.valvonex.models.LogMode
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.tools.WriteFileTask
import ru.valvonex.tools.WriteFileTaskRunnable
import ru.valvonex.utils.Assert

class SendLogsFragment : BasePreferenceFragmentCompat() {

    /** The screen's preferences are added in onCreate, from R.xml.send_logs. */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Assert.assertNotNull(activity)

        addPreferencesFromResource(R.xml.send_logs)
        val preferenceScreen = preferenceScreen
        setIconSpaceReservedForChildren(preferenceScreen)
        initSummary(preferenceScreen)

        findPreference<Preference>(DeveloperOption.SEND_BUTTON.prefName)!!.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val email = DeveloperOption.EMAIL.StringValue
            if (!email.isNullOrEmpty()) {
                val context = activity?.baseContext
                if (context != null) {
                    // Builds the log text in memory, on the click's thread, before the background
                    // write starts.
                    val logStr = L.buildAppLog(Integer.MAX_VALUE, LogMode.LOGCAT, DatabaseStorageSqliteImpl.getInstance(), "")
                    val logsDir = File(context.filesDir, "logs")
                    val logFile = File(logsDir, "example_app_log.txt")
                    val task = WriteFileTask(logFile, logStr)
                    val callbacks = SendLogsCallbacks(this@SendLogsFragment, context, logFile, email)
                    val threadFactory = NamedThreadFactory("writing files")
                    threadFactory.ofPriority(5)
                    threadFactory.newThread(WriteFileTaskRunnable(task, callbacks, 0)).start()
                }
            }

            // Returning false reports the click as not handled by this listener.
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Setting this listener replaces the view's own inset handling; the insets are passed back
        // untouched.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }
        return view;
    }

    override fun onPause() {
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

}
