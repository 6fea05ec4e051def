/*
 * Measures the on-screen keyboard height for one activity and publishes it as a bottom padding.
 * The constructor registers a lifecycle listener and a global layout listener on the decor view,
 * and onDestroy removes both. Each layout pass compares the visible window frame with the screen
 * height. The tab bar view is looked up only in fragmentChanged, so nothing is emitted before that
 * has been called.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.R
import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@Singleton
class AdjustResizeControllerImpl @Inject constructor(
    activity: Activity,
    private val mDecorView: View,
    private val mCallbacks: ActivityCallbacksProvider,
) : AdjustResizeController {
    private val mContentView: View?
    private val mPaddingBottomSubject =
        BehaviorSubject.create<Int>()
    private val mResources: Resources = activity.resources
    private val mRect: Rect = Rect()
    private var mIsShowTabBar: Boolean = true
    private var mListener: ActivityLifecycleListener? = null
    private var mIsEnabled: Boolean = true
    private var mTabBar: View? = null
    private var mIsMultiWindow: Boolean = false

    private val mOnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    init {
        mListener = object : SimpleActivityLifecycleListener() {
            override fun onMultiWindowModeChanged(isInMultiWindow: Boolean) {
                super.onMultiWindowModeChanged(isInMultiWindow)
                mIsMultiWindow = isInMultiWindow
            }

            override fun onDestroy() {
                // Removing both listeners here stops later layout passes from calling into this
                // controller once the activity is destroyed.
                mCallbacks.unregister(this)
                mDecorView.viewTreeObserver.removeOnGlobalLayoutListener(
                    mOnGlobalLayoutListener
                )
            }
        }
        mContentView = activity.findViewById<View>(android.R.id.content)
        mCallbacks.register(mListener!!)

        mDecorView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        Assert.assertNotNull(mContentView)
    }

    override fun isInMultiWindowMode(): Boolean {
        return mIsMultiWindow
    }

    override fun getPaddingBottomSubject(): Observable<Int> = mPaddingBottomSubject

    override fun fragmentChanged(isShowTabBar: Boolean, isEnabled: Boolean) {
        mIsShowTabBar = isShowTabBar
        mIsEnabled = isEnabled
        if (mTabBar == null) {
            mTabBar = mContentView!!.findViewById(R.id.bottom_tab_bar)
        }
    }

    private fun possiblyResizeChildOfContent() {
        mDecorView.getWindowVisibleDisplayFrame(mRect)
        // If dipToPx yields 1600 and the visible frame is 1000 px tall, keypadHeight is 600.
        val realHeight = ResourceUtils.dipToPx(mResources, mResources.configuration.screenHeightDp.toFloat())
        val keypadHeight = realHeight - mRect.height()

        // This runs only once the tab bar has been found and laid out with a non-zero height, and
        // both heights are positive.
        if ((if (mTabBar != null) mTabBar!!.height else 0) > 0 && realHeight > 0 && mRect.height() > 0) {
            ViewUtils.setViewVisible(mTabBar, mIsShowTabBar)
            // Padding is emitted only when the content view is null or mIsEnabled is false.
            val isHorizontal = (mContentView != null) and mIsEnabled
            if (!isHorizontal) {
                mPaddingBottomSubject.onNext(keypadHeight)
            }
        }
    }

    override fun tabBarVisibility(isShowTabBar: Boolean) {
        mIsShowTabBar = isShowTabBar
        // Recomputes at once instead of waiting for the next layout pass.
        possiblyResizeChildOfContent()
    }
}
