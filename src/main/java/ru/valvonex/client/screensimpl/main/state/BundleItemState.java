/*
 * Item state for a bundle tile, filled from a CollectionInfo. The collection id becomes the item
 * id, and the state also takes the poster URL, the title and catalog_count as the content count.
 * The empty constructor leaves every field at its default.
 */
package ru.valvonex.client.screensimpl.main.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.processor.Value;

public final class BundleItemState extends ItemScreenState {
    @Value
    public String imageUrl;
    @Value
    public CharSequence title;
    @Value
    public int bundleContentCount;

    public BundleItemState() {
    }

    public BundleItemState(CollectionInfo content) {
        this.id = content.id;
        this.imageUrl = content.getPoster();
        this.title = content.title;
        this.bundleContentCount = content.catalog_count;
    }
}
