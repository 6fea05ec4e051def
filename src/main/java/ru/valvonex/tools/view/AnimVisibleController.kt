/*
 * Groups views so they fade in and out together with 200 ms alpha animations, and can hide them
 * again after a delay. The public show and hide calls set pending flags, remove conflicting
 * runnables and post one of three runnables to the main-thread handler. Each runnable then starts
 * one AnimatorSet for the batch. Per-view AtomicBoolean flags, flipped by each runnable, let the
 * reused AnimationListener instances ignore callbacks from a batch that has been superseded.
 * Locked views are left out of all of this. A Builder can pass a previous controller's pending
 * hide and view visibility on to a new one.
 */
package ru.valvonex.tools.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Checker
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.client.R

/**
 * Helper class. Used to show/hide multiple views with same animation. Can hide
 * views automatically by timeout. Can be instantiated via Builder.
 */
class AnimVisibleController private constructor(private val mViews: Array<View>, private val mShowDelay: Long, private val mIsInstantHide: Boolean) {

    open class Builder {

        /**
         * Duplicates are dropped and insertion order is kept; build copies visibility from another
         * controller by this index order.
         */
        private val mViews = ArrayList<View>()
        var mHideDelay: Long = AnimVisibleController.DEFAULT_HIDE_DELAY
        private var mShowDelay = 0L
        var mOnHideListener: OnHideListener? = null
        private var mOnShowListener: OnShowListener? = null
        var mOnAnimationListener: OnAnimationListener? = null
        private var mInstantHide = false
        private var mHiddenByDefault = false
        var mOther: AnimVisibleController? = null
        /**
         * If the same tag is added twice, the later view replaces the earlier one.
         */
        private val mViewsByTags = HashMap<Any, View>()

        fun addView(view: View?): Builder {
            if (view != null && !mViews.contains(view)) {
                mViews.add(view)
            }
            return this
        }

        /** The view also answers to the tag, so a controller with other views can match it. */
        fun addView(view: View?, tag: Any): Builder {
            // A view that is already in the list is not added again, but it still gets the tag
            // entry.
            if (view != null) {
                addView(view)
                mViewsByTags[tag] = view
            }
            return this
        }

        fun setHideDelay(hideDelay: Long): Builder = apply { mHideDelay = hideDelay }

        fun setShowDelay(showDelay: Long): Builder = apply { mShowDelay = showDelay }

        fun setInstantHide(instantHide: Boolean): Builder = apply { mInstantHide = instantHide }

        fun setHiddenByDefault(hiddenByDefault: Boolean): Builder = apply { mHiddenByDefault = hiddenByDefault }

        fun setOnHideListener(listener: OnHideListener?): Builder = apply { mOnHideListener = listener }

        fun setOnShowListener(listener: OnShowListener?): Builder = apply { mOnShowListener = listener }

        fun setOnAnimationListener(listener: OnAnimationListener?): Builder = apply { mOnAnimationListener = listener }

        /** The new controller takes over the other's visibility and pending hide when built. */
        fun setOther(other: AnimVisibleController?): Builder = apply { mOther = other }

        fun build(): AnimVisibleController {
            // The collected list becomes the controller's fixed view array, and the per-view flag
            // and listener arrays are sized from it.
            val views = ArrayUtils.toArray(View::class.java, mViews)!!

            val visibleController = AnimVisibleController(views, mShowDelay, mInstantHide)
            visibleController.mOnHideListener = mOnHideListener
            visibleController.mOnShowListener = mOnShowListener
            visibleController.mOnAnimationListener = mOnAnimationListener
            visibleController.mHideDelay = mHideDelay
            visibleController.mViewsByTags = mViewsByTags

            val other = mOther
            if (other != null) {
                // A pending delayed hide keeps its absolute deadline: if it was due at 5000 ms and
                // the time is now 4200 ms, the new controller waits 800 ms; a deadline already
                // past, giving -100, is clamped to 0.
                if (other.mToHideDelayed) {
                    val timeout = other.mToHideTimestamp - System.currentTimeMillis()
                    visibleController.hideDelayed(if (timeout < 0L) 0 else timeout)
                } else if (other.isInHideAnimation) {
                    visibleController.hide()
                }

                if (other.isInShowAnimation) {
                    // show resets the delayed-hide flag and, when asked to hide afterwards,
                    // reschedules the hide with this controller's full hide delay rather than the
                    // remaining time computed above.
                    visibleController.show(other.mToHideDelayed)
                }

                val otherViews = other.mViews
                // With equal counts, views are matched by position; otherwise only views
                // registered under the same tag in both controllers are matched.
                if (otherViews.size == views.size) {
                    for (i in otherViews.indices) {
                        ViewUtils.sameVisibilityAs(views[i], otherViews[i])
                    }
                } else if (mViewsByTags.isNotEmpty()) {
                    for ((key, value) in mViewsByTags) {
                        // mViewsByTags is set by build for every controller, so the other
                        // controller's map is present here.
                        val otherThisView: View? = other.mViewsByTags!![key]
                        val currentThisView: View? = value

                        if (otherThisView != null && currentThisView != null) ViewUtils.sameVisibilityAs(currentThisView, otherThisView)
                    }
                } else {
                    Assert.fail("Can't restore views visibility!")
                }
            } else if (mHiddenByDefault) {
                for (v in views) {
                    ViewUtils.setViewVisible(v, false)
                }
            }

            return visibleController
        }

    }

