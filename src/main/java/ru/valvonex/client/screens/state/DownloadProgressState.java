/*
 * Builds per-row download progress states for download, catalog and purchase lists from a
 * DownloadProgressInteractor status. Each factory sets a progress percentage, an error flag and a
 * display status type mapped from the status state. Some factories also set footer text and a
 * subtitle, paired with the changeFooter and changeSubtitle flags. Rows are keyed by uniqId, built
 * as "tab_item" by idForPosition, or as the bare content id for purchases. Sizes are worked in
 * megabytes, taken from the file list when there is one and from the status otherwise.
 */
package ru.valvonex.client.screens.state;

import java.util.Collection;
import java.util.List;

import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.modelutils.DownloadErrorTypeMessages;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.Tracer;

public class DownloadProgressState extends ScreenState implements UniquePositionState {
    /**
     * Shared instance with every field at its default: null id, progress 0, no flags set.
     */
    public static final DownloadProgressState EMPTY = new DownloadProgressState();
    @Value public String uniqId;
    @Value public int progress;
    @Value public boolean isError;
    @Value public BindingBroadPosterBlockUtils.DownloadStatusType statusType;
    @Value public boolean changeFooter;
    @Value public String footerText;
    @Value public boolean changeSubtitle;
    @Value public String subtitle;
    /**
     * Catalog content rows use -1 here, matching the one-argument idForPosition.
     */
    @Value public int tabPos;
    @Value public int itemPos;

    /**
     * The footer is only touched when the size is known: for sizeInBytes 0, changeFooter stays
     * false and footerText stays null. Otherwise it holds the error message on error, or else a
     * size string of total and loaded megabytes.
     */
    public static DownloadProgressState forDownloadSerialProgress(int tabPos, int serialPos, DownloadProgressInteractor.Status status, StringResourceWrapper resources) {
        DownloadProgressState state = new DownloadProgressState();
        state.tabPos = tabPos;
        state.itemPos = serialPos;
        state.uniqId = idForPosition(tabPos, serialPos);
        state.isError = isError(status);
        state.progress = status.progress;
        state.statusType = getDownloadStatusType(status);
        state.changeFooter = status.sizeInBytes > 0;
        if (state.changeFooter) {
            state.footerText = state.isError ? getError(status, resources) : DownloadsCatalogState.Item.getSizeStr(resources, StorageUtils.megabytes(status.sizeInBytes), getLoadedMb(status));
        }
        return state;
    }

    /**
     * Same as the serial-progress factory, except that a completed download maps to NONE and
     * changeSubtitle is set false explicitly.
     */
    public static DownloadProgressState forDownloadCatalogSerialProgress(int contentPos, int serialPos, DownloadProgressInteractor.Status status, StringResourceWrapper resources) {
        DownloadProgressState state = new DownloadProgressState();
        state.tabPos = contentPos;
        state.itemPos = serialPos;
        state.uniqId = idForPosition(contentPos, serialPos);
        state.isError = isError(status);
        state.progress = status.progress;
        state.changeFooter = status.sizeInBytes > 0;
        if (state.changeFooter) {
            state.footerText = state.isError ?
                    getError(status, resources) : DownloadsCatalogState.Item.getSizeStr(resources, StorageUtils.megabytes(status.sizeInBytes), getLoadedMb(status));
        }
        state.statusType = getDownloadStatusType(status);
        // Only SUCCESS is rewritten; every other type passes through.
        switch (state.statusType) {
            case SUCCESS:
                state.statusType = BindingBroadPosterBlockUtils.DownloadStatusType.NONE;
        }
        state.changeSubtitle = false;
        return state;
    }

    /**
     * Aggregates a content item over its offline files; totals come from the files, or from the
     * status alone when the list is empty.
     */
    public static DownloadProgressState forDownloadsCatalogProgress(int contentId, List<OfflineFile> files, DownloadProgressInteractor.Status status, StringResourceWrapper resources) {
        DownloadProgressState state = new DownloadProgressState();
        float allSize = getAllSizeMb(files, status);
        float loadedSize = getLoadedSizeMb(files, status);

        // E.g. 50 of 200 MB gives 25; with both sizes 0 the float division gives NaN, which the
        // int cast turns into 0.
        state.progress = (int) (100F * loadedSize / allSize);
        state.tabPos = -1;
        state.itemPos = contentId;
        // Gives "-1_" plus the content id, e.g. "-1_42", consistent with the tabPos -1 above.
        state.uniqId = idForPosition(contentId);
        state.isError = isError(status);
        state.statusType = getDownloadStatusType(status);
        // SUCCESS always becomes NONE and ERROR is kept; the four in-progress kinds depend on the
        // file list as noted below.
        switch (state.statusType) {
            case PROGRESS:
            case PENDING:
            case DEFAULT:
            case PAUSED:
                // several files, or a single compilation file, show no own status
                boolean isMultiFilesCompilation = files.size() > 1 || (files.size() == 1 && files.get(0).isCompilation());
                if (isMultiFilesCompilation) {
                    state.statusType = BindingBroadPosterBlockUtils.DownloadStatusType.NONE;
                }
                break;
            case SUCCESS:
                state.statusType = BindingBroadPosterBlockUtils.DownloadStatusType.NONE;
                break;
        }
        // An empty list falls back to a subtitle built from the computed sizes, with null as the
        // last argument.
        String subtitle = CollectionUtils.isEmpty(files) ?
                DownloadsCatalogState.Item.subtitle(resources, allSize, loadedSize, null) :
                DownloadsCatalogState.Item.subtitle(resources, files);

        // The footer is always marked changed, with null text when there is no error.
        state.changeFooter = true;
        state.footerText = state.isError ? getError(status, resources) : null;
        state.changeSubtitle = true;
        state.subtitle = subtitle;
        return state;
    }

