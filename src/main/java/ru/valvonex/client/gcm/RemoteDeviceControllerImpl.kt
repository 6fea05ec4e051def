/*
 * Singleton that connects the app's cast buttons and route dialogs to Google Cast sessions and,
 * when enabled, to DIAL devices found by a UpnpDialManager. It also tells every registered
 * OnDeviceEventsListener when devices appear, connect, fail or disconnect. The calls must come in
 * order: createCastContext(activity) obtains the shared CastContext, init(...) wires everything
 * through initInner, and done(activity) undoes it through doneInner and clear. Buttons are added
 * and removed on the UI thread by initCastButton and deInitCastButton. Both session listeners
 * replace mConnectedDevice as the single current device and release the previous one only after
 * listeners are notified.
 */
package ru.valvonex.client.gcm

import ru.valvonex.client.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.gson.JsonObject
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.client.appcore.entity.CastUiSdkHelper
import ru.valvonex.client.appcore.entity.MessageReceivedListener
import ru.valvonex.client.cast.IviMediaRouteDialogFactory
import ru.valvonex.client.dial.DialManagerListener
import ru.valvonex.client.dial.SsdpDevice
import ru.valvonex.client.dial.UpnpDialManager
import ru.valvonex.logging.L
import ru.valvonex.player.cast.ReceiverListener
import ru.valvonex.player.cast.RemoteDevice
import ru.valvonex.player.cast.RemoteDeviceController
import ru.valvonex.player.error.RemotePlayerError
import ru.valvonex.tools.UserProvider
import ru.valvonex.utils.Assert
import ru.valvonex.utils.GooglePlayUtils
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.ViewUtils

/**
 * The enum has one constant, INSTANCE, so every field below is process-wide state shared by every
 * caller.
 */
enum class RemoteDeviceControllerImpl : RemoteDeviceController, CastUiSdkHelper {
    /**
     * The suppression covers the Context references kept in mAppContext and mInitializedActivity;
     * clear() and done() set them back to null.
     */
    @SuppressLint("StaticFieldLeak")
    INSTANCE;

    /**
     * Does nothing until initInner has set mAppContext. The cast to MediaRouteActionProvider
     * throws if the menu item has another provider; that failure is caught below along with every
     * other Throwable.
     */
    fun setupCastButtonInExpandedController(menu: Menu, menuItemToReplace: Int) {
        val appContext = mAppContext
        if (appContext != null) {
            try {
                CastButtonFactory.setUpMediaRouteButton(appContext, menu, menuItemToReplace)
                val mediaRouteMenuItem = menu.findItem(menuItemToReplace)

                val mediaRouteActionProvider =
                    MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider

                // The click listener is read when a click happens, so calling
                // setOnCastButtonInExpandControllerClickListener after this setup still takes
                // effect.
                mediaRouteMenuItem.actionView?.setOnClickListener { view ->
                    mCastButtonInExpandControllerClickListener?.onClick(view)
                }

                // onDeviceAvailable fires only on a hidden-to-visible change. Visible to visible
                // repeats nothing, and visible to hidden sends no event.
                mediaRouteActionProvider.setVisibilityListener { isVisible ->
                    val isVisibleOld = mediaRouteMenuItem.isVisible
                    mediaRouteMenuItem.isVisible = isVisible
                    if (!isVisibleOld && isVisible) {
                        for (listener in mOnDeviceEventsListeners) {
                            listener.onDeviceAvailable()
                        }
                    }
                }
                // A dialog factory exists only after initInner has run, so menus set up earlier
                // keep the default dialogs.
                mMediaRouteDialogFactory?.let { mediaRouteActionProvider.setDialogFactory(it) }
            } catch (th: Throwable) {
                L.e(th)
            }
        }
    }

    /**
     * Set by createCastContext and cleared by done and clear. While it is null, init does nothing.
     */
    @Volatile
    private var mCastContext: CastContext? = null

    /**
     * The activity that last called createCastContext; done acts only when it is called with this
     * same activity.
     */
    @Volatile
    private var mInitializedActivity: Context? = null

    private var mSessionManager: SessionManager? = null
    private var mCastSession: CastSession? = null

