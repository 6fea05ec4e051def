package ru.valvonex.client.screensimpl

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Binder
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.activity.MainActivity
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.fragment.ComposeScreenFragment
import ru.valvonex.client.arch.fragment.CoroutineScreenFragment
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.ScreenFragment
import ru.valvonex.client.screens.di.CoroutinePresenterFactoryImpl
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.storage.PersistCache
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl
import ru.valvonex.storage.db.operation.ReadAllOfflineFilesOperation
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import stubs.backend.Backend

/**
 * The phone screens' presenters as the app makes them, for the screen tests: the launcher activity starts the app
 * against the backend stand-in and builds the main component; a presenter comes from CoroutinePresenterFactoryImpl
 * (the screen presenter component over the main one) and is inited and shown as BaseCoroutineScreen does, the test
 * taking the screen's place: it reads the states the presenter hands the view and sends the view's events.
 */
object AppScreens {

    var activity: ActivityController<MainActivity>? = null
        private set

    /** Runs the main thread's tasks until [done], for at most [seconds]; whether it is done. */
    fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        for (i in 0 until seconds * 20) {
            if (done()) return true
            // what is due, a task at a time and bounded: an endless animation (a loader's blink) posts its next frame
            // as it runs, and idle() would run it for good
            val looper = shadowOf(Looper.getMainLooper())
            for (n in 0 until 1000) {
                if (looper.isIdle) break
                looper.runOneTask()
            }
            layOutCompose(activity?.get()?.window?.peekDecorView())
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Measures and lays out the Compose content under [view] that waits for it, as a device's next frame does: Compose
     * asks for it by invalidating its view, for the draw pass, which Robolectric never runs on its windows (they are not
     * marked visible); content that changes once laid out (a list's items that come after the first layout) would
     * else stay unmeasured, out of the screen.
     */
    private fun layOutCompose(view: View?) {
        if (view is ViewRootForTest) {
            if (view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) layOutCompose(view.getChildAt(i))
        }
    }

    /** Runs the main thread's tasks until [done] (at most [seconds]); fails with [what] if it never is. */
    fun runUntil(what: String, seconds: Int = 60, done: () -> Boolean) {
        check(idleUntil(seconds, done)) { "waited $seconds s for $what" }
    }

    /**
     * Starts the app as the launcher does (the TV launcher with [category] CATEGORY_LEANBACK_LAUNCHER; a browser's or
     * another app's start with [link]), against the stand-in, until it has its version info and a user.
     */
    fun start(category: String? = null, link: Uri? = null): MainComponent {
        forgetEarlierStarts()
        System.setProperty("mapi.base.url", "http://127.0.0.1:${Backend.start(0)}/")
        val app = RuntimeEnvironment.getApplication()
        // Robolectric hands a bound service's connection no component name unless one is set
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, "player"), Binder())
        val holder = AppComponentHolder.getInstance()
        val before = holder.mMainComponent
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN, link).apply { category?.let { addCategory(it) } }).create()
        activity = controller
        runUntil("the main component") { holder.mMainComponent.let { it != null && it !== before } }
        controller.start().postCreate(null).resume()
        val component = holder.mMainComponent
        runUntil("the version info") { component.versionInfoProvider().haveVersion() }
        runUntil("the device's sign-in") { component.userController().currentUser != null }
        return component
    }

    /** Signs [email] (password secret1) in as the e-mail sign-in screen does, and waits for its user. */
    fun signIn(component: MainComponent, email: String = "viewer@example.com") {
        component.auth().doEmailLoginRx(email, "secret1").subscribe({}, {})
        runUntil("the sign-in") { component.userController().let { it.isCurrentUserIvi && it.currentUser?.email == email } }
    }

    /** Runs [task] on a worker (as the app runs its requests) while the main thread runs its tasks; its result. */
    fun <T> onWorker(task: () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { task() }
        runUntil("the worker's task") { result.isCompleted }
        return result.getCompleted()
    }

    /** The presenter of [cls] as CoroutinePresenterFactoryImpl makes it, inited with [initData] and shown. */
    fun show(cls: Class<out BaseCoroutineScreenPresenter<*>>, initData: ScreenInitData): Shown {
        val presenter = CoroutinePresenterFactoryImpl().create(cls)!!
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val events = SharedFlowsHolder<Any>(scope) { MutableSharedFlow<Any>() }
        val states = presenter.createStatesFlowsCollector(initData, events, scope, scope)
        presenter.start()
        return Shown(presenter, states, events.emitter, scope)
    }

    /** Runs [body] with an exception on the main thread failing the test (the app's own handler would loop there for good). */
    fun <T> failingOnMainThreadErrors(body: () -> T): T {
        val appHandler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> throw e }
        try {
            return body()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = appHandler
        }
    }

    /**
     * The screen that [open] shows through the app's navigator, of class [screen], drawn over the visible main activity:
     * laid out with a height (an exception of its drawing, on the main thread, fails the test); the screen (its fragment's).
     */
    fun <S> drawn(component: MainComponent, screen: Class<S>, open: (Navigator) -> Unit): S = failingOnMainThreadErrors {
        activity!!.visible()
        open(component.navigator())
        runUntil("the ${screen.simpleName} drawn") {
            val shown = component.navigator().currentFragment
            NavigationHelper.getClass(shown) == screen && ((shown as Fragment).view?.height ?: 0) > 0
        }
        screen.cast(when (val shown = component.navigator().currentFragment) {
            is ScreenFragment -> shown.mScreen
            is CoroutineScreenFragment -> shown.mScreen
            is ComposeScreenFragment -> shown.mScreen
            else -> shown
        })
    }

    /**
     * What a user can't read on [root] laid out at [width]x[height] (a phone's portrait screen unless told): each two
     * shown texts or buttons drawn over one another, and each button with no caption (no text or image under it), as
     * the sweep marks them.
     */
    fun unreadable(root: View, width: Int = 1080, height: Int = 1920): List<String> {
        fun layOut() {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        layOut()
        // lists bind the rows this size brings on screen in the next frame (data binding's rebind): let it run, lay out anew
        shadowOf(Looper.getMainLooper()).let { looper -> for (n in 0 until 1000) if (looper.isIdle) break else looper.runOneTask() }
        layOut()
        val boxes = mutableListOf<Pair<String, Rect>>()
        val faults = mutableListOf<String>()
        fun captioned(view: View): Boolean = view.isShown && (view is TextView && view.text.isNotEmpty()
            || view is ImageView && view.drawable != null || view is ViewGroup && (0 until view.childCount).any { captioned(view.getChildAt(it)) })
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val box = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            if (view is TextView && view.text.isNotEmpty()) boxes += view.text.toString() to box
            else if (view.javaClass.simpleName.contains("Button")) {
                if (!captioned(view)) faults += "a button with no caption at $box" else boxes += "a ${view.javaClass.simpleName}" to box
                return
            }
            if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.let { text ->
                    val b = node.boundsInWindow
                    if (b.width > 0 && b.height > 0) boxes += text.text to Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            if (Rect.intersects(boxes[i].second, boxes[j].second)) faults += "'${boxes[i].first}' and '${boxes[j].first}' drawn over one another at ${boxes[i].second}"
        }
        return faults
    }

    /** An H.264 decoder as a device has one (Robolectric's codec list is empty; its fake codec hands input on as output). */
    fun avcDecoder() {
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel51 }))
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder("test.avc.decoder", ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
    }

    fun stop() {
        activity?.destroy()
        // what the activity left to the main thread, among it Compose's dispatch, which else stays marked as posted for good
        shadowOf(Looper.getMainLooper()).idle()
        activity = null
        System.clearProperty("mapi.base.url")
        forgetEarlierStarts()
        // and the app's starter, which the next test's Application reuses when one is left (it is made only in onCreate)
        AppComponentHolder.getInstance().mAppStarter = null
    }

    /**
     * Forgets what this process keeps of an earlier test's app, which on a device a new process would not have: the
     * stored user (in the preferences instance made for the first app) and the signed-in one (UserControllerImpl's
     * instance), with which a start refreshes that user instead of signing the device in, the cache's folder,
     * the image cache and the file provider's paths (in the first app's files, gone after its test), the downloads of the offline catalog (one instance with
     * its database, from which a start reads the catalog), and the Rx schedulers' threads: a request of an earlier
     * app that never got a user waits for one for good (AuthImpl.waitForUserUpdate) on a computation thread, which
     * the later apps' chains pinned to it wait for in turn (one of two threads where the machine has two cores).
     */
    private fun forgetEarlierStarts() {
        PreferencesManager.initInstance(RuntimeEnvironment.getApplication()).run { mSettings.edit().clear().commit(); clear() }
        UserControllerImpl.sInstance = null
        PersistCache.instance.mCacheDir = null
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ImageCache.sInstance = null
        ImageFetcher.sInstance = null
        Schedulers.shutdown()
        Schedulers.start()
        if (OfflineCatalogManager.INSTANCE.isOfflineFilesPresent) {
            OfflineCatalogManager.INSTANCE.run { removeAll(); forceDbWrite() }
            val database = DatabaseStorageSqliteImpl.getOfflineInstance(RuntimeEnvironment.getApplication())
            runUntil("the offline catalog's database emptied") { database.doReadOperations(ReadAllOfflineFilesOperation()).isNullOrEmpty() }
        }
    }

    class Shown(val presenter: BaseCoroutineScreenPresenter<*>, private val states: SharedFlowsHolder.Collector,
                private val events: SharedFlowsHolder.Emitter<Any>, private val scope: CoroutineScope) {

        /** The first state of [cls] that [accept]s (waiting up to 30 s for it). */
        fun <S> await(cls: Class<S>, accept: (S) -> Boolean = { true }): S {
            val found = scope.async { states.ofType(cls).first(accept) }
            runUntil("a ${cls.simpleName}") { found.isCompleted }
            return found.getCompleted()
        }

        /** The last state of [cls], collected all along as the screen's view collects it. */
        fun <S> collect(cls: Class<S>): AtomicReference<S> =
            AtomicReference<S>().also { shown -> scope.launch { states.ofType(cls).collect { shown.set(it) } } }

        /** Sends the presenter an event as the view does, once the presenter listens to events of its class. */
        fun fire(event: Any) {
            val flow = events.ofType(event.javaClass)
            runUntil("the presenter to listen to ${event.javaClass.simpleName}") { flow.subscriptionCount.value > 0 }
            runBlocking { flow.emit(event) }
        }
    }
}
