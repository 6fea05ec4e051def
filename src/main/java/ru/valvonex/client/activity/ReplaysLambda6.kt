/*
 * Runs the body for classId 0 to 28, or a default body, on two captured values cast per body.
 * Several bodies chain with other code. Body 0 is the worker half of the state-share button. Body
 * 17 builds the download and app icon modules at app start and counts down mAwaitAppModules, which
 * body 7 waits on before building an activity's main Dagger component. Bodies 9, 11 and 12 show,
 * hide and auto-hide informers through a shared hider map and handler. Body 13 shows the loading
 * overlay that ReplaysLambda0 body 4 hides. The default body resets an offline file and restarts
 * its download.
 */
package ru.valvonex.client.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import ru.valvonex.appcore.entity.AppIconController
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.providermodule.AbTestsModule
import ru.valvonex.appcore.providermodule.ActivityContentViewModule
import ru.valvonex.appcore.providermodule.ActivityModule
import ru.valvonex.appcore.providermodule.AppIconControllerModule
import ru.valvonex.appcore.providermodule.AppStarterModule
import ru.valvonex.appcore.providermodule.FragmentManagerModule
import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.client.R
import ru.valvonex.client.app.AnalyticsDelegateImpl
import ru.valvonex.client.app.IviApplication
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.DaggerMainComponent
import ru.valvonex.client.appcore.download.DownloadModule
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenNewReplySubscriber
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl
import ru.valvonex.client.media.MraidController
import ru.valvonex.client.media.PlayerTipGuideControllerImpl
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.download.offlinecatalog.DrmLicenseRetriever
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.exodownloader.DownloadServiceManager
import ru.valvonex.exodownloader.ExoLogger
import ru.valvonex.logging.L
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.models.IconType
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.player.service.PlaybackData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.secure.CryptTools
import ru.valvonex.uikit.informer.InformerAdapter
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.SwipeToDismissInformerCallback
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.NavigationBarUtils
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Runnables with two captured values merged into one class; [classId] selects the body to run.
 */
