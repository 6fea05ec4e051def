/*
 * Builds the downloads catalog state from a SparseArray of offline-file groups keyed by position.
 * A group whose first file is a compilation becomes one item that summarizes all its files. Any
 * other group becomes a single-file item built from its first file only. Sizes are expected
 * megabytes from the byte count and loaded megabytes from loadedMegabytes(). A download counts as
 * complete when the two are within 0.01 MB. The static helpers are also used by
 * DownloadStartSerialState and RemoveAllButtonState to format sizes and progress.
 */
package ru.valvonex.client.screens.state;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.utils.MobileContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils.DownloadStatusType;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.processor.Value;
import ru.valvonex.screen.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.FloatConverter;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;

public class DownloadsCatalogState extends ScreenState {
    /**
     * Reads the bytes field directly and converts it to megabytes.
     */
    public static final FloatConverter<OfflineFile> OFFLINE_FILE_SIZE_MB_CONVERTER = item -> StorageUtils.megabytes(item.bytes);

    /**
     * Total expected megabytes of one group of files.
     */
    public static final FloatConverter<List<OfflineFile>> LIST_OF_FILES_TO_SIZE_MB_CONVERTER = list -> CollectionUtils.sumFloat(list, OFFLINE_FILE_SIZE_MB_CONVERTER);

    @Value
    public String buttonSubtitle;

    @Value
    public Item[] items;

    @Value
    public boolean hasActiveSubscription;

    public DownloadsCatalogState() {
    }

    public DownloadsCatalogState(StringResourceWrapper strings, SparseArray<List<OfflineFile>> filesAtPositions, UserController userController, boolean hasInternalStorage) {
        buttonSubtitle = getRemoveAllButtonText(strings, filesAtPositions);
        // Each group must hold at least one file because files.get(0) decides the item kind. For
        // non-compilation groups, only that first file is shown.
        items = ArrayUtils.flatMap(Item.class, filesAtPositions, files -> {
            return files.get(0).isCompilation() ? new Item(strings, files) : new Item(strings, files.get(0), hasInternalStorage);
        });
        hasActiveSubscription = userController.hasActiveSubscription();
    }

    /**
     * Adds the expected megabytes of every group at every position and formats the total as GB/MB
     * text for the remove-all button.
     */
    public static String getRemoveAllButtonText(StringResourceWrapper strings, SparseArray<List<OfflineFile>> filesAtPositions) {
        return MobileContentUtils.getSizeTextGbMbFromMb(ArrayUtils.sumFloat(filesAtPositions, LIST_OF_FILES_TO_SIZE_MB_CONVERTER), strings);
    }

    public static class Item extends ScreenState {
        /**
         * Expected megabytes via bytes(); the FILE_LOADED_MEGABYTES converter below gives the
         * already-loaded part.
         */
        private static final FloatConverter<OfflineFile> FILE_MEGABYTES = item -> StorageUtils.megabytes(item.bytes());

        private static final FloatConverter<OfflineFile> FILE_LOADED_MEGABYTES = OfflineFile::loadedMegabytes;

        private static final Checker<OfflineFile> OFFLINE_FILE_IS_ERROR_CHECKER = OfflineFile::isError;

        @Value
        public String footer;

        @Value
        public int watchProgress;

        @Value
        public int uniqueId;

        @Value
        public String title;

        @Value
        public String imageUrl;

        @Value
        public String subtitle;

        @Value
        public String details;

        @Value
        public boolean enabled;

        @Value
        public DownloadProgressState downloadProgressState;

        public Item() {
        }

        /**
         * Compilation item built from all of a serial's offline files. The list must be non-empty
         * and the first file must carry a positive compilation id, which becomes uniqueId. Details
         * show the plural episode count, and the status is ERROR at 0 percent if any file failed,
         * else NONE.
         */
        public Item(StringResourceWrapper strings, List<OfflineFile> files) {
            Assert.assertFalse(CollectionUtils.isEmpty(files));
            final OfflineFile firstFile = files.get(0);
            Assert.assertTrue(firstFile.compilation > 0);
            final int filesCount = files.size();
            uniqueId = firstFile.compilation;
            title = (String) firstFile.getContentTitle();
            imageUrl = PosterUtils.getOfflinePosterUrl(firstFile);
            subtitle = subtitle(strings, files);
            details = strings.getQuantityString(R.plurals.episodes, filesCount, filesCount);
            enabled = true;
            downloadProgressState = DownloadProgressState.forDownloadsCatalogState(0,
                    CollectionUtils.any(files, OFFLINE_FILE_IS_ERROR_CHECKER)
                            ? DownloadStatusType.ERROR
                            : DownloadStatusType.NONE);
        }

