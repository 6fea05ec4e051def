/*
 * Inflates the end-of-playback panel into the given layout when it is still empty, finds its root
 * container, and shows or hides the layout and that container together. Subclasses supply the
 * layout resource through getLayoutId, which runs from the constructor, so it must not rely on
 * state the subclass initializes later. The listener is only held here, for subclasses and helper
 * tasks.
 */
package ru.valvonex.client.player.endscreen

import ru.valvonex.client.R
import android.view.View
import android.view.ViewGroup
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.utils.ViewUtils

/**
 * Базовый класс для контроллера экрана окончания воспроизведения
 */
abstract class EndScreenControllerBase(
    var mLayout: ViewGroup?,
    var mEndScreenListener: IEndScreenListener?
) {

    /**
     * корневой контейнер, видимость которого нужно скрывать при скрытии всей панели
     */
    val mMainContainer: ViewGroup?

    init {
        // Inflation is skipped when the layout already has children, so a reused layout is not
        // filled twice.
        if (mLayout != null && mLayout!!.childCount == 0) {
            val activityLayout = mLayout
            View.inflate(activityLayout!!.context, getLayoutId(), activityLayout)
        }
        // Looked up after inflation so that the container exists; with a null layout the result is
        // null.
        mMainContainer = findView<ViewGroup>(R.id.main_container)
    }

    abstract fun getLayoutId(): Int

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T {
        return if (mLayout != null) {
            mLayout!!.findViewById<T>(id)
        } else {
            null as T
        }
    }

    /**
     * скрывает панель
     *
     * @param force — скрыть сразу же, не проверяя текущую видимость
     */
    open fun hide(force: Boolean) {
        if (mLayout == null) {
            return
        }
        // With force the visibility check is skipped; otherwise a layout that is already GONE is
        // left alone.
        if (force) {
            ViewUtils.setViewVisible(mLayout, false)
            ViewUtils.setViewVisible(mMainContainer, false)
        } else {
            if (mLayout!!.visibility != View.GONE) {
                if (!PlatformUtils.isTv) {
                    ViewUtils.setViewVisible(mLayout, false)
                    ViewUtils.setViewVisible(mMainContainer, false)
                } else {
                    ViewUtils.setViewVisible(mLayout, false)
                    ViewUtils.setViewVisible(mMainContainer, false)
                }
            }
        }
    }

    open fun show() {
        if (!ViewUtils.isVisible(mLayout)) {
            if (!PlatformUtils.isTv) {
                ViewUtils.setViewVisible(mLayout, true)
                ViewUtils.setViewVisible(mMainContainer, true)
            } else {
                ViewUtils.setViewVisible(mLayout, true)
                ViewUtils.setViewVisible(mMainContainer, true)
            }
        }
    }
}