    /**
     * Guards mDiscoveryManagerInitCount together with the setup in initInner and the teardown in
     * doneInner.
     */
    private val mDiscoveryManagerLock = Any()
    /**
     * A set, so adding a listener twice has no effect. Iteration runs over a snapshot, so a
     * listener may add or remove listeners while being notified.
     */
    private val mOnDeviceEventsListeners: MutableCollection<RemoteDeviceController.OnDeviceEventsListener> =
        CopyOnWriteArraySet()
    /**
     * Flips false to true in init and back in done, so repeated init calls before done are
     * ignored.
     */
    private val mIsInited = AtomicBoolean(false)

    private var mAppContext: Context? = null
    private var mEnableDial = false
    private var mUserProvider: UserProvider? = null
    private var mDialManager: UpnpDialManager? = null

    /**
     * Counts initInner calls not yet matched by doneInner; the real teardown happens only when it
     * falls back to zero.
     */
    @Volatile
    private var mDiscoveryManagerInitCount = 0

    @Volatile
    private var mIsChooserDialogOpened = false

    /**
     * Either a CastRemoteDevice or a DialRemoteDevice; null when nothing is connected.
     */
    @Volatile
    private var mConnectedDevice: RemoteDevice? = null

    /**
     * True from onSessionStarting or onSessionResuming until that session starts, fails, resumes
     * or starts ending.
     */
    @Volatile
    private var mIsConnecting = false
    private var mMediaRouteDialogFactory: IviMediaRouteDialogFactory? = null
    private var mStateListener: CastStateListenerImpl? = null

    /**
     * The button most recently passed to initCastButton; the CastStateListenerImpl tracks only
     * this one.
     */
    private var mCurrentMediaRouteButton: MediaRouteButton? = null

    /**
     * Kept so that devices created later in the session callbacks get the same receiver listener.
     */
    private var mReceiverListener: ReceiverListener? = null
    private var mCastButtonClickListener: View.OnClickListener? = null
    private var mCastButtonInExpandControllerClickListener: View.OnClickListener? = null
    private var mOnCastDialogCloseCallback: CastUiSdkHelper.OnCastDialogClose? = null

    @Volatile
    private var mMessageReceivedListener: MessageReceivedListener? = null

    /** Hands the receiver's messages on the options namespace to the registered listener. */
    private val mMessageReceivedCallback = Cast.MessageReceivedCallback { _, _, message ->
        mMessageReceivedListener?.onMessageReceived(message)
    }

    /**
     * Buttons that were initialised and not yet de-initialised. All of them receive the connected
     * or disconnected icon.
     */
    private val mInitedButtons: MutableCollection<MediaRouteButton> = HashSet()

    private fun setRemoteButtonConnectedIcon(@DrawableRes drawableId: Int) {
        // Silently skipped when no application context is set, for example before init or after
        // done.
        val appContext = mAppContext ?: return
        val drawable = ResourceUtils.getDrawable(appContext, drawableId)
        setRemoteButtonConnectedIcon(drawable)
    }

    /**
     * The same drawable instance is given to every button, and an AnimationDrawable is started
     * once per button.
     */
    private fun setRemoteButtonConnectedIcon(drawable: Drawable?) {
        for (castButton in mInitedButtons) {
            castButton.setRemoteIndicatorDrawable(drawable)
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
        }
    }

