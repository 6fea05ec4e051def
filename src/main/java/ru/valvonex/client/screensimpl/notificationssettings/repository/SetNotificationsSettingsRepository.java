/*
 * Saves a single notification preference as an RxJava stream. request waits for the app version
 * from the injected runner, then flatMaps each version through a dispatch function built from the
 * caller's Parameters and the code 16. Parameters bundles the topic, the channel and the new state
 * as plain ints.
 */
package ru.valvonex.client.screensimpl.notificationssettings.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;

public class SetNotificationsSettingsRepository implements Repository<Boolean, SetNotificationsSettingsRepository.Parameters> {

    public final VersionInfoProvider.Runner mVersionProvider;

    @Inject
    public SetNotificationsSettingsRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    /** Saves one topic/channel state once the app version is known (step 16 of PlayPurchaserDispatchFunction). */
    @Override
    public Observable<?> request(Parameters parameters) {
        // parameters goes on exactly as given, with no null or range check at this level. Each
        // version emitted by fromVersion starts one save.
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(parameters, 16));
    }

    /**
     * Immutable value holder: all three fields are final and set only in the constructor, so an
     * instance cannot change after it is handed to request.
     */
    public static class Parameters {
        public Parameters(int topicId, int channelId, int state) {
            this.topicId = topicId;
            this.channelId = channelId;
            this.state = state;
        }

        public final int topicId;
        public final int channelId;
        public final int state;
    }
}
