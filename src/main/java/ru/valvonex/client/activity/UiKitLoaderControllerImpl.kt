/*
 * Shows and hides a full-screen loading overlay by adding one UiKitLoadingOverlayScreenView to the
 * content view and removing it again. Both show and hide post their work to the UI thread, and
 * mIsShowing makes repeated calls harmless. A second show adds no second copy, and hide on a
 * hidden overlay does nothing. Each new fragment from the navigator hides the overlay. On activity
 * destroy, the navigator listener and the lifecycle listener are unregistered.
 */
package ru.valvonex.client.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.UiKitLoadingOverlayScreenView
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

@Singleton
open class UiKitLoaderControllerImpl @Inject constructor(
    val mContentView: View,
    private val mNavigator: Navigator,
    private val mLifecycleProvider: ActivityCallbacksProvider,
    val mNavigationBarColorController: NavigationBarColorController
) : UiKitLoaderController {

    /**
     * Changed only inside the posted UI-thread blocks, so isShowing called right after show may
     * still read false.
     */
    var mIsShowing = false
    /**
     * Created once and reused; mContentView must be a ViewGroup, or the casts in show and hide
     * fail.
     */
    val mLoadingView: UiKitLoadingOverlayScreenView =
        UiKitLoadingOverlayScreenView(mContentView.context)

    private val mFragmentsChangedListener: Navigator.FragmentsChangedListener =
        object : Navigator.FragmentsChangedListener {
            override fun beforeNewFragment(first: Fragment?, second: Fragment?) = Unit

            override fun onNewFragment(fragment: Fragment?) {
                Assert.assertFalse(mIsShowing)
                hide()
            }

            override fun beforeCloseFragment(first: Fragment?, second: Fragment?) = Unit
        }

    init {
        val lifecycleListener = object : SimpleActivityLifecycleListener() {
            override fun onDestroy() {
                mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
                mLifecycleProvider.unregister(this)
            }
        }
        mLifecycleProvider.register(lifecycleListener)
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)
    }

    final override fun hide() {
        ThreadUtils.postOnUiThreadDelayed(0L - System.currentTimeMillis()) {
            if (mIsShowing) {
                (mContentView as ViewGroup).removeView(mLoadingView)
                mIsShowing = false
            }
        }
    }

    final override fun isShowing(): Boolean = mIsShowing

    final override fun show(title: String?) {
        ThreadUtils.postOnUiThread {
            if (!mIsShowing) {
                (mContentView as ViewGroup).addView(mLoadingView)
                mIsShowing = true
            }
        }
    }

}
