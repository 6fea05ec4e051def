/*
 * A bound Android service that owns one download manager, created in onCreate and destroyed in
 * onDestroy, and exposes it to clients through an in-process binder. Every binder call delegates
 * to the lateinit manager, so the binder works only after onCreate has run. Clients pass setup
 * data, a listener and a logger through the binder, then drive downloads with its pass-through
 * methods. They also move the service into and out of the foreground through it.
 */
package ru.valvonex.exodownloader

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.OkHttpHolder

class ExoDownloadService : Service() {
    private val mBinder = LocalBinder()
    private lateinit var mDownloadManager: ExoDownloadManager
    private var mListener: ExoDownloadListener? = null

    override fun onBind(intent: Intent?): IBinder? {
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        mDownloadManager = ExoDownloadManagerImpl()
    }

    override fun onDestroy() {
        super.onDestroy()

        mDownloadManager.destroy()

        mListener = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Not sticky: if the system kills the service, it is not recreated until something starts
        // or binds it again.
        return START_NOT_STICKY
    }

    inner class LocalBinder : Binder() {
        fun initManager(secretKey: ByteArray, videoCacheProvider: VideoCacheProvider, okHttpProvider: OkHttpHolder.OkHttpProvider) {
            mDownloadManager.initialize(secretKey, videoCacheProvider, okHttpProvider)
        }

        fun setListener(listener: ExoDownloadListener?) {
            // The listener is also kept here so onDestroy can drop the reference.
            mListener = listener

            mDownloadManager.setListener(mListener)
        }

        fun setLogger(logger: ExoLogger) {
            mDownloadManager.setLogger(logger)
        }

        fun pause(key: String) {
            mDownloadManager.pause(key)
        }

        fun halt() {
            mDownloadManager.halt()
        }

        fun cancelAndRemove(key: String) {
            mDownloadManager.cancelAndRemove(key)
        }

        fun start(task: ExoDownloaderImpl.PendingTask) {
            mDownloadManager.start(task)
        }

        val currentTask: ExoTask?
            get() = mDownloadManager.currentTask

        fun startForeground(notificationId: Int, notification: Notification) {
            // The qualified this reaches the enclosing service, because Binder has no
            // startForeground of its own.
            this@ExoDownloadService.startForeground(notificationId, notification)
        }

        fun stopForeground(removeNotification: Boolean) {
            this@ExoDownloadService.stopForeground(removeNotification)
        }
    }
}
