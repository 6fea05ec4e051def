/*
 * Holds one enabled flag for the player, read from the enabled JSON key and false by default.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class ExoPlayerSettings extends BaseValue implements Serializable {

    private static final String ENABLED = "enabled";

    @Value(jsonKey = ENABLED) public boolean enabled = false;
}
