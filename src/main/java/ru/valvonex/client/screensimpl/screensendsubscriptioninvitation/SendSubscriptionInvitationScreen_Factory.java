/*
 * Creates SendSubscriptionInvitationScreen instances with its no-argument constructor, returning a
 * new screen from every get() call.
 */
package ru.valvonex.client.screensimpl.screensendsubscriptioninvitation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSubscriptionInvitationScreen_Factory implements Factory<SendSubscriptionInvitationScreen> {
    @Override
    public SendSubscriptionInvitationScreen get() { 
        return new SendSubscriptionInvitationScreen();
    }

    /**
     * INSTANCE is created only when InstanceHolder is first initialized, which the JVM does once
     * and thread-safely.
     */
    public static final class InstanceHolder {
        private static final SendSubscriptionInvitationScreen_Factory INSTANCE = new SendSubscriptionInvitationScreen_Factory();

        private InstanceHolder() {}
    }
}
