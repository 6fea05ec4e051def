package ru.valvonex.player.client

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import ru.valvonex.logging.L
import ru.valvonex.player.IPlayerService
import ru.valvonex.player.IviPlayerListenerService
import ru.valvonex.player.controller.IPlayerController
import ru.valvonex.tools.EventBus
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Tracer

/**
 * Connects to the player service and notifies [ControllerConnectedListener]s
 * when the player controller becomes available or goes away.
 */
class PlayerController private constructor() : Handler.Callback {

    interface Command
    interface ControllerConnectedListener {
        fun onControllerConnected(playerController: IPlayerController)
        fun onControllerDisconnected()
    }

    /**
     * Iteration works on a snapshot, so the loops below can remove listeners while iterating
     * without a ConcurrentModificationException.
     */
    @JvmField
    val listeners: CopyOnWriteArraySet<ControllerConnectedListener> = CopyOnWriteArraySet<ControllerConnectedListener>()
    @Volatile
    private var playerControllerContract: IPlayerController? = null
    // Read and written by the use case that binds the player service to an activity.
    @JvmField
    var serviceClass: Class<*>? = null
    @JvmField
    var activityClassName: String? = null
    @JvmField
    var lastBoundActivity: Activity? = null
    @Volatile
    private var playerService: IPlayerService? = null


    /**
     * The JVM initialises the holder class on first access, so the singleton is created lazily and
     * only once.
     */
    object InstanceHolder {
        val instance = PlayerController()
    }

    /**
     * Stops every running service whose class matches serviceClass or whose name contains
     * "IviPlayerService". A failed unbind is logged and the stop still runs; any other exception,
     * including from Class.forName, is logged and ends the remaining stops.
     */
    fun clearInstancesRunning(activity: Activity) {
        try {
            val am = activity.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = am.getRunningServices(Int.Companion.MAX_VALUE)
            val forKilling: MutableList<ActivityManager.RunningServiceInfo> =
                ArrayList<ActivityManager.RunningServiceInfo>()
            for (info in list) {
                if (info.service.className == serviceClass?.name || info.service.className.contains(
                        "IviPlayerService"
                    )
                ) {
                    forKilling.add(info)
                }
            }
            for (infoServiceInfo in forKilling) {
                Tracer.log("Clearing instance of service " + infoServiceInfo.service.className)
                try {
                    activity.unbindService(serviceConnection)
                } catch (e: Exception) {
                    L.e(e)
                }
                activity.stopService(
                    Intent(
                        activity,
                        Class.forName(infoServiceInfo.service.className)
                    )
                )
            }
        } catch (technicalException: Exception) {
            L.e(technicalException)
        }
    }

    /**
     * Subscribes the controller to the bus before the service connects, so the player's contract
     * messages (registered, unregistered) reach it from the first start; subscribing again, as the
     * connection does, replaces the handler.
     */
    fun initialize() {
        EventBus.sInstance?.subscribe(this)
    }

    /** Registers [listener]; a controller already connected is handed to it at once. */
    fun attachController(listener: ControllerConnectedListener) {
        if (listeners.add(listener)) {
            val contract = playerControllerContract
            if (contract != null) {
                Assert.safelyRunTask { listener.onControllerConnected(contract) }
            }
        }
    }

    /** Unregisters [listener]; only the call that removes it tells it onControllerDisconnected. */
    fun detachController(listener: ControllerConnectedListener) {
        if (listeners.remove(listener)) {
            Assert.safelyRunTask { listener.onControllerDisconnected() }
        }
    }

    /**
     * Binds the player service ([serviceClass]) to [activity], first dropping a binding left by
     * another activity and service instances still running, as UseCaseConnectPlayerService does.
     */
    fun bind(activity: Activity) {
        if (activityClassName != null) {
            unbindForce()
        }
        clearInstancesRunning(activity)
        try {
            activity.bindService(Intent(activity, serviceClass), serviceConnection, Context.BIND_AUTO_CREATE)
            activityClassName = activity.javaClass.name
            lastBoundActivity = activity
        } catch (e: Exception) {
            L.e(e)
        }
    }

    /** Unbinds the service if [activity] itself bound it, then stops the instances still running. */
    fun unbind(activity: Activity) {
        if (activityClassName == activity.javaClass.name && lastBoundActivity === activity) {
            unbindForce()
        }
        clearInstancesRunning(activity)
    }

    fun unbindForce() {
        // With the class name cleared, a later onServiceConnected skips initialize.
        activityClassName = null
        val lastBoundActivity = this.lastBoundActivity
        if (lastBoundActivity != null) {
            try {
                lastBoundActivity.unbindService(serviceConnection)
            } catch (e: Exception) {
                L.e(e)
            } finally {
                // The reference is cleared even when unbinding throws, so the Activity is not
                // retained.
                this.lastBoundActivity = null
            }
        }
    }

    @JvmField
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The EventBus subscription lasts from connect until onServiceDisconnected
            // unsubscribes.
            EventBus.sInstance?.subscribe(this@PlayerController)
            playerService = IPlayerService.Stub.asInterface(binder)
            playerService?.let {
                try {
                    // initialize runs only while an activity class name is set. A RemoteException
                    // is logged and not rethrown.
                    activityClassName?.let { className ->
                        it.initialize(listenerService, className)
                    }
                } catch (e: RemoteException) {
                    Log.e(PlayerController::class.java.getName(), "" + e.localizedMessage, e)
                }
                Unit
            } ?: Runnable { Log.d(this@PlayerController.javaClass.getName(), "send command on dead connection") }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            for (currentListener in listeners) {
                // Notification depends on remove() returning true, so each listener gets
                // onControllerDisconnected at most once and must register again afterwards.
                if (listeners.remove(currentListener)) {
                    Assert.safelyRunTask { currentListener.onControllerDisconnected() }
                }
            }
            EventBus.sInstance?.unsubscribe(this@PlayerController)
            playerService = null
        }
    }
    /**
     * This empty stub is the listener handed to the service in initialize.
     */
    private val listenerService: IviPlayerListenerService.Stub =
        object : IviPlayerListenerService.Stub() {
        }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // the player controller contract has been registered
            30015 -> {
                // Only listeners still registered are notified, and only when the new contract is
                // not null.
                playerControllerContract = msg.obj as IPlayerController?
                for (currentListener in listeners) {
                    val contract = playerControllerContract
                    if (contract != null
                        && listeners.contains(currentListener)
                    ) {
                        Assert.safelyRunTask { currentListener.onControllerConnected(contract) }
                    }
                }
            }

            // the player controller contract has been unregistered
            30016 -> if (playerControllerContract === msg.obj) {
                playerControllerContract = null
                for (currentListener in listeners) {
                    if (listeners.remove(currentListener)) {
                        Assert.safelyRunTask { currentListener.onControllerDisconnected() }
                    }
                }
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false
    }

    companion object {
        /**
         * @return a singleton player controller instance
         */
        @JvmStatic
        val instance: PlayerController
            get() {
                return InstanceHolder.instance
            }
    }
}
