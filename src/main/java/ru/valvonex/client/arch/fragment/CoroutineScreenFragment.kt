/*
 * Hosts a BaseCoroutineScreen inside a fragment and drives the screen's lifecycle from the
 * fragment's lifecycle. onCreate builds the screen and its presenter from serializable factories
 * stored in the arguments. onCreateView inflates the screen binding into a wrapper FrameLayout.
 * The "hidden_state" argument, the muted flag and the stopped flag together form isOnBackground,
 * which gates starting, re-inflation on configuration change, scrolling and reloading. When the
 * fragment is hidden after releaseResources, the layout is detached and its view state and keyed
 * tags are parked in fields, and recreateViews consumes them the next time it runs.
 */
package ru.valvonex.client.arch.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.concurrent.Callable
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.client.arch.screen.NavigatorProvider
import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.viewmodel.SharedRecycledViewPool
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class CoroutineScreenFragment : Fragment(), CommonFragmentContract {
    /**
     * Shared configuration state: onConfigurationChanged stores a configuration here while
     * backgrounded, stopInner saves parameters on stop, and start asks it whether views must be
     * re-inflated.
     */
    @JvmField
    val mScreenConfigurationHelper = ScreenConfigurationHelper()

    @JvmField
    var mScreen: BaseCoroutineScreen<*>? = null
    /**
     * View hierarchy state saved when the layout is released on hide; recreateViews uses it once
     * and then clears it.
     */
    @JvmField
    var mSavedHierarchyState: SparseArray<Parcelable?>? = null
    /**
     * Keyed tags read from the released root view; recreateViews copies them onto the new root
     * once, then clears them.
     */
    @JvmField
    var mSavedViewTags: SparseArray<*>? = null
    /**
     * Set only through setMuted. A muted fragment counts as background, and show/hide then skip
     * start and stop.
     */
    @JvmField
    var isMuted: Boolean = false

    /**
     * True from onStop until the next onStart; it is one input of isOnBackground.
     */
    @JvmField
    var mIsFragmentStopped: Boolean = false
    /**
     * Set after the screen is started in onStart or on show, and cleared by stopInner; onDestroy
     * reads it together with mIsScreenStopSkipped.
     */
    @JvmField
    var mScreenStarted: Boolean = false
    /**
     * Records that onStop ran while in background, so stopInner was skipped.
     */
    @JvmField
    var mIsScreenStopSkipped: Boolean = false

    /**
     * Release the screen layout once the fragment becomes hidden.
     */
    @JvmField
    var mToReleaseResources: Boolean = false

    /**
     * Lazily filled cache of the init data parsed from the arguments.
     */
    @JvmField
    var mScreenInitData: ScreenInitData? = null

    /**
     * Parses the init data from the arguments on the first call only; later calls return the
     * cached value, so a null result is parsed again on each call.
     */
    override fun getInitData(): ScreenInitData? {
            val arguments = arguments
            Assert.assertNotNull(arguments)
            if (mScreenInitData == null) {
                mScreenInitData = ScreenFragmentUtils.readInitDataFromArgs(arguments)
            }
            return mScreenInitData
        }

    /**
     * Re-inflates the screen layout into the existing wrapper FrameLayout. It carries over
     * hierarchy state, keyed tags and the plain tag from either the parked fields or the old
     * child. It runs only while a view and an activity exist.
     */
    fun recreateViews(reinflate: Boolean) {
        Assert.assertFalse(isOnBackground)
        if (view != null && activity != null) {
            val frameLayout = requireView() as FrameLayout
            if (reinflate) {
                Assert.safelyRunTask { mScreen?.beforeReInflate() }
            }
            // Clearing the shared pool means the new inflation cannot take views pooled from the
            // previous layout.
            SharedRecycledViewPool.clearRecyclerViewsPool()
            // Null when there is no screen or when the guarded inflation produced no binding.
            val layoutBinding: ViewDataBinding? = if (mScreen != null) Assert.safe(Callable {
                mScreen!!.onInflateLayout(LayoutInflater.from(requireContext()), frameLayout)
            }) else null
            if (layoutBinding == null) {
                // Without an activity or configuration it returns silently instead of reporting.
                val configDetails = activity?.resources?.configuration ?: return
                val screenName = if (mScreen == null) "unknown screen" else mScreen!!.javaClass
                Assert.fail(screenName.toString() + " couldn't inflate layout for width " + configDetails.screenWidthDp + " , height " + configDetails.screenHeightDp)
                return
            }

            // Only child 0 is treated as the old layout, because onCreateView puts exactly one
            // child into the wrapper.
            val childCount = frameLayout.childCount
            val oldLayout = if (childCount > 0) frameLayout.getChildAt(0) else null
            // Parked state wins: after a release on hide the old layout is already removed, so the
            // fields are the only source of its state.
            var viewHierarchyState = mSavedHierarchyState
            if (viewHierarchyState != null) {
                mSavedHierarchyState = null
            } else {
                viewHierarchyState = SparseArray<Parcelable?>()
                if (oldLayout != null) {
                    oldLayout.saveHierarchyState(viewHierarchyState)
                }
            }
            if (oldLayout != null) {
                frameLayout.removeView(oldLayout)
            }
            var keyedTags = mSavedViewTags
            if (keyedTags != null) {
                mSavedViewTags = null
            } else {
                // mKeyedTags is the View field holding setTag(key, value) pairs; reading it lets
                // those pairs move to the new root.
                keyedTags =
                    if (oldLayout == null) null else ReflectUtils.readField<SparseArray<*>?>(oldLayout, "mKeyedTags")
            }
            val newRootViewFromBinding = layoutBinding.root
            var i = 0
            if (keyedTags != null) {
                val count = keyedTags.size()
                while (i < count) {
                    newRootViewFromBinding.setTag(keyedTags.keyAt(i), keyedTags.valueAt(i))
                    i++
                }
            }
            if (oldLayout != null) {
                newRootViewFromBinding.tag = oldLayout.tag
            }
            // State is restored by view ID after attaching, so only views whose IDs match the old
            // layout get their state back.
            frameLayout.addView(newRootViewFromBinding)
            newRootViewFromBinding.restoreHierarchyState(viewHierarchyState)
            val tmpScreen = mScreen
            val finalLayoutBinding = layoutBinding
            // Same sequence as onCreateView: onPostInitView runs only if viewCreated returned a
            // non-null holder.
            Assert.safe { tmpScreen!!.viewCreated(finalLayoutBinding) }?.let { holder ->
                Assert.safelyRunTask(Runnable {
                    tmpScreen!!.onPostInitView(
                        holder
                    )
                })
            }
            if (reinflate) {
                Assert.safelyRunTask { tmpScreen!!.onAfterReInflate() }
            }
        }
    }

    /**
     * While in background, the new configuration is only stored; in the foreground the layout is
     * re-inflated at once.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isOnBackground) {
            mScreenConfigurationHelper.mPassedInConfiguration = newConfig
        } else {
            Assert.safelyRunTask { recreateViews(true) }
        }
    }

    /**
     * Each failure (screen, presenter class, presenter, init data) closes the fragment and
     * returns. mScreen is assigned before the presenter checks, so it can be set without
     * initScreen having run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val arguments = arguments
        Assert.assertNotNull(arguments)
        val screenFactory: ScreenFactory<*>? =
            arguments?.getSerializable("key_screen_factory") as ScreenFactory<*>?
        val screen: BaseCoroutineScreen<*>? = Assert.safe(Callable<BaseCoroutineScreen<*>?> {
            screenFactory!!.create() as BaseCoroutineScreen<*>?
        })
        if (screen == null) {
            closeFragmentUrgently("unable to create screen")
            return
        }
        mScreen = screen


        val presenterFactoryClass: Class<*>? = Assert.safe(Callable<Class<*>?> {
            screen.presenterClass
        })
        if (presenterFactoryClass == null) {
            closeFragmentUrgently("unable to get presenterCls: presenterCls is null")
            return
        }
        val presenterFactory: CoroutinePresenterFactory =
            arguments?.getSerializable("key_presenter_factory") as CoroutinePresenterFactory
        val presenter: BaseCoroutineScreenPresenter<*>? = presenterFactory.create(presenterFactoryClass)
        if (presenter == null) {
            closeFragmentUrgently("unable to create presenter")
            return
        }
        val initData = getInitData()

        if (initData == null) {
            closeFragmentUrgently("unable to obtain initData")
            return
        }
        Assert.safelyRunTask { screen.initScreen(initData, presenter) }
    }

    /**
     * Reports the cause, then asks the navigator from the "key_navigator_provider" argument to
     * close the current fragment; if no navigator is returned, nothing is closed.
     */
    fun closeFragmentUrgently(cause: String) {
        Assert.fail("closing fragment now, cause: " + cause)
        val arguments = arguments
        val navigator: Navigator? =
            (arguments?.getSerializable("key_navigator_provider") as NavigatorProvider).provideNavigator()
        if (navigator != null) {
            navigator.closeCurrentFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // "hidden_state" is cleared during inflation and view setup so that isOnBackground is not
        // true because of it inside screen callbacks; it is restored before the root is returned.
        val wasInHiddenState = requireArguments().getBoolean("hidden_state")
        requireArguments().putBoolean("hidden_state", false)

        val screen = mScreen
        if (screen == null) {
            closeFragmentUrgently("screen not found in onCreateView")
            return null
        }
        val layoutBindingHolder: ViewDataBinding? = Assert.safe(Callable<ViewDataBinding?> {
            screen.onInflateLayout(
                inflater, container
            )
        })
        if (layoutBindingHolder == null) {
            closeFragmentUrgently("unable to inflate layout")
            return null
        }
        Assert.safe { screen.viewCreated(layoutBindingHolder) }?.let { holder ->
            Assert.safelyRunTask(Runnable {
                screen.onPostInitView(
                    holder
                )
            })
        }

        requireArguments().putBoolean("hidden_state", wasInHiddenState)
        // The -1 values are MATCH_PARENT. The wrapper stays the fragment's view, while
        // recreateViews swaps only its child.
        val rootView = FrameLayout(inflater.context)
        rootView.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        rootView.addView(layoutBindingHolder.root)
        return rootView
    }

    /**
     * The stop flags are cleared first so that isOnBackground can turn false before the foreground
     * check.
     */
    override fun onStart() {
        super.onStart()

        mIsScreenStopSkipped = false
        mIsFragmentStopped = false
        if (!isOnBackground) {
            Assert.safelyRunTask { start() }
            mScreenStarted = true
        }
    }

    /**
     * The stopped flag is set after the check, so the check reflects the state before this stop.
     */
    override fun onStop() {
        if (!isOnBackground) {
            Assert.safelyRunTask { stopInner() }
        } else {
            mIsScreenStopSkipped = true
        }
        mIsFragmentStopped = true
        super.onStop()
    }

    /**
     * Stops the screen: saves the configuration, unbinds the layout, calls onBeforeStop, then
     * stopView(false). Each step is guarded separately, so a failing unbind does not prevent
     * onBeforeStop.
     */
    fun stopInner() {
        if (context != null) {
            val configuration = requireContext().resources.configuration
            mScreenConfigurationHelper.saveParamsOnStop(configuration)
        }
        Assert.safelyRunTask {
            val screen = mScreen
            if (screen != null) {
                val screenLayout = screen.layoutBinding
                if (screenLayout != null) {
                    Assert.safelyRunTask { screenLayout.unbind() }
                }
                Assert.safelyRunTask { screen.onBeforeStop() }
                screen.stopView(false)
            }
        }
        mScreenStarted = false
    }

    /**
     * First lets the helper decide whether to re-inflate, then starts the screen and calls
     * onAfterStart.
     */
    fun start() {
        Assert.safelyRunTask {
            mScreenConfigurationHelper.checkIfRecreateNeeded { this.recreateViews(true) }
        }
        Assert.safelyRunTask {
            mScreen?.let {
                it.startView()
                Assert.safelyRunTask { it.onAfterStart() }
            }
        }
    }

    /**
     * If onStop skipped stopping because the fragment was in background but the screen was still
     * started, the same stop steps run here, without saving the configuration, before the screen
     * is destroyed and dropped.
     */
    override fun onDestroy() {
        if (mIsScreenStopSkipped && mScreenStarted) {
            Assert.safelyRunTask {
                mScreen?.let {
                    val screenLayout = it.layoutBinding
                    if (screenLayout != null) {
                        Assert.safelyRunTask { screenLayout.unbind() }
                    }
                    Assert.safelyRunTask { it.onBeforeStop() }
                    it.stopView(false)
                }
            }
        }
        Assert.safelyRunTask { mScreen?.destroy() }
        mScreen = null
        ViewUtils.disconnectView(view)
        super.onDestroy()
    }

    /**
     * Uses the factory's screenCls when there is no screen. isDestroyed reports true when either
     * the activity or the screen is missing.
     */
    override fun toString(): String {
        val clazz = if (mScreen == null) {
            val arguments = arguments
            Assert.assertNotNull(arguments)
            (arguments?.getSerializable("key_screen_factory") as ScreenFactory<*>).screenCls
        } else mScreen!!.javaClass
        return clazz.simpleName + " " + StringUtils.tryToString(
            -1,
            mScreen
        ) + " " + hashCode() + " isDestroyed=" + (activity == null || mScreen == null) + " isInHiddenState=" + requireArguments().getBoolean(
            "hidden_state"
        ) + " mIsMuted=" + isMuted + " mIsFragmentStopped=" + mIsFragmentStopped + " mToReleaseResources=" + mToReleaseResources
    }

    /**
     * The wrapped callable yields false, and only a TRUE result makes this return true.
     */
    override fun handleBackPressed(): Boolean {
        val res = Assert.safe(Callable<Boolean?> {
            return@Callable false
        })
        return java.lang.Boolean.TRUE == res
    }

    /**
     * Null when the screen, presenter or interactor is missing.
     */
    override fun getRocketPage(): RocketUIElement? = mScreen?.mPresenter?.mScreenRocketInteractor?.getPage()

    override fun isPseudoBaseScreen(): Boolean = mScreen?.isPseudoBaseScreen ?: false

    /**
     * Acts only while alive and only when the stored hidden flag differs from the new value, so a
     * repeated call with the same value does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        //check for destroy state
        if (activity != null && mScreen != null && requireArguments().getBoolean(
                "hidden_state"
            ) != hidden
        ) {
            if (hidden) {
                var currentLayout: View? = null
                if (!isMuted) {
                    Assert.safelyRunTask { stopInner() }
                }
                // Marking the fragment hidden makes isOnBackground true, which the assertion in
                // the release block expects.
                requireArguments().putBoolean("hidden_state", true)
                // The release is one-shot: the flag is reset before the work runs.
                if (mToReleaseResources) {
                    mToReleaseResources = false
                    Assert.safelyRunTask {
                        Assert.assertTrue(isOnBackground)
                        if (mScreen != null && mScreen!!.layoutBinding != null) {
                            currentLayout =
                                if (mScreen == null) null else if (mScreen!!.layoutBinding == null) null else mScreen!!.layoutBinding!!.root
                            val frameLayout = view as FrameLayout?
                            if (frameLayout == null || activity == null || currentLayout == null) {
                                return@safelyRunTask
                            }

                            // The state and keyed tags are parked so recreateViews can rebuild the
                            // layout with them. Afterwards the layout is removed,
                            // onAfterReleaseResources receives the old binding, and the screen's
                            // binding is set to null.
                            val viewHierarchyState = SparseArray<Parcelable?>()
                            currentLayout!!.saveHierarchyState(viewHierarchyState)
                            mSavedHierarchyState = viewHierarchyState
                            mSavedViewTags =
                                ReflectUtils.readField<SparseArray<*>?>(currentLayout, "mKeyedTags")
                            frameLayout.removeView(currentLayout)
                            Assert.safelyRunTask {
                                val screen = mScreen
                                if (screen != null) {
                                    val layoutBinding = screen.layoutBinding
                                    if (layoutBinding != null) {
                                        Assert.assertNotNull(layoutBinding)
                                        Assert.safelyRunTask {
                                            screen.onAfterReleaseResources(
                                                layoutBinding
                                            )
                                        }
                                    }
                                    screen.layoutBinding = null
                                }
                            }
                            mScreenConfigurationHelper.mIsReleased = true
                        }
                    }
                }
            } else {
                // The flag is cleared before start so that start runs in the foreground state;
                // onBeforeStart precedes it.
                requireArguments().putBoolean("hidden_state", false)
                if (!isMuted) {
                    Assert.safelyRunTask { mScreen?.let { screen: BaseCoroutineScreen<*> -> Assert.safelyRunTask { screen.onBeforeStart() } } }
                    Assert.safelyRunTask { start() }
                    mScreenStarted = true
                }
            }
        }
    }

    /**
     * Only stores the flag; it takes effect at the next show/hide or check of isOnBackground.
     */
    override fun setMuted(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    /**
     * Calls requireArguments, so the arguments must be set. It also returns true before onCreate
     * sets the screen and after onDestroy clears it.
     */
    val isOnBackground: Boolean
        /**
         * Возвращает значение, находится ли фрагмент в активном состоянии. Метод isHidden фрагмента
         * использовать нельзя, потому что он становится hidden, находясь в backsteck.
         * Использование в случае, если нужно отключить реакцию на какие-то события на фоновом фрагменте.
         *
         * @return true, если находится в состоянии ухода с экрана или спрятана. иначе false.
         */
        get() = activity == null || mScreen == null || requireArguments().getBoolean(
            "hidden_state"
        ) || isMuted || mIsFragmentStopped

    /**
     * Ignored while in background.
     */
    override fun scrollToTop() {
        if (!isOnBackground) {
            Assert.safelyRunTask { mScreen?.scrollToTop() }
        }
    }

    /**
     * Ignored while in background; the reload itself is guarded on its own.
     */
    override fun reload() {
        if (!isOnBackground) {
            Assert.safelyRunTask { mScreen?.let { Assert.safelyRunTask { it.reload() } } }
        }
    }

    /**
     * Only marks the request; the layout is actually released at the next hide in onHiddenChanged.
     */
    override fun releaseResources() {
        mToReleaseResources = true
    }

    /**
     * The companion is a FragmentCreator typed to this fragment and BaseCoroutineScreen.
     */
    companion object : FragmentCreator<CoroutineScreenFragment?, BaseCoroutineScreen<*>?>()
}
