/*
 * Holds a Rocket given at construction and defines Parameters, which bundles a CollectionInfo with
 * a list of CardlistContent and two int bounds, from and to.
 */
package ru.valvonex.client.screensimpl.collection.interactor;

import java.util.List;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.rocket.Rocket;

public final class CollectionRocketSectionImpressionInteractor {

    public final Rocket mRocket;

    public CollectionRocketSectionImpressionInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public static final class Parameters {
        public CollectionInfo collectionInfo;
        public List<CardlistContent> contents;
        /**
         * from and to are stored as given; nothing here checks that from is not greater than to or
         * that either lies within contents.
         */
        public int from;
        public int to;

        public Parameters(final CollectionInfo collectionInfo, final List<CardlistContent> contents, final int from, final int to) {
            this.collectionInfo = collectionInfo;
            this.contents = contents;
            this.from = from;
            this.to = to;
        }
    }
}
