/*
 * Callbacks for when category tabs load, and when one tab loads with its title and index.
 */
package ru.valvonex.client.material.listeners;

public interface TvChannelsCategoryListener {
    void onTabsLoaded();
    void onTabLoaded(String title, int selectedTab);
}
