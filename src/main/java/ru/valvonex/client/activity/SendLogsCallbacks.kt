/*
 * Carries the log fragment, context, log file and email for WriteFileTask callbacks.
 */
package ru.valvonex.client.activity

import android.content.Context
import java.io.File
import ru.valvonex.tools.WriteFileTask

class SendLogsCallbacks(val fragment: SendLogsFragment, val context: Context, val logFile: File, val email: String) : WriteFileTask.Callbacks
