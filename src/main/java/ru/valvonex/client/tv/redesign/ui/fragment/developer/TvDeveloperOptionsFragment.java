/*
 * Extends the shared developer options fragment and overrides only the additional-preference hook,
 * returning the TV developer options XML resource.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.developer;

import ru.valvonex.client.activity.DeveloperOptionsFragment;
import ru.valvonex.client.appivi.R;

public final class TvDeveloperOptionsFragment extends DeveloperOptionsFragment {

    @Override
    public final int getAdditionalPreferenceLayout() {
        return R.xml.tv_developer_options;
    }
}
