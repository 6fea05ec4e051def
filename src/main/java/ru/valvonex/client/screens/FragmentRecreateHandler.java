/*
 * Links a recreate request to one fragment instance: accept matches only the exact object given to
 * the constructor (identity, not equals), and onRecreateNeeded casts it to ScreenFragment and
 * calls recreateViews(false).
 */
package ru.valvonex.client.screens;

import ru.valvonex.client.arch.fragment.ScreenConfigurationHelper;
import ru.valvonex.utils.Checker;

public final class FragmentRecreateHandler implements Checker, ScreenConfigurationHelper.OnRecreateNeededListener {
    private final Object target;


    public FragmentRecreateHandler(final Object fragment) {
        target = fragment;
    }

    @Override
    public boolean accept(final Object object) {
        return object == target;
    }

    @Override
    public void onRecreateNeeded() {
        ((ScreenFragment) target).recreateViews(false);
    }
}
