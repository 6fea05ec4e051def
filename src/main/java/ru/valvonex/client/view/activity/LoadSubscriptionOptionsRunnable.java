/*
 * Loads the user's subscription options for a piece of content and sends the result to the
 * presenter's purchaser. It first builds a map of tracking parameters from the content id, the
 * version info's subsite id and the source. It then passes that map, the content data and the
 * parent content context into a purchaser callback, which LoaderUserSubscriptionOptions calls with
 * the result.
 */
package ru.valvonex.client.view.activity;

import java.util.Map;

import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.PlayerPurchaser;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;

final class LoadSubscriptionOptionsRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    private final int contentId;
    private final VersionInfo versionInfo;
    private final GrootConstants.From from;
    private final ContentData contentData;
    private final GrootContentContext parentContentContext;

    LoadSubscriptionOptionsRunnable(PlayerViewPresenterImpl presenter,
                                    int contentId,
                                    VersionInfo versionInfo,
                                    GrootConstants.From from,
                                    ContentData contentData,
                                    GrootContentContext parentContentContext) {
        this.presenter = presenter;
        this.contentId = contentId;
        this.versionInfo = versionInfo;
        this.from = from;
        this.contentData = contentData;
        this.parentContentContext = parentContentContext;
    }

    @Override
    public void run() {
        // versionInfo must not be null here, because its subsite_id is read directly.
        final Map<String, Object> groot = GrootHelper.initGrootTrackParamsMap(contentId,
                versionInfo.subsite_id,
                from);

        // The purchaser is read from the presenter when the runnable runs, so if the purchaser was
        // replaced after construction, the new one is used.
        final PlayerPurchaser purchaser = presenter.mPurchaser;
        LoaderUserSubscriptionOptions.loadSubscriptionOptions(contentId, versionInfo,
                new PlayerPurchaser.SubscriptionOptionsCallback(purchaser, contentData, parentContentContext, groot));
    }
}
