/*
 * Turns each version emission from the injected runner into a favourite-add dispatch: request
 * flatMaps the runner's stream through PlayPurchaserDispatchFunction with the caller's Parameters
 * and case 7. Parameters is an immutable holder of a content id and two flags, fixed at
 * construction.
 */
package ru.valvonex.client.appcore.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public class AddToFavouriteRepository implements Repository<Boolean, AddToFavouriteRepository.Parameters> {

    /**
     * Each version it emits starts one more dispatch, because flatMap runs the function once per
     * emission.
     */
    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public AddToFavouriteRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    /** Sends the favourite add request with the current app version. */
    @Override
    public Observable<?> request(Parameters parameters) {
        // 7 is the case number handed to the shared dispatch function;
        // RemoveFromFavouriteRepository passes 9 with a Parameters of the same fields.
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(parameters, 7));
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