        /**
         * Combines total expected size, total loaded size and the distinct languages of all files
         * into one subtitle.
         */
        public static String subtitle(StringResourceWrapper strings, Iterable<OfflineFile> files) {
            final float exMb = CollectionUtils.sumFloat(files, FILE_MEGABYTES);
            float loadedMb = CollectionUtils.sumFloat(files, FILE_LOADED_MEGABYTES);
            String lang = langStr(files);

            return subtitle(strings, exMb, loadedMb, lang);
        }

        public static float getAllSizeMb(Iterable<OfflineFile> files) {
            return CollectionUtils.sumFloat(files, FILE_MEGABYTES);
        }

        public static float getLoadedSizeMb(Iterable<OfflineFile> files) {
            return CollectionUtils.sumFloat(files, FILE_LOADED_MEGABYTES);
        }

        /**
         * Lists distinct non-empty languages in first-seen order, separated by ", ". For example,
         * ru, en, ru and an empty value give "ru, en". A null iterable gives "".
         */
        private static String langStr(Iterable<OfflineFile> files) {
            StringBuilder langs = new StringBuilder();
            if (files != null) {
                Collection<String> usedLangs = new HashSet<>();
                for (OfflineFile file : files) {
                    String currentLang = file.lang;
                    if (!TextUtils.isEmpty(currentLang) && !usedLangs.contains(currentLang)) {
                        if (langs.length() > 0) langs.append(", ");
                        langs.append(currentLang);
                        usedLangs.add(currentLang);
                    }
                }
            }
            return langs.toString();
        }

        /**
         * Joins the size text and the language with ", " through StringUtils.concat.
         */
        public static String subtitle(StringResourceWrapper strings, float exMb, float loadedMb, String lang) {
            String capacity = getSizeStr(strings, exMb, loadedMb);
            return StringUtils.concat(", ", capacity, lang);
        }

        /**
         * Sizes within 0.01 MB count as fully downloaded and show only the total. Otherwise a
         * loaded-of-total progress text is shown. For example, 350 loaded of 700 MB takes the
         * progress branch.
         */
        public static String getSizeStr(StringResourceWrapper strings, float exMb, float loadedMb) {
            return Math.abs(exMb - loadedMb) < 0.01f ? MobileContentUtils.getSizeTextGbMbFromMb(exMb, strings) : MobileContentUtils.getProgressSizeTextGbMb(loadedMb, exMb, strings);
        }

        /**
         * Single-file item. The id is the file id, details show duration and restriction, and
         * availability depends on hasInternalStorage.
         */
        public Item(StringResourceWrapper strings, OfflineFile offlineFile, boolean hasInternalStorage) {
            uniqueId = offlineFile.id;
            title = (String) offlineFile.getContentTitle();
            imageUrl = PosterUtils.getOfflinePosterUrl(offlineFile);
            subtitle = subtitle(strings, StorageUtils.megabytes(offlineFile.bytes()), offlineFile.loadedMegabytes(), offlineFile.lang);
            details = strings.getString(R.string.bindings_poster_duration_and_restrict, offlineFile.duration_minutes, offlineFile.restrict);
            enabled = OfflineUtils.isAvailable(offlineFile, hasInternalStorage);
            downloadProgressState = getDownloadProgressState(Collections.singleton(offlineFile));
        }

        public static DownloadProgressState getDownloadProgressState(Iterable<OfflineFile> files) {
            float exMb = CollectionUtils.sumFloat(files, FILE_MEGABYTES);
            float loadedMb = CollectionUtils.sumFloat(files, FILE_LOADED_MEGABYTES);
            // Percent is truncated by the int cast. For example, 350 of 700 MB gives 50. With zero
            // expected and zero loaded, the float division gives NaN, which casts to 0.
            int progress = (int) (loadedMb * 100f / exMb);
            final boolean hasError = CollectionUtils.any(files, OFFLINE_FILE_IS_ERROR_CHECKER);
            final boolean isDownloaded = Math.abs(exMb - loadedMb) < 0.01f;
            // Any failed file gives ERROR. Otherwise sizes within 0.01 MB give NONE, and anything
            // else gives PROGRESS.
            return DownloadProgressState.forDownloadsCatalogState(
                    progress, hasError ? DownloadStatusType.ERROR : isDownloaded ? DownloadStatusType.NONE : DownloadStatusType.PROGRESS);
        }
    }

}
