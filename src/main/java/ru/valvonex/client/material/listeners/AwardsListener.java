/*
 * Declares a single void callback method that takes no arguments.
 */
package ru.valvonex.client.material.listeners;

public interface AwardsListener {
    void onAwards$13462e();
}
