/*
 * Contract for a view that shows a leanback Guidance of type T: layout, binding, setup and
 * teardown.
 */
package ru.valvonex.client.tv.presentation.ui.view.base;

import androidx.leanback.widget.GuidanceStylist;
import android.view.View;

public interface GuidanceViewModel<T extends GuidanceStylist.Guidance> {

    int provideLayout();
    void bindViews(View view);
    void setUp(T guidance);
    void destroy();
}
