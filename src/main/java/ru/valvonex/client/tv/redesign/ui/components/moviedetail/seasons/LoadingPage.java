/*
 * A placeholder season page with id -1, season id -1, tag index 0 and no season actions.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons;

import android.content.Context;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.ui.components.moviedetail.details.ActionsItemBridgeAdapter;

public final class LoadingPage extends BaseEpisodePage {
    public LoadingPage(final Context context, final BaseOnItemViewClickedListener baseOnItemViewClickedListener,
                       final ActionsItemBridgeAdapter.OnActionClickedListener onActionClickedListener) {
        super(context, -1, -1, baseOnItemViewClickedListener, onActionClickedListener, 0);
    }

    @Override
    public List<BaseAction> getSeasonActions() {
        // Returns a new empty list on each call, not null.
        return new ArrayList<>();
    }
}
