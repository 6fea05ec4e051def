/*
 * A Runnable that holds two untyped arguments and a case number. When run, it casts the arguments
 * as that number dictates and does one of many unrelated jobs: emailing a log file, navigation,
 * player callbacks, loading subtitles, cache and database writes, removing a preference, image
 * cache work, prefetching, a network-dependent event message, or loading tab bar animations.
 * Callers must pass arguments of exactly the types the chosen case casts to, or run throws
 * ClassCastException. Instances share no state, and which thread runs them is left to the caller.
 */
package ru.valvonex.tools

import ru.valvonex.preference.PreferenceType
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieCompositionFactory
import java.io.File
import java.io.Serializable
import ru.valvonex.client.activity.SendLogsCallbacks
import ru.valvonex.logging.L
import ru.valvonex.models.IviAppLog
import ru.valvonex.models.UpdateInfo
import ru.valvonex.models.UserConfigsEntity
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.pages.interactor.navigation.UnfinishedNavigationInteractor
import ru.valvonex.player.adapter.VideoGravity
import ru.valvonex.player.client.PlayerController
import ru.valvonex.player.controller.IPlayerController
import ru.valvonex.player.controller.PlayerControllerDelegate
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.model.PlayerView
import ru.valvonex.player.timedtext.SrtParser
import ru.valvonex.player.timedtext.TimedText
import ru.valvonex.player.timedtext.TimedTextController
import ru.valvonex.player.timedtext.TimedTextLoader
import ru.valvonex.storage.CacheManager
import ru.valvonex.storage.PersistCache
import ru.valvonex.storage.cache.ConfigurationsDao
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.storage.db.operation.BatchOfflineFileUpdateOperation
import ru.valvonex.storage.db.operation.CacheInfoSaveOperation
import ru.valvonex.storage.db.operation.SaveLocalHistoryOperation
import ru.valvonex.tools.cache.CacheInfo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.uikit.tabbar.UiKitTabBarItem
import ru.valvonex.uikit.tabbar.UiKitTabBarItemCompositionListener
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.NetworkUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class WriteFileTaskRunnable : Runnable {
    /**
     * arg0 and arg1 are fixed at construction, and their meaning depends entirely on classId.
     */
    val arg0: Any?
    val arg1: Any?
    val classId: Int

    /**
     * General constructor. Any classId without its own case, negatives included, falls to the tab
     * bar branch in run.
     */
    constructor(arg0: Any?, arg1: Any?, classId: Int) {
        this.classId = classId
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Builds case 2, which shows the long-click screen for data through the interactor's
     * navigator.
     */
    constructor(interactor: UnfinishedNavigationInteractor, content: LightUnfinishedContent, data: LongClickContentScreenInitData) {
        this.classId = 2
        this.arg0 = interactor
        this.arg1 = data
    }

    /**
     * Builds case 9. The function receives the current configuration entity, and its result is
     * what gets saved.
     */
    constructor(dao: ConfigurationsDao, function: Function1<*, *>) {
        this.classId = 9
        this.arg0 = dao
        this.arg1 = function
    }

    override fun run() {
        when (classId) {
            0 -> {
                // Case 0: arg0 is the write task and arg1 holds the fragment, log file, context
                // and optional email address.
                val task = arg0 as WriteFileTask
                val data = arg1 as SendLogsCallbacks
                val fragment: Fragment = data.fragment
                val file = data.logFile
                val context: Context = data.context
                // A failed write is reported only by a toast. The share intent below is still
                // started with the file in whatever state it is.
                try {
                    task.enrich()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = context.getString(R.string.log_error) + file.absolutePath
                    // A fragment that is not attached has no activity, so no toast is shown.
                    val parentActivity = fragment.getActivity()
                    if (parentActivity != null) {
                        DebugUtils.toast(parentActivity, message, true)
                    }
                }

                val subject = "videoservice app log"

                // Null entries are skipped when building URIs; this array holds only the one log
                // file.
                val files1: Array<File?> = arrayOf<File?>(file)
                val uris = ArrayList<Uri?>()
                var n = 0
                val length = files1.size
                while (n < length) {
                    val file1 = files1[n]
                    if (file1 != null) {
                        // The package name is used as the FileProvider authority, so a provider
                        // with that authority must cover the log file's path or this call throws.
                        val uri: Uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName, file1)
                        uris.add(uri)
                    }
                    n++
                }

                // ACTION_SEND_MULTIPLE takes an ArrayList of URIs in EXTRA_STREAM, as added below.
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                if (data.email != null) {
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(data.email))
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, subject as CharSequence)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                intent.setType("*/email")
                // Lets the receiving app read the content URIs it is handed.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, context.getString(R.string.send_logs_title))
                // NEW_TASK is needed because the context may not be an activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }

            1 -> {
                val content = arg0 as LightUnfinishedContent
                val info1 = arg1 as UnfinishedNavigationInteractor
                // An episode of -1 resumes the content as a LastWatchedVideo; any other value
                // resumes it as a video.
                if (content.episode != -1) {
                    info1.startOfflineFromContinueWatchBlock(content.toVideo())
                } else {
                    info1.startOfflineFromContinueWatchBlock(content.toContent() as LastWatchedVideo)
                }
            }

            2 -> {
                val interactor = arg0 as UnfinishedNavigationInteractor
                val data = arg1 as LongClickContentScreenInitData
                interactor.mNavigator.showLongClickContent(data)
            }

            // Cases 3 to 5 forward arg1 to a single player callback or setter on arg0.
            3 -> (arg0 as PlayerController.ControllerConnectedListener).onControllerConnected(arg1 as IPlayerController)

            4 -> {
                (arg0 as PlayerView).setVideoGravity(arg1 as VideoGravity)
            }

            5 -> {
                val delegate = arg0 as PlayerControllerDelegate
                delegate.onDelegateAttachedContentData(arg1 as InitializedContentData)
            }

            // Case 6 loads subtitles for arg1, from the network when there is no local path and
            // from a file otherwise.
            6 -> {
                val controller = arg0 as TimedTextController
                val timedTextFile = arg1 as Subtitle
                L.l4(timedTextFile)
                val parser = SrtParser()
                parser.mErrorHandler = controller.mSrtParserErrorHandler
                // Math.random gives each load its own key, so the acquire in loadFromFile and the
                // release in finally pair up even when two loads of one path overlap.
                val cacheKey = "TimedTextController " + timedTextFile.localPath + " " + Math.random()
                try {
                    // An empty URL logs and returns early; finally still runs but releases
                    // nothing, since localPath is null.
                    if (timedTextFile.localPath == null) {
                        if (TextUtils.isEmpty(timedTextFile.url)) {
                            L.e("Url for subtitles is empty!")
                            return
                        }
                        // The response stream is parsed by the SRT parser inside the connection
                        // handler; a parser error goes to the controller's handler.
                        val timedText = NetworkUtils.handleConnection(
                            timedTextFile.url, 30000L, null, null, null,
                            NetworkUtils.InputHandler<TimedText?> { stream -> parser.parse(stream) },
                            null, null, false
                        ) as TimedText?
                        if (controller.mSubtitlesFile === timedTextFile) {
                            // The identity check drops the result if the controller switched to
                            // another subtitle while this one loaded.
                            controller.mTimedText = timedText
                        }
                    } else {
                        val timedText = TimedTextLoader.loadFromFile(
                            controller.mContext,
                            timedTextFile,
                            parser,
                            controller.mCacheProvider.getPersistentCache(timedTextFile.localPath, cacheKey)
                        )
                        if (controller.mSubtitlesFile === timedTextFile) {
                            controller.mTimedText = timedText
                        }
                    }
                } catch (t: Throwable) {
                    // Any failure is logged and leaves mTimedText unchanged.
                    L.e(t)
                } finally {
                    // Only local loads acquired a persistent cache, so only they release one.
                    if (timedTextFile.localPath != null) {
                        controller.mCacheProvider.releasePersistentCache(timedTextFile.localPath, cacheKey)
                    }
                }
            }

            // Case 7 stores the cache info through the manager's database.
            7 -> (arg0 as CacheManager).mDatabase.saveOrUpdateCacheInfo(arg1 as CacheInfo)

            8 -> {
                // Files are named by the MD5 of the key; a null hash falls back to the literal
                // name null_key.
                val key = StringUtils.getMd5Hash(arg1 as String) ?: "null_key"
                val file = (arg0 as PersistCache).getFile(key)
                if (file.exists()) {
                    file.delete()
                }
            }

            9 -> {
                val dao = arg0 as ConfigurationsDao
                // Read-modify-write: the function maps the current entity to a new one, which must
                // be Serializable, and it is saved with the class name as key.
                val configurations = dao.getEntity()
                dao.saveObject(
                    (arg1 as Function1<Any?, *>).invoke(configurations) as Serializable,
                    UserConfigsEntity::class.java,
                    UserConfigsEntity::class.java.name
                )
            }

            // Cases 10 to 12 each run one modify operation built from arg1.
            10 -> {
                (arg0 as DatabaseStorageSqliteImpl)
                    .doModifyOperations(CacheInfoSaveOperation(arg1 as CacheInfo))
            }

            11 -> {
                (arg0 as DatabaseStorageSqliteImpl)
                    .doModifyOperations(SaveLocalHistoryOperation(arg1 as UserlistContent))
            }

            12 -> {
                (arg0 as DatabaseStorageSqliteImpl)
                    .doModifyOperations(BatchOfflineFileUpdateOperation(arg1 as Collection<UpdateInfo>))
            }

            // Case 13 drops every listed table and trigger, then onCreate builds the schema again,
            // so all data they held is lost. IF EXISTS lets this run against a schema missing any
            // of them.
            13 -> {
                val storage = arg0 as DatabaseStorageSqliteImpl
                val database = arg1 as SQLiteDatabase
                database.execSQL("DROP TABLE IF EXISTS avd")
                database.execSQL("DROP TABLE IF EXISTS tasks")
                database.execSQL("DROP TABLE IF EXISTS local_history")
                database.execSQL("DROP TABLE IF EXISTS notification_data")
                database.execSQL("DROP TABLE IF EXISTS report")
                database.execSQL("DROP TABLE IF EXISTS table_app_log")
                database.execSQL("DROP TRIGGER IF EXISTS trigger_limit")
                database.execSQL("DROP TABLE IF EXISTS offline_files")
                database.execSQL("DROP TABLE IF EXISTS cache_keys")
                database.execSQL("DROP TRIGGER IF EXISTS cache_keys_trigger_limit")
                database.execSQL("DROP TABLE IF EXISTS adv_cookie_sync")
                storage.onCreate(database)
            }

            // Case 14 saves one app log entry.
            14 -> {
                (arg0 as DatabaseStorageSqliteImpl).saveEntry(arg1 as IviAppLog)
            }

            15 -> {
                val key = arg1 as String
                val pm = arg0 as PreferencesManager
                // Only the Base preference source is changed; commit writes synchronously.
                val editor = pm.preferenceSourceManager[PreferenceType.Base].editor
                editor.remove(key)
                editor.commit()
            }

            16 -> {
                (arg0 as ApplyImageToViewCallback).applyHolderBitmapSync(arg1 as Bitmap)
            }

            // Case 17 removes the file stored under key from the image file cache.
            17 -> {
                val imageCache = arg0 as ImageCache
                val key = arg1 as String
                imageCache.mFileCache.deleteFile(key)
            }

            18 -> {
                val prefetcher = arg0 as Prefetcher
                for (link in arg1 as kotlin.Array<String?>) {
                    // Null links are skipped; each other link is queued and also recorded in
                    // mPrefetchNormal.
                    if (link != null) {
                        prefetcher.enque(link)
                        prefetcher.mPrefetchNormal.add(link)
                    }
                }
            }

            19 -> {
                val context = arg0 as Context
                // Both messages are sent only while the network is connected; otherwise the case
                // does nothing.
                if (NetworkUtils.isNetworkConnected(context)) {
                    val dataMessengerEventBus = arg1 as EventBus
                    dataMessengerEventBus.sendViewMessage(1152, 0, 0, context)
                    dataMessengerEventBus.sendModelMessage(1152, context)
                }
            }

            else -> {
                // Any other classId: arg1 must be the tab bar item and arg0 a context. Listener
                // mode 0 serves the active animation and 1 the inactive one.
                val lottieActiveListenerLambda = UiKitTabBarItemCompositionListener(
                    arg1 as UiKitTabBarItem,
                    0
                )
                val lottieInactiveListenerLambda = UiKitTabBarItemCompositionListener(
                    arg1,
                    1
                )
                val itemView: UiKitTabBarItem = arg1
                val context = arg0 as Context
                val lottieActiveTask =
                    LottieCompositionFactory.fromRawRes(
                        context,
                        R.raw.ui_kit_cube_logo_active_state
                    )
                // Lottie tasks load asynchronously, so the listeners get their compositions later,
                // while the idle animation and hiding the glow happen at once.
                lottieActiveTask.addListener(lottieActiveListenerLambda)
                val lottieInactiveTask =
                    LottieCompositionFactory.fromRawRes(
                        context,
                        R.raw.ui_kit_cube_logo_inactive_state
                    )
                lottieInactiveTask.addListener(lottieInactiveListenerLambda)
                itemView.animateFlowIdle()
                ViewUtils.setViewVisible(
                    itemView.mItemGlowImageView,
                    false
                )
            }
        }
    }
}
