/*
 * Builds the full app log on the IO dispatcher and hands it to a WriteFileTask. The task writes it
 * to a fixed text file in a logs folder under the app's private files directory.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import android.content.Context

import dagger.Lazy

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.logging.L
import ru.valvonex.logging.applog.ILogDatabase
import ru.valvonex.models.LogMode
import ru.valvonex.tools.WriteFileTask

@BasePresenterScope
class SendLogsInteractor @Inject constructor(
    private val context: Context,
    private val logsDatabase: Lazy<ILogDatabase>
) {
    suspend fun sendLogs(email: String) {
        withContext(Dispatchers.IO) {
            // The database is obtained through Lazy.get() only at this point, so it is not created
            // until logs are actually sent.
            val logText = L.buildAppLog(Int.MAX_VALUE, LogMode.LOGCAT, logsDatabase.get(), "")
            val logDir = File(context.filesDir, "logs")
            val logFile = File(logDir, "ivi_app_log.txt")
            // The write runs on a thread that the task starts, labelled "writing files"; the
            // callbacks passed here take no action.
            WriteFileTask(logFile, logText).runOnNewThread(object : WriteFileTask.Callbacks {
                override fun onStart() {}
                override fun onError() {}
                override fun onSuccess() {
                }
            }, "writing files")
        }
    }
}
