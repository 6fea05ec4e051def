package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ru.valvonex.models.VersionInfo;

/**
 * Callbacks a host forwards to one page of a tabbed screen. VM is the view model type handed to
 * onCreate.
 */
public interface TabPage<VM> {

    void onCreate(Context context, VM viewModel, String key, Bundle args, Bundle savedInstance);

    void loadData(Context context, int count, VersionInfo versionInfo);

    /**
     * beforeConfigurationChanged receives the bundle to save into before the change.
     * onConfigurationChangedInner receives a bundle after it.
     */
    void beforeConfigurationChanged(final Bundle bundle);
    void onConfigurationChangedInner(Bundle arg);

    void onStart(final boolean isLandscape);
    void onResume();
    void onPause();
    void onStop(final Bundle state);
    void onDestroy();

    void onPrepareOptionsMenu(final Menu menu);
    void onPageSelected();
    void onPageDeselected();
    void onBackPressed();

    String getTitle();
    View getView();

    void setMenu(final Menu menu);
    void onMenuClicked(final MenuItem item, final View view);
}
