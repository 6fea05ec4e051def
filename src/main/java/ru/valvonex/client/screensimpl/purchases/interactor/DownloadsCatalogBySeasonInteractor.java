/*
 * Builds groups of offline files for the given content and keeps the latest grouping for key
 * lookups. doBusinessLogic asks OfflineFilesInteractor for the files, moves work to the
 * computation scheduler and turns each emitted file set into a Result through createResult.
 * createResult fills the scratch field mBuildingFiles by running the visitor mResultCreator over
 * every non-null file, then publishes the finished array to mFiles, which find() searches. The
 * visitor only works while createResult holds its lock and mBuildingFiles is set.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ru.valvonex.client.screens.DownloadsCatalogHelper;
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.EachVisitor;

public final class DownloadsCatalogBySeasonInteractor {
    public static final class Result {
        public final SparseArray<List<OfflineFile>> filesAtPositions;

        public Result(SparseArray<List<OfflineFile>> filesAtPositions) {
            this.filesAtPositions = filesAtPositions;
        }
    }

    public static final class Parameters {
        public IContent[] content;

        public Parameters(IContent[] content) {
            this.content = content;
        }
    }

    /**
     * Visitor run once per non-null file; it reads and writes mBuildingFiles, so it is only called
     * from createResult inside the lock.
     */
    private final EachVisitor<OfflineFile> mResultCreator;
    /**
     * Groups of the latest emission: every emission builds a fresh instance, hands it out in its
     * Result and then publishes it here for find().
     */
    private volatile SparseArray<List<OfflineFile>> mFiles = new SparseArray<>();
    /**
     * Scratch array for the build in progress; set at the start of createResult and null again
     * once the build ends.
     */
    private SparseArray<List<OfflineFile>> mBuildingFiles;

    private final OfflineFilesInteractor mOfflineFilesInteractor;

    public DownloadsCatalogBySeasonInteractor(OfflineFilesInteractor offlineFilesInteractor) {
        mResultCreator = (value, index) -> {
            // A compilation file matches a group holding any file of the same compilation and
            // season; any other file matches only a group that already holds an equal file.
            final Checker<List<OfflineFile>> alreadyExistsSeasonChecker =  files -> CollectionUtils.contains(files, value, (value.isCompilation() ? OfflineFile.OFFLINE_FILE_SAME_COMPILATION_AND_SEASON_COMPARATOR : OfflineFile.OFFLINE_FILE_EQUALS_COMPARATOR));
            final int idx = ArrayUtils.keyOfAcceptedNotNull(mBuildingFiles, alreadyExistsSeasonChecker);
            // A result of -1 means no group accepted the file; otherwise idx is the key of the
            // matching group.
            if (idx == -1) {
                DownloadsCatalogHelper.appendFileToFlattenCollection(mBuildingFiles, value);
            } else {
                DownloadsCatalogHelper.putFileToFlattenCollection(mBuildingFiles, idx, value);
            }
        };
        mOfflineFilesInteractor = offlineFilesInteractor;
    }
    public final Observable<Result> doBusinessLogic(Parameters parameters) {
        final OfflineFilesInteractor.Parameters requestOfflineFilesParams = OfflineFilesInteractor.Parameters.forContent(parameters.content);
        return mOfflineFilesInteractor.doBusinessLogic(requestOfflineFilesParams)
                .compose(RxUtils.betterErrorStackTrace())
                .observeOn(RxUtils.COMPUTATION_SCHEDULER)
                .doOnNext(RxUtils.log())
                .map(result -> createResult(result));
    }

    private Result createResult(OfflineFilesInteractor.Result offlineFiles)
    {
        final SparseArray<List<OfflineFile>> files;
        // The lock keeps overlapping emissions from sharing mBuildingFiles; without it two builds
        // could mix their files or see the field reset to null mid-build.
        synchronized (mResultCreator) {
            mBuildingFiles = new SparseArray<>();
            ArrayUtils.eachNonNull(offlineFiles.files, mResultCreator);
            files = mBuildingFiles;
            mBuildingFiles = null;
        }
        // Published only after the build is complete, so find() never searches a half-filled
        // array.
        mFiles = files;
        return new Result(files);
    }

    /**
     * Returns the group from the latest emission that holds a file whose key equals the given key;
     * before any emission it searches an empty array.
     */
    public final List<OfflineFile> find(final String key) {
        final Checker<OfflineFile> findChecker = file -> {
            final String curKey = file.getKey();
            return curKey.equals(key);
        };
        final Checker<List<OfflineFile>> checker = files -> CollectionUtils.contains(files, findChecker);
        return ArrayUtils.find(mFiles, checker);
    }
}
