/*
 * Popup input with the single flag isPropose for the problem report popup.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class ReportProblemInitData extends PopupScreenInitData {
    @Value
    public boolean isPropose;
}
