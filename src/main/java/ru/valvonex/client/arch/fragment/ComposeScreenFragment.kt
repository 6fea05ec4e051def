/*
 * Hosts a Compose-based screen inside an Android fragment and drives the screen's start, stop,
 * reload and destroy from the fragment lifecycle and from hide/show events. onCreate builds the
 * screen and its presenter from factories stored in the arguments, and onCreateView wraps a
 * ComposeView in a FrameLayout. onStart, onStop and onHiddenChanged go through startInner and
 * stopInner, gated by isOnBackground. ScreenConfigurationHelper keeps the size recorded at stop
 * and any configuration that arrived while in the background, so a restart can clear the shared
 * recycled view pool when dimensions changed or resources were released.
 */
package ru.valvonex.client.arch.fragment

import android.view.ContextThemeWrapper
import android.os.Bundle
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.client.arch.screen.NavigatorProvider
import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.viewmodel.SharedRecycledViewPool
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Fragment that hosts a Compose screen
 */
class ComposeScreenFragment : Fragment(), CommonFragmentContract {
    /**
     * Set only through setMuted; while true, isOnBackground is true and onHiddenChanged neither
     * stops nor restarts the screen.
     */
    @JvmField
    var isMuted = false

    /**
     * Set by releaseResources and consumed on the next hide, where it marks the helper released so
     * the next startInner clears the pool.
     */
    @JvmField
    var mToReleaseResources = false

    /**
     * True from onStop until the next onStart; it feeds isOnBackground.
     */
    @JvmField
    var mIsFragmentStopped = false
    /**
     * Set when onStop found the fragment already in the background and so skipped stopInner;
     * onDestroy then stops a screen that is still marked started.
     */
    @JvmField
    var mIsScreenStopSkipped = false
    /**
     * Set after startInner runs from onStart or an unhide, and cleared by stopInner.
     */
    @JvmField
    var mScreenStarted = false

    /**
     * State shared by stopInner (saves size), onConfigurationChanged (stores the pending
     * configuration) and startInner (compares and clears).
     */
    @JvmField
    val mScreenConfigurationHelper = ScreenConfigurationHelper()

    @JvmField
    var mScreen: BaseComposeScreen? = null
    @JvmField
    var mComposeContainer: FrameLayout? = null

    /**
     * Lazily filled and cached by getInitData.
     */
    @JvmField
    var mScreenInitData: ScreenInitData? = null

    /**
     * The arguments must hold a NavigatorProvider under this key, otherwise the cast throws before
     * the fragment can be closed.
     */
    fun closeFragmentUrgently(errCause: String) {
        Assert.fail("closing fragment now, cause: $errCause")
        (arguments?.getSerializable("key_navigator_provider") as NavigatorProvider)
            .provideNavigator()?.closeCurrentFragment()
    }

    fun startInner() {
        // After a release the pool is cleared unconditionally and the size comparison is skipped.
        if (mScreenConfigurationHelper.mIsReleased) { // resources were released while the fragment was inactive
            SharedRecycledViewPool.clearRecyclerViewsPool()
            mScreenConfigurationHelper.mIsReleased = false
        } else {
            // The comparison runs only when a width was saved at stop and a configuration arrived
            // while in the background. For example, stopped at 360x640 dp and rotated to 640x360,
            // the sizes differ, so they are stored and the pool is cleared. The pending
            // configuration is consumed either way.
            val currentWidth = mScreenConfigurationHelper.mWidthWhenStopped
            if (currentWidth != null) {
                val configuration = mScreenConfigurationHelper.mPassedInConfiguration
                if (configuration != null) {
                    val newWidth = configuration.screenWidthDp
                    val newHeight = configuration.screenHeightDp
                    mScreenConfigurationHelper.mPassedInConfiguration = null

                    if (currentWidth != newWidth || mScreenConfigurationHelper.mHeightWhenStopped != newHeight) {
                        mScreenConfigurationHelper.apply{
                            mWidthWhenStopped = newWidth
                            mHeightWhenStopped = newHeight
                        }
                        SharedRecycledViewPool.clearRecyclerViewsPool()
                    }
                }
            }
        }
        // The screen is started before the view check, so it starts even if the container is then
        // found missing.
        Assert.safelyRunTask { mScreen?.start() }

        val frameLayout = mComposeContainer
        if (frameLayout == null) {
            closeFragmentUrgently("frameLayout not found in onStart")
            return
        }

        // A view is added only to an empty container, so the one created in onCreateView is not
        // duplicated.
        if (frameLayout.childCount == 0) {
            startComposeView()
        }
    }

