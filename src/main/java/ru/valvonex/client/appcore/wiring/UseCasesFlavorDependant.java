/*
 * Empty singleton holder with an @Inject constructor and no members.
 */
package ru.valvonex.client.appcore.wiring;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UseCasesFlavorDependant {

    @Inject
    public UseCasesFlavorDependant() {
    }
}