    /**
     * All runnables run on the main thread, so the views are only touched from there.
     */
    private val mHandler = ThreadUtils.getMainThreadHandler()
    @Volatile private var mToShow = false
    @Volatile private var mToHide = false
    @Volatile var mToHideDelayed = false
    /**
     * This is an absolute wall-clock deadline, read by Builder.build to work out how much of a
     * delayed hide is left.
     */
    private var mToHideTimestamp: Long = 0
    /**
     * Blocks show, hide, hideDelayed and hideImmediately, but not cancelAll or runnables that are
     * already posted.
     */
    @Volatile var mIsLocked = false

    private var mHideDelay = DEFAULT_HIDE_DELAY
    private var mOnHideListener: OnHideListener? = null
    private var mOnShowListener: OnShowListener? = null
    private var mOnAnimationListener: OnAnimationListener? = null

    /**
     * One flag per view index. Each runnable sets the opposite direction's flag and clears its
     * own, so a listener from the other direction stops changing visibility.
     */
    private val mShowCancelled = Array(mViews.size) { AtomicBoolean(false) }
    private val mHideCancelled = Array(mViews.size) { AtomicBoolean(false) }
    private val mShowListeners = Array(mViews.size) { AnimationListener(mViews[it], false, mShowCancelled[it]) }
    private val mHideListeners = Array(mViews.size) { AnimationListener(mViews[it], true, mHideCancelled[it]) }

    /**
     * True while a hide is only posted (mToHide) as well as while any hide animator is running.
     */
    val isInHideAnimation: Boolean
        get() = mToHide || mHideListeners.any { it.mIsInAnimation }

    val isInShowAnimation: Boolean
        get() = mToShow || mShowListeners.any { it.mIsInAnimation }

    /**
     * INVISIBLE counts as visible here; locked views are ignored. With no views, or all of them
     * locked, this is true.
     */
    val isAllVisible: Boolean
        get() = mViews.none { view -> !mLockedViewsSet.contains(view) && view.visibility == View.GONE }

    val isSomethingVisible: Boolean
        get() = ArrayUtils.any(mViews) { view -> !mLockedViewsSet.contains(view) && view.visibility == View.VISIBLE }

    /**
     * A view is handled if it is unlocked and either shown or still carrying a running animator
     * tag. Gone views are never animated, and instant-hide mode switches visibility directly.
     */
    private val mHideRunnable = Runnable {
        mToShow = false
        cancelHideDelayed()
        val animSet = AnimatorSet()
        val list = ArrayList<Animator>()
        val animationCount = AtomicInteger()
        for (i in mViews.indices) {
            mShowCancelled[i].set(true)
            mHideCancelled[i].set(false)
            val view = mViews[i]
            if (!mLockedViewsSet.contains(view) && (view.visibility != View.GONE || view.getTag(R.id.tag_anim) != null)) {
                if (mIsInstantHide) {
                    ViewUtils.setViewVisible(view, false)
                } else if (view.visibility != View.GONE) {
                    val hideAnim = generateAnimation(view, true, mHideListeners[i], animationCount)
                    list.add(hideAnim)
                }
            }
        }

        if (!list.isEmpty()) {
            animSet.playTogether(list)
            animSet.start()
        }

        // The hide listener is called even when no view needed animating.
        val onHideListener = mOnHideListener
        if (onHideListener != null) {
            Assert.safelyRunTask(Runnable { onHideListener.onHide() })
        }

        mToHide = false
    }