    /**
     * Keyed by the bare content id, e.g. "42" with no tab prefix. Tab and item positions stay 0,
     * and neither footer nor subtitle is marked changed.
     */
    public static DownloadProgressState forPurchasesProgress(int contentId, Collection<OfflineFile> files, DownloadProgressInteractor.Status status) {
        DownloadProgressState state = new DownloadProgressState();
        float allSize = getAllSizeMb(files, status);
        float loadedSize = getLoadedSizeMb(files, status);

        state.progress = (int) (100F * loadedSize / allSize);
        state.uniqId = String.valueOf(contentId);
        state.isError = isError(status);
        state.statusType = getDownloadStatusType(status);
        state.changeFooter = false;
        state.changeSubtitle = false;
        return state;
    }

    /**
     * Fixed state from a known progress and type, with no id and no footer or subtitle change.
     */
    public static DownloadProgressState forDownloadsCatalogState(int progress, BindingBroadPosterBlockUtils.DownloadStatusType statusType) {
        DownloadProgressState state = new DownloadProgressState();
        state.progress = progress;
        state.statusType = statusType;
        state.changeFooter = false;
        state.changeSubtitle = false;
        return state;
    }

    /**
     * Like the catalog variant, but it always marks the footer changed with the given text.
     */
    public static DownloadProgressState forDownloadSerialState(int progress, BindingBroadPosterBlockUtils.DownloadStatusType statusType, String footerText) {
        DownloadProgressState state = new DownloadProgressState();
        state.progress = progress;
        state.statusType = statusType;
        state.changeFooter = true;
        state.footerText = footerText;
        state.changeSubtitle = false;
        return state;
    }

    /**
     * With no files, the status size in megabytes is used, or 0 when the status is also null;
     * otherwise the files' total.
     */
    private static float getAllSizeMb(Collection<OfflineFile> files, DownloadProgressInteractor.Status status) {
        return CollectionUtils.isEmpty(files) ?
                (status == null ? 0 : StorageUtils.megabytes(status.sizeInBytes))
                : DownloadsCatalogState.Item.getAllSizeMb(files);
    }

    private static String getError(DownloadProgressInteractor.Status status, StringResourceWrapper resources) {
        return DownloadErrorTypeMessages.getError(resources, status.error);
    }

    public static String idForPosition(int serialPos) {
        return idForPosition(-1, serialPos);
    }

    /**
     * Both a null error and DownloadErrorType.NONE count as no error.
     */
    private static boolean isError(DownloadProgressInteractor.Status status) {
        return status.error != null && status.error != DownloadErrorType.NONE;
    }

    /**
     * PENDING and STARTED both map to PENDING, COMPLETED to SUCCESS and FAILED to ERROR; any state
     * not listed gives DEFAULT.
     */
    private static BindingBroadPosterBlockUtils.DownloadStatusType getDownloadStatusType(DownloadProgressInteractor.Status status) {
        final BindingBroadPosterBlockUtils.DownloadStatusType result;
        switch (status.state) {
            case PENDING:
            case STARTED:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.PENDING;
                break;
            case PROGRESS:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.PROGRESS;
                break;
            case PAUSED:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.PAUSED;
                break;
            case COMPLETED:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.SUCCESS;
                break;
            case FAILED:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.ERROR;
                break;
            default:
                result = BindingBroadPosterBlockUtils.DownloadStatusType.DEFAULT;
                break;
        }
        new StringBuilder("toType: ").append(result).append(" ").append(status);
        Tracer.logCallStack();
        return result;
    }

    /**
     * Loaded bytes are the progress percent times a hundredth of the size, e.g. 30 of 10,000,000
     * bytes gives 30 × 100,000 = 3,000,000 bytes before the megabyte conversion.
     */
    private static float getLoadedMb(DownloadProgressInteractor.Status status) {
        return StorageUtils.megabytes(status.progress * (status.sizeInBytes / 100));
    }

    /**
     * Mirrors getAllSizeMb: files first, then the status, then 0.
     */
    private static float getLoadedSizeMb(Collection<OfflineFile> files, DownloadProgressInteractor.Status status) {
        return CollectionUtils.isEmpty(files) ?
                (status == null ? 0 : getLoadedMb(status))
                : DownloadsCatalogState.Item.getLoadedSizeMb(files);
    }

    /**
     * Joins both positions with an underscore, e.g. (2, 5) gives "2_5" and (-1, 7) gives "-1_7".
     */
    public static String idForPosition(int tabPos, int itemPos) {
        return tabPos + "_" + itemPos;
    }

    /**
     * Exposes the string key through UniquePositionState.
     */
    @Override
    public final Object uniqId() {
        return this.uniqId;
    }
}
