/*
 * A LoaderProductOptions with notifying fixed to true, so loads post message 2155 with the content
 * data.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.models.content.ContentData;

public class LoaderProductOptionsForPlayer extends LoaderProductOptions {

    public LoaderProductOptionsForPlayer(int appVersion, ContentData contentData) {
        super(appVersion, contentData, true);
    }
}
