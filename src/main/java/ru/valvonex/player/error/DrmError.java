/*
 * Empty marker interface for DRM-related player errors, with no methods.
 */
package ru.valvonex.player.error;

public interface DrmError {}
