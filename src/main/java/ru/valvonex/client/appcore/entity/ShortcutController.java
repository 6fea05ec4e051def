/*
 * Contract for adding or updating a collection shortcut, removing it, and checking whether
 * collection info has loaded.
 */
package ru.valvonex.client.appcore.entity;

import ru.valvonex.models.content.CollectionInfo;

public interface ShortcutController {

    void addOrUpdateCollectionShortcut(CollectionInfo fullCollection);

    void removeCollectionShortcut();

    boolean isCollectionInfoLoaded();
}
