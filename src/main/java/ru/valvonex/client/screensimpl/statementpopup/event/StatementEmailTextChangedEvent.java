package ru.valvonex.client.screensimpl.statementpopup.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие изменения текста в поле ввода почты {@link StatementPopupContentHolder}.
 */
public class StatementEmailTextChangedEvent extends ScreenEvent {
    /**
     * Данные о текущем содержимом строки ввода почты.
     */
    public final String email;

    /**
     * Keeps the raw field text unchanged, with no trimming or validation.
     */
    public StatementEmailTextChangedEvent(String email) {
        this.email = email;
    }
}
