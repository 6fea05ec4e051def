/*
 * Guidance view model that supplies only a fixed layout. Binding, setup and destroy do nothing, so
 * the guidance panel shows exactly what that layout contains. BuyIviPlusStepFragment uses it when
 * it receives no poster URL.
 */
package ru.valvonex.client.tv.presentation.guide.guidance;

import ru.valvonex.client.R;
import androidx.leanback.widget.GuidanceStylist;
import android.view.View;

import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;

public final class IviPlusGuidanceViewModel implements GuidanceViewModel<GuidanceStylist.Guidance> {

    @Override
    public final int provideLayout() {
        return R.layout.guidance_ivi_plus;
    }

    @Override
    public final void bindViews(final View v) {

    }

    @Override
    public final void setUp(final GuidanceStylist.Guidance data) {

    }

    @Override
    public final void destroy() {

    }
}
