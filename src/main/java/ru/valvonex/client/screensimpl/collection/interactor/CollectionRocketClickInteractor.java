/*
 * Holds a Rocket given at construction and defines Parameters, a holder that bundles a list
 * position with an IContent and its CollectionInfo.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;

public final class CollectionRocketClickInteractor {

    public final Rocket mRocket;

    public CollectionRocketClickInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * The fields are public and not final, so a Parameters object can be changed after it is
     * built.
     */
    public static final class Parameters {
        public int position;
        public IContent content;
        public CollectionInfo collectionInfo;

        public Parameters(int position, final IContent content, final CollectionInfo collectionInfo) {
            this.position = position;
            this.content = content;
            this.collectionInfo = collectionInfo;
        }
    }
}
