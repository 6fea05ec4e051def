package valvovia.ru.welsavia.channelone.tv1player.p2p;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import ru.welsavia.channelone.tv1player.p2p.TeleportInstanceHolder;
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration;

public final class TeleportInstanceHolder$$ExternalSyntheticLambda2 implements Function1 {
    public final int $r8$classId;
    public final ValvoroTeleportConfiguration f$0;

    public TeleportInstanceHolder$$ExternalSyntheticLambda2(ValvoroTeleportConfiguration valvoroTeleportConfiguration, int i) {
        this.$r8$classId = i;
        this.f$0 = valvoroTeleportConfiguration;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // $r8$classId picks which TeleportInstanceHolder function runs with f$0. Only 0 selects
        // the first, and every other value falls to the second.
        switch (this.$r8$classId) {
            case 0:
                // The argument is cast to Uri, so passing any other type throws
                // ClassCastException.
                return TeleportInstanceHolder.$r8$lambda$IN_PRLCgeaPgTaabmRwzpwP2Zic(this.f$0, (Uri) obj);
            default:
                return TeleportInstanceHolder.$r8$lambda$C8U8pn22KEcJaVowsv5RA4GrkxA(this.f$0, (Uri) obj);
        }
    }
}
