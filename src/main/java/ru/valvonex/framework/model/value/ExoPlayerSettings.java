package ru.valvonex.framework.model.value;

import java.io.Serializable;

/**
 * Player toggle from config, off unless "enabled" is true.
 */
public class ExoPlayerSettings extends BaseValue implements Serializable {

    private static final String ENABLED = "enabled";

    @Value(jsonKey = ENABLED) public boolean enabled = false;
}
