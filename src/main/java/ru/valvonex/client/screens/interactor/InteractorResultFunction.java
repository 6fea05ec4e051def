package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screens.DownloadsCatalogHelper;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

/**
 * One Function whose behaviour is picked by classId: 0 loads a season, 1 builds download statuses,
 * 2 groups catalog files, and any other value looks up offline files. The casts of the interactor
 * and the argument must match classId, or they throw ClassCastException.
 */
public final class InteractorResultFunction
        implements Function {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Interactor interactor;
    public final /* synthetic */ Object argument;

    public /* synthetic */ InteractorResultFunction(
            Interactor interactor, Object argument, int classId) {
        this.classId = classId;
        this.interactor = interactor;
        this.argument = argument;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final java.lang.Object apply(java.lang.Object value) {
        int i = 0;
        switch (this.classId) {
            // Same request path as SeasonInfoInteractor.doBusinessLogic: fetches the season for
            // the resolved version and caches each emitted season on the interactor.
            case 0:
                VersionData versionData = (VersionData) value;
                SeasonInfoInteractor seasonInfoInteractor = (SeasonInfoInteractor) this.interactor;
                return seasonInfoInteractor.mContentRepository.getSeasonInfo(versionData.first, (Integer) this.argument)
                        .doOnNext(new InteractorStateConsumer(seasonInfoInteractor, 0));
            case 1:
                DownloadProgressInteractor downloadProgressInteractor = (DownloadProgressInteractor) this.interactor;
                DownloadProgressInteractor.Parameters parameters = (DownloadProgressInteractor.Parameters) this.argument;
                OfflineFilesInteractor.Result result = (OfflineFilesInteractor.Result) value;
                downloadProgressInteractor.getClass();
                IContent[] iContentArr = parameters.content;
                ArrayList arrayList = new ArrayList();
                // Folding gives one status per compilation set, built from a single representative
                // file. Iteration happens under the set's own monitor, so code locking the same
                // object cannot change it mid-loop.
                if (downloadProgressInteractor.mFoldCompilations) {
                    synchronized (downloadProgressInteractor.mByUniqueCompilation) {
                        Iterator it = downloadProgressInteractor.mByUniqueCompilation.iterator();
                        while (it.hasNext()) {
                            Set set = (Set) it.next();
                            if (set.size() == 1) {
                                arrayList.add(downloadProgressInteractor.getStatusOrCreateFromFile((OfflineFile) set.iterator().next(), null));
                            } else {
                                Iterator it2 = set.iterator();
                                OfflineFile offlineFile = null;
                                OfflineFile offlineFile2 = null;
                                OfflineFile offlineFile3 = null;
                                OfflineFile offlineFile4 = null;
                                OfflineFile offlineFile5 = null;
                                // Picks a representative, with later files winning within each
                                // category. An errored file stops the scan and wins. After that
                                // come the last file with progress above 0, the last one neither
                                // paused nor downloaded, the last paused one, and the last
                                // downloaded one.
                                while (true) {
                                    if (!it2.hasNext()) {
                                        // Reaching the end resets this to null, so a non-null
                                        // value after the loop always means an errored file was
                                        // found.
                                        offlineFile5 = null;
                                        break;
                                    }
                                    offlineFile5 = (OfflineFile) it2.next();
                                    if (offlineFile5.isError) {
                                        break;
                                    }
                                    if (offlineFile5.downloadProgress > 0) {
                                        offlineFile3 = offlineFile5;
                                    }
                                    if (!offlineFile5.isPaused && !offlineFile5.isDownloaded) {
                                        offlineFile2 = offlineFile5;
                                    }
                                    if (offlineFile5.isPaused) {
                                        offlineFile4 = offlineFile5;
                                    }
                                    if (offlineFile5.isDownloaded) {
                                        offlineFile = offlineFile5;
                                    }
                                }
                                if (offlineFile5 != null) {
                                    offlineFile2 = offlineFile5;
                                } else if (offlineFile3 == null) {
                                    if (offlineFile2 == null) {
                                        if (offlineFile4 != null) {
                                            offlineFile2 = offlineFile4;
                                        } else {
                                            // Every file is paused, downloaded or neither, so this
                                            // is null only when the set is empty.
                                            Assert.assertNotNull("at least one file must be present", offlineFile);
                                            offlineFile2 = offlineFile;
                                        }
                                    }
                                } else {
                                    offlineFile2 = offlineFile3;
                                }
                                arrayList.add(downloadProgressInteractor.getStatusOrCreateFromFile(offlineFile2, null));
                            }
                        }
                    }
                } else {
                    // No contents were given, so there is one status per non-null file, paired
                    // with the content mapped to its key, which may be null.
                    if (iContentArr == null) {
                        OfflineFile[] offlineFileArr = result.files;
                        if (offlineFileArr != null) {
                            int length = offlineFileArr.length;
                            while (i < length) {
                                OfflineFile offlineFile6 = offlineFileArr[i];
                                if (offlineFile6 != null) {
                                    arrayList.add(downloadProgressInteractor.getStatusOrCreateFromFile(offlineFile6, (IContent) downloadProgressInteractor.mKeyToContents.get(offlineFile6.getKey())));
                                }
                                i++;
                            }
                        }
                    } else {
                        // contentFileIndexes[i] is the slot of content i's first file, so a season
                        // contributes only its first slot here. An empty slot falls back to a
                        // direct catalog lookup by the content's key.
                        OfflineFile[] offlineFileArr2 = result.files;
                        int[] iArr = result.contentFileIndexes;
                        int length2 = iContentArr.length;
                        while (i < length2) {
                            int i2 = iArr[i];
                            IContent iContent2 = iContentArr[i];
                            OfflineFile offlineFile7 = offlineFileArr2[i2];
                            if (offlineFile7 == null) {
                                offlineFile7 = downloadProgressInteractor.mOfflineFilesInteractor.mOfflineCatalog.get(OfflineFile.getKey(iContent2));
                            }
                            arrayList.add(downloadProgressInteractor.getStatusOrCreateFromFile(offlineFile7, iContent2));
                            i++;
                        }
                    }
                }
                return arrayList;
            case 2:
                DownloadsCatalogInteractor downloadsCatalogInteractor = (DownloadsCatalogInteractor) this.interactor;
                DownloadsCatalogInteractor.Parameters parameters2 = (DownloadsCatalogInteractor.Parameters) this.argument;
                OfflineFilesInteractor.Result result2 = (OfflineFilesInteractor.Result) value;
                downloadsCatalogInteractor.getClass();
                // For a serial, this compilation's files are grouped by season into lists sorted
                // by episode.
                if (parameters2.isSerial) {
                    int compilationId = parameters2.compilationId;
                    HashMap hashMap = new HashMap();
                    OfflineFile[] offlineFileArr3 = result2.files;
                    int length3 = offlineFileArr3.length;
                    while (i < length3) {
                        OfflineFile offlineFile8 = offlineFileArr3[i];
                        if (offlineFile8.compilation == compilationId) {
                            int season = offlineFile8.season;
                            // Files with no season number are bucketed by 20 episodes. Episodes 1
                            // to 20 go to 0 and 21 to 40 go to 1; episode 45 gives (45 - 1) / 20 =
                            // 2.
                            if (season == -1) {
                                season = (offlineFile8.episode - 1) / 20;
                            }
                            List list = (List) hashMap.get(season);
                            if (list == null) {
                                list = new ArrayList();
                                hashMap.put(season, list);
                            }
                            // An equal file already in the list is replaced rather than added
                            // twice, so the latest object wins. The list is re-sorted after every
                            // insert.
                            int indexOf = list.indexOf(offlineFile8);
                            if (indexOf < 0) {
                                list.add(offlineFile8);
                            } else {
                                list.set(indexOf, offlineFile8);
                            }
                            Collections.sort(list, DownloadsCatalogHelper.BY_EPISODE_COMPARATOR);
                        }
                        i++;
                    }
                    Integer[] tabPositions = (Integer[]) hashMap.keySet().toArray(ArrayUtils.EMPTY_INTEGER_ARRAY);
                    DownloadsCatalogInteractor.Result result3 = new DownloadsCatalogInteractor.Result(hashMap, tabPositions);
                    // The previous tab positions are saved before the overwrite; swapping these
                    // two lines would leave both fields holding the new array.
                    downloadsCatalogInteractor.mTabPositionsPrev = downloadsCatalogInteractor.mTabPosToItemPos;
                    downloadsCatalogInteractor.mTabPosToItemPos = tabPositions;
                    downloadsCatalogInteractor.mItemPosToFiles = hashMap;
                    downloadsCatalogInteractor.mResult = result3;
                    return result3;
                }
                // For a non-serial, each file joins the group whose key the predicate accepts, or
                // it starts a new group.
                HashMap hashMap2 = new HashMap();
                for (OfflineFile offlineFile9 : result2.files) {
                    int intValue = ((Integer) CollectionUtils.keyOfAcceptedOrDefault(hashMap2, new DownloadsCatalogChecker(offlineFile9, 0))).intValue();
                    // -1 means no group accepted the file. A new group is keyed by the current
                    // size, so keys run from 0 to n-1 with no gaps; the assert checks that slot is
                    // free.
                    if (intValue == -1) {
                        Assert.assertNotNull(offlineFile9);
                        int size = hashMap2.size();
                        Assert.assertEquals((java.lang.Object) null, hashMap2.get(Integer.valueOf(size)));
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(offlineFile9);
                        hashMap2.put(Integer.valueOf(size), arrayList2);
                    } else {
                        Assert.assertNotNull(offlineFile9);
                        List list2 = (List) hashMap2.get(Integer.valueOf(intValue));
                        if (list2 != null) {
                            int indexOf2 = list2.indexOf(offlineFile9);
                            // Compilation files may be added to a group. Any other file must
                            // already be in it and is only replaced in place.
                            if (offlineFile9.isCompilation()) {
                                if (indexOf2 < 0) {
                                    list2.add(offlineFile9);
                                } else {
                                    list2.set(indexOf2, offlineFile9);
                                }
                            } else {
                                Assert.assertTrue(indexOf2 >= 0);
                                list2.set(indexOf2, offlineFile9);
                            }
                        }
                    }
                }
                DownloadsCatalogInteractor.Result result4 = new DownloadsCatalogInteractor.Result(hashMap2, null);
                // The key-to-position cache is cleared because group positions were rebuilt from
                // scratch.
                downloadsCatalogInteractor.mKeyToPosCache.clear();
                downloadsCatalogInteractor.mItemPosToFiles = hashMap2;
                downloadsCatalogInteractor.mResult = result4;
                return result4;
            default:
                // Collects offline files for the requested contents. contentFileIndexes maps each
                // content to its first slot in files.
                OfflineFilesInteractor offlineFilesInteractor = (OfflineFilesInteractor) this.interactor;
                OfflineFilesInteractor.Parameters parameters3 = (OfflineFilesInteractor.Parameters) this.argument;
                offlineFilesInteractor.getClass();
                IContent[] iContentArr2 = parameters3.content;
                // Null content means every catalog file, sorted by TIMESTAMP_COMPARATOR and passed
                // through the kids filter. The index array is then empty because length4 is 0.
                int length4 = iContentArr2 == null ? 0 : iContentArr2.length;
                int[] iArr2 = new int[length4];
                OfflineCatalogManager offlineCatalogManager2 = offlineFilesInteractor.mOfflineCatalog;
                OfflineFile[] offlineFileArr4 = null;
                if (iContentArr2 == null) {
                    List<OfflineFile> allOfflineFiles = offlineCatalogManager2.getAllOfflineFiles();
                    Collections.sort(allOfflineFiles, OfflineUtils.TIMESTAMP_COMPARATOR);
                    offlineFileArr4 = offlineFilesInteractor.filterKidsDownloads((OfflineFile[]) ArrayUtils.toArray(OfflineFile.class, allOfflineFiles));
                    for (int i5 = 0; i5 < length4; i5++) {
                        iArr2[i5] = i5;
                    }
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    boolean onlyPlainContent = true;
                    int i6 = 0;
                    for (int i7 = 0; i7 < iContentArr2.length; i7++) {
                        // Records where the files of content i7 begin. For example, a film, then a
                        // season with 3 episodes, then a film give indexes [0, 1, 4] and 5 files.
                        iArr2[i7] = i6;
                        IContent iContent3 = iContentArr2[i7];
                        if (iContent3 instanceof PurchasedSeason) {
                            ((Content) iContent3).getClass();
                            List<OfflineFile> allEpisodesFromSeason = offlineCatalogManager2.getAllEpisodesFromSeason(-1, ((PurchasedSeason) iContent3).season);
                            if (CollectionUtils.notEmpty(allEpisodesFromSeason)) {
                                arrayList3.addAll(allEpisodesFromSeason);
                                i6 += allEpisodesFromSeason.size();
                            } else {
                                // A season with no episodes still takes one null slot, so the
                                // indexes of later contents stay aligned.
                                arrayList3.add(null);
                                i6++;
                            }
                            onlyPlainContent = false;
                        } else {
                            arrayList3.add(offlineCatalogManager2.get(OfflineFile.getKey(iContent3)));
                            i6++;
                        }
                    }
                    offlineFileArr4 = (OfflineFile[]) ArrayUtils.toArray(OfflineFile.class, arrayList3);
                    offlineFilesInteractor.filterKidsDownloads(offlineFileArr4);
                    // Counts are checked only when no season was expanded, because seasons can add
                    // more files than contents.
                    if (offlineFileArr4 != null && onlyPlainContent) {
                        Assert.assertEquals("Offline files count must be equals to input contents count", iContentArr2.length, offlineFileArr4.length);
                    }
                }
                // A null file array becomes an empty result rather than null, so consumers always
                // receive arrays.
                if (offlineFileArr4 != null) {
                    return new OfflineFilesInteractor.Result(offlineFileArr4, iArr2);
                }
                return new OfflineFilesInteractor.Result(OfflineFile.EMPTY_OFFLINE_FILES, new int[0]);
        }
    }
}
