/*
 * Builds the downloads catalog by loading offline files, grouping them by item position and
 * mapping screen tab positions to those item positions, so that selections and file keys can be
 * resolved. doBusinessLogic loads once per subscription and again on every mCheckSubj signal, and
 * re-emits the stored mResult on mPassResultSubj signals. removeFiles prunes the grouping,
 * re-emits the current result, delegates deletion, then clears state and triggers a reload.
 * mIsInRemovingState holds back load results during that sequence. Key lookups go through
 * mKeyToPosCache, which is emptied whenever positions may go stale.
 */
package ru.valvonex.client.screens.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.IntArray;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;

@BasePresenterScope
public class DownloadsCatalogInteractor implements Interactor<DownloadsCatalogInteractor.Result, DownloadsCatalogInteractor.Parameters> {
	/**
	 * mTabPosToItemPos[tab] is the item position shown at that tab, with -1 meaning none.
	 * mTabPositionsPrev holds an earlier mapping that findTabPosAndFilePos falls back to.
	 */
	public volatile Integer[] mTabPosToItemPos, mTabPositionsPrev;
	public volatile Result                                      mResult;

	//key - item position, value - offline files of that item
    public volatile HashMap<Integer, List<OfflineFile>> mItemPosToFiles = new HashMap<>();

	/**
	 * A signal on mPassResultSubj re-emits mResult without loading, and a signal on mCheckSubj
	 * reruns the load with the same parameters.
	 */
	public final BehaviorSubject<Object> mPassResultSubj = BehaviorSubject.create();
	public final BehaviorSubject<Object> mCheckSubj      = BehaviorSubject.create();

    /**
     * Both counters are handed to every offline-files load, so their values carry over between
     * reloads.
     */
    public final AtomicLong mFilesThrottler1 = new AtomicLong();
    public final AtomicLong mFilesThrottler2 = new AtomicLong();
    public final OfflineFilesInteractor mOfflineFilesInteractor;
	public volatile boolean                     mIsInRemovingState    = false;

