/*
 * Empty abstract base for implementing OnWhoAmIListener.
 */
package ru.valvonex.appcore.version;

import ru.valvonex.modelrepository.VersionInfoProvider;

public abstract class SimpleWhoAmIListener implements VersionInfoProvider.OnWhoAmIListener {
}