    /**
     * Drops everything initInner and initCastButton created, along with the context references. It
     * leaves mConnectedDevice and the device event listeners untouched.
     */
    private fun clear() {
        if (mStateListener != null) {
            // The state listener is removed from the CastContext before it is dropped, so the SDK
            // no longer calls setCastButtonVisible with the old button.
            mCastContext?.removeCastStateListener(mStateListener!!)

            mStateListener!!.mButton = null
            mStateListener = null
        }
        mCastButtonClickListener = null
        mCastButtonInExpandControllerClickListener = null

        if (mCastContext != null) {
            // reset the context reference stored inside the cast SDK objects
            val castInternals = ReflectUtils.readField<Any>(mCastContext!!, "zzk")

            if (castInternals != null) {
                val contextHolder = ReflectUtils.readField<Any>(castInternals, "zza")
                if (contextHolder != null) {
                    ReflectUtils.setField(contextHolder, "mContext", null)
                }
            }
        }
        mCastContext = null
        mAppContext = null
        // The session listener must be removed while mSessionManager is still set, which is why
        // this comes before it is nulled.
        mSessionManager?.removeSessionManagerListener(mGoogleCastSessionListener, Session::class.java)
        mSessionManager = null
        mCastSession = null
        mIsConnecting = false
        mIsChooserDialogOpened = false

        // The field is nulled first, and only then is the local copy's discovery stopped and its
        // lists and listeners emptied.
        if (mDialManager != null) {
            val currentDialManager = mDialManager
            mDialManager = null
            currentDialManager?.stopDiscovery()
            currentDialManager?.mListItems?.clear()
            currentDialManager?.mDialItemsListener = null
            currentDialManager?.mCurrentDevice = null
        }
        if (mMediaRouteDialogFactory != null) {
            mMediaRouteDialogFactory!!.mCastDialogsCallback = null
            mMediaRouteDialogFactory = null
        }
    }

    /**
     * Does nothing when there is no cast context or the count is already zero. Otherwise it
     * decrements, and at zero it ends the Cast and DIAL sessions and then clears.
     */
    private fun doneInner() {
        Tracer.logCallStack("de-init cast")
        synchronized(mDiscoveryManagerLock) {
            if (mCastContext != null && mDiscoveryManagerInitCount > 0) {
                mDiscoveryManagerInitCount--
                if (mDiscoveryManagerInitCount == 0) {
                    endSession()
                    clear()
                    // Buttons still registered at this point were never passed to
                    // deInitCastButton.
                    if (mInitedButtons.isNotEmpty()) {
                        logForgetToDeInitButtons()
                    }
                }
            }
        }
    }

    /**
     * With a provider, returns a JSON object with the TYPE key set to USER_DATA plus IVI_UID and
     * SESSION set to the provider's uid and session. Without one it returns an empty string, and
     * that is still sent.
     */
    private fun getUserDataJsonString(): String {
        mUserProvider?.let {
            val userSessionObject = JsonObject()
            userSessionObject.addProperty(TYPE, USER_DATA)
            userSessionObject.addProperty(IVI_UID, it.provideUid())
            userSessionObject.addProperty(SESSION, it.provideSession())
            return userSessionObject.toString()
        }
        return ""
    }

    /**
     * Setup runs only on the first call with a cast context. The count is incremented either way,
     * unless setup throws.
     */
    private fun initInner(context: Context) {
        Tracer.logCallStack("init cast")
        synchronized(mDiscoveryManagerLock) {
            try {
                if (mDiscoveryManagerInitCount == 0 && mCastContext != null) {
                    mAppContext = context
                    mSessionManager = mCastContext!!.sessionManager
                    // A session that already exists, such as one kept by the SDK from before,
                    // becomes the connected device at once, and no listener is notified of it.
                    mCastSession = mSessionManager!!.currentCastSession
                    if (mCastSession != null) {
                        mConnectedDevice = CastRemoteDevice(mCastSession!!)
                    }
                    mSessionManager!!.addSessionManagerListener(
                        mGoogleCastSessionListener,
                        Session::class.java
                    )
                    // init stores mUserProvider before calling here, so the non-null assertion
                    // holds on that path.
                    if (mEnableDial) {
                        mDialManager = UpnpDialManager(
                            mAppContext!!,
                            mDialManagerListener,
                            mUserProvider!!
                        )
                    }
                    // The factory receives the DIAL items provider, or null when DIAL is off.
                    mMediaRouteDialogFactory = IviMediaRouteDialogFactory(
                        mDialManager?.dialItemsProvider
                    )
                    mMediaRouteDialogFactory!!.mCastDialogsCallback = object :
                        IviMediaRouteDialogFactory.CastDialogsCallback {
                        // DIAL discovery runs only while a route dialog is open: it starts here
                        // and stops in onDialogClose.
                        override fun onDialogCreate() {
                            L.d("ividial create dialog, dial: $mEnableDial $mDialManager")
                            mIsChooserDialogOpened = true
                            mDialManager?.let {
                                if (mEnableDial) {
                                    it.startDiscovery()
                                }
                            }
                        }

                        override fun onDialogClose(dialogType: IviMediaRouteDialogFactory.CastDialogsCallback.DialogType) {
                            mIsChooserDialogOpened = false
                            mDialManager?.let {
                                if (mEnableDial) {
                                    it.stopDiscovery()
                                }
                            }
                            when (dialogType) {
                                IviMediaRouteDialogFactory.CastDialogsCallback.DialogType.CHOOSER ->
                                    mOnCastDialogCloseCallback?.chooserDialogClose()

                                IviMediaRouteDialogFactory.CastDialogsCallback.DialogType.CONTROLLER ->
                                    mOnCastDialogCloseCallback?.controllerDialogClose()

                                else -> {}
                            }
                        }
                    }
                }
                mDiscoveryManagerInitCount++
            } catch (th: Throwable) {
                L.e(th)
                mIsInited.set(false)
                endSession()
                clear()
            }
        }
    }

