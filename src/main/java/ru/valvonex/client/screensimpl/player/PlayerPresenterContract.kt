package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.models.screen.initdata.VodPlayerScreenInitData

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
    val ioScope: CoroutineScope

    /** Получить scope для запуска задач в UI потоке */
    val mainScope: CoroutineScope

    /** Получить исходные initData */
    val initData: VodPlayerScreenInitData

    /** Получить делегат контроллера экрана плеера */
    val playerScreenControllerDelegate: PlatformPlayerScreenControllerDelegate
}
