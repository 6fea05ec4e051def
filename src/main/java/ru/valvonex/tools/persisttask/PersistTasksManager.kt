package ru.valvonex.tools.persisttask

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import ru.valvonex.logging.L
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl

/**
 * Runs persist tasks one after another on its own thread. Each task is saved to the storage
 * before it runs and deleted when it succeeds; one that fails waits until the storage handler is
 * sent message 3 (on a new connection) with the filters to apply, and then runs again.
 */
object PersistTasksManager {

    private const val MSG_EXECUTE = 1
    private const val MSG_FILTER_AND_RETRY = 3
    private const val MSG_REMOVE = 4

    /** Where tasks are kept while they wait; none until the application sets it. */
    @JvmField
    @Volatile
    var storage: DatabaseStorageSqliteImpl? = null

    /**
     * The handler of the tasks' thread: message 1 runs a task, message 3 applies filters and
     * retries, message 4 drops a task.
     */
    @JvmField
    @Volatile
    var storageHandler: Handler? = null

    /** Tasks that failed and wait for the next retry; touched only on the tasks' thread. */
    private val mPendingTasks = LinkedHashMap<String, PersistTask>()

    init {
        val thread = HandlerThread("PersistTasksManager")
        thread.start()
        storageHandler = TasksHandler(thread.looper)
    }

    @JvmStatic
    fun getInstance(): PersistTasksManager = this

    /** Hands the task to the tasks' thread, which stores it, runs it and deletes it once done. */
    @JvmStatic
    fun execute(task: PersistTask) {
        val handler = storageHandler
        handler?.sendMessage(handler.obtainMessage(MSG_EXECUTE, task))
    }

    @JvmStatic
    fun enqueue(task: PersistTask) {
        execute(task)
    }

    /**
     * Drops the task stored or waiting under [task]'s key, on the tasks' thread, so after any task
     * handed over before it.
     */
    @JvmStatic
    fun remove(task: PersistTask) {
        val handler = storageHandler
        handler?.sendMessage(handler.obtainMessage(MSG_REMOVE, task))
    }

    /**
     * Runs the tasks waiting for a retry again once [filter] has looked them over (it may remove
     * some), as message 3 does with its filters.
     */
    @JvmStatic
    fun loadStoredTasks(filter: java.util.function.Consumer<MutableCollection<PersistTask>>) {
        val handler = storageHandler
        val filters = arrayOf(ITaskFilter { _, tasks -> filter.accept(tasks) })
        handler?.sendMessage(handler.obtainMessage(MSG_FILTER_AND_RETRY, filters))
    }

    private fun store(task: PersistTask) {
        val db = storage ?: return
        task.onBeforeAddToDatabase()
        db.savePersistTask(task)
        task.onAddedToDatabase()
    }

    private fun run(task: PersistTask) {
        val done = try {
            task.execute()
        } catch (e: Exception) {
            L.e(e)
            false
        }
        if (done) {
            drop(task)
        } else {
            mPendingTasks[task.getKey()] = task
        }
    }

    /** Forgets the task waiting under [task]'s key and deletes the one stored under it. */
    private fun drop(task: PersistTask) {
        mPendingTasks.remove(task.getKey())
        storage?.deletePersistTask(task)
    }

    private fun filterAndRetry(filters: Array<*>?) {
        val tasks: MutableCollection<PersistTask> = ArrayList(mPendingTasks.values)
        val db = storage
        if (db != null && filters != null) {
            for (filter in filters) {
                (filter as? ITaskFilter)?.filter(db, tasks)
            }
        }
        mPendingTasks.clear()
        for (task in tasks) {
            run(task)
        }
    }

    private class TasksHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_EXECUTE -> {
                    val task = msg.obj as PersistTask
                    store(task)
                    run(task)
                }
                MSG_FILTER_AND_RETRY -> filterAndRetry(msg.obj as? Array<*>)
                MSG_REMOVE -> drop(msg.obj as PersistTask)
            }
        }
    }
}
