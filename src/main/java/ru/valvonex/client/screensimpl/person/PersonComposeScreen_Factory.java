/*
 * Produces a new PersonComposeScreen from its no-argument constructor on each get() call; nothing
 * is injected into it.
 */
package ru.valvonex.client.screensimpl.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonComposeScreen_Factory implements Factory<PersonComposeScreen> {
    @Override
    public final PersonComposeScreen get() {
        return new PersonComposeScreen();
    }

    /**
     * The static initializer runs only on first use of this holder class, and the private
     * constructor stops it from being instantiated.
     */
    public static final class InstanceHolder {
        static {
            new PersonComposeScreen_Factory();
        }

        private InstanceHolder() {}
  }

}
