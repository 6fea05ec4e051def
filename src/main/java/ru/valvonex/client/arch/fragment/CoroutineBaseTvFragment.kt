/*
 * Hosts a TV screen object inside a fragment. onCreate builds the screen from a serialized
 * ScreenFactory in the arguments, gets a presenter for the screen's presenter class from a
 * CoroutinePresenterFactory, and initialises the screen with init data. onCreateView inflates a
 * base layout, adds an optional header, places the screen's own data-bound layout inside it and
 * hands that binding back to the screen. The parent's start/stop and hide/show hooks drive
 * startView and stopView, and onDestroy stops the screen if needed and destroys it. Any setup
 * failure goes through closeFragmentUrgently, which reports the reason and asks the navigator to
 * close the current fragment.
 */
package ru.valvonex.client.arch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.ArchFragmentBaseBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.CoroutinePresenterFactory
import ru.valvonex.client.arch.screen.NavigatorProvider
import ru.valvonex.client.arch.screen.ScreenFactory
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.Assert

class CoroutineBaseTvFragment : CoroutinesStateTvFragment(), BackPressHandler {

    companion object : FragmentCreator<CoroutineBaseTvFragment, BaseTvCoroutineScreen<*>>()

    /**
     * onCreate reads init data from the arguments only while this is still null, so a value set
     * before onCreate takes precedence.
     */
    var mScreenInitData: ScreenInitData? = null
    var mScreen: BaseTvCoroutineScreen<*>? = null
    /**
     * True after onStartInner and false after onStopInner; onDestroy uses it to decide whether the
     * screen still needs a stopView call.
     */
    var mScreenStarted = false
    var mBaseBinding: ArchFragmentBaseBinding? = null

    /**
     * Reports the reason through Assert.fail, then takes the NavigatorProvider stored under
     * key_navigator_provider and closes the current fragment only if it returns a navigator.
     */
    fun closeFragmentUrgently(reason: String) {
        Assert.fail("closing fragment now, cause: $reason")
        (arguments?.getSerializable("key_navigator_provider") as NavigatorProvider).provideNavigator()?.let { navigator ->
            navigator.closeCurrentFragment()
        }
    }

    override fun handleBackPressed(): Boolean {
        // With no screen, or when the guarded call yields null, the back press is reported as
        // unhandled.
        return Assert.safe { mScreen?.handleBackPressed() } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        Assert.assertNotNull(args)
        // Setup runs in a fixed order: screen, its presenter class, presenter, init data. Each
        // missing piece closes the fragment and returns early, so the later steps never run.
        val screenFactory = args?.getSerializable("key_screen_factory") as ScreenFactory<*>?
        val screen = Assert.safe { screenFactory?.create() } as BaseTvCoroutineScreen<*>?
        if (screen == null) {
            closeFragmentUrgently("unable to create screen")
            return
        }
        mScreen = screen
        val presenterCls = Assert.safe { screen.presenterClass }
        if (presenterCls == null) {
            closeFragmentUrgently("unable to get presenterCls: presenterCls is null")
            return
        }
        val presenterFactory = args?.getSerializable("key_presenter_factory") as CoroutinePresenterFactory
        val presenter = presenterFactory.create(presenterCls)
        if (presenter == null) {
            closeFragmentUrgently("unable to create presenter")
            return
        }
        Assert.assertNotNull(args)
        var initData = mScreenInitData
        if (initData == null) {
            mScreenInitData = ScreenFragmentUtils.readInitDataFromArgs(args)
            initData = mScreenInitData
        }
        if (initData == null) {
            closeFragmentUrgently("unable to obtain initData")
            return
        }
        // initScreen is reached only once all four pieces exist.
        Assert.safelyRunTask(Runnable { screen.initScreen(initData, presenter) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires onCreate to have created the screen, otherwise no view is created.
        val screen = mScreen ?: return null

        val binding = DataBindingUtil.inflate<ArchFragmentBaseBinding>(
            inflater, R.layout.arch_fragment_base, container, false)
        if (binding == null) {
            closeFragmentUrgently("unable to inflate arch_fragment_base")
            return null
        }
        mBaseBinding = binding
        // The header is attached to headerContainer, and its title view is stored on the screen as
        // mHeaderTitle.
        if (screen.shouldAddHeader) {
            val header = inflater.inflate(R.layout.arch_fragment_header, binding.headerContainer, true)
            screen.mHeaderTitle = header.findViewById(R.id.fragment_header_title)
            val panderaIdView = header.findViewById<TextView>(R.id.fragment_header_pandera_id)
        }

        // The screen's layout is attached to fragmentContainer right away, so the binding.root
        // returned below already contains it.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, screen.layoutId, binding.fragmentContainer, true)
        if (dataBinding == null) {
            closeFragmentUrgently("unable to inflate layout")
            return null
        }

        // onPostInitView runs only when viewCreated returns a non-null value, and it receives that
        // value.
        Assert.safe { screen.viewCreated(dataBinding) }?.apply {
            Assert.safelyRunTask(Runnable { screen.onPostInitView(this) })
        }

        return binding.root
    }

    override fun onDestroy() {
        // This skips stopView when onStopInner has already stopped the screen.
        if (mScreenStarted) {
            Assert.safelyRunTask(Runnable {
                mScreen?.stopView(false)
            })
        }
        Assert.safelyRunTask(Runnable { mScreen?.destroy() })

        // Once cleared, handleBackPressed and the lifecycle hooks find no screen and do nothing.
        mScreen = null
        mBaseBinding = null

        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Assert.safelyRunTask(Runnable {
                mScreen?.let { screen ->
                    Assert.safelyRunTask(Runnable {
                        // The parent's onHiddenChanged has already called onStartInner when the
                        // fragment is shown. This second check starts the view again only if the
                        // screen is still not STARTED.
                        if (screen.mScreenLifecycle != BaseCoroutineScreen.ScreenLifecycle.STARTED) screen.startView()
                    })
                }
            })
        }
    }

    override fun onStartInner() {
        Assert.safelyRunTask(Runnable {
            mScreen?.let { screen ->
                screen.startView()
                Assert.safelyRunTask(Runnable { screen.onAfterStart() })
            }
        })
        // The flag is set even when there is no screen or the start task fails.
        mScreenStarted = true
    }

    override fun onStopInner() {
        Assert.safelyRunTask(Runnable { mScreen?.stopView(false) })
        mScreenStarted = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves focus into the screen's layout once the view exists, but only if some view inside
        // it can take focus.
        mBaseBinding?.let { binding ->
            if (binding.fragmentContainer.hasFocusable()) {
                binding.fragmentContainer.requestFocus()
            }
        }
    }

}