class ReplaysLambda6(val firstArg: Any?, val secondArg: Any?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            // shares the screen state as text and copies it to the clipboard
            0 -> {
                val context = secondArg as Context
                // The state is turned into text once, and the same string is both shared and
                // copied. A null state still goes through StringUtils.tryToString.
                val text: String = StringUtils.tryToString(-1, (firstArg as ScreenState?))
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, "ivi")
                share.putExtra(Intent.EXTRA_TEXT, text)
                try {
                    // The chooser is started from the captured context. A failure is only toasted,
                    // and the clipboard copy below still runs.
                    context.startActivity(Intent.createChooser(share, "open with..."))
                } catch (t: Throwable) {
                    DebugUtils.toast(context, "can't share $t", false)
                }

                // The clipboard copy is posted to the UI thread because this body runs on a
                // worker, and the toast after it does not wait for the copy.
                ThreadUtils.runOnUiThread(
                    Assert.SafeRunnable(
                        Runnable { Assert.copyTextToClipboard(context, text) })
                )

                DebugUtils.toast(context, "Copied to clipboard", true)
            }

            // 1-3 were callbacks into the analytics SDK's internal classes; nothing in the app
            // creates them, and the SDK runs its own.
            1, 2, 3 -> Unit

            4 -> {
                (firstArg as ActivityLifecycleListener).onNewIntent(secondArg as Intent)
            }

            5 -> {
                (firstArg as ActivityLifecycleListener).onConfigurationChanged(secondArg as Configuration)
            }

            6 -> {
                // The toast uses the activity's application context, is long, and shows secondArg
                // as its message.
                val context: Context = (firstArg as BankCardTemplateProvider).activity.applicationContext
                Toast.makeText(context, secondArg as String, Toast.LENGTH_LONG).show()
            }

            // builds the main Dagger component for the activity
            7 -> {
                val activity = firstArg as BaseMainActivity
                val rootView = secondArg as View

                // A destroyed activity returns before isInitializing is touched, so no flag is
                // left set.
                if (activity.isDestroyed) {
                    return
                }

                // isInitializing marks a build in progress. The assert catches a second body 7
                // starting for the same activity before the first one ends.
                Assert.assertFalse(activity.isInitializing)
                activity.isInitializing = true
                val appComponentHolder = AppComponentHolder.getInstance()

                val fragmentManager = activity.supportFragmentManager
                // A fresh latch is installed for each build. The body waits only when a previous
                // main component is still held, for up to 10 seconds. A timeout goes to
                // Assert.fail and the build carries on; an interrupt is only logged.
                appComponentHolder.mAwaitDaggerRelease = CountDownLatch(1)
                if (appComponentHolder.mMainComponent != null) {
                    try {
                        if (!appComponentHolder.mAwaitDaggerRelease.await(10, TimeUnit.SECONDS)) {
                            Assert.fail("can't wait for dagger release")
                        }
                    } catch (e: InterruptedException) {
                        L.ee(e)
                    }
                }

                // Waits through awaitAppModules for the download, push and app icon modules that
                // body 17 publishes before it counts down mAwaitAppModules.
                appComponentHolder.awaitAppModules()

                // The modules are read and mMainComponent is built and injected under
                // mDaggerInitLock, so other code synchronizing on that lock never sees a
                // half-built component.
                synchronized(appComponentHolder.mDaggerInitLock) {
                    Assert.assertNotNull(appComponentHolder.mAppStarter)
                    if (appComponentHolder.mDownloadModule == null) {
                        Assert.fail("Empty download module!")
                    }

                    // A missing app icon module is reported and then replaced by
                    // AppIconControllerModule.empty for this activity, so the build can finish. A
                    // missing download module is only reported.
                    if (appComponentHolder.mAppIconControllerModule == null) {
                        Assert.fail("empty app icon module!")

                        appComponentHolder.mAppIconControllerModule = AppIconControllerModule.empty(
                            activity
                        )
                    }
                    // The component is built from this activity's root view, its fragment manager
                    // and the activity itself, plus the app-level modules. Each activity build
                    // therefore replaces the holder's component.
                    appComponentHolder.mMainComponent = DaggerMainComponent.builder()
                        .activityContentViewModule(ActivityContentViewModule(rootView))
                        .fragmentManagerModule(FragmentManagerModule(fragmentManager))
                        .activityModule(ActivityModule(activity))
                        .appStarterModule(AppStarterModule(appComponentHolder.mAppStarter))
                        .abTestsModule(AbTestsModule())
                        .downloadModule(appComponentHolder.mDownloadModule)
                        .pushNotificationsControllerModule(appComponentHolder.pushNotificationsControllerModule)
                        .appIconControllerModule(appComponentHolder.mAppIconControllerModule)
                        .build()
                    appComponentHolder.mMainComponent.inject(appComponentHolder)
                    // The dialog navigator pauses and resumes the navigator's current screen
                    // around the dialogs it shows.
                    appComponentHolder.mMainComponent.dialogNavigator()
                        .setDialogStateListener(appComponentHolder.mMainComponent.navigator())
                }

                // After delivery, the component is read back from the holder. The activity hookups
                // below run only while it is non-null and the activity is alive.
                appComponentHolder.deliverMainComponent()
                val mainComponent = appComponentHolder.mMainComponent
                if (mainComponent != null) {
                    if (!activity.isDestroyed) {
                        activity.activityCallbacksProvider = mainComponent.lifecycleProvider()
                    }

                    Assert.assertTrue(activity.isInitializing)

                    if (!activity.isDestroyed) {
                        // postInit runs on the UI thread and this body blocks until it returns.
                        // The graph creation measurement ends only after that.
                        ThreadUtils.runOnUiThreadAndAwait(Runnable { activity.postInit() })
                        PerformanceMeter.Companion.appGraphCreatedTime.endMeasurement()
                    }
                }

                // The flag is cleared on every path past the early return, including when the
                // activity was destroyed during the build.
                activity.isInitializing = false
            }

            8 -> {
                val callbacksProvider = (firstArg as BaseMainActivity).activityCallbacksProvider
                // Intents that arrive before body 7 has set activityCallbacksProvider are dropped.
                callbacksProvider?.onNewIntent(secondArg as Intent)
            }

            // shows an informer and schedules its hiding unless it is ongoing
            9 -> {
                val controller = firstArg as UiKitInformerControllerImpl
                val adapter = controller.mInformerAdapter

                if (adapter != null) {
                    val infoModel = secondArg as InformerModel
                    // The tag is passed to removeInformer before the new model is added to the
                    // adapter.
                    controller.removeInformer(infoModel.tag)

                    adapter.addItem(infoModel)
                    if (!infoModel.isOngoing) {
                        val hider = ReplaysLambda6(
                            firstArg = adapter,
                            secondArg = infoModel,
                            classId = 12
                        )
                        // A non-ongoing informer gets a body 12 runnable that removes it after
                        // 5000 ms. The runnable is stored under the tag's hashCode, the same key
                        // body 11 uses to cancel it. Ongoing informers stay until they are removed
                        // explicitly.
                        controller.mHiders.put(infoModel.tag.hashCode(), hider)
                        controller.mHandler.postDelayed(
                            hider,
                            5000L
                        )
                    }
                    // ограничиваем отображение четырьмя информерами
                    if (adapter.mItems.size > 4) {
                        // Only one item is trimmed per call, the one at the last index. With five
                        // items, index 4 is removed and notifyItemRemoved(4) keeps the list in
                        // step with mItems.
                        val lastIndex = adapter.mItems.size - 1
                        adapter.mItems.removeAt(lastIndex)
                        adapter.notifyItemRemoved(lastIndex)
                    }
                } else {
                    L.e("UiKitInformerControllerImpl", "Unexpected behavior. mInformerAdapter == null")
                }
            }

            10 -> {
                val controller = firstArg as UiKitInformerControllerImpl
                // The layout manager is vertical with reverseLayout true, so items are laid out
                // from the bottom up. The view's context comes from secondArg.
                controller.mInformerList.adapter = controller.mInformerAdapter
                controller.mInformerList.layoutManager = LinearLayoutManager(
                    (secondArg as View).context,
                    RecyclerView.VERTICAL,
                    true
                )

                // A change duration of 0 applies item change updates without the change animation.
                // itemAnimator!! throws if the list has no animator.
                controller.mInformerList.itemAnimator!!.changeDuration = 0

                // Swipes on the list go to a SwipeToDismissInformerCallback over the same adapter
                // that bodies 9 and 11 use.
                controller.mItemTouchHelper = ItemTouchHelper(
                    SwipeToDismissInformerCallback(
                        controller.mInformerAdapter
                    )
                )
                controller.mItemTouchHelper.attachToRecyclerView(controller.mInformerList)
            }

            // hides the informer with the given tag
            11 -> {
                val controller = firstArg as UiKitInformerControllerImpl
                val adapter = controller.mInformerAdapter

                if (adapter != null) {
                    // An unknown tag finds no item and changes nothing. Otherwise the pending
                    // hider is removed from the handler before the item leaves the adapter, so it
                    // cannot fire later for that tag.
                    val removedInformer = adapter.getItem(secondArg as String)

                    if (removedInformer != null) {
                        val hider = controller.mHiders.get(removedInformer.tag.hashCode()) as Runnable?
                        controller.mHandler.removeCallbacks(hider)
                        adapter.removeItem(removedInformer)
                    }
                }
            }

            // This is the body of the auto-hide runnable that body 9 posts with a 5000 ms delay.
            12 -> {
                (firstArg as InformerAdapter).removeItem(secondArg as InformerModel)
            }

            // shows the loading overlay
            13 -> {
                val controller = firstArg as UiKitLoaderControllerImpl

                // The title is set before the overlay is attached to the content view, where it
                // fills both directions.
                controller.mLoadingView.setTitle(secondArg as String)

                (controller.mContentView as ViewGroup).addView(controller.mLoadingView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                ViewUtils.setViewVisible(controller.mLoadingView, true)
                controller.mNavigationBarColorController.let {
                    val activity = it.mActivity
                    // The navigation bar takes uikit_view_background only when gesture navigation
                    // is on, the API level is Q (29) or newer, and ReplaysLambda0 body 2 has set
                    // mIsSplashHided.
                    if (NavigationBarUtils.isHasGestureNavigation(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it.mIsSplashHided) {
                        val color = ContextCompat.getColor(activity, R.color.uikit_view_background)
                        it.mActivity.window?.navigationBarColor = color
                    }
                }
                // mIsShowing stays true until ReplaysLambda0 body 4 hides the overlay.
                controller.mIsShowing = true
            }

            14 -> {
                val controller = firstArg as UiKitNavigationViewController
                controller.mTabBarContainer.addView(secondArg as UiKitTabBar)
            }

            // shows the flow tab when the version info has a flow config
            15 -> {
                val controller = firstArg as UiKitNavigationViewController
                val second = (secondArg as Pair<*, *>).second

                // The FLOW tab is shown only when the pair's second value has a non-null
                // flow_config. The tab is found by the FLOW enum ordinal among the navigation
                // view's children.
                val isShowFlow = (second as VersionInfo).parameters.flow_config != null
                val navView = controller.mNavigationView
                ViewUtils.setViewVisible(navView.getChildAt(UiKitTabBar.Item.FLOW.ordinal), isShowFlow)
            }

            16 -> {
                val original = secondArg as AnalyticsDelegateImpl
                try {
                    val param = firstArg as Bundle
                    // Default parameters are added into the same bundle before logging. Any
                    // throwable, including a bad cast of firstArg, is printed and swallowed, and a
                    // null mAnalytics logs nothing.
                    AnalyticsDelegateImpl.Companion.addDefaultParameters(param)
                    original.mAnalytics?.logEvent("ERROR_NAME_PLAYBACK_ERROR", param)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }

            // initializes the download and app icon modules
            17 -> {
                val application = firstArg as IviApplication
                val context = secondArg as Context

                // Two measurements open here: the whole module setup, which closes at the end of
                // the body, and the download process part, which closes before the offline catalog
                // starts.
                PerformanceMeter.Companion.initAppModulesTime.startMeasurement()
                PerformanceMeter.Companion.initFilesDownloadProcessTime.startMeasurement()
                val FilesDownloadProcessHandler = application.mFilesDownloadProcessHandler
                val secureSettings = CryptTools.getSharedPreferences(context)
                // The key and the IV are created together when either one is missing, so both are
                // replaced even if only one was absent.
                if (!secureSettings.contains("CRYPTO_SECRET_KEY")
                    || !secureSettings.contains("CRYPTO_IV")
                ) {
                    var key: ByteArray? = null
                    try {
                        // derives the key from a fixed password and a random salt
                        val salt = ByteArray(16)
                        // A new random 16-byte salt is drawn each time the key is created. The
                        // spec asks for 1000 iterations and a 128-bit key, which is 16 bytes.
                        SecureRandom().nextBytes(salt)
                        val spec = PBEKeySpec("CRYPTO_PASSWORD_PLACEHOLDER".toCharArray(), salt, 1000, 128)
                        key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit").generateSecret(spec).encoded
                    } catch (e: InvalidKeySpecException) {
                        Log.e("SimpleStorageConfig", "NoSuchAlgorithmException", e)
                    } catch (e: NoSuchAlgorithmException) {
                        Log.e("SimpleStorageConfig", "NoSuchAlgorithmException", e)
                    }

                    CryptTools.writePrefBytes(secureSettings, "CRYPTO_SECRET_KEY", key)
                    // The IV is 16 random bytes, stored next to the key.
                    val iv = ByteArray(16)
                    SecureRandom().nextBytes(iv)
                    CryptTools.writePrefBytes(secureSettings, "CRYPTO_IV", iv)
                }
                // The key is always read back from the preferences, so first and later runs take
                // the same path. The asserts require the stored key to be non-null and non-empty.
                val secretKey = CryptTools.readPrefBytes(secureSettings, "CRYPTO_SECRET_KEY")
                Assert.assertNotNull(secretKey)
                Assert.assertTrue(secretKey!!.isNotEmpty())
                Assert.assertFalse("secretKey is empty", secretKey.isEmpty())

                FilesDownloadProcessHandler.downloadServiceManager =
                    DownloadServiceManager(context)
                // The offline downloader's messages go to the app log.
                FilesDownloadProcessHandler.exoDownloadManager.exoLogger = object : ExoLogger {
                    override fun log(vararg message: Any?) {
                        L.l4(*message)
                    }
                }

                val exoManager = FilesDownloadProcessHandler.exoDownloadManager
                exoManager.exoDownloadListener = FilesDownloadProcessHandler.exoDownloadListener
                val videoCacheProvider: VideoCacheProvider? = FilesDownloadProcessHandler.videoCacheProvider

                val okHttpProvider = FilesDownloadProcessHandler.okHttpProvider
                exoManager.apply {
                    this.secretKey = secretKey
                    // The handler thread is started before its looper is taken for the Handler,
                    // because a HandlerThread has no looper until it runs.
                    handlerThread.start()
                    handler = Handler(handlerThread.looper)
                    // A null cache provider leaves the manager's existing videoCacheProvider as it
                    // was.
                    if (videoCacheProvider != null) {
                        this.videoCacheProvider = videoCacheProvider
                    }
                    this.okHttpProvider = okHttpProvider
                    // The client comes from the provider's pure builder, with 8000 ms connect and
                    // read timeouts and SSL redirects followed. okHttpProvider!! throws when the
                    // provider is missing.
                    okHttpClient = okHttpProvider!!.providePureBuilder()
                        .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                        .readTimeout(8000L, TimeUnit.MILLISECONDS)
                        .followSslRedirects(true).build()
                }

                FilesDownloadProcessHandler.exoDownloadManager.maxRetryCount = 3
                FilesDownloadProcessHandler.drmLicenseRetriever = DrmLicenseRetriever(context)
                FilesDownloadProcessHandler.context = context

                PerformanceMeter.Companion.initFilesDownloadProcessTime.endMeasurement()
                PerformanceMeter.Companion.initOfflineCatalogManagerTime.startMeasurement()
                // The offline catalog is initialized between its own start and end calls, so its
                // time is measured separately from the download process setup.
                OfflineCatalogManager.INSTANCE.init(context)
                PerformanceMeter.Companion.initOfflineCatalogManagerTime.endMeasurement()

                val preferencesManager = PreferencesManager.sInstance
                application.mFilesDownloadProcessHandler.preferencesManager = preferencesManager

                // -1 is the default returned when the preference is unset. On first run the type
                // is 1 when StorageUtils finds no SD card path and 2 otherwise, and the choice is
                // stored, so later runs reuse it.
                val storedStorageType = preferencesManager.get(-1, "pref_target_downloads_directory")
                val storageType = if (storedStorageType != -1) {
                    storedStorageType
                } else {
                    val storage = if (StorageUtils.getSDCardStoragePath(context) == null) 1 else 2
                    preferencesManager.put(storage, "pref_target_downloads_directory")
                    storage
                }

                val downloadStorageHandler = DownloadStorageHandler(context)
                downloadStorageHandler.mTargetStorage = storageType
                // Only storage type 2 triggers updateStorage on the new handler.
                if (storageType == 2) {
                    downloadStorageHandler.updateStorage(context)
                }

                application.mFilesDownloadProcessHandler.downloadStorageHandler = downloadStorageHandler

                // On first run false is stored, so Wi-Fi-only is off until changed.
                // Unset, it reads as false (Wi-Fi-only off) until the user changes it.
                val isWifiOnly = preferencesManager["pref_downloads_connect_type", false]

                application.mContentDownloader.mIsWifiOnly = isWifiOnly

                val pushNotificationsController = PushNotificationsController()
                // One DownloadNotificationCenter serves as the global listener, the foreground
                // notification center, the queue's notifications and the process handler's
                // notification center, so all of them share the same object.
                val center = DownloadNotificationCenter(context, application.mDownloadsQueue, pushNotificationsController)
                application.mContentDownloader.mGlobalListeners.add(center)
                application.mContentDownloader.apply {
                    mOfflineCatalogManager = OfflineCatalogManager.INSTANCE
                    mForegroundNotificationCenter = center
                    mDownloadsQueue.notifications = center
                    mFilesDownloadProcessHandler.notificationCenter = center
                }

                // Body 7 later passes these modules to the main component builder once they are
                // published on the holder below.
                val downloadModule = DownloadModule(application.mFilesDownloadProcessHandler, application.mContentDownloader, application.mDownloadsQueue, downloadStorageHandler)
                val pushNotificationsControllerModule = PushNotificationsControllerModule(pushNotificationsController)
                val appIconController = AppIconController(context, preferencesManager)
                val appIconControllerModule = AppIconControllerModule(appIconController)

                PlatformUtils.isTv
                // stores the icon whose activity alias is enabled, or falls back to the default icon
                val iconTypes = IconType.values()
                var i = 0
                // Scans IconType in declaration order for the first alias that counts as on. That
                // means state 1 (COMPONENT_ENABLED_STATE_ENABLED) for any type, or state 0
                // (COMPONENT_ENABLED_STATE_DEFAULT) only for APPICON. A match stores its name if
                // isEnabled, otherwise "APPICON". No match calls setIcon(APPICON, false).
                while (true) {
                    if (i >= iconTypes.size) {
                        appIconController.setIcon(IconType.APPICON, false)
                        break
                    }
                    val iconType: IconType = iconTypes[i]
                    val componentEnabledSetting = appIconController.mContext.packageManager.getComponentEnabledSetting(
                        ComponentName(
                            appIconController.mContext.packageName,
                            "ru.valvonex.client." + iconType.activityAliasName
                        )
                    )
                    // For example, with APPICON at state 0 and another alias at state 1, whichever
                    // comes first in IconType order is stored, because APPICON at its default
                    // state also matches.
                    if (componentEnabledSetting != 1
                        && (componentEnabledSetting != 0 || iconType != IconType.APPICON)
                    ) {
                        i++
                        continue
                    }
                    if (iconType.isEnabled) {
                        appIconController.mPreferencesManager.put("PREF_SELECTED_APPLICATION_ICON", iconType.name)
                    } else {
                        appIconController.mPreferencesManager.put("PREF_SELECTED_APPLICATION_ICON", "APPICON")
                    }
                    break
                }

                PreferencesManager.initInstance(application)

                val appComponentHolder = AppComponentHolder.getInstance()
                appComponentHolder.apply {
                    mDownloadModule = downloadModule
                    mPushNotificationsControllerModule = pushNotificationsControllerModule
                    mAppIconControllerModule = appIconControllerModule
                    // Counting down last, after all three modules are assigned, releases body 7's
                    // wait only once everything it reads is in place.
                    mAwaitAppModules.countDown()
                }
                PerformanceMeter.Companion.initAppModulesTime.endMeasurement()
            }

            18 -> {
                val subscriber = firstArg as ZenvirenNewReplySubscriber

                // The chat is opened, the informer with that fixed tag is removed, and a primary
                // button click built from secondArg is reported.
                subscriber.mZenvirenChatController.openChat()
                subscriber.mInformerController.removeInformer("ZenvirenNewReplySubscriber")

                val rocketElement = RocketUiFactory.primaryButton("support_chat", secondArg as String)
                subscriber.mRocket.click(rocketElement, *arrayOf<RocketUIElement>())
            }

            19 -> {
                val presenter = firstArg as BaseCoroutineScreenPresenter<*>
                @Suppress("UNCHECKED_CAST")
                val pair = secondArg as Pair<ScreenResultKeys, ScreenResultCallback?>

                // The result for the pair's key is consumed even when there is no callback. If a
                // callback is set, it receives the result, which may be null.
                val screenResult: Any? = presenter.mScreenResultProvider.consumeScreenResult(pair.first)
                pair.second?.onResult(screenResult)
            }

            20 -> {
                val rocketInteractor = (firstArg as BaseCoroutineScreenPresenter<*>).mScreenRocketInteractor

                // A screen without init data leaves the interactor's unset.
                val initData = secondArg as? ScreenInitData
                if (initData != null) {
                    rocketInteractor.setInitDataOf(initData)
                }
                // mIsPopup is true only for PopupScreenInitData; null or any other init data gives
                // false.
                rocketInteractor.mIsPopup = initData is PopupScreenInitData
            }

            21 -> {
                val presenter = firstArg as CastMiniControllerPresenterImpl

                // The cast button is hidden before the title from secondArg is applied.
                presenter.mPlayerView.setCastButtonVisibility(false)
                presenter.mPlayerView.applyVideoTitle(secondArg as String)
            }

            // applies the playback data to the mini controller
            22 -> {
                val presenter = firstArg as CastMiniControllerPresenterImpl
                val playbackData = secondArg as PlaybackData?
                val initializedContentData = playbackData?.mInitializedContentData
                // Nothing happens until both the playback data and its initialized content data
                // exist. Then the loader is hidden and the seek position and play state are
                // applied before onInitialize.
                if (playbackData != null && initializedContentData != null) {
                    presenter.mPlayerView.hideLoader()
                    val progress = playbackData.mProgress
                    presenter.mPlayerView.applySeekbarPos(playbackData.mCurrentPositionMs)
                    val isPlaying = playbackData.mIsPlaying
                    // updatedIsPlaying tells the view whether the state differs from the one last
                    // stored. Stored false with incoming true gives true; true with true gives
                    // false.
                    val updatedIsPlaying = presenter.mIsPlaying != isPlaying
                    presenter.mIsPlaying = isPlaying
                    presenter.mPlayerView.setPlayPauseState(isPlaying, updatedIsPlaying)
                    presenter.mPlayerView.showPlayPauseButton()
                    presenter.onInitialize(initializedContentData)
                }
            }

            23 -> {
                val presenter = firstArg as CastMiniControllerPresenterImpl

                // The captured runnable runs only while the presenter still has both a player view
                // and a context.
                if (presenter.mPlayerView != null && presenter.mContext != null) {
                    (secondArg as Runnable).run()
                }
            }

            24 -> {
                (firstArg as MraidController).mPresenter.onLayoutClick(secondArg as String)
            }

            25 -> {
                (firstArg as PlayerTipGuideControllerImpl).container.removeView(secondArg as ComposeView)
            }

            26 -> {
                // The video panel shows the watermark, places it and sets its margin.
                (firstArg as VideoPanelController).showWatermark(secondArg as Watermark)
            }

            // mVideoPanelBinding!! throws when the panel binding is not set. The title takes any
            // CharSequence, but body 28's subtitle must be a String.
            27 -> {
                (firstArg as VideoPanelController).mVideoPanelBinding!!.videoPanelTop.header.title = secondArg as CharSequence
            }

            28 -> {
                (firstArg as VideoPanelController).mVideoPanelBinding!!.videoPanelTop.header.subtitle = secondArg as String
            }

            // resets the offline file and restarts its download
            else -> {
                val file = firstArg as OfflineFile
                val downloader = secondArg as ContentDownloader

                // The error type is checked before resetOfflineFileError and before it is set to
                // NONE below. A missing destination file also removes the file from the downloader
                // first.
                if (file.lastExceptionType == DownloadErrorType.DESTINATION_FILE_NOT_FOUND) {
                    downloader.remove(file)
                }

                downloader.resetOfflineFileError(file)
                // Every progress, time, purchase and license field goes back to 0, both flags go
                // to false and the descriptor goes to null before the download task is started
                // again.
                file.downloadDurationTime = 0
                file.downloadProgress = 0
                file.downloadResumeTime = 0
                file.downloadStartTime = 0
                file.downloadedBytes = 0
                file.finishTime = 0
                file.firstPlayTime = 0
                file.isDownloaded = false
                file.isError = false
                file.lastExceptionType = DownloadErrorType.NONE
                file.license_timestamp = 0
                file.updatePurchaseTs = 0
                file.updatePurchaseUserId = 0
                file.videoDescriptor = null
                downloader.startDownloadTask(file)
            }
        }
    }
}
