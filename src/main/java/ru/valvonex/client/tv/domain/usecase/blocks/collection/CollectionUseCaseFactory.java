/*
 * Holds the repository, runner and UI thread, along with a map from collection id to
 * CollectionUseCase, so a caller can dispose every tracked use case at once.
 */
package ru.valvonex.client.tv.domain.usecase.blocks.collection;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

public final class CollectionUseCaseFactory {

    public final ContentRepository mContentRepository;
    public final VersionInfoProvider.Runner mRunner;
    public final UIThread mUIThread;

    public final Map<Integer, CollectionUseCase> mCollectionUseCases = new HashMap<>();

    public CollectionUseCaseFactory(ContentRepository contentRepository, VersionInfoProvider.Runner runner, UIThread uiThread) {
        this.mContentRepository = contentRepository;
        this.mRunner = runner;
        this.mUIThread = uiThread;
    }

    /**
     * Each use case is disposed, and with resetViewState its paging is also reset and the map is
     * emptied. Without it, entries and their loaded pages stay for reuse.
     */
    public final void dispose(boolean resetViewState) {
        for (CollectionUseCase collectionUseCase : mCollectionUseCases.values()) {
            collectionUseCase.dispose();
            if (resetViewState) {
                collectionUseCase.reset();
            }
        }
        if (resetViewState) mCollectionUseCases.clear();
    }
}