    private fun logForgetToDeInitButtons() {
        val cachedSize = mInitedButtons.size
        val buttonsLog = StringBuilder()
        mInitedButtons.forEach {
            buttonsLog.append(it.toString())
            buttonsLog.append(",")
        }
        L.l8(
            "Forget to de init buttons? Current initedButtonsAmount is $cachedSize, initedButtons description = $buttonsLog"
        )
    }

    private fun notifyDisconnected(device: RemoteDevice?) {
        for (listener in mOnDeviceEventsListeners) {
            listener.onDeviceDisconnected(device)
        }
    }

    /**
     * An inner class, so state changes reach setCastButtonVisible. mButton is nulled when its
     * button is de-initialised or the controller is cleared.
     */
    inner class CastStateListenerImpl(var mButton: MediaRouteButton?) :
        CastStateListener {

        override fun onCastStateChanged(newState: Int) {
            setCastButtonVisible(mButton, newState)
        }
    }

    override fun addOnDeviceEventsListener(listener: RemoteDeviceController.OnDeviceEventsListener?) {
        listener?.let {
            mOnDeviceEventsListeners.add(it)
        }
        log("cast add listener  ", mOnDeviceEventsListeners.size)
    }

    /**
     * Records the activity even when Play Services are missing. In that case mCastContext stays as
     * it was, null on first use, and init becomes a no-op. Failures are passed to Assert.nonFatal
     * instead of being thrown.
     */
    fun createCastContext(activity: Activity) {
        mInitializedActivity = activity
        try {
            if (GooglePlayUtils.isGooglePlayServicesAvailable(activity)) {
                mCastContext = CastContext.getSharedInstance(activity)
            }
        } catch (th: Throwable) {
            Assert.nonFatal(th.message)
        }
    }

