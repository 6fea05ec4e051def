package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пустой обработчик событий экрана для использования в превью.
 *
 * Этот объект представляет функцию, которая не выполняет никаких действий
 * при вызове, что идеально подходит для компонентов предварительного просмотра,
 * где обработчики событий не нужны.
 */
internal val PreviewStubSecondEventHandler: (ScreenEvent) -> Unit = {}
