/*
 * Supplies SendSubscriptionInvitationRocketInteractor instances, each wrapping the Rocket taken
 * from the single stored provider at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSubscriptionInvitationRocketInteractor_Factory implements Factory<SendSubscriptionInvitationRocketInteractor> {
    public final Provider<Rocket> rocketProvider;

    /**
     * Keeps the provider rather than a Rocket, so lookup is deferred until get() and repeated on
     * each call.
     */
    public SendSubscriptionInvitationRocketInteractor_Factory(Provider<Rocket> rocketProvider) { 
        this.rocketProvider = rocketProvider;
    }

    @Override
    public SendSubscriptionInvitationRocketInteractor get() { 
        // The Rocket is fetched anew for each interactor, and a new interactor is returned every
        // time.
        return new SendSubscriptionInvitationRocketInteractor(rocketProvider.get());
    }
}
