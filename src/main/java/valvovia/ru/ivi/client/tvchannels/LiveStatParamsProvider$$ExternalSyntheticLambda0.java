package valvovia.ru.ivi.client.tvchannels;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ThreadUtils$obtainSync$container$1;

public final /* synthetic */ class LiveStatParamsProvider$$ExternalSyntheticLambda0 implements VersionInfoProvider.SuccessVersionInfoListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ThreadUtils$obtainSync$container$1 f$0;

    public /* synthetic */ LiveStatParamsProvider$$ExternalSyntheticLambda0(ThreadUtils$obtainSync$container$1 container, int i) {
        this.$r8$classId = i;
        this.f$0 = container;
    }

    @Override
    public final void onVersionInfo(int i, VersionInfo versionInfo) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.writeValue(i);
                return;
            default:
                this.f$0.writeValue("s" + versionInfo.subsite_id);
                return;
        }
    }
}
