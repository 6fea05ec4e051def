/*
 * Stores a width, two State holders and three click callbacks when it is built, and hands them
 * unchanged and in declaration order to DownloadSection_PBTpf3Q each time invoke runs. The fields
 * hold the State objects themselves, not snapshots of their values, so every replay passes the
 * same holders.
 */
package valvovia.ru.ivi.client.screensimpl.settings.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.valvonex.client.screensimpl.settings.sections.DownloadSectionKt;

/**
 * Replays DownloadSection_PBTpf3Q with the six captured arguments and the Composer it is given.
 * Both classId branches make the identical call, so the id does not change the outcome.
 */
public final class DownloadSectionRecomposer implements Function2 {
    public final int classId;
    public final float itemsWidth;
    public final State downloadState;
    public final State downloadViaWiFiOnly;
    public final Function0 onDownloadViaWiFiOnlyClick;
    public final Function0 onDownloadLocationClick;
    public final Function0 onRemoveAllDownloadsClick;

    /**
     * The changed argument is not kept in any field, and invoke derives its flags on its own. The
     * order of the six call arguments here must match the order the callers pass them.
     */
    public DownloadSectionRecomposer(float itemsWidth, State downloadState, State downloadViaWiFiOnly, Function0 onDownloadViaWiFiOnlyClick, Function0 onDownloadLocationClick, Function0 onRemoveAllDownloadsClick, int changed, int classId) {
        this.classId = classId;
        this.itemsWidth = itemsWidth;
        this.downloadState = downloadState;
        this.downloadViaWiFiOnly = downloadViaWiFiOnly;
        this.onDownloadViaWiFiOnlyClick = onDownloadViaWiFiOnlyClick;
        this.onDownloadLocationClick = onDownloadLocationClick;
        this.onRemoveAllDownloadsClick = onRemoveAllDownloadsClick;
    }

    /**
     * The second argument must be a non-null Integer. A null or another type throws before the
     * section is called, and the Integer's value is then unused.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 is matched exactly, and any other id takes the default branch, which makes the
        // same call.
        switch (this.classId) {
            case 0:
                // The changed flags come from the constant 1, not from the incoming int, so every
                // replay starts from the same flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadSectionKt.DownloadSection_PBTpf3Q(this.itemsWidth, this.downloadState, this.downloadViaWiFiOnly, this.onDownloadViaWiFiOnlyClick, this.onDownloadLocationClick, this.onRemoveAllDownloadsClick, composer, updateChangedFlags);
                // Unit.INSTANCE is returned because Function2 must yield an Object. Callers get
                // nothing else back from the call.
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadSectionKt.DownloadSection_PBTpf3Q(this.itemsWidth, this.downloadState, this.downloadViaWiFiOnly, this.onDownloadViaWiFiOnlyClick, this.onDownloadLocationClick, this.onRemoveAllDownloadsClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
