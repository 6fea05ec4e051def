package ru.valvonex.uikit.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import ru.valvonex.utils.Assert
import ru.valvonex.utils.Tracer

/**
 * Менеджер фокуса DPAD.
 *
 * Хранит фокус-менеджеры [DpadFocusManagerLocal] по их уникальному тегу
 * [DpadFocusManagerLocal.uniqTag] и тег текущего фокус-менеджера.
 */
sealed class DpadFocusManager {

    /**
     * equals and hashCode depend only on uniqTag, so distinct instances with the same tag are
     * equal. setCurrent therefore compares identity.
     */
    @Immutable
    @Stable
    class DpadFocusManagerLocal(
        internal val uniqTag: String,
    ) {

        /** текущий [DpadFocusRequester] */
        @Volatile
        internal var mCurrentFocusRequester: DpadFocusRequester? = null

        /** слушатель смены фокуса, по умолчанию [EMPTY_LISTENER] */
        @Volatile
        internal var mOnFocusChangedListener: (DpadFocusRequester) -> Unit = EMPTY_LISTENER

        /** Requesters of the manager's items by index (an option selector's options), set as they compose. */
        internal val mFocusRequestersByIndex = ConcurrentHashMap<Int, DpadFocusRequester>()

        /** Focuses the item registered at [index]; with none there, focus stays where it is. */
        fun requestFocus(index: Int) {
            mFocusRequestersByIndex[index]?.requestFocus()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DpadFocusManagerLocal) return false
            if (uniqTag != other.uniqTag) return false
            return true
        }

        override fun hashCode() = uniqTag.hashCode()

        /**
         * The identity hash makes distinct instances with the same tag print differently.
         */
        override fun toString() = "fml@${System.identityHashCode(this)}"

        companion object {
            /**
             * The default listener only logs the call stack, so an unset listener shows up in
             * logs.
             */
            val EMPTY_LISTENER: (DpadFocusRequester) -> Unit =
                { Tracer.logCallStack("empty focus changed listener invoked!") }
        }
    }

    companion object {

        /** Все фокус-менеджеры на текущий момент времени */
        @JvmStatic
        val mFocusManagers: ConcurrentHashMap<String, DpadFocusManagerLocal> = ConcurrentHashMap()

        /** Тег текущего фокус-менеджера */
        @JvmStatic
        val mCurrent: AtomicReference<String> = AtomicReference("")

        /** Тег текущего фокус-менеджера ([mCurrent]); пустой, пока ни один не назначен. */
        @JvmStatic
        fun getCurrentFocusManager(): String = mCurrent.get()

        /**
         * Сохранение и возврат фокус-менеджера из мапы.
         * Выполнение потокобезопасно за счет [ConcurrentHashMap].
         */
        @JvmStatic
        internal fun createAndPutFocusManager(uniqTag: String): DpadFocusManagerLocal {
            // Returns the existing manager for the tag. A new one is created only when the tag is
            // absent.
            return mFocusManagers.computeIfAbsent(uniqTag) { DpadFocusManagerLocal(it) }
        }

        /**
         * Сохранение текущего фокус-менеджера (экрана или блока).
         *
         * Выполнение потокобезопасно:
         * 1. за счет [ConcurrentHashMap]
         * 2. использования [AtomicReference]
         */
        @JvmStatic
        internal fun setCurrent(uniqTag: String, dpadFocusManagerLocal: DpadFocusManagerLocal?) {
            // The current tag is updated even when the manager is null. In that case the map is
            // left unchanged.
            mCurrent.set(uniqTag)
            dpadFocusManagerLocal?.also {
                val currentInMap = mFocusManagers[uniqTag]
                // !== is used because equals matches on tag alone. A different instance under the
                // same tag is reported.
                if ((currentInMap != null) && (currentInMap !== it)) {
                    Assert.fail(
                        "current focus manager and local are not the same:$uniqTag; " +
                            "${System.identityHashCode(it)}; " +
                            "${System.identityHashCode(currentInMap)}; map=$mFocusManagers"
                    )
                }
                mFocusManagers[uniqTag] = it
            }
        }
    }
}
