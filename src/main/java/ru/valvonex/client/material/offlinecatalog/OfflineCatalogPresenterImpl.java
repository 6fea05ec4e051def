/*
 * Backs a list of downloaded videos in which episodes of one series are merged into a single
 * compilation row, and serves that list to a view by position. load fills the shared mFiles list
 * on a background thread, newest download first, then signals the view through
 * mOnUpdateListListener. Every text, image, status and click accessor then indexes into mFiles.
 * Bus messages in handleMessage patch mFiles in place when a file is added, updated or deleted,
 * and removal of selected rows goes through the download manager. Selection is kept by list
 * position, so it refers to the mFiles order the view showed.
 */
package ru.valvonex.client.material.offlinecatalog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Message;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SelectionChangedListener;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.client.view.widget.downloadcontroller.BaseDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.SeasonDownloadController;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.IOfflineCatalogManager;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.groot.download.GrootDownloadClick;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.Assert;

/**
 * One instance serves as the catalog presenter and as the listener for both season and video
 * download controls, so download clicks and play requests from row controls reach the same mFiles
 * state.
 */
public class OfflineCatalogPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements OfflineCatalogContract.Presenter, SeasonDownloadController.SeasonDownloadControlViewListener, VideoDownloadController.VideoDownloadControlViewListener {

    /**
     * Maps list positions to true for selected rows; unselected positions are deleted rather than
     * stored as false, so size() equals the number of selected rows.
     */
    private final SparseBooleanArray mSelection = new SparseBooleanArray();
    protected final IOfflineCatalogManager mOfflineCatalogManager;
    /**
     * Rows shown by the view: standalone videos plus compilation rows whose Episodes list holds
     * the merged episodes; positions from the view index straight into this list.
     */
    protected final List<OfflineFile> mFiles;
    private Activity mActivity;

    private boolean mIsInSelectionMode;
    private boolean mIsLoading;

    private SelectionChangedListener mSelectionChangedListener;
    protected OnUpdateListListener mOnUpdateListListener;

    /**
     * Always binds to the singleton catalog manager; the list stays empty until load runs.
     */
    public OfflineCatalogPresenterImpl(){
        mFiles = new ArrayList<>();
        mOfflineCatalogManager = OfflineCatalogManager.INSTANCE;
    }

    @Override
    public final String getCurrentPageGrootName(){
        return "downloads";
    }

    @Override
    public final CharSequence getItemRestrictText(int pos) {
        // mFiles.get throws for a position outside the list; the null check covers only a null
        // entry.
        OfflineFile file = mFiles.get(pos);
        if (file == null) {
            return null;
        }
        //текст ограничения кэшируется в самом файле
        if (file.mRestrictText == null) {
            // The cache is per object, so after handleMessage replaces an entry with a new
            // OfflineFile, the text is taken from, or computed for, that new object.
            file.mRestrictText = Content.createRestrictText(file.restrict);
        }
        return file.mRestrictText;
    }

