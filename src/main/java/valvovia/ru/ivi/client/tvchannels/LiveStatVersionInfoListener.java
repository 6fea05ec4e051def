/*
 * Writes one value from a version-info callback into a shared container. classId 0 writes the int
 * argument i, and any other id writes the subsite id with an s in front of it.
 */
package valvovia.ru.ivi.client.tvchannels;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ThreadUtils$obtainSync$container$1;

public final class LiveStatVersionInfoListener implements VersionInfoProvider.SuccessVersionInfoListener {
    public final int classId;
    public final ThreadUtils$obtainSync$container$1 container;

    public LiveStatVersionInfoListener(ThreadUtils$obtainSync$container$1 container, int classId) {
        this.classId = classId;
        this.container = container;
    }

    @Override
    public final void onVersionInfo(int i, VersionInfo versionInfo) {
        switch (this.classId) {
            case 0:
                this.container.writeValue(i);
                return;
            default:
                // Concatenation turns a subsite_id of 12 into s12. This branch reads versionInfo,
                // while branch 0 never does.
                this.container.writeValue("s" + versionInfo.subsite_id);
                return;
        }
    }
}
