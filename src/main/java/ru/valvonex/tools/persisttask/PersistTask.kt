package ru.valvonex.tools.persisttask

/**
 * A task that is stored before it runs and deleted once it has run, so that one cut short (no
 * network, the process ended) can run again.
 */
interface PersistTask {
    /** Identifies the stored copy of the task. */
    fun getKey(): String

    /** Runs the task; true when it is done and may be deleted. */
    fun execute(): Boolean

    fun onBeforeAddToDatabase()

    fun onAddedToDatabase()
}
