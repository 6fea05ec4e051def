/*
 * Turns each version emission into a favourite-removal dispatch: request flatMaps the runner's
 * stream through PlayPurchaserDispatchFunction with the caller's Parameters and case 9. Parameters
 * is an immutable holder of a content id and two flags.
 */
package ru.valvonex.client.appcore.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public class RemoveFromFavouriteRepository implements Repository<Boolean, RemoveFromFavouriteRepository.Parameters> {

    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public RemoveFromFavouriteRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    /** Sends the favourite removal request with the current app version. */
    @Override
    public Observable<?> request(Parameters parameters) {
        // 9 is the case number for the shared dispatch function; AddToFavouriteRepository passes 7
        // with a Parameters of the same fields.
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(parameters, 9));
    }

    public static class Parameters {
        public final int contentId;
        public final boolean isVideo;
        public final boolean fromQueue;

        public Parameters(int contentId, boolean isVideo, boolean fromQueue) {
            this.contentId = contentId;
            this.isVideo = isVideo;
            this.fromQueue = fromQueue;
        }
    }
}
