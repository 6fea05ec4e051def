/*
 * Wraps a single preferences manager that is injected once and never replaced. It has no methods
 * of its own, so any use goes through the public field.
 */
package ru.valvonex.client.screens.repository;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.tools.PreferencesManager;

@BasePresenterScope
public class DownloadRepository {

    public final PreferencesManager mPreferencesManager;

    @Inject
    public DownloadRepository(final PreferencesManager preferencesManager) {
        mPreferencesManager = preferencesManager;
    }
}