    @Override
    public final void load(Activity activity){
        // Stored before the task starts because doInBackground reads its base context for the
        // validity checks.
        mActivity = activity;
        mIsLoading = true;
        // mFiles is emptied at once and refilled in onPostExecute from rows built on the background
        // thread. mIsLoading stays true
        // until onPostExecute, which runs on the UI thread and then asks the view to redraw.
        mFiles.clear();
        final List<OfflineFile> loadedFiles = new ArrayList<>();
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void[] params) {
                final List<OfflineFile> allOfflineFiles = mOfflineCatalogManager.getAllOfflineFiles();
                // Sorts newest download first: start times 300, 100, 200 become 300, 200, 100.
                // Because a compilation row is created at the first episode seen, each compilation
                // sits where its newest episode would.
                Collections.sort(allOfflineFiles, (lhs, rhs) -> Long.compare(rhs.downloadStartTime, lhs.downloadStartTime));

                //создаем список, объединяя эпизоды одной серии
                for (OfflineFile file : allOfflineFiles) {
                    // Every stored file must carry a local context; the assert fails on one
                    // without.
                    Assert.assertNotNull(file.localRpcContext);
                    // An episode value of -1 marks a standalone video, which becomes its own row.
                    if (file.episode == -1) {

                        loadedFiles.add(file);

                    } else {
                        // Searches the rows built so far in this run, not mFiles, which stays
                        // empty until onPostExecute.
                        int index = findCompilationFileIndex(loadedFiles, file.compilation);
                        if (index == -1) {

                            //объект компиляции создается как копия первого найденного эпизода
                            OfflineFile offlineCompilationFile = Copier.cloneObject(file, OfflineFile.class);
                            // When the first episode is not available to the user or its local
                            // file fails validation, the compilation row gets isExpired set to
                            // false.
                            if (!OfflineUtils.isAvailableForUser(file) || !OfflineUtils.isLocalFileValid(mActivity.getBaseContext(), file)) {
                                offlineCompilationFile.isExpired = false;
                            }
                            offlineCompilationFile.Episodes.add(file);
                            loadedFiles.add(offlineCompilationFile);

                        } else {

                            //добавляем эпизод в уже существующую компиляцию
                            OfflineFile offlineCompilationFile = loadedFiles.get(index);
                            // Bytes accumulate onto the copy, which started with the first
                            // episode's size: episodes of 100 and 50 bytes give a row total of
                            // 150.
                            offlineCompilationFile.bytes += file.bytes;
                            offlineCompilationFile.Episodes.add(file);
                            loadedFiles.set(index, offlineCompilationFile);

                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // The list is replaced in one step on the UI thread, so the view sees either no
                // rows or the complete grouped list.
                mFiles.clear();
                mFiles.addAll(loadedFiles);
                mIsLoading = false;
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
            }
        };
        task.execute();
    }

    @Override
    public final void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Searches the live mFiles list and returns the index of the first entry whose compilation id
     * matches, or -1; only the compilation field is compared, not the episode value.
     */
    private int findCompilationFileIndex(int compilationId){
        for (ListIterator<OfflineFile> iter = mFiles.listIterator(); iter.hasNext(); ) {
            int index = iter.nextIndex();
            OfflineFile f = iter.next();
            if (f.compilation == compilationId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Works on any list, so the background task can search its private loadedFiles without
     * touching mFiles.
     */
    private static int findCompilationFileIndex(List<OfflineFile> files, int compilationId){
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).compilation == compilationId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empty here; called after selected rows are removed and after a 3007 deletion, so an
     * overriding subclass can react to the shrunken list.
     */
    public void onFilesUpdated(){}

    @Override
    public final CharSequence getTitle(int pos, boolean isItem) {
        final OfflineFile file = mFiles.get(pos);
        if (file == null){
            return null;
        } else if (isItem){
            return file.title;
        } else {
            // Header text of a compilation row uses compilationTitle, while a single video uses
            // its own title; item text always uses title.
            return file.isVideo ? file.title : file.compilationTitle;
        }
    }

    @Override
    public final CharSequence getSubtitle(int pos) {
        final OfflineFile file = mFiles.get(pos);
        return ContentUtils.createOfflineSubtitleText(file);
    }

    @Override
    public final CharSequence getStatusText(Resources resources, int pos) {
        final OfflineFile file = mFiles.get(pos);
        // All three checks use the activity's base context, so load or setActivity must have run
        // before the view asks for status text.
        boolean isAvailable = OfflineUtils.isAvailable(mActivity.getBaseContext(), file);
        boolean isAvailableForUser = OfflineUtils.isAvailableForUser(file);
        boolean isLocalFileValid = OfflineUtils.isLocalFileValid(mActivity.getBaseContext(), file);
        return ContentUtils.createOfflineStatusText(resources, file, isAvailable, isAvailableForUser, isLocalFileValid);
    }

    @Override
    public final CharSequence getInfoText(Resources resources, int pos) {
        final OfflineFile file = mFiles.get(pos);
        return ContentUtils.createOfflineInfoText(resources, file);
    }

    @Override
    public final void loadItemImage(int pos, ApplyImageToViewCallback callback) {
        final OfflineFile file = mFiles.get(pos);
        // A null entry skips the request, so the callback is never invoked for that row.
        if (file != null){
            final String url = ContentUtils.getPoster(file.posterOriginal, "/210x323/");
            Assert.assertNotNull(url);
            ImageFetcher.getInstance().loadImage(url, callback);
        }
    }

    @Override
    public final void onItemClick(int pos) {
        // Unlike the other positional accessors, an out-of-range position is ignored here instead
        // of reaching mFiles.get.
        if (pos < 0 || pos >= mFiles.size()) return;
        playContent(mFiles.get(pos));
    }

    private void playContent(final OfflineFile file) {
        if (file != null) {
            // A successful purchase only refreshes the list, posted through
            // BaseUtils.runOnUiThread rather than called directly; a failed purchase leaves
            // everything as is.
            playOfflineFile(file, new OnPurchasedListener() {
                @Override
                public void onPurchased(int id, VersionInfo info, IPurchaseItem content, boolean isCloseScreen, BillingPurchase currentUserPurchase) {
                    BaseUtils.runOnUiThread(() -> {
                        if (mOnUpdateListListener != null) {
                            mOnUpdateListListener.onNeedUpdateList();
                        }
                    });
                }
                @Override
                public void onPurchaseFailed(int id, VersionInfo info, IPurchaseItem content, PurchaseError error) {

                }
            });
        }
    }

    @Override
    public final void onDownloadClick(Context context, final Video video) {
        // Only records a GrootDownloadClick for the video once version info arrives; no download
        // is started here.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int id, VersionInfo info) {
                GrootHelper.trackGroot(new GrootDownloadClick(id, info.subsite_id, video.id, video.compilation));
            }
        });
    }

    @Override
    public final void onDownloadClick(Context context, final Season season) {
        // The event uses the season's episode at index 0, so it carries that episode's video and
        // compilation ids.
        final Video video = season.getEpisode(0);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int id, VersionInfo info) {
                GrootHelper.trackGroot(new GrootDownloadClick(id, info.subsite_id, video.id, video.compilation));
            }
        });
    }

    @Override
    public final void onPlayContent(OfflineFile f) {
        playContent(f);
    }

    @Override
    public final boolean isAvailable(int pos){
        final OfflineFile file = mFiles.get(pos);
        return OfflineUtils.isAvailable(mActivity.getBaseContext(), file);
    }

    @Override
    public final boolean isCompilation(int pos) {
        final OfflineFile file = mFiles.get(pos);
        // A row counts as a compilation only when its Episodes list is non-empty; a row with a
        // null or empty list does not.
        return file != null && file.Episodes != null && !file.Episodes.isEmpty();
    }

    @Override
    public final int getItemsCount() {
        return mFiles.size();
    }

    @Override
    public final void setSelectionChangedListener(SelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    @Override
    public final void setOnUpdateListListener(OnUpdateListListener listener) {
        mOnUpdateListListener = listener;
    }

    @Override
    public final void setSelectionMode(boolean isInSelectionMode) {
        mIsInSelectionMode = isInSelectionMode;
        // Entering selection mode starts with nothing selected; leaving it keeps mSelection until
        // the next entry or a removal.
        if (isInSelectionMode) {
            mSelection.clear();
        }
    }

    @Override
    public final boolean isInSelectionMode() {
        return mIsInSelectionMode;
    }

    @Override
    public final void setItemSelected(int pos, boolean selected) {
        // The listener gets the running count: selecting positions 2 and 5, then unselecting 2,
        // reports 1, 2 and 1.
        if (selected) {
            mSelection.put(pos, true);
        } else {
            mSelection.delete(pos);
        }
        if (mSelectionChangedListener != null) {
            mSelectionChangedListener.onSelectionChanged(mSelection.size());
        }
    }

    @Override
    public final boolean isItemSelected(final int pos) {
        // SparseBooleanArray returns false for any position never put, which covers every
        // unselected row.
        return mSelection.get(pos);
    }

    @Override
    public final void onRemoveSelectedItemsClick() {
        if (mSelection.size() > 0) {
            // Positions are resolved against a snapshot, and mFiles itself is changed only once,
            // after all rows are collected.
            final List<OfflineFile> toDelete = new ArrayList<>(mFiles);
            final Collection<OfflineFile> files = new ArrayList<>();
            for (int i = 0; i < mSelection.size(); i++) {
                int pos = mSelection.keyAt(i);
                // Selection keys beyond the current list length are skipped.
                if (pos >= 0 && pos < toDelete.size()) {
                    OfflineFile file = toDelete.get(pos);
                    Assert.assertNotNull(file);
                    String key = file.getKey();
                    // Storage is touched only for keys the manager still knows, but the row is
                    // added to files either way, so it still leaves the list.
                    if (mOfflineCatalogManager.isExist(key)) {
                        if (file.Episodes != null && !file.Episodes.isEmpty()) {
                            //удаляем все серии сразу
                            EventBus.getInst().sendModelMessage(3010, file.compilation);
                            for (OfflineFile episode : file.Episodes) {
                                Assert.assertNotNull(episode);
                                ContentDownloader.getInstance().remove(episode.getKey());
                            }
                        }
                        ContentDownloader.getInstance().remove(key);
                    }
                    files.add(file);
                }
            }
            // Expects at least one selected position to have mapped to a row.
            Assert.assertFalse(files.isEmpty());
            // removeAll matches by equals, so every list entry equal to a collected file is
            // dropped.
            mFiles.removeAll(files);
            // Cleared because positions shift once rows are removed.
            mSelection.clear();
            onFilesUpdated();
        }
    }

    @Override
    public final void applyVideoDownloadControlView(DownloadControlViewBinding binding, int position, VideoDownloadController videoDownloadController) {
        final OfflineFile offlineFile = mFiles.get(position);
        // Binds the row's file to the recycled control view for this position.
        videoDownloadController.setView(binding, offlineFile);
    }

    @Override
    public final void releaseDownloadControl(BaseDownloadController holder) {
        holder.release();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first; this method then returns false for every code.
        super.handleMessage(msg);
        switch (msg.what){
            case 3008:
                //файл добавлен или обновлен
                OfflineFile file = (OfflineFile) msg.obj;
                // A standalone file replaces the first row with the same id; a file with no
                // matching row is not added.
                if (file.episode == -1) {
                    for (int i = 0; i < mFiles.size(); i++) {
                        if (mFiles.get(i).id == file.id){
                            mFiles.set(i, file);
                            break;
                        }
                    }
                } else {
                    // An episode update goes to its compilation row; if no such row is in the
                    // list, the update is dropped.
                    int index = findCompilationFileIndex(file.compilation);
                    if (index != -1) {
                        OfflineFile offlineCompilationFile = mFiles.get(index);
                        // The episode is added, and its bytes counted, only while it is neither
                        // downloaded nor failed and not already in Episodes by equals; otherwise
                        // the row stays as it was.
                        if (!file.isDownloaded && !file.isError) {
                            if (!offlineCompilationFile.Episodes.contains(file)) {
                                offlineCompilationFile.bytes += file.bytes;
                                offlineCompilationFile.Episodes.add(file);
                            }
                        }
                        mFiles.set(index, offlineCompilationFile);
                    }
                }
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                break;
            case 3007:
                //файл удален
                OfflineFile deletedContent = (OfflineFile) msg.obj;

                if (deletedContent != null) {
                    // Removes only the first row whose id matches; ids are compared against rows,
                    // not against entries inside a compilation's Episodes.
                    for (int i = 0; i < mFiles.size(); i++) {
                        if (mFiles.get(i).id == deletedContent.id){
                            mFiles.remove(i);
                            break;
                        }
                    }
                }

                onFilesUpdated();

                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                break;
            case 1158:
                // This code only triggers a redraw and leaves mFiles unchanged.
                if (mOnUpdateListListener != null) {
                    mOnUpdateListListener.onNeedUpdateList();
                }
                break;
        }
        return false;
    }


}
