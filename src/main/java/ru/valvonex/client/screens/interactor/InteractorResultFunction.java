/*
 * Implements one RxJava Function whose behaviour is picked by classId. Id 0 fetches season info
 * for the current version. Id 1 turns an offline-files result into download statuses. Id 2 groups
 * catalog files for the downloads screen. Every other id looks up offline files for the requested
 * content. The interactor and argument captured at construction are cast to the types each branch
 * expects, so classId, interactor and argument must agree or apply throws ClassCastException. The
 * default branch builds the OfflineFilesInteractor.Result type that branches 1 and 2 take as
 * input. Branch 2 also writes its grouping into fields of its interactor.
 */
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

public final class InteractorResultFunction
        implements Function {
    /**
     * Selects the case in apply: 0, 1 and 2 have their own cases, and every other value runs the
     * default case.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Interactor interactor;
    /**
     * Per-case input: an Integer season number for 0, and a Parameters object of the matching
     * interactor for 1, 2 and the default case.
     */
    public final /* synthetic */ Object argument;

    public /* synthetic */ InteractorResultFunction(
            Interactor interactor, Object argument, int classId) {
        this.classId = classId;
        this.interactor = interactor;
        this.argument = argument;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final java.lang.Object apply(java.lang.Object value) {
        // Index for the array loops of cases 1 and 2; only one case runs per call, so starting at
        // 0 here is enough.
        int i = 0;
        switch (this.classId) {
            case 0:
                VersionData versionData = (VersionData) value;
                SeasonInfoInteractor seasonInfoInteractor = (SeasonInfoInteractor) this.interactor;
                // Uses the first element of the version data and the captured season number, and
                // caches each emitted season on the interactor through InteractorStateConsumer id
                // 0 before it reaches downstream.
                return seasonInfoInteractor.mContentRepository.getSeasonInfo(versionData.first, (Integer) this.argument)
                        .doOnNext(new InteractorStateConsumer(seasonInfoInteractor, 0));
            case 1:
                DownloadProgressInteractor downloadProgressInteractor = (DownloadProgressInteractor) this.interactor;
                DownloadProgressInteractor.Parameters parameters = (DownloadProgressInteractor.Parameters) this.argument;
                OfflineFilesInteractor.Result result = (OfflineFilesInteractor.Result) value;
                // Dereferences the interactor so that a null one fails here with
                // NullPointerException.
                downloadProgressInteractor.getClass();
                IContent[] contents = parameters.content;
                ArrayList statuses = new ArrayList();
                // In folded mode, one status is produced per compilation set in
                // mByUniqueCompilation and the incoming result is not read.
                if (downloadProgressInteractor.mFoldCompilations) {
                    // Iterates the shared set collection only while holding its monitor.
                    synchronized (downloadProgressInteractor.mByUniqueCompilation) {
                        Iterator it = downloadProgressInteractor.mByUniqueCompilation.iterator();
                        while (it.hasNext()) {
                            Set compilationFiles = (Set) it.next();
                            // A compilation with a single file needs no choice of representative.
                            if (compilationFiles.size() == 1) {
                                statuses.add(downloadProgressInteractor.getStatusOrCreateFromFile((OfflineFile) compilationFiles.iterator().next(), null));
                            } else {
                                Iterator fileIterator = compilationFiles.iterator();
                                OfflineFile lastDownloaded = null;
                                OfflineFile representative = null;
                                OfflineFile lastWithProgress = null;
                                OfflineFile lastPaused = null;
                                OfflineFile current = null;
                                // Scans the set, remembering the last file with progress, the last
                                // active file (neither paused nor downloaded), the last paused
                                // file and the last downloaded file. An errored file stops the
                                // scan and stays in current.
                                while (true) {
                                    if (!fileIterator.hasNext()) {
                                        // Reaching the end clears current, so a non-null current
                                        // after the loop always means an errored file was found.
                                        current = null;
                                        break;
                                    }
                                    current = (OfflineFile) fileIterator.next();
                                    if (current.isError) {
                                        break;
                                    }
                                    if (current.downloadProgress > 0) {
                                        lastWithProgress = current;
                                    }
                                    if (!current.isPaused && !current.isDownloaded) {
                                        representative = current;
                                    }
                                    if (current.isPaused) {
                                        lastPaused = current;
                                    }
                                    if (current.isDownloaded) {
                                        lastDownloaded = current;
                                    }
                                }
                                // Choice order is errored, then last with progress, then last
                                // active, then last paused, then last downloaded. Example: a
                                // paused file and an active file, both at progress 0, give the
                                // active one; if the paused one had progress 40, it would be
                                // chosen instead.
                                if (current != null) {
                                    representative = current;
                                } else if (lastWithProgress == null) {
                                    if (representative == null) {
                                        if (lastPaused != null) {
                                            representative = lastPaused;
                                        } else {
                                            // Every non-errored file is active, paused or
                                            // downloaded, so reaching here with a non-empty set
                                            // leaves lastDownloaded set.
                                            Assert.assertNotNull("at least one file must be present", lastDownloaded);
                                            representative = lastDownloaded;
                                        }
                                    }
                                } else {
                                    representative = lastWithProgress;
                                }
                                statuses.add(downloadProgressInteractor.getStatusOrCreateFromFile(representative, null));
                            }
                        }
                    }
                } else {
                    // Without requested content, each non-null result file gets a status, with its
                    // content looked up by file key in mKeyToContents.
                    if (contents == null) {
                        OfflineFile[] files = result.files;
                        if (files != null) {
                            int length = files.length;
                            while (i < length) {
                                OfflineFile file = files[i];
                                if (file != null) {
                                    statuses.add(downloadProgressInteractor.getStatusOrCreateFromFile(file, downloadProgressInteractor.mKeyToContents.get(file.getKey())));
                                }
                                i++;
                            }
                        }
                    } else {
                        // With requested content, each content takes the file at its first slot.
                        // contentFileIndexes comes from the default case, so a season uses its
                        // first episode or its null placeholder.
                        OfflineFile[] resultFiles = result.files;
                        int[] contentFileIndexes = result.contentFileIndexes;
                        int contentCount = contents.length;
                        while (i < contentCount) {
                            int firstSlot = contentFileIndexes[i];
                            IContent content = contents[i];
                            OfflineFile firstFile = resultFiles[firstSlot];
                            // A null slot falls back to a direct catalog lookup by the content
                            // key, which can still yield null.
                            if (firstFile == null) {
                                firstFile = downloadProgressInteractor.mOfflineFilesInteractor.mOfflineCatalog.get(OfflineFile.getKey(content));
                            }
                            statuses.add(downloadProgressInteractor.getStatusOrCreateFromFile(firstFile, content));
                            i++;
                        }
                    }
                }
                return statuses;
            case 2:
                DownloadsCatalogInteractor downloadsCatalogInteractor = (DownloadsCatalogInteractor) this.interactor;
                DownloadsCatalogInteractor.Parameters catalogParameters = (DownloadsCatalogInteractor.Parameters) this.argument;
                OfflineFilesInteractor.Result filesResult = (OfflineFilesInteractor.Result) value;
                downloadsCatalogInteractor.getClass();
                // Serial mode keeps only the files of the requested compilation and buckets them
                // by season key, one tab per key.
                if (catalogParameters.isSerial) {
                    int compilationId = catalogParameters.compilationId;
                    HashMap seasonToFiles = new HashMap();
                    OfflineFile[] catalogFiles = filesResult.files;
                    int catalogFileCount = catalogFiles.length;
                    while (i < catalogFileCount) {
                        OfflineFile catalogFile = catalogFiles[i];
                        if (catalogFile.compilation == compilationId) {
                            int season = catalogFile.season;
                            // Files without a season are bucketed in blocks of 20 episodes:
                            // episodes 1 to 20 give 0, and episode 45 gives (45 - 1) / 20 = 2.
                            if (season == -1) {
                                season = (catalogFile.episode - 1) / 20;
                            }
                            List seasonFiles = (List) seasonToFiles.get(season);
                            if (seasonFiles == null) {
                                seasonFiles = new ArrayList();
                                seasonToFiles.put(season, seasonFiles);
                            }
                            // indexOf uses OfflineFile equality, so an equal file already in the
                            // bucket is replaced by this instance rather than added twice.
                            int fileIndex = seasonFiles.indexOf(catalogFile);
                            if (fileIndex < 0) {
                                seasonFiles.add(catalogFile);
                            } else {
                                seasonFiles.set(fileIndex, catalogFile);
                            }
                            // Sorting after each insertion keeps every bucket in episode order.
                            Collections.sort(seasonFiles, DownloadsCatalogHelper.BY_EPISODE_COMPARATOR);
                        }
                        i++;
                    }
                    // Tab positions are the season keys in the HashMap's iteration order.
                    Integer[] tabPositions = (Integer[]) seasonToFiles.keySet().toArray(ArrayUtils.EMPTY_INTEGER_ARRAY);
                    DownloadsCatalogInteractor.Result serialResult = new DownloadsCatalogInteractor.Result(seasonToFiles, tabPositions);
                    // Keeps the previous tab array before replacing it with the new one.
                    downloadsCatalogInteractor.mTabPositionsPrev = downloadsCatalogInteractor.mTabPosToItemPos;
                    downloadsCatalogInteractor.mTabPosToItemPos = tabPositions;
                    downloadsCatalogInteractor.mItemPosToFiles = seasonToFiles;
                    downloadsCatalogInteractor.mResult = serialResult;
                    return serialResult;
                }
                // Non-serial mode builds numbered groups keyed 0, 1, 2 and so on, in the order
                // groups are first opened.
                HashMap groups = new HashMap();
                for (OfflineFile groupFile : filesResult.files) {
                    // Asks DownloadsCatalogChecker mode 0 which existing group accepts this file;
                    // -1 is the default key used when none does.
                    int groupKey = ((Integer) CollectionUtils.keyOfAcceptedOrDefault(groups, new DownloadsCatalogChecker(groupFile, 0))).intValue();
                    if (groupKey == -1) {
                        Assert.assertNotNull(groupFile);
                        // A new group takes the key equal to the current group count; the
                        // assertion checks that this key is still free.
                        int size = groups.size();
                        Assert.assertEquals((java.lang.Object) null, groups.get(Integer.valueOf(size)));
                        ArrayList newGroup = new ArrayList();
                        newGroup.add(groupFile);
                        groups.put(Integer.valueOf(size), newGroup);
                    } else {
                        Assert.assertNotNull(groupFile);
                        List group = (List) groups.get(Integer.valueOf(groupKey));
                        if (group != null) {
                            int groupFileIndex = group.indexOf(groupFile);
                            // A compilation file may join or refresh an existing group. A
                            // non-compilation file accepted by a group must already be in it and
                            // is only replaced by the newer instance.
                            if (groupFile.isCompilation()) {
                                if (groupFileIndex < 0) {
                                    group.add(groupFile);
                                } else {
                                    group.set(groupFileIndex, groupFile);
                                }
                            } else {
                                Assert.assertTrue(groupFileIndex >= 0);
                                group.set(groupFileIndex, groupFile);
                            }
                        }
                    }
                }
                DownloadsCatalogInteractor.Result groupedResult = new DownloadsCatalogInteractor.Result(groups, null);
                // Clears mKeyToPosCache so that no position from the previous grouping is reused.
                downloadsCatalogInteractor.mKeyToPosCache.clear();
                downloadsCatalogInteractor.mItemPosToFiles = groups;
                downloadsCatalogInteractor.mResult = groupedResult;
                return groupedResult;
            default:
                OfflineFilesInteractor offlineFilesInteractor = (OfflineFilesInteractor) this.interactor;
                OfflineFilesInteractor.Parameters filesParameters = (OfflineFilesInteractor.Parameters) this.argument;
                offlineFilesInteractor.getClass();
                IContent[] requestedContents = filesParameters.content;
                // Null content means every catalog file, sorted by TIMESTAMP_COMPARATOR and passed
                // through the kids filter. The index array is then empty because indexCount is 0.
                int indexCount = requestedContents == null ? 0 : requestedContents.length;
                int[] firstFileIndexes = new int[indexCount];
                OfflineCatalogManager offlineCatalog = offlineFilesInteractor.mOfflineCatalog;
                OfflineFile[] foundFiles = null;
                if (requestedContents == null) {
                    List<OfflineFile> allOfflineFiles = offlineCatalog.getAllOfflineFiles();
                    Collections.sort(allOfflineFiles, OfflineUtils.TIMESTAMP_COMPARATOR);
                    foundFiles = offlineFilesInteractor.filterKidsDownloads(ArrayUtils.toArray(OfflineFile.class, allOfflineFiles));
                    for (int index = 0; index < indexCount; index++) {
                        firstFileIndexes[index] = index;
                    }
                } else {
                    ArrayList foundList = new ArrayList();
                    boolean onlyPlainContent = true;
                    int fileCount = 0;
                    for (int contentIndex = 0; contentIndex < requestedContents.length; contentIndex++) {
                        // Records where the files of content contentIndex begin. For example, a
                        // film, then a season with 3 episodes, then a film give indexes [0, 1, 4]
                        // and 5 files.
                        firstFileIndexes[contentIndex] = fileCount;
                        IContent requestedContent = requestedContents[contentIndex];
                        // A purchased season expands to all its stored episodes, or to one null
                        // placeholder when none are stored, so every content occupies at least one
                        // slot.
                        if (requestedContent instanceof PurchasedSeason) {
                            ((Content) requestedContent).getClass();
                            List<OfflineFile> allEpisodesFromSeason = offlineCatalog.getAllEpisodesFromSeason(-1, ((PurchasedSeason) requestedContent).season);
                            if (CollectionUtils.notEmpty(allEpisodesFromSeason)) {
                                foundList.addAll(allEpisodesFromSeason);
                                fileCount += allEpisodesFromSeason.size();
                            } else {
                                foundList.add(null);
                                fileCount++;
                            }
                            // Once a season is present, the files no longer map one-to-one to
                            // contents, so the count assertion below is skipped.
                            onlyPlainContent = false;
                        } else {
                            foundList.add(offlineCatalog.get(OfflineFile.getKey(requestedContent)));
                            fileCount++;
                        }
                    }
                    foundFiles = ArrayUtils.toArray(OfflineFile.class, foundList);
                    offlineFilesInteractor.filterKidsDownloads(foundFiles);
                    if (foundFiles != null && onlyPlainContent) {
                        Assert.assertEquals("Offline files count must be equals to input contents count", requestedContents.length, foundFiles.length);
                    }
                }
                // Without a file array, an empty result with an empty index array is returned
                // instead.
                if (foundFiles != null) {
                    return new OfflineFilesInteractor.Result(foundFiles, firstFileIndexes);
                }
                return new OfflineFilesInteractor.Result(OfflineFile.EMPTY_OFFLINE_FILES, new int[0]);
        }
    }
}
