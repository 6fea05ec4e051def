/*
 * Presenter for one collection that loads its content page by page through model messages on the
 * event bus. loadItems first asks for the collection info when there is no title yet, and
 * otherwise asks for the page after LastLoadedPage. Info replies with a matching id replace the
 * stored info and start the page load. Page replies for the held instance install the items, end
 * loading and notify listeners. A card click reports a tracking event and opens the item with its
 * position-based context.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;

import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootRecommendedContentData;
import ru.valvonex.tools.EventBus;

final class CollectionPresenterImpl extends BaseCollectionPresenterImpl implements Handler.Callback {

    private CollectionInfoLoadedListener mCollectionInfoLoadedListener;
    private CollectionsLoadedListener mCollectionsLoadedListener;
    private CollectionInfo mCollectionInfo;
    private final int mCollectionPosition;
    /**
     * Set by each loadItems call and cleared only when a matching page reply arrives.
     */
    private boolean mIsLoading;

    CollectionPresenterImpl(CollectionInfo collectionInfo, int position, GrootContentContext grootContentContext) {
        super(collectionInfo.title, collectionInfo.content, false);
        this.mCollectionInfo = collectionInfo;
        this.mCollectionPosition = position;
        mGrootContentContext = grootContentContext;
    }

    @Override
    public final boolean handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1092:
                mViewModel.showMainPage$1385ff();
                break;
            case 1178:
                if (message.obj instanceof CollectionInfo) {
                    CollectionInfo collection = (CollectionInfo) message.obj;
                    // Matching is by id, since the reply is a different object. Only info that
                    // carries a title is taken further, which avoids repeating the title-less
                    // request in a loop.
                    if (collection.id == mCollectionInfo.id) {
                        mCollectionInfo = collection;
                        if (mCollectionInfo.title != null) {
                            mTitle = mCollectionInfo.title;
                            if (mCollectionInfoLoadedListener != null) {
                                mCollectionInfoLoadedListener.onCollectionInfoLoaded();
                            }
                            loadItems();
                        }
                    }
                }
                break;
            case 1206:
                // Reference comparison: after a 1178 reply replaces mCollectionInfo, page replies
                // for the old instance are ignored.
                if (message.obj == mCollectionInfo) {
                    setCollectionItems(mCollectionInfo.content);
                    mIsLoading = false;
                    fireCollectionUpdated();
                    if (mCollectionsLoadedListener != null) {
                        // The listener receives the page number that is now the last one loaded.
                        mCollectionsLoadedListener.onCollectionsLoaded(mCollectionInfo.LastLoadedPage);
                    }
                    if (mGrootContentContext != null && mGrootContentContext.content != null) {
                        // The tracking context's content id is set to the collection id after each
                        // page is loaded.
                        mGrootContentContext.content.id = mCollectionInfo.id;
                    }
                }
                break;
            case 1207:
                checkConnection();
                break;
        }
        return false;
    }

    //Load data
    @Override
    public final void onEndReached() {
        loadItems();
    }

    @Override
    public final void loadItems() {
        mIsLoading = true;
        // A null title means the info itself is not loaded yet, so request 1177 fetches it by id
        // and its reply triggers loadItems again.
        if (mCollectionInfo.title == null) {
            sendModelMessage(1177, mCollectionInfo.id);
        } else {
            // Requests the next page: with LastLoadedPage 2 the pair carries 3.
            sendModelMessage(1205,
                    new Pair<>(mCollectionInfo, mCollectionInfo.LastLoadedPage + 1));
        }
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final void setCollectionInfosListener(CollectionInfosListener collectionInfosListener) {

    }

    @Override
    public final void setCollectionsLoadedListener(CollectionsLoadedListener listener) {
        mCollectionsLoadedListener = listener;
    }

    @Override
    public final void setCollectionInfoLoadedListener(CollectionInfoLoadedListener collectionInfoLoadedListener) {
        mCollectionInfoLoadedListener = collectionInfoLoadedListener;
    }

    @Override
    public final void onItemCardClick(final int itemPosition, View sharedElementView) {
        if (mCollectionItems != null && itemPosition >= 0 && itemPosition < mCollectionItems.length) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int versionCode, VersionInfo versionInfo) {
                    boolean isSerial = mCollectionItems[itemPosition].isVideo();
                    GrootData grootData = new GrootRecommendedContentData("hydra.content.open", versionCode, versionInfo.subsite_id, mCollectionInfo.id, !isSerial, mCollectionItems[itemPosition].id, mCollectionPosition, itemPosition);
                    // When isVideo() is true the event is tracked directly; otherwise it is handed
                    // to the event bus as message 1211.
                    if (isSerial) GrootHelper.trackGroot(grootData);
                    else EventBus.getInst().sendModelMessage(1211, grootData);
                }
            });
            // The context for the opened page records the item position, isVideo() and the item
            // id.
            final GrootContentContext grootContentContext = createGrootContentContext(itemPosition, 1, mCollectionItems[itemPosition].isVideo(), mCollectionItems[itemPosition].id);
            showFilmSerialPage(mCollectionItems[itemPosition], grootContentContext, sharedElementView);
        }
    }

}