    fun stopInner() {
        // Saving the current configuration before stopping gives startInner the size to compare
        // against.
        val configuration = context?.resources?.configuration
        if (configuration != null) {
            mScreenConfigurationHelper.saveParamsOnStop(configuration)
        }

        Assert.safelyRunTask { mScreen?.stop() }
        mScreenStarted = false

        val frameLayout = mComposeContainer
        if (frameLayout == null) {
            closeFragmentUrgently("frameLayout not found in onStart")
            return
        }

        val childCount = frameLayout.childCount
    }

    /**
     * Kept in the arguments bundle with a default of false, and written only by onHiddenChanged.
     */
    val isInHiddenState: Boolean
        get() {
            Assert.assertNotNull(arguments)
            val args = arguments
            return (args?.getBoolean("hidden_state", false) ?: false)
        }

    /**
     * True if any single condition holds. For example, a visible, unmuted, started fragment whose
     * activity is null still counts as background.
     */
    val isOnBackground: Boolean
        get() {
            val isDestroyed = activity == null || mScreen == null
            val isHidden = isInHiddenState
            return isDestroyed || isHidden || isMuted || mIsFragmentStopped
        }

    override fun isPseudoBaseScreen(): Boolean {
        return mScreen?.isPseudoBaseScreen ?: false
    }

    /**
     * Returns the presenter interactor's page, or null when the screen or any link in the chain is
     * missing.
     */
    override fun getRocketPage(): RocketUIElement? {
        val page: RocketUIElement? = null
        mScreen?.let { screen ->
            return screen.mPresenter?.mScreenRocketInteractor?.getPage()
        }
        return page
    }

    override fun getInitData(): ScreenInitData? {
        val args = arguments
        Assert.assertNotNull(args)
        if (mScreenInitData == null) {
            mScreenInitData = ScreenFragmentUtils.readInitDataFromArgs(args)
        }
        return mScreenInitData
    }

    /**
     * A configuration is kept only while in the background, where the last one received wins. In
     * the foreground nothing is stored.
     */
    override fun onConfigurationChanged(mPassedInConfiguration: Configuration) {
        super.onConfigurationChanged(mPassedInConfiguration)
        if (isOnBackground) {
            mScreenConfigurationHelper.mPassedInConfiguration = mPassedInConfiguration
        }
    }

