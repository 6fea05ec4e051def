/*
 * Builds the data for the quality picker. doBusinessLogic reads the available qualities from the
 * player settings of each fromVersion emission. It pairs a sorted copy of them with the caller's
 * selected quality in a Result. Parameters carries the input and Result the output, one Result per
 * version emission.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.format.ContentQuality;

public final class QualityInteractor {

    private final VersionInfoProvider.Runner mVersionProvider;

    public QualityInteractor(final VersionInfoProvider.Runner mVersionProvider) {
        this.mVersionProvider = mVersionProvider;
    }

    public Observable<Result> doBusinessLogic(final Parameters parameters) {
        return mVersionProvider.fromVersion().map(fromVersionResult -> {
            // When the settings hold no list, the value stays null in the Result rather than
            // becoming an empty array.
            final ContentQuality[] available = fromVersionResult.second.PlayerSettings.mAvailableQualitiesSerialized;
            // Cloning before sorting leaves the settings' own array in its original order; only
            // the copy is reordered.
            final ContentQuality[] qualities = available == null ? null : available.clone();

            if (qualities != null) {
                // Arrays.sort on objects uses the natural ordering of ContentQuality (its
                // compareTo), and a null element in the array would throw.
                Arrays.sort(qualities);
            }
            // selectedQuality passes through unchanged. It is not checked against the available
            // list, so it may be missing from that list or be null.
            return new Result(parameters.selectedQuality, qualities);
        });
    }

    public static final class Parameters {
        public ContentQuality selectedQuality;

        public Parameters(final ContentQuality selectedQuality) {
            this.selectedQuality = selectedQuality;
        }
    }

    public static final class Result {
        public ContentQuality selectedQuality;
        public ContentQuality[] availableQualities;

        public Result(final ContentQuality selectedQuality,
                      final ContentQuality[] availableQualities) {
            this.selectedQuality = selectedQuality;
            this.availableQualities = availableQualities;
        }
    }
}
