/*
 * Popup input holding only an email address for a statement.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class StatementPopupInitData extends PopupScreenInitData {
    @Value
    public String email;
}
