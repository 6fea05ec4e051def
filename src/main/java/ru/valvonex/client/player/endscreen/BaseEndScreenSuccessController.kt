package ru.valvonex.client.player.endscreen

import android.view.ViewGroup
import ru.valvonex.utils.ThreadUtils

/**
 * Контроллер для окна завершения (показывается на несколько секунд).
 */
abstract class BaseEndScreenSuccessController(root: ViewGroup?, listener: IEndScreenListener?) :
    EndScreenControllerBase(root, listener) {
    /**
     * The screen always animates whatever the argument is. The pending hand-on is removed so it
     * cannot run after hiding.
     */
    final override fun hide(animated: Boolean) {
        super.hide(true) //анимируем всегда
        ThreadUtils.removeUiCallback(mShowRunnable)
    }

    final override fun show() {
        super.show()
        // Hands on to what plays next after 2000 ms.
        ThreadUtils.getMainThreadHandler().postDelayed(mShowRunnable, SHOW_DEFAULT_DURATION)
    }

    final override fun getLayoutId(): Int {
        return ru.valvonex.client.R.layout.fragment_player_end_screen_success
    }

    /** After the showing time the listener shows what plays next (EndScreenControllerTask's success branch). */
    val mShowRunnable: Runnable = EndScreenControllerTask(this, 1)

    companion object {
        private const val SHOW_DEFAULT_DURATION = 2000L
    }
}
