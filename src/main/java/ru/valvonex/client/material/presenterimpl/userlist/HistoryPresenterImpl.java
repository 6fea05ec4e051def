/*
 * Shows the viewing-history list on top of the base paging presenter. Pages are requested with
 * model message 1055, carrying the container and page number. Message 1056 delivers loaded pages
 * to putData, and message 1099 delivers removed items to removeData. Removal sends the items with
 * message 1114 and logs one history-deletion event per removed item once version info is ready.
 * Clicking an item resumes its playback, and compilation videos get titles that include the
 * episode and, where present, the season.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import android.content.res.Resources;
import android.os.Message;
import android.util.Pair;
import android.view.View;

import java.util.List;

import ru.valvonex.client.material.presenter.userlist.UserlistRepository;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootDelContentFromHistory;

public final class HistoryPresenterImpl extends BaseUserlistPresenterImpl {

    public HistoryPresenterImpl(final UserlistRepository repository) {
        super(repository);
    }

    @Override
    public String getCurrentPageGrootName() {
        return "menu_history";
    }

    @Override
    protected void removeItems(final List<IContent> itemsToRemove) {
        // One tracking event is sent per removed item, each built from the same version and
        // context values.
        sendModelMessage(1114, itemsToRemove);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                for (IContent video : itemsToRemove) {
                    GrootHelper.trackGroot(new GrootDelContentFromHistory(appVersion, versionInfo.subsite_id, mGrootContentContext));
                }
            }
        });
    }

    @Override
    protected void requestData(final PagerContainer pagerContainer, final int loadingPage) {
        // The container travels with the request so the reply can be matched by identity in
        // putData.
        sendModelMessage(1055, new Pair<PagerContainer, Integer>(pagerContainer, loadingPage));
    }

    @Override
    public String getItemTitle(final Resources res, final int position) {
        final IContent content = mPagerContainer.getItemAtPosition(position);
        // Compilation videos with seasons use the format with title, season and episode.
        // Compilation videos without seasons use title and episode. All other items use the plain
        // title.
        return content == null ? null
                :
                content.isVideoFromCompilation() && content.hasSeasons() ? res.getString(2131821354, content.getContentTitle(), content.getSeason(), content.getEpisode())
                :
                content.isVideoFromCompilation() && !content.hasSeasons() ? res.getString(2131821352, content.getContentTitle(), content.getEpisode())
                :
                content.getContentTitle();
    }

    @Override
    protected void onItemClick(final IContent content, final View view) {
        // Playback resumes with the "history" label.
        continuePlay(content, "history");
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Run first so the base resets and option and season updates still apply to history
        // messages.
        super.handleMessage(msg);

        switch (msg.what) {
            case 1099:
                removeData(msg.obj);
                break;
            case 1056:
                putData(msg.obj);
                break;
        }
        return false;
    }
}
