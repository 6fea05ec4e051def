package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Пустой обработчик события экрана для использования в превью.
 *
 * Этот объект представляет собой функцию-обработчик событий экрана,
 * которая ничего не делает при вызове. Используется специально для
 * компонентов предварительного просмотра (Preview), когда не требуется
 * реальной обработки событий.
 */
internal val PreviewStubFirstEventHandler: (ScreenEvent) -> Unit = {}