    /**
     * Posted to the UI thread. The state listener is removed from the context whatever the button
     * is, but the button and its click listener are detached only when the listener was tracking
     * this button.
     */
    override fun deInitCastButton(castButton: MediaRouteButton?) {
        ThreadUtils.runOnUiThread {
            mInitedButtons.remove(castButton)
            if (castButton === mCurrentMediaRouteButton) {
                mCurrentMediaRouteButton = null
            }

            mStateListener?.let {
                mCastContext?.removeCastStateListener(it)
                if (it.mButton === castButton) {
                    it.mButton = null
                    castButton?.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Example: activity A is created, then B, so mInitializedActivity is B. When A is destroyed
     * this returns early and B keeps the state. With init done it goes through doneInner, and
     * otherwise only clear runs.
     */
    fun done(activity: Activity) {
        if (mInitializedActivity !== activity) {
            L.d("second activity $activity was created before last $mInitializedActivity was destroyed")
            return
        }
        if (mIsInited.compareAndSet(true, false)) {
            doneInner()
        } else {
            clear()
        }
        mReceiverListener = null
        mCastContext = null
        mInitializedActivity = null
        mUserProvider = null
    }

    @MainThread
    override fun endSession() {
        val castContext = mCastContext
        if (castContext != null) {
            // Passing true to endCurrentSession also stops casting on the receiver instead of only
            // leaving the session.
            castContext.sessionManager.endCurrentSession(true)
        }
        val dialManager = mDialManager
        if (dialManager != null) {
            dialManager.disconnectDevice()
        }
    }

    @MainThread
    override fun endDialSession() {
        mDialManager?.disconnectDevice()
    }

    /**
     * Selects the media route of the device discovery found; the Cast framework then starts the
     * session (the launch credentials carrying the token are set on the CastContext beforehand).
     */
    @MainThread
    override fun connectToDevice(deviceName: String?, castDevice: CastDevice?, token: String?) {
        // Falls back to the application context and returns if neither is set. When no route
        // carries a matching device id, nothing is selected.
        val context = mInitializedActivity ?: mAppContext ?: return
        log("cast connect to ", deviceName)
        MediaRouter.getInstance(context).routes
            .firstOrNull { CastDevice.getFromBundle(it.extras)?.deviceId == castDevice?.deviceId }
            ?.select()
    }

    override fun setOnMessageReceivedListener(listener: MessageReceivedListener?) {
        mMessageReceivedListener = listener
    }

    /**
     * False both when no device is connected and when the device is not an ATV app.
     */
    override fun isAtvAppConnected(): Boolean = mConnectedDevice?.isAtvApp == true

    override fun getConnectedDevice(): RemoteDevice? {
        return mConnectedDevice
    }

    override fun hasConnectedDevice(): Boolean {
        return mConnectedDevice != null
    }

    /**
     * Also true during a Cast session start or resume, before any device object exists.
     */
    override fun hasConnection(): Boolean {
        return hasConnectedDevice() || mIsConnecting
    }

    override fun hasDialConnectedDevice(): Boolean {
        return getConnectedDevice() is DialRemoteDevice
    }

    /**
     * Acts only on the first call after createCastContext found a cast context, or after done has
     * reset mIsInited.
     */
    fun init(context: Context, enableDial: Boolean, userProvider: UserProvider) {
        Assert.assertNotNull(context)
        if (mCastContext != null) {
            if (mIsInited.compareAndSet(false, true)) {
                L.d("ividial init dial : $enableDial")
                mUserProvider = userProvider
                mEnableDial = enableDial
                initInner(context)
            }
        }
    }

    /**
     * Passing null de-initialises the current button. Only one CastStateListenerImpl exists, so
     * the previous one is always removed before a new button is tracked.
     */
    override fun initCastButton(castButton: MediaRouteButton?) {
        ThreadUtils.runOnUiThread {
            if (castButton == null) {
                deInitCastButton(mCurrentMediaRouteButton)
            }

            mStateListener?.let {
                mCastContext!!.removeCastStateListener(it)
                mStateListener = null
            }
            // Without an application context, meaning init has not run or done has since cleared
            // it, the button is only hidden.
            if (mAppContext != null) {
                try {
                    castButton?.let {
                        CastButtonFactory.setUpMediaRouteButton(mAppContext!!, it)
                        it.refreshDrawableState()
                        it.setAlwaysVisible(true)
                        mMediaRouteDialogFactory?.let { factory -> it.dialogFactory = factory }

                        it.setOnClickListener { view ->
                            mCastButtonClickListener?.onClick(view)
                        }

                        val castContext = mCastContext!!
                        // Sets the button's initial visibility and sends the device events for the
                        // current cast state, before any state change arrives.
                        setCastButtonVisible(it, castContext.castState)
                        mStateListener = CastStateListenerImpl(it)
                        castContext.addCastStateListener(mStateListener!!)

                        it.background = null
                        mCurrentMediaRouteButton = it
                        mInitedButtons.add(it)
                        // A DIAL connection made before this button existed still shows the
                        // connected icon on it.
                        if (mConnectedDevice is DialRemoteDevice) {
                            setRemoteButtonConnectedIcon(R.drawable.ic_cast_connected_without_animation)
                        }
                    }
                } catch (th: Throwable) {
                    L.e(th)
                }
            } else {
                ViewUtils.setViewVisible(castButton, false)
            }
        }
    }

    fun isRemoteChooserDialogOpened(): Boolean {
        return mIsChooserDialogOpened
    }

    fun removeLeaks() {
    }

    override fun removeOnDeviceEventsListener(listener: RemoteDeviceController.OnDeviceEventsListener?) {
        listener?.let {
            mOnDeviceEventsListeners.remove(it)
        }
        log("cast remove listener  ", mOnDeviceEventsListeners.size)
    }

    /**
     * Applies to the current device right away and is remembered for devices created by later
     * session callbacks.
     */
    override fun setCastReceiverListener(receiverListener: ReceiverListener?) {
        if (mConnectedDevice != null) {
            mConnectedDevice!!.setReceiverListener(receiverListener)
        }
        mReceiverListener = receiverListener
    }

    override fun setOnCastButtonClickListener(onCastButtonClickListener: View.OnClickListener?) {
        mCastButtonClickListener = onCastButtonClickListener
    }

    override fun setOnCastButtonInExpandControllerClickListener(
        onCastButtonClickListener: View.OnClickListener?
    ) {
        mCastButtonInExpandControllerClickListener = onCastButtonClickListener
    }

    override fun setOnCastDialogCloseListener(castDialogClose: CastUiSdkHelper.OnCastDialogClose?) {
        mOnCastDialogCloseCallback = castDialogClose
    }

    /**
     * Receives DIAL connection events. The new device is stored before listeners are notified, so
     * they see it in getConnectedDevice, and the old device is released only afterwards.
     */
    private val mDialManagerListener = object : DialManagerListener {
        override fun onDeviceConnected(device: SsdpDevice?) {
            log("dial session started ", mOnDeviceEventsListeners.size)
            setRemoteButtonConnectedIcon(R.drawable.ic_cast_connected_without_animation)
            val oldDevice = mConnectedDevice
            // A null device fails this non-null assertion inside the callback.
            mConnectedDevice = DialRemoteDevice(device!!)
            for (listener in mOnDeviceEventsListeners) {
                listener.onDeviceConnected()
            }
            oldDevice?.release()
        }

        override fun onDeviceDisconnected() {
            log("dial session ended ", mOnDeviceEventsListeners.size)
            setRemoteButtonConnectedIcon(R.drawable.ic_cast_disconnected_without_animation)
            val oldDevice = mConnectedDevice
            mConnectedDevice = null
            notifyDisconnected(oldDevice)
            oldDevice?.release()
        }
    }

    /**
     * Registered in initInner and removed in clear. Each callback keeps mIsConnecting,
     * mCastSession and mConnectedDevice in step with the Cast session.
     */
    private val mGoogleCastSessionListener = object : SessionManagerListener<Session> {
        override fun onSessionStarted(session: Session, sessionId: String) {
            log("cast session started ", mOnDeviceEventsListeners.size)
            // The session is read from the session manager rather than taken from the callback's
            // session argument.
            mCastSession = mSessionManager!!.currentCastSession
            val oldDevice = mConnectedDevice

            mConnectedDevice = CastRemoteDevice(mCastSession!!)
            mConnectedDevice!!.setReceiverListener(mReceiverListener)

            // The user data JSON is sent on the options namespace as soon as the session starts,
            // and then the callback that forwards the receiver's messages is registered.
            mCastSession!!.sendMessage(IVI_OPTIONS_NAMESPACE, getUserDataJsonString())
            mCastSession!!.setMessageReceivedCallbacks(IVI_OPTIONS_NAMESPACE, mMessageReceivedCallback)
            for (listener in mOnDeviceEventsListeners) {
                listener.onDeviceConnected()
            }
            oldDevice?.release()
            mIsConnecting = false
        }

        override fun onSessionStarting(session: Session) {
            mIsConnecting = true
        }

        // No device object changes here; listeners only receive onDeviceConnectedError.
        override fun onSessionStartFailed(session: Session, error: Int) {
            log(
                CastStatusCodes.getStatusCodeString(error),
                " cast session failed ",
                mOnDeviceEventsListeners.size
            )
            mIsConnecting = false
            val playerError = RemotePlayerError(
                RemotePlayerError.GOOGLE_CAST_REMOTE_ERROR_TYPE,
                error
            )

            log(playerError)

            for (listener in mOnDeviceEventsListeners) {
                listener.onDeviceConnectedError()
            }
        }

        override fun onSessionEnding(session: Session) {
            mIsConnecting = false
        }

        // The device is cleared before listeners are told, so hasConnectedDevice already returns
        // false inside onDeviceDisconnected.
        override fun onSessionEnded(session: Session, error: Int) {
            log("cast session ended ", mOnDeviceEventsListeners.size)
            val oldDevice = mConnectedDevice

            mCastSession = null
            mConnectedDevice = null

            notifyDisconnected(oldDevice)
            oldDevice?.release()
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            mIsConnecting = true
        }

        // A new device wraps the resumed session. The old one is released only if it wrapped a
        // different session, after an assert that its error listener and media client are already
        // null.
        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            log("cast session resumed ", mOnDeviceEventsListeners.size)
            val oldDevice = mConnectedDevice

            mCastSession = mSessionManager!!.currentCastSession
            mConnectedDevice = CastRemoteDevice(mCastSession!!)

            mConnectedDevice!!.setReceiverListener(mReceiverListener)
            if (oldDevice is CastRemoteDevice) {
                if (oldDevice.mCastSession !== mCastSession) {
                    L.l5()
                    Assert.assertTrue(
                        "listeners are not empty when destroyed",
                        oldDevice.mErrorListener == null && oldDevice.mRemoteMediaClient == null
                    )
                    oldDevice.mReceiverListener = null
                    oldDevice.releaseMedia()
                    oldDevice.release()
                }
            }
            mIsConnecting = false
            for (listener in mOnDeviceEventsListeners) {
                listener.onDeviceConnected()
            }
        }

        // A suspension changes nothing, so the current device stays set until the session resumes
        // or ends.
        override fun onSessionSuspended(session: Session, reason: Int) {}

        // Ends the connecting state and reports onDeviceConnectedError, the same as a failed
        // start; the previous device is left in place.
        override fun onSessionResumeFailed(session: Session, error: Int) {
            log("cast session resume failed  ", mOnDeviceEventsListeners.size)
            mIsConnecting = false
            val playerError = RemotePlayerError(
                RemotePlayerError.GOOGLE_CAST_REMOTE_ERROR_TYPE,
                error
            )

            log(playerError, CastStatusCodes.getStatusCodeString(error))

            for (listener in mOnDeviceEventsListeners) {
                listener.onDeviceConnectedError()
            }
        }
    }

    /**
     * Always makes the button visible. For example, a NO_DEVICES_AVAILABLE state sends
     * onDeviceUnavailable to each listener each time it arrives. NOT_CONNECTED and CONNECTED both
     * send onDeviceAvailable, and CONNECTING sends no event.
     */
    private fun setCastButtonVisible(mediaRouteButton: MediaRouteButton?, castState: Int) {
        ViewUtils.setViewVisible(mediaRouteButton, true)
        when (castState) {
            CastState.NO_DEVICES_AVAILABLE -> {
                for (listener in mOnDeviceEventsListeners) {
                    listener.onDeviceUnavailable()
                }
            }

            CastState.NOT_CONNECTED, CastState.CONNECTED -> {
                for (listener in mOnDeviceEventsListeners) {
                    listener.onDeviceAvailable()
                }
            }

            CastState.CONNECTING ->
                log("cast CONNECTING")
        }
    }

    companion object {
        /**
         * Because IS_DEBUG is false, log produces no output.
         */
        private const val IS_DEBUG = false
        private const val IVI_OPTIONS_NAMESPACE = "urn:x-cast:com.ivi.cast.options"
        private const val IVI_UID = "iviuid"
        private const val SESSION = "session"
        private const val TYPE = "type"
        private const val USER_DATA = "USER_DATA"

        /**
         * contentToString prints the arguments as an array; for example, log("a", 3) builds "[a,
         * 3]".
         */
        private fun log(vararg o: Any?) {
            if (IS_DEBUG) {
                L.d(o.contentToString())
            }
        }
    }
}
