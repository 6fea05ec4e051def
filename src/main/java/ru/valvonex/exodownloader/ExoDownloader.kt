package ru.valvonex.exodownloader

import android.app.Notification
import android.content.Context

/**
 * Интерфейс загрузчика на основе exo загрузчика, обёрнутого в сервис и умеющего работать в фоновом режиме.
 * Перед использованием загрузчика нужно вызвать метод [initialize].
 */
interface ExoDownloader {
    fun initialize(context: Context, maxRetryCount: Int, secretKey: ByteArray)
    /**
     * key identifies the download in later pause and cancelAndRemove calls.
     */
    fun start(key: String, url: String, path: String, isDash: Boolean)
    fun getCurrentTask(): ExoTask?
    fun startForeground(notificationId: Int, notification: Notification)
    fun stopForeground(removeNotification: Boolean)
    fun halt()
    fun cancelAndRemove(key: String)
    fun stopService()
    fun pause(key: String)
    fun setListener(listener: ExoDownloadListener?)
}
