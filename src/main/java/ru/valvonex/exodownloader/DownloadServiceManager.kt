/*
 * Starts and binds a service in this process while downloads are queued, and stops and unbinds it
 * on request. mService holds the service once it is connected. mIntentFired marks a start still
 * waiting for its connection, so repeated queue changes send only one intent. A foreground request
 * made before the connection is kept in mNotificationAndId and replayed on connect.
 * stopServiceIfNeed clears all three, so a connection that arrives later releases its binding.
 */
package ru.valvonex.exodownloader

import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import ru.valvonex.logging.L
import ru.valvonex.utils.Assert

class DownloadServiceManager(private val mContext: Context) {
    val mService = AtomicReference<ExoDownloadService?>(null)
    private val mIntentFired = AtomicBoolean()

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            L.l4("downl", "service connected ")
            val localbinder =
                if (binder is ExoDownloadService.LocalBinder) binder else null
            localbinder ?: return
            // Only a connection that answers a pending onQueueChanged is kept. If
            // stopServiceIfNeed has already cleared the flag, the binding is released below.
            if (mIntentFired.getAndSet(false)) {
                mService.set(localbinder.mService)
                // getAndSet(null) takes the parked notification out, so it is shown once and is
                // not shown again by a later call.
                val notAndIdGetAndSet = mNotificationAndId.getAndSet(null)
                if (notAndIdGetAndSet != null) {
                    startForeground(notAndIdGetAndSet.second, notAndIdGetAndSet.first)
                }
                return
            }
            Assert.safelyRunTask(Runnable {
                mContext.applicationContext.unbindService(this)
            })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            L.l4("downl", "service disconnected")
            Assert.fail("we in the same process, so this should not be called")
            Assert.safelyRunTask(Runnable {
                mContext.unbindService(this)
            })
        }
    }

    private val mNotificationAndId = AtomicReference<Pair<Notification, Int>?>()

    fun startForeground(id: Int, notification: Notification) {
        val service = mService.get()
        L.l4(id, service)
        // Before the connection, the latest request wins: a second call replaces the parked pair.
        if (service == null) {
            mNotificationAndId.set(Pair(notification, id))
            return
        }
        mNotificationAndId.set(null)
        L.l4("show notification", id)
        Assert.safelyRunTask {
            service.startForeground(id, notification)
        }
    }

    /**
     * Work remains in the queue: the download service is started and bound, once until it is
     * stopped again.
     */
    fun onQueueChanged() {
        // compareAndSet lets one caller through while nothing is bound. For example, three queue
        // changes before the connection start and bind the service once.
        if (mService.get() != null || !mIntentFired.compareAndSet(false, true)) return
        val intent = Intent(mContext, ExoDownloadService::class.java)
        Assert.safelyRunTask(Runnable {
            mContext.applicationContext.startService(intent)
            mContext.applicationContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        })
    }

    /**
     * Takes the foreground notification down and drops a queued one; the service itself is left
     * running (stopServiceIfNeed stops it).
     */
    fun dismissNotification() {
        mNotificationAndId.set(null)
        val service = mService.get() ?: return
        Assert.safelyRunTask {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
    }

    fun stopServiceIfNeed() {
        mNotificationAndId.set(null)
        // Both markers are swapped out first. A repeated call then returns at once, and a
        // connection that arrives late unbinds itself.
        val serviceBound = mService.getAndSet(null) != null
        val intentFire = mIntentFired.getAndSet(false)
        if (!serviceBound && !intentFire) return
        if (serviceBound) {
            Assert.safelyRunTask(Runnable {
                mContext.applicationContext.unbindService(mServiceConnection)
            })
        }
        val intent = Intent(mContext, ExoDownloadService::class.java)
        Assert.safelyRunTask(Runnable {
            mContext.applicationContext.stopService(intent)
        })
    }

    class ExoDownloadService : Service() {
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            // START_NOT_STICKY means the system does not recreate the service after killing it;
            // onQueueChanged starts it again when work is queued.
            return START_NOT_STICKY
        }

        /**
         * Passes the service instance to the manager's connection. onDestroy nulls the reference
         * so the binder no longer holds a destroyed service.
         */
        class LocalBinder(service: ExoDownloadService) : Binder() {
            var mService: ExoDownloadService? = service
        }

        override fun onBind(intent: Intent?): IBinder? {
            return mBinder
        }

        private var mBinder: LocalBinder? = LocalBinder(this);

        override fun onDestroy() {
            super.onDestroy()
            mBinder?.mService = null
            mBinder = null
        }
    }
}