    /**
     * The steps run in order: screen, presenter for screen.presenterClass, init data, then
     * screen.create. Each failure closes the fragment and returns early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments
        Assert.assertNotNull(args)
        val screen: BaseComposeScreen?
        val screenFactory = args?.getSerializable("key_screen_factory") as ScreenFactory<*>?
        screen = Assert.safe { screenFactory?.create() as BaseComposeScreen? }
        if (screen == null) {
            closeFragmentUrgently("unable to create screen")
            return
        }
        mScreen = screen

        val coroutinePresenter = args?.getSerializable("key_presenter_factory") as CoroutinePresenterFactory
        val presenter = coroutinePresenter.create(screen.presenterClass)
        if (presenter == null) {
            closeFragmentUrgently("unable to create presenter")
            return
        }
        val initData = getInitData()
        if (initData == null) {
            closeFragmentUrgently("unable to obtain initData")
            return
        }
        Assert.safelyRunTask { screen.create(initData, presenter) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh container is made on every view creation and filled right away.
        mComposeContainer = FrameLayout(inflater.context)
        startComposeView()
        return mComposeContainer
    }

    override fun onDestroy() {
        // Covers the case where onStop skipped stopInner, so the screen is stopped once before
        // destroy.
        if (mIsScreenStopSkipped && mScreenStarted) { // screen was started but its stop was skipped
            Assert.safelyRunTask { mScreen?.stop()}
        }
        Assert.safelyRunTask { mScreen?.destroy() }
        mScreen = null
        mComposeContainer?.removeAllViews()
        mComposeContainer = null
        ViewUtils.disconnectView(view)
        super.onDestroy()
    }

    /**
     * Acts only when the stored hidden flag differs from the new value, so repeated calls with the
     * same value are ignored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null && mScreen != null) {
            if (isInHiddenState != hidden) {
                if (hidden) {
                    if (!isMuted) {
                        // stopInner runs while the stored flag is still false, and the flag is
                        // written only after it.
                        Assert.safelyRunTask { stopInner() }
                    }
                    Assert.assertNotNull(arguments)
                    if (arguments != null) {
                        requireArguments().putBoolean("hidden_state", true)
                    }
                    // A pending release request is honoured only here, on hiding, and is reset so
                    // it applies once.
                    if (mToReleaseResources) {
                        mToReleaseResources = false
                        Assert.safelyRunTask {
                            Assert.assertTrue(isOnBackground)
                            mScreenConfigurationHelper.mIsReleased = true
                        }
                    }
                } else {
                    // The flag is cleared before reload and startInner so the screen no longer
                    // reads as hidden.
                    Assert.assertNotNull(arguments)
                    if (arguments != null) {
                        requireArguments().putBoolean("hidden_state", false)
                    }
                    if (!isMuted) {
                        Assert.safelyRunTask { mScreen?.let(BaseComposeScreen::reload) }
                        Assert.safelyRunTask { startInner() }
                        mScreenStarted = true
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Both flags are cleared first so that isOnBackground then reflects only hidden state,
        // mute and a missing activity or screen.
        mIsScreenStopSkipped = false
        mIsFragmentStopped = false
        if (!isOnBackground) {
            Assert.safelyRunTask { startInner() }
            mScreenStarted = true
        }
    }

    override fun onStop() {
        // The check runs before mIsFragmentStopped is set, so it reflects the state just before
        // the stop.
        if (!isOnBackground) {
            Assert.safelyRunTask { stopInner() }
        } else {
            mIsScreenStopSkipped = true //don't set this flag when stopInner is invoked, so onDestroy doesn't stop the screen again
        }
        mIsFragmentStopped = true
        super.onStop()
    }

    /**
     * A ContextThemeWrapper is used only when screenTheme is non-zero, and the composition is
     * disposed when the view lifecycle is destroyed.
     */
    fun startComposeView() {
        val frameLayout = mComposeContainer
        if (frameLayout == null) {
            closeFragmentUrgently("frameLayout not found in startComposeView")
            return
        }
        var res: View? = null
        val screen = mScreen
        if (screen == null) {
            closeFragmentUrgently("screen not found in createComposeView")
        } else {
            val context = frameLayout.context

            if (context == null) {
                closeFragmentUrgently("context not found in createComposeView")
            } else {
                val composeView = ComposeView(
                    if (screen.screenTheme != 0) ContextThemeWrapper(context, screen.screenTheme) else context
                )
                res = composeView

                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                        viewLifecycleOwner
                    )
                )

                try {
                    // The screen's content is wrapped in MaterialTheme, and any exception thrown
                    // by setContent closes the fragment.
                    composeView.setContent { MaterialTheme { screen.ComposeContent(composeView) } }
                } catch (e: Exception) {
                    closeFragmentUrgently("unable to compose screen $e")
                }
            }
        }

        if (res == null) {
            closeFragmentUrgently("unable to create compose view")
            return
        }

        // The container is expected to be empty here, matching the guard in startInner.
        Assert.assertTrue("frame child count is not zero", (frameLayout.childCount == 0))
        frameLayout.addView(res)
    }

    override fun handleBackPressed(): Boolean {
        // Returns false when there is no screen or when the guarded call does not yield true.
        return Assert.safe {
            mScreen?.onBackPressed() ?: false
        } == true
    }

    override fun reload() {
        // Ignored while in the background. scrollToTop below follows the same rule.
        if (!isOnBackground) {
            Assert.safelyRunTask { mScreen?.let(BaseComposeScreen::reload) }
        }
    }

    override fun scrollToTop() {
        if (!isOnBackground) {
            Assert.safelyRunTask { mScreen?.scrollToTop() }
        }
    }

    override fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    /**
     * Only requests the release, which happens on the next hide in onHiddenChanged.
     */
    override fun releaseResources() {
        mToReleaseResources = true
    }

    override fun toString(): String {
        // Without a screen, the class is taken from the factory in the arguments so the
        // description still names it.
        val screenCls: Class<*> = if (mScreen == null) {
            val args = arguments
            Assert.assertNotNull(args)
            (args?.getSerializable("key_screen_factory") as ScreenFactory<*>).screenCls
        } else {
            mScreen!!.javaClass
        }
        val screenClsString = screenCls.simpleName
        val screenString = StringUtils.tryToString(-1, mScreen)
        val hashString = hashCode()
        val isDestroyed = activity == null || mScreen == null
        val isHiding = isInHiddenState
        val isMuteOn: Boolean = isMuted
        val isStop = mIsFragmentStopped
        val isToRelease = mToReleaseResources
        return StringBuilder()
            .append(screenClsString).append(" ")
            .append(screenString).append(" ")
            .append(hashString)
            .append(" isDestroyed=").append(isDestroyed)
            .append(" isInHiddenState=").append(isHiding)
            .append(" mIsMuted=").append(isMuteOn)
            .append(" mIsFragmentStopped=").append(isStop)
            .append(" mToReleaseResources=").append(isToRelease)
            .toString()
    }

    companion object : FragmentCreator<ComposeScreenFragment, BaseComposeScreen?>()
}
