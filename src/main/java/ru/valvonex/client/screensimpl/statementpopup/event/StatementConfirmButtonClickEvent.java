package ru.valvonex.client.screensimpl.statementpopup.event;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * Событие нажатия на кнопку "Подтвердить" {@link StatementPopupContentHolder}.
 */
public class StatementConfirmButtonClickEvent extends ScreenEvent {
    /**
     * Данные о текущем содержимом строки ввода почты.
     */
    public final String email;

    /**
     * Stores the email exactly as passed; nothing here checks for null or blank text.
     */
    public StatementConfirmButtonClickEvent(String email) {
        this.email = email;
    }
}
