package ru.valvonex.client.activity

import android.content.Context
import java.io.File
import ru.valvonex.tools.WriteFileTask

/**
 * Carries the fragment, context, written log file and target email into the WriteFileTask
 * callbacks.
 */
class SendLogsCallbacks(private val fragment: SendLogsFragment, private val context: Context, private val logFile: File, private val email: String) : WriteFileTask.Callbacks
