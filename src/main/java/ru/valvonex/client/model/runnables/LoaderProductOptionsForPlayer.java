/*
 * Subclass of LoaderProductOptions that adds no behaviour; it loads and notifies exactly as its
 * parent does.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.models.content.ContentData;

public final class LoaderProductOptionsForPlayer extends LoaderProductOptions {

    public LoaderProductOptionsForPlayer(final int appVersion, final ContentData contentData) {
        super(appVersion, contentData);
    }
}
