/*
 * Submits a batch of content ratings: request flatMaps each version emission into a BillingManager
 * lambda built with this repository, the whole Parameters array and case 7. Because the lambda
 * receives the repository itself, both public fields, the version runner and the persist task
 * manager, are within its reach. Each Parameters holds one rating: a content id, a criterion id, a
 * value and a video flag.
 */
package ru.valvonex.client.appcore.repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.persisttask.PersistTasksManager;

public class SetRateContentRepository implements Repository<Boolean, SetRateContentRepository.Parameters[]> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final PersistTasksManager mPersistTasksManager;

    @Inject
    public SetRateContentRepository(VersionInfoProvider.Runner versionProvider, PersistTasksManager persistTasksManager) {
        mVersionProvider = versionProvider;
        mPersistTasksManager = persistTasksManager;
    }

    /** Queues the ratings with the current app version (the lambda's case 7) and answers success. */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<?> request(Parameters[] parameters) {
        // The lambda class is a Function<Object, Object>, so it is passed raw.
        return mVersionProvider.fromVersion().flatMap((Function) new BillingManager$$ExternalSyntheticLambda33(this, parameters, 7));
    }

    /**
     * One rating entry; the array passed to request may hold several, and one lambda call handles
     * them all.
     */
    public static class Parameters {
        public final int contentId;
        public final int criterionId;
        public final int value;
        public final boolean isVideo;

        public Parameters(int contentId, int criterionId, int value, boolean isVideo) {
            this.contentId = contentId;
            this.criterionId = criterionId;
            this.value = value;
            this.isVideo = isVideo;
        }
    }
}
