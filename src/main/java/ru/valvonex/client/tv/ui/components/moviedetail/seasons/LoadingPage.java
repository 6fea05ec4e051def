/*
 * A placeholder episode page that passes -1 as both the season number and the season id, and 0 as
 * the selected position, to BaseEpisodePage. It reports a new empty action list rather than null,
 * so callers of getSeasonActions get no actions from it.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.content.Context;

import androidx.leanback.widget.BaseOnItemViewClickedListener;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter;

public class LoadingPage extends BaseEpisodePage {

    public LoadingPage(Context context, BaseOnItemViewClickedListener itemClickListener,
                       ActionsItemBridgeAdapter.OnActionClickedListener actionClickListener) {
        super(context, -1, -1, itemClickListener, actionClickListener, 0);
    }

    @Override
    public final List getSeasonActions() {
        return new ArrayList<>();
    }
}
