package ru.valvonex.utils

object AppRestarter {
    @JvmField
    var mRestartAppListener: RestartAppListener? = null

    /**
     * Holds no restart logic itself; whatever is assigned to mRestartAppListener performs it.
     */
    interface RestartAppListener {
        fun restartApp(isRestartForOtherCurrent: Boolean)
    }
}
