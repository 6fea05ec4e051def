package ru.valvonex.client.screensimpl.statementpopup.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие нажатие на кликабельную часть текста
 * ({@link StatementPopupContentHolder}).
 */
public class ClickableSpanClickEvent extends ScreenEvent {}
