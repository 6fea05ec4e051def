package ru.valvonex.tools;

import android.content.res.Configuration;

/**
 * Hands out the current resources' configuration (ResourcesWrapper).
 */
public interface ConfigurationResourceWrapper {
    Configuration getConfiguration();
}
