/*
 * Single callback fired when a cast status change is reported.
 */
package ru.valvonex.client.material.listeners;

public interface CastStatusChangedListener {
    void onStatusChanged();
}
