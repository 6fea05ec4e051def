/*
 * Shows or hides the snowlet and new_year_message views on the activity's first screen, following
 * the response's show_new_year_decoration flag.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ViewUtils;

final class BaseMainActivity$37 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;

    BaseMainActivity$37(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        // Nothing changes when the first screen is absent. The 8 passed for the hidden state
        // equals View.GONE.
        if (this.activity.mFirstScreen != null) {
            ViewUtils.setViewVisible(this.activity.mFirstScreen.findViewById(R.id.snowlet), response.show_new_year_decoration, 8);
            ViewUtils.setViewVisible(this.activity.mFirstScreen.findViewById(R.id.new_year_message), response.show_new_year_decoration, 8);
        }
    }
}