	@Inject
	public DownloadsCatalogInteractor(final OfflineFilesInteractor offlineFilesInteractor) {
		mOfflineFilesInteractor = offlineFilesInteractor;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Observable<Result> doBusinessLogic(final Parameters params) {
		// mCheckSubj is a BehaviorSubject, so after an earlier check signal a new subscriber also
		// receives its replay, which is a second trigger besides this callable.
		Observable<Object> fromMain = Observable.fromCallable(() -> params);

		final Observable<Parameters> fromCheck = mCheckSubj.map(o -> params);

		fromMain = Observable.merge(fromMain, fromCheck);

		// switchMap drops a load still running when a newer trigger arrives, so only the newest
		// load's files reach the result mapping.
		fromMain = fromMain.switchMap(new DownloadsCatalogLoadSteps(this, 0));

		fromMain = Observable.merge(fromMain, fromMain);

		fromMain = fromMain.filter(new DownloadsCatalogStateFilter(this, 0));

        Observable<Result> fromQuery = fromMain.map(new InteractorResultFunction(this,params,2));

		// This branch emits only once mResult is set, so a signal that arrives before the first
		// result is ignored.
		fromQuery = Observable.merge(fromQuery, mPassResultSubj.filter(new DownloadsCatalogStateFilter(this, 1))
				.map(new DownloadsCatalogLoadSteps(this, 1)));

		return fromQuery;
	}

	public void clearResult() {
		mTabPositionsPrev = null;
		mTabPosToItemPos = null;
        mItemPosToFiles = new HashMap<>();
		mResult = null;
        mKeyToPosCache.clear();
    }

    /**
     * The files at the checked positions of each tab (getByTabPosition) are removed as
     * removeFiles(List) does. Positions of -1 and positions without a file are skipped.
     */
    public void removeFiles(final IntArray[] checkedByTab) {
        final List<OfflineFile> files = new ArrayList<>();
        if (checkedByTab != null) {
            for (int tab = 0; tab < checkedByTab.length; tab++) {
                final IntArray checked = checkedByTab[tab];
                if (checked != null && checked.values != null) {
                    for (final int position : checked.values) {
                        final OfflineFile file = position == -1 ? null : getByTabPosition(tab, position);
                        if (file != null) {
                            files.add(file);
                        }
                    }
                }
            }
        }
        removeFiles(files);
    }

    /**
     * The files leave the catalog (a row left with no file is dropped) and are removed; the
     * catalog then reloads. The downloads catalogs' deletes go through here.
     */
    public void removeFiles(final List<OfflineFile> files) {
        // The flag is raised before the grouping changes and lowered before the reload trigger.
        // Loads that finish mid-removal are dropped, while the reload's results pass.
        mIsInRemovingState = true;
        final java.util.Iterator<Map.Entry<Integer, List<OfflineFile>>> rows = mItemPosToFiles.entrySet().iterator();
        while (rows.hasNext()) {
            final Map.Entry<Integer, List<OfflineFile>> row = rows.next();
            // Each row is pruned on a copy using OfflineFile equality. For example, row 3 holding
            // [a, b] becomes [a] when the files are [b], and the row is removed when the files are
            // [a, b].
            final List<OfflineFile> left = new ArrayList<>(row.getValue());
            left.removeAll(files);
            if (left.isEmpty()) {
                rows.remove();
            } else {
                row.setValue(left);
            }
        }
        // Cached tab and file positions no longer hold once rows shrink.
        mKeyToPosCache.clear();
        // This is emitted while mResult is still set, so the current result passes the filter
        // before clearResult sets it to null.
        mPassResultSubj.onNext(RxUtils.IGNORED);
        mOfflineFilesInteractor.removeFiles(files);
        mIsInRemovingState = false;
        clearResult();
        mCheckSubj.onNext(RxUtils.IGNORED);
    }

    /**
     * Returns the live list stored for the item, or null if that item position has no row.
     */
    public List<OfflineFile> getByItemPosition(int itemPos){
        return mItemPosToFiles.get(itemPos);
    }

    public OfflineFile getByTabPosition(int tabPos, int filePos){
        // For example, with mTabPosToItemPos {4, -1, 9}, tab 2 with file 0 gives the first file of
        // row 9, while tab 1 gives null.
        Integer itemPos = ArrayUtils.get(tabPos, mTabPosToItemPos);
        if(itemPos != null && itemPos != -1){
            List<OfflineFile> files = mItemPosToFiles.get(itemPos);
            return CollectionUtils.get(filePos, files);
        }
        return null;
    }

    /**
     * Returns the first file of the item shown at the given tab position.
     */
    public OfflineFile getItemsFirstFileByTabs(int tabPosition) {
        OfflineFile result = null;
        Integer itemPos = ArrayUtils.get(tabPosition, mTabPosToItemPos);
        if(itemPos != null){
            List<OfflineFile> files = mItemPosToFiles.get(itemPos);
            if(files != null && !files.isEmpty()){
                result = files.get(0);
            }
        }
        return result;
    }

    public final ConcurrentHashMap<String, int[]> mKeyToPosCache = new ConcurrentHashMap<>();

	/**
	 * Resolves a file key to {tabPos, filePos}, trying mKeyToPosCache first. The scan stops at the
	 * first row holding the key, in HashMap order. For example, the key in row 7 at index 1 with
	 * mTabPosToItemPos {5, 7} gives {1, 1}, which is then cached. If neither mapping contains the
	 * row, the method logs and returns null without caching.
	 */
	public int[] findTabPosAndFilePos(String offlineFileKey) {
		int[] offsets = mKeyToPosCache.get(offlineFileKey);
		if(offsets != null){
			return offsets;
		}

		for (Map.Entry<Integer, List<OfflineFile>> entry : mItemPosToFiles.entrySet()) {
			//key - positions in model for every value - offline files with the key!
			final Integer itemPos = entry.getKey();
			final List<OfflineFile> files = entry.getValue();
			if (files != null) {
				for (int filePosInfo = 0; filePosInfo < files.size(); filePosInfo++) {
					if (files.get(filePosInfo).getKey().equals(offlineFileKey)) {
						int tabPos = ArrayUtils.indexOf(mTabPosToItemPos, itemPos);
						//fall back to the previous tab positions
						if (tabPos == -1) {
							tabPos = ArrayUtils.indexOf(mTabPositionsPrev, itemPos);
						}
						if (tabPos != -1) {
							int[] tabAndFilePos = {tabPos, filePosInfo};
							mKeyToPosCache.put(offlineFileKey, tabAndFilePos);
							return tabAndFilePos;
						}else{
							L.l4("offlineFile key present but tab pos not found", itemPos, filePosInfo, offlineFileKey, mTabPosToItemPos, mTabPositionsPrev);
							return null;
						}
					}
				}
			}
		}
		return null;
	}

	public int findTabPosByKey(String key) {
		int[] indexes = mKeyToPosCache.get(key);
		if(indexes != null){
			return indexes[0];
		}
		// On a cache miss the test is nested: the inner checker compares a file's key, and the
		// outer checker accepts a row whose list holds such a file. The value returned is that
		// row's key in mItemPosToFiles.
		final Checker filePredicate = new DownloadsCatalogChecker(key,3);
		final Checker listPredicate = new DownloadsCatalogChecker(filePredicate,2);
        //key - positions in model
		// Raw: the helper is typed for maps whose keys and values share one type.
		return (Integer) CollectionUtils.keyOfAcceptedOrDefault((HashMap) mItemPosToFiles, listPredicate);
	}

	/**
	 * all() leaves isSerial false and compilationId 0, and serial(id) sets both fields.
	 */
	public static final class Parameters {
		public boolean isSerial;
		public int compilationId;

		private Parameters() {}

		public static Parameters all() {
			final Parameters p = new Parameters();
			return p;
		}

		public static Parameters serial(final int compilationId) {
			final Parameters p = new Parameters();
			p.isSerial = true;
			p.compilationId = compilationId;
			return p;
		}
	}

	public static class Result {
		public final SparseArray<List<OfflineFile>> filesAtPositions;//mItemPos+listFiles
		public final Integer[] tabPosToItemPos;

		//filesPositions - pos is key, value its list!
		public Result(final Map<Integer, List<OfflineFile>> filesPositions, Integer[] infoToViewPositions) {
            // Entries are appended in the map's iteration order. The lists are shared rather than
            // copied, and the tab array is kept as passed.
            filesAtPositions = new SparseArray<>();
			for (Map.Entry<Integer, List<OfflineFile>> entry : filesPositions.entrySet()) {
                filesAtPositions.append(entry.getKey(), entry.getValue());
			}
			tabPosToItemPos = infoToViewPositions;
		}

		@Override
		public String toString() {
			return "Result{" +
					"filesAtPositions=" + filesAtPositions +
					'}';
		}
	}
}
