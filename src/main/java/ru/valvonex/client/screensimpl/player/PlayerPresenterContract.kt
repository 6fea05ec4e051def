@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.internal.ContextScope

import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.models.screen.initdata.VodPlayerScreenInitData

/**
 * The file suppresses visibility checks because ContextScope is internal to kotlinx.coroutines,
 * and both scope properties expose that type.
 */
interface PlayerPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract {

    /**
     * Говорим презентеру, что можно закрывать плеер.
     */
    fun canCloseScreenNormally()

    /**
     * Выставляем в true, когда контролы плеера должны оставаться на экране.
     */
    fun setKeepPlayerControlsUp(keepKeyboardUp: Boolean)

    /** Получить scope для запуска фоновых задач */
    val ioScope: ContextScope

    /** Получить scope для запуска задач в UI потоке */
    val mainScope: ContextScope

    /** Получить исходные initData */
    val initData: VodPlayerScreenInitData

    /** Получить делегат контроллера экрана плеера */
    val playerScreenControllerDelegate: PlatformPlayerScreenControllerDelegate
}
