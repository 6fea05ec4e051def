/*
 * Returns a new SessionDiedScreen from its no-argument constructor on every get(), with no
 * dependencies to resolve.
 */
package ru.valvonex.client.screensimpl.screensessiondied;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionDiedScreen_Factory implements Factory<SessionDiedScreen> {
    @Override
    public SessionDiedScreen get() { 
        return new SessionDiedScreen();
    }

    /**
     * INSTANCE is private, so only code within this factory's body can read it, and it is built
     * when InstanceHolder is first initialized.
     */
    public static final class InstanceHolder {
        private static final SessionDiedScreen_Factory INSTANCE = new SessionDiedScreen_Factory();

        private InstanceHolder() {}
    }
}