    /**
     * mHideRunnable already clears the delayed flag through cancelHideDelayed; it is cleared here
     * again after the hide.
     */
    private val mHideDelayedRunnable = Runnable {
        mHideRunnable.run()
        mToHideDelayed = false
    }

    private val mShowRunnable = Runnable {
        mToHide = false
        val animSet = AnimatorSet()
        val list = ArrayList<Animator>()
        val animationCount = AtomicInteger()
        for (i in mViews.indices) {
            mHideCancelled[i].set(true)
            mShowCancelled[i].set(false)
            val view = mViews[i]
            // A view that is visible but partly transparent is animated too. Every show animation
            // starts from alpha 0, so a view at 0.5 first jumps to 0 and then fades in.
            if (!mLockedViewsSet.contains(view) && (view.visibility != View.VISIBLE || !(view.alpha > 0.999f) || view.getTag(R.id.tag_anim) != null)) {
                list.add(generateAnimation(view, false, mShowListeners[i], animationCount))
            }
        }

        if (!list.isEmpty()) {
            animSet.playTogether(list)
            animSet.start()
        }

        mOnShowListener?.let { listener -> Assert.safelyRunTask { listener.onShow() } }

        // Cleared only when the runnable has run, so show calls made while it is pending are
        // ignored.
        mToShow = false
    }

    fun hideDelayed() = hideDelayed(mHideDelay)

    fun show(hideAfter: Boolean) = show(mHideDelay, hideAfter)

    fun hideDelayed(delay: Long) {
        // While a delayed hide is pending, later calls are ignored, so the first deadline stands
        // even if a shorter delay is asked for.
        if (!mToHideDelayed && !mIsLocked) {
            //FIXME. If cancel hideDelayed when other hide in delay scheduled, hide never performed
            mToHideDelayed = true
            mToHideTimestamp = System.currentTimeMillis() + delay
            mHandler.removeCallbacks(mHideDelayedRunnable)
            mHandler.removeCallbacks(mHideRunnable)
            mHandler.postDelayed(mHideDelayedRunnable, delay)
        }
    }

    /**
     * delay only sets the later hide; the show itself always waits mShowDelay.
     */
    fun show(delay: Long, hideAfter: Boolean) {
        if (!mToShow && !mIsLocked) {
            mToShow = true
            mToHide = false
            mToHideDelayed = false
            mHandler.removeCallbacks(mHideRunnable)
            mHandler.removeCallbacks(mHideDelayedRunnable)
            mHandler.removeCallbacks(mShowRunnable)
            mHandler.postDelayed(mShowRunnable, mShowDelay)
            if (hideAfter) {
                hideDelayed(delay)
            }
        }
    }

    /**
     * Only removes posted work; animators that are already running keep going and update
     * visibility when they end.
     */
    fun cancelAll() {
        mToShow = false
        mToHide = false
        mToHideDelayed = false
        mHandler.removeCallbacks(mHideDelayedRunnable)
        mHandler.removeCallbacks(mHideRunnable)
        mHandler.removeCallbacks(mShowRunnable)
    }

    fun cancelHideDelayed() {
        mHandler.removeCallbacks(mHideDelayedRunnable)
        mToHideDelayed = false
    }

