/*
 * Supplies four values for an unsubscribe poll screen: a localized string, the notification title,
 * the subscription id and the notification rule id. Each branch casts the interactor's initData to
 * PoolSvpkInitData, so it must hold that type. Integer answers are boxed, with -1 returned when
 * the source value is absent.
 */
package valvovia.ru.ivi.client.screensimpl.screenunsubscribepoll.interactor;

import kotlin.jvm.functions.Function0;

import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSvpkPollScreenRocketInteractor;
import ru.valvonex.models.SuperVpkData;
import ru.valvonex.models.SuperVpkOverlay;
import ru.valvonex.models.screen.initdata.PoolSvpkInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;

/**
 * Four suppliers share this class and are chosen by classId. Each one reads interactor at call
 * time, so it sees the current initData rather than a copy taken at construction.
 */
public final class UnsubscribeSvpkPollRocketSuppliers implements Function0 {
    public final int classId;
    public final UnsubscribeSvpkPollScreenRocketInteractor interactor;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // i is the result for the default branch and stays -1 unless a notification is present to
        // supply its ruleId.
        int i = -1;
        UnsubscribeSvpkPollScreenRocketInteractor unsubscribeSvpkPollScreenRocketInteractor = this.interactor;
        switch (this.classId) {
            case 0:
                // Looks up this resource id through the interactor's strings on every call, so no
                // text is cached here.
                return unsubscribeSvpkPollScreenRocketInteractor.strings.getString(2131955442);
            case 1:
                int i2 = UnsubscribeSvpkPollScreenRocketInteractor.$r8$clinit;
                ScreenInitData initData = unsubscribeSvpkPollScreenRocketInteractor.initData;
                PoolSvpkInitData poolSvpkInitData = (PoolSvpkInitData) initData;
                if (poolSvpkInitData == null) {
                    poolSvpkInitData = null;
                }
                SuperVpkOverlay superVpkOverlay = poolSvpkInitData.notification;
                SuperVpkData superVpkData;
                // The title is returned only when both the notification and its data exist.
                // Otherwise the result is null, so callers must accept a missing title.
                if (superVpkOverlay != null && (superVpkData = superVpkOverlay.data) != null) {
                    return superVpkData.title;
                }
                return null;
            case 2:
                int i3 = UnsubscribeSvpkPollScreenRocketInteractor.$r8$clinit;
                PoolSvpkInitData poolSvpkInitData2 = (PoolSvpkInitData) unsubscribeSvpkPollScreenRocketInteractor.initData;
                Integer subscriptionId = (poolSvpkInitData2 != null ? poolSvpkInitData2 : null).getSubscriptionId();
                // A null subscription id becomes -1. For example, an id of 42 returns Integer 42
                // and a missing id returns Integer -1.
                return Integer.valueOf(subscriptionId != null ? subscriptionId.intValue() : -1);
            default:
                int i4 = UnsubscribeSvpkPollScreenRocketInteractor.$r8$clinit;
                PoolSvpkInitData poolSvpkInitData3 = (PoolSvpkInitData) unsubscribeSvpkPollScreenRocketInteractor.initData;
                PoolSvpkInitData checkedInitData = null;
                if (poolSvpkInitData3 != null) {
                    checkedInitData = poolSvpkInitData3;
                }
                SuperVpkOverlay superVpkOverlay2 = checkedInitData.notification;
                // With no notification the result stays -1. With a notification whose ruleId is 7,
                // the supplier returns 7.
                if (superVpkOverlay2 != null) {
                    i = superVpkOverlay2.ruleId;
                }
                return Integer.valueOf(i);
        }
    }

    public UnsubscribeSvpkPollRocketSuppliers(UnsubscribeSvpkPollScreenRocketInteractor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }
}
