package ru.valvonex.models.screen.state;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Common parent of the screen states that presenters hand to their screens.
 */
public class ScreenState extends BaseValue {
    /** Set once the screen replay has recorded this state; never serialised. */
    public transient boolean replay;
}
