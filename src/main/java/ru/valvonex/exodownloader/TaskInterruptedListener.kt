/*
 * A callback interface that reports, by file path, that a task finished running.
 */
package ru.valvonex.exodownloader

interface TaskInterruptedListener {
    fun onTaskFinishedRunning(path: String)
}
