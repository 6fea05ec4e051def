/*
 * Keeps one CollectionUseCase per collection id, so each collection's paging state survives
 * between execute calls. execute creates a use case the first time an id is seen, using the shared
 * repository and UI thread, and then runs it with new Params. dispose stops every use case and,
 * when clearLoaded is true, also resets their state and forgets them.
 */
package ru.valvonex.client.tv.domain.usecase.content;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.content.CollectionInfo;

public final class CollectionUseCaseFactory {
    private final ContentRepository mContentRepository;
    private final UIThread mUIThread;
    private final Map<Integer, CollectionUseCase> mCollectionUseCases = new HashMap<>();

    public CollectionUseCaseFactory(ContentRepository contentRepository,
                                    UIThread uiThread) {
        mContentRepository = contentRepository;
        mUIThread = uiThread;
    }

    public void execute(DefaultObserver<CollectionInfo> observer, int collectionId, int appVersion, boolean loadMore) {
        // Ids not seen before get a new use case, which starts at page 0.
        if (mCollectionUseCases.get(collectionId) == null) {
            mCollectionUseCases.put(collectionId, new CollectionUseCase(mUIThread, mContentRepository));
        }
        mCollectionUseCases.get(collectionId).execute(
                observer,
                CollectionUseCase.Params.create(collectionId, appVersion, loadMore)
        );
    }

    public void dispose(boolean clearLoaded) {
        for (CollectionUseCase cuc : mCollectionUseCases.values()) {
            cuc.dispose();
            if (clearLoaded) {
                cuc.reset();
            }
        }
        // Without clearLoaded the map is kept, so later calls continue from the last loaded page.
        if (clearLoaded) mCollectionUseCases.clear();
    }

}
