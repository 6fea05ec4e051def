package ru.valvonex.client.telemetry

import java.io.File

/** Files of the telemetry sessions: one file per run of the app in the working directory. */
class TelemetryFileManager(val workingDirectory: File) {

    val activeSessionName: String = "session_" + System.currentTimeMillis() + ".bin"

    val activeSessionFile: File
        get() = File(workingDirectory, activeSessionName)
}
