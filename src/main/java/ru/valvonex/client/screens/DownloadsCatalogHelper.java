/*
 * Holds one comparator instance that is created once and shared by all users.
 */
package ru.valvonex.client.screens;

import ru.valvonex.adv.DownloadComparators;

public class DownloadsCatalogHelper {
    public static final DownloadComparators BY_EPISODE_COMPARATOR = new DownloadComparators(17);
}
