/*
 * Builds the display state for one collection tile: it copies the collection's title and image,
 * keeps its catalog count, and turns that count into a plural-aware subtitle, so a count of 3 gets
 * whichever films plural form the resources define for 3.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;
import ru.valvonex.screencontent.R;

public final class BundleState extends ItemScreenState {

    @Value public String title;
    @Value public String subtitle;
    @Value public String posterUrl;
    @Value public int count;

    public BundleState(int uniqueId, CollectionInfo collectionInfo, ResourcesWrapper resourcesWrapper) {
        super(uniqueId, 0);
        title = collectionInfo.title;
        subtitle = resourcesWrapper.getQuantityString(R.plurals.films, collectionInfo.catalog_count, collectionInfo.catalog_count);
        posterUrl = collectionInfo.getImage();
        count = collectionInfo.catalog_count;
    }
}
