/*
 * Callbacks for changes to the search and quality settings, and for an HD-quality selection.
 */
package ru.valvonex.client.material.listeners;

public interface SettingsUpdatedListener {
    void onSearchSettingUpdated();

    void onQualitySettingUpdated();

    void handleHdQualitySelected(boolean needRequestSubscriptionInfo);
}
