package ru.valvonex.exodownloader

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import java.util.LinkedList
import java.util.Queue
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.utils.ThreadUtils

/**
 * Обёртка над загрузчиком exo для работы в фоновом режиме
 */
class ExoDownloaderImpl(private val mCacheProvider: VideoCacheProvider, private val mOkHttpProvider: OkHttpHolder.OkHttpProvider,
            private val mExoLogger: ExoLogger) : ExoDownloader, ServiceConnection {
    // binder сервиса. Если null, то по сути сервис не подключен, и взаимодействие с ним невозможно
    @Volatile
    private var mBinder: ExoDownloadService.LocalBinder? = null

    // слушатель скачивания, который передаётся менеджеру загрузок
    private var mListener: ExoDownloadListener? = null

    // очередь ожидающих запуска задач
    private var mWaitingServiceTaskQueue: Queue<PendingTask>

    /**
     * Set in initialize; onServiceConnected reads it, so initialize must come before start.
     */
    private lateinit var mSecretKey: ByteArray

    // флаг того, что уже пытались произвести соединение с сервисом
    @Volatile
    private var mFiredIntent = false
    /**
     * Set in initialize; start and stopService need it.
     */
    lateinit var mContext: Context

    /**
     * Конструктор для загрузчка
     * @param mCacheProvider ссылка на провайдер кеша
     * @param mOkHttpProvider ссылка на провайдер окхттп
     * @param mExoLogger ссылка на логгер
     */
    init{
        mWaitingServiceTaskQueue = LinkedList()
    }

    override fun initialize(context: Context, maxRetryCount: Int, secretKey: ByteArray) {
        mContext = context
        mSecretKey = secretKey
    }

    override fun start(key: String, url: String, path: String, isDash: Boolean) {
        Log.d("downl", key + url + path + isDash)
        val task = PendingTask(key, url, path, isDash)
        // While unbound, tasks are queued and only the first call fires the bind, later calls just
        // queue.
        if (mBinder == null) {
            mWaitingServiceTaskQueue.add(task)
            if (!mFiredIntent) {
                mFiredIntent = true
                Log.d("downl", "start and bind")
                val service = Intent(mContext, ExoDownloadService::class.java)
                // Binding supplies the binder, and starting keeps the service alive until
                // stopService even after unbind.
                mContext.bindService(service, this, Context.BIND_AUTO_CREATE)
                mContext.startService(service)
            }
        } else {
            Log.d("downl", "start")
            // Read again through ?. because a disconnect can clear mBinder after the check.
            mBinder?.start(task)
        }
    }

    override fun getCurrentTask(): ExoTask? {
        // While unbound, these calls do nothing or return null.
        return mBinder?.currentTask
    }

    override fun startForeground(notificationId: Int, notification: Notification) {
        mBinder?.startForeground(notificationId, notification)
    }

    override fun stopForeground(removeNotification: Boolean) {
        mBinder?.stopForeground(removeNotification)
    }

    override fun halt() {
        mBinder?.halt()
    }

    override fun cancelAndRemove(key: String) {
        mBinder?.cancelAndRemove(key)
    }

    override fun stopService() {
        val intent = Intent(mContext, ExoDownloadService::class.java)
        mContext.stopService(intent)
    }

    override fun pause(key: String) {
        mBinder?.pause(key)
    }

    override fun setListener(listener: ExoDownloadListener?) {
        // Stored only; it reaches the manager on the next connection.
        this.mListener = listener
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Log.d("downl", "service connected " + mCacheProvider)
        // A binder that is not a LocalBinder leaves mBinder null.
        val localBinder = if (binder is ExoDownloadService.LocalBinder) binder else null
        if (localBinder != null) {
            // The manager is initialized before the listener, the logger and any queued task reach
            // it.
            localBinder.initManager(mSecretKey, mCacheProvider, mOkHttpProvider)
        }
        if (localBinder != null) {
            localBinder.setListener(mListener)
        }
        if (localBinder != null) {
            localBinder.setLogger(mExoLogger)
        }
        mBinder = localBinder
        if (!mWaitingServiceTaskQueue.isNullOrEmpty()) {
            // Queued tasks are started on a worker thread and then dropped from the queue, so a
            // later reconnection does not start them again.
            ThreadUtils.runOnWorker {
                for (task in mWaitingServiceTaskQueue) {
                    mBinder!!.start(task)
                }
                mWaitingServiceTaskQueue.clear()
            }
        }
        // Reset so that a later start binds again.
        mFiredIntent = false
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("downl", "service disconnected")
        // Clearing the binder makes start queue tasks again.
        mBinder = null
        mContext.unbindService(this)
    }

    /**
     * Equality compares all four fields.
     */
    data class PendingTask(val key: String, val url: String, val path: String, val isDash: Boolean)
}
