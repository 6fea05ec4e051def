/*
 * Deprecated serializable factory that builds a FragmentPresenter from an integer, version info
 * and a Bundle.
 */
package ru.valvonex.client.tv.presentation.presenter.base;

import android.os.Bundle;

import java.io.Serializable;

import ru.valvonex.models.VersionInfo;

@Deprecated
public interface FragmentPresenterFactory<FP extends FragmentPresenter> extends Serializable {
    FP create(int i, VersionInfo versionInfo, Bundle bundle);
}
