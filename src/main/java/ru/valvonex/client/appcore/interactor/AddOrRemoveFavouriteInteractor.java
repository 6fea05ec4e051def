/*
 * Adds content to favourites or removes it, chosen by whether the content is already subscribed.
 * Either branch starts from the repository's version provider, flat-maps to the request and maps
 * the reply to a FavouriteModel. A doOnNext step then updates the WatchLaterController's local set
 * of removed ids, but only when the reply reports success. Parameters collects the content id and
 * flags from the several content forms that callers hold.
 */
package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LightContent;
import ru.valvonex.utils.Assert;

public class AddOrRemoveFavouriteInteractor implements Interactor<AddOrRemoveFavouriteInteractor.FavouriteModel, AddOrRemoveFavouriteInteractor.Parameters> {

    public final AddToFavouriteRepository mAddToFavouriteRepository;
    public final RemoveFromFavouriteRepository mRemoveFromFavouriteRepository;
    /**
     * Its mLocalRemovedIds collection is shared state. It is written by both branches below, so
     * the local view matches the server only after successful calls.
     */
    public final WatchLaterController mWatchLaterController;
    public final SuperVpkController mSuperVpkController;

    @Inject
    public AddOrRemoveFavouriteInteractor(AddToFavouriteRepository addToFavouriteRepository, RemoveFromFavouriteRepository removeFromFavouriteRepository, WatchLaterController watchLaterController, SuperVpkController superVpkController) {
        mAddToFavouriteRepository = addToFavouriteRepository;
        mRemoveFromFavouriteRepository = removeFromFavouriteRepository;
        mWatchLaterController = watchLaterController;
        mSuperVpkController = superVpkController;
    }

    @Override
    public ObservableDoOnEach<FavouriteModel> doBusinessLogic(final Parameters parameters) {
        ObservableDoOnEach<FavouriteModel> mergeWithLocal;
        // A subscribed item is already in favourites, so the request removes it; an unsubscribed
        // item is added.
        if (parameters.isSubscribed) {
            RemoveFromFavouriteRepository.Parameters removeFavouriteParameters = new RemoveFromFavouriteRepository.Parameters(parameters.contentId, parameters.isVideo, parameters.fromQueue);

            mergeWithLocal = (ObservableDoOnEach<FavouriteModel>) mRemoveFromFavouriteRepository.mVersionProvider
                    .fromVersion()
                    .flatMap(new PlayPurchaserDispatchFunction(removeFavouriteParameters, 9))
                    .map(new AuthImplLambda7(7))
                    .doOnNext(result -> {
                        FavouriteModel favouriteModel = (FavouriteModel) result;
                        if (favouriteModel.isSuccess) {
                            // Records the removal locally so the id can be treated as removed
                            // without waiting for a reload.
                            mWatchLaterController.mLocalRemovedIds.add(parameters.contentId);
                        }
                    });
        } else {
            AddToFavouriteRepository.Parameters addFavouriteParameters = new AddToFavouriteRepository.Parameters(parameters.contentId, parameters.isVideo, parameters.fromQueue);

            mergeWithLocal = (ObservableDoOnEach<FavouriteModel>) mAddToFavouriteRepository.mVersionProvider
                    .fromVersion()
                    .flatMap(new PlayPurchaserDispatchFunction(addFavouriteParameters, 7))
                    .map(new BillingManager$$ExternalSyntheticLambda33(this, parameters, 6))
                    .doOnNext(result -> {
                        FavouriteModel favouriteModel = (FavouriteModel) result;
                        if (favouriteModel.isSuccess) {
                            // Boxing to Integer makes this remove the id as a value; on a List, a
                            // plain int argument would pick remove by index instead.
                            mWatchLaterController.mLocalRemovedIds.remove((Integer) parameters.contentId);
                        }
                    });
        }

        return mergeWithLocal;
    }

    /**
     * Result of one add or remove request. errorMessage is set only by the two-argument
     * constructor and is otherwise null.
     */
    public static class FavouriteModel {
        public final boolean isSuccess;
        public String errorMessage;

        public FavouriteModel(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public FavouriteModel(boolean isSuccess, String errorMessage) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
        }

    }

    /**
     * contentType is set only by the five-argument int constructor and notFromContentCard only by
     * the constructors that take it; elsewhere they keep their defaults of 0 and false.
     */
    public static class Parameters {
        public final boolean isVideo;
        public final boolean fromQueue;
        public final boolean isSubscribed;
        public final int contentId;
        public int contentType;
        public boolean notFromContentCard = false;

        public Parameters(IContent content, boolean fromQueue, boolean isSubscribed) {
            // Only a standalone video counts as video. A video inside a compilation is sent under
            // the compilation's id, for example a video 42 in compilation 7 gives contentId 7 with
            // isVideo false.
            this.isVideo = content.isVideo() && !content.isVideoFromCompilation();
            this.fromQueue = fromQueue;
            this.isSubscribed = isSubscribed;

            if (content.isVideo()) {
                if (content.isVideoFromCompilation()) {
                    contentId = content.getCompilationId();
                } else {
                    contentId = content.getId();
                }
            } else if (content.isCompilation()) {
                contentId = content.getId();
            } else {
                // Content that is neither video nor compilation is reported as non-fatal, and the
                // parameters are still built with contentId -1.
                contentId = -1;
                Assert.nonFatal("You try to add/remove to/from favourites not content");
            }
        }

        public Parameters(LightContent content, boolean fromQueue, boolean isSubscribed, boolean notFromContentCard) {
            // Only kind equal to 1 sets isVideo; any other kind is sent as non-video.
            this.isVideo = content.kind == 1;
            this.fromQueue = fromQueue;
            this.isSubscribed = isSubscribed;
            this.contentId = content.id;
            this.notFromContentCard = notFromContentCard;
        }

        public Parameters(int contentId, int contentType, boolean isVideo, boolean fromQueue, boolean isSubscribed) {
            this.isVideo = isVideo;
            this.fromQueue = fromQueue;
            this.isSubscribed = isSubscribed;
            this.contentId = contentId;
            this.contentType = contentType;
        }

        public Parameters(int contentId, boolean isVideo, boolean fromQueue, boolean isSubscribed, boolean notFromContentCard) {
            this.isVideo = isVideo;
            this.fromQueue = fromQueue;
            this.isSubscribed = isSubscribed;
            this.contentId = contentId;
            this.contentType = contentType;
            this.notFromContentCard = notFromContentCard;
        }
    }
}