    /**
     * When aShow is true, alpha goes from 1 to 0, which is what mHideRunnable passes;
     * mShowRunnable passes false and gets 0 to 1. The same value is handed to onEnd.
     */
    private fun generateAnimation(view: View, aShow: Boolean, aListener: Animator.AnimatorListener, animationCount: AtomicInteger): ObjectAnimator {
        val alpha = if (aShow) floatArrayOf(1f, 0f) else floatArrayOf(0f, 1f)
        val itemAnim = ObjectAnimator.ofFloat(view, View.ALPHA, *alpha)
        itemAnim.duration = 200
        itemAnim.interpolator = AccelerateDecelerateInterpolator()
        itemAnim.addListener(aListener)

        // Counts animators in this batch; onBegin fires once, with the first one.
        val count = animationCount.incrementAndGet()
        if (count > mViews.size) {
            Assert.fail("Anim counter can't reach value > views.length: $count > ${mViews.size}")
        }

        val onAnimListener = mOnAnimationListener
        if (count == 1 && onAnimListener != null) {
            onAnimListener.onBegin()
        }
        if (onAnimListener != null) {
            itemAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val endCount = animationCount.decrementAndGet()
                    if (endCount < 0) {
                        Assert.fail("Anim counter can't reach negative value: $endCount")
                        animationCount.set(0)
                    }

                    if (endCount == 0) onAnimListener.onEnd(aShow)
                }
            })
        }

        itemAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The tag is cleared only if it still holds this animator, so an older animator
                // ending does not wipe the tag of a newer one on the same view.
                val previousAnim = view.getTag(R.id.tag_anim)
                if (previousAnim === itemAnim) {
                    view.setTag(R.id.tag_anim, null)
                }
            }
        })
        // The tag marks a running animation; the runnables check it to decide whether to handle
        // the view, and hideImmediately and lockView use it to cancel the animation.
        view.setTag(R.id.tag_anim, itemAnim)
        return itemAnim
    }

    fun hide() {
        if (!mToHide && !mIsLocked) {
            mToHide = true
            mToShow = false
            mToHideDelayed = false
            mHandler.removeCallbacks(mShowRunnable)
            mHandler.removeCallbacks(mHideRunnable)
            mHandler.removeCallbacks(mHideDelayedRunnable)
            // Even this immediate hide is posted, so it runs on the next main-thread loop and a
            // later show can still remove it.
            mHandler.post(mHideRunnable)
        }
    }

    fun hideImmediately() {
        if (mIsLocked) return

        mToHide = false
        mToShow = false
        mToHideDelayed = false
        mHandler.removeCallbacks(mShowRunnable)
        mHandler.removeCallbacks(mHideRunnable)
        mHandler.removeCallbacks(mHideDelayedRunnable)
        // All animators are cancelled before any visibility is set, so end callbacks fired by the
        // cancels, which may set the view VISIBLE, are overridden by the loop below.
        for (view in mViews) {
            if (!mLockedViewsSet.contains(view)) {
                val tag = view.getTag(R.id.tag_anim) as ObjectAnimator?
                tag?.cancel()
            }
        }
        for (view in mViews) {
            if (!mLockedViewsSet.contains(view)) {
                ViewUtils.setViewVisible(view, false)
            }
        }
    }

    private val mLockedViewsSet = HashSet<View>()

    /**
     * The running animator is cancelled before the view is locked; from then on no runnable or
     * visibility query takes this view into account.
     */
    fun lockView(view: View) {
        val previousAnim = view.getTag(R.id.tag_anim) as ObjectAnimator?
        previousAnim?.cancel()
        mLockedViewsSet.add(view)
    }

    /**
     * An unlocked view takes on the state being moved to, or else copies the first view's
     * visibility, which needs at least one view.
     */
    fun unlockView(view: View) {
        if (isInShowAnimation)
            ViewUtils.setViewVisible(view, true)
        else if (isInHideAnimation)
            ViewUtils.setViewVisible(view, false)
        else
            ViewUtils.sameVisibilityAs(view, mViews[0])

        mLockedViewsSet.remove(view)
    }

    var mViewsByTags: HashMap<Any, View>? = null

    /**
     * One instance per view and direction is reused for every batch; mIsCancelled is the shared
     * per-index flag owned by the controller.
     */
    private class AnimationListener (private val mTargetView: View, private val mIsHideAnimation: Boolean, private val mIsCancelled: AtomicBoolean) : AnimatorListenerAdapter() {

        var mIsInAnimation = false

        override fun onAnimationStart(animation: Animator) {
            if (!mIsCancelled.get()) {
                // a hide animation doesn't bring back a view that is already gone
                if (!mIsHideAnimation || mTargetView.visibility != View.GONE) {
                    mTargetView.visibility = View.VISIBLE
                }
                mIsInAnimation = true
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!mIsCancelled.get()) {
                mTargetView.clearAnimation()
                // The final visibility is applied only for the batch that was not superseded. A
                // hidden view keeps alpha 0, which a later show starts from anyway.
                mTargetView.visibility = if (mIsHideAnimation) View.GONE else View.VISIBLE
                mIsInAnimation = false
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // Cleared even for a superseded batch, so the isIn…Animation queries do not stay true
            // after a cancel.
            mIsInAnimation = false
        }
    }

    companion object {
        private const val DEFAULT_HIDE_DELAY = 1800L
        private val ANIMATION_LISTENER_CHECKER = Checker<AnimationListener> { it.mIsInAnimation }
    }

}
