/*
 * Fetches the first PAGE_SIZE collections for a scenario, sorted by "relevance" and filtered by
 * category, genre and an optional set of paid types. It then loads each collection's content in
 * turn and posts each collection to the view as message 1201 as soon as it is ready. After the
 * last one it sends message 1213. stop() may be called from another thread to end the loop before
 * more collections are posted.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.utils.L;

public class LoaderScenarioCollections implements Runnable {

    /**
     * Always limits the collection request to 0 through 19, whatever mPageSize is; mPageSize
     * applies only to each collection's content request.
     */
    private static final int PAGE_SIZE = 20;

    private final String mScenario;
    private final int mContCategory;
    private final int mPaidTypeIndex;
    private final int mContGenre;
    private final int mPageSize;

    /**
     * Set by stop() and volatile, so the worker thread sees the change on its next check.
     */
    private volatile boolean mIsStopped = false;

    public LoaderScenarioCollections(final String scenario,
                                     final int contCategory, final int contGenre,
                                     final int paidTypeIndex, final int pageSize) {
        mScenario = scenario;
        mContCategory = contCategory;
        mPaidTypeIndex = paidTypeIndex;
        mContGenre = contGenre;
        mPageSize = pageSize;
    }

    public LoaderScenarioCollections(final String scenario, final int contCategory, final int paidTypeIndex) {
        // Uses genre -1 and the default page size.
        this(scenario, contCategory, -1, paidTypeIndex, PAGE_SIZE);
    }

    public void stop(){
        mIsStopped = true;
    }

    @Override
    public void run() {
        try {
            ContentPaidType[] contentPaidTypes = null;
            // An index outside the table, such as -1, leaves contentPaidTypes null, which is
            // passed to both requests as is.
            if(mPaidTypeIndex >= 0 && mPaidTypeIndex < Constants.COLLECTIONS_PAID_TYPES.length){
                contentPaidTypes = Constants.COLLECTIONS_PAID_TYPES[mPaidTypeIndex];
            }
            final CollectionInfo[] collectionInfos = BaseRequester.getCollections(0, PAGE_SIZE - 1, mScenario,
                    "relevance", mContCategory, mContGenre, contentPaidTypes, Database.getInstance());
            final int categoryId;
            // Messages are keyed by category when it is 0 or above, and by genre otherwise. For
            // example, category -1 with genre 5 sends 5.
            if(mContCategory > -1){
                categoryId = mContCategory;
            } else {
                categoryId = mContGenre;
            }
            for (final CollectionInfo collection : collectionInfos) {
                // The content request gets genre and paid types but not category.
                collection.content = BaseRequester.getCollectionContent(collection.id, 0, mPageSize, mScenario,
                        "relevance", mContGenre, contentPaidTypes, Database.getInstance());
                // Checked after each content request, so a stop during a request discards that
                // collection, and 1213 is never sent.
                if(mIsStopped){
                    return;
                }
                Presenter.getInst().sendViewMessage(1201, categoryId, mPaidTypeIndex, collection);
            }
            // Sent only when the loop finishes without a stop or an exception, with a null
            // payload.
            Presenter.getInst().sendViewMessage(1213, categoryId, mPaidTypeIndex, null);
        } catch (Exception e) {
            // Also covers a null array from getCollections, since iterating over it throws
            // NullPointerException.
            Presenter.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
