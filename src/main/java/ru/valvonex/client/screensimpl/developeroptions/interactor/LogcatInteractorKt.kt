/*
 * A top-level helper that LogcatInteractor uses to group captured lines.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

// Joins log lines into chunks of 10 lines each
internal fun sliceLogs(logs: List<String>): List<String> {
    val buffer = mutableListOf<String>()
    return logs
        .mapIndexedNotNull { index, log ->
            buffer.add(log)
            // The last index flushes a partial chunk, so 23 lines give chunks of 10, 10 and 3
            // lines. An empty list gives an empty result.
            if (buffer.size == 10 || index == logs.size - 1) {
                val logLines = buffer.joinToString(separator = System.lineSeparator())
                buffer.clear()
                return@mapIndexedNotNull logLines
            } else {
                return@mapIndexedNotNull null
            }
        }
}
