/*
 * StatSender that queues each statistics send on a PersistTasksManager. Both classId branches do
 * the same work: each builds a StatSendAction from the four arguments in their given order and
 * executes it on the manager.
 */
package valvovia.ru.ivi.client.live;

import ru.valvonex.client.live.PixelStatisticsImpl;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.statistics.StatSendAction;
import ru.valvonex.tools.persisttask.PersistTasksManager;

public final class LiveStatisticsImplStatSender implements ExtStatisticMethods.StatSender {
    public final int classId;
    public final PersistTasksManager manager;

    public LiveStatisticsImplStatSender(PersistTasksManager persistTasksManager, int i) {
        this.classId = i;
        this.manager = persistTasksManager;
    }

    @Override // ru.valvonex.statistics.ExtStatisticMethods.StatSender
    public final void send(String str, String str2, String str3, boolean z) {
        switch (this.classId) {
            case 0:
                this.manager.execute(new StatSendAction(str, str2, str3, z));
                return;
            default:
                String[] valvoroPixelLinkKeys = PixelStatisticsImpl.VALVORO_PIXEL_LINK_KEYS;
                this.manager.execute(new StatSendAction(str, str2, str3, z));
                return;
        }
    }
}
