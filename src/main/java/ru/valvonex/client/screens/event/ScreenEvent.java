/*
 * Base of all screen events, JSON-capable through BaseJsonableValue, with a per-event isSent flag.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.models.BaseJsonableValue;

public class ScreenEvent extends BaseJsonableValue {
    public static boolean sEnableDebugCheck=true;

    public boolean isSent;
}
