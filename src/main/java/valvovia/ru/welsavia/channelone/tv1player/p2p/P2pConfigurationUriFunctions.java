/*
 * Wraps a ValvoroTeleportConfiguration as a Kotlin one-argument function over a Uri. Each call
 * forwards the configuration and the argument to a TeleportInstanceHolder function and returns
 * that function's result unchanged.
 */
package valvovia.ru.welsavia.channelone.tv1player.p2p;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import ru.welsavia.channelone.tv1player.p2p.TeleportInstanceHolder;
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration;

public final class P2pConfigurationUriFunctions implements Function1 {
    public final int classId;
    public final ValvoroTeleportConfiguration configuration;

    public P2pConfigurationUriFunctions(ValvoroTeleportConfiguration configuration, int classId) {
        this.classId = classId;
        this.configuration = configuration;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId picks which TeleportInstanceHolder function runs with configuration. Only 0
        // selects the first, and every other value falls to the second.
        switch (this.classId) {
            case 0:
                // The argument is cast to Uri first, so anything else throws ClassCastException
                // before the holder runs, while a null passes the cast.
                return TeleportInstanceHolder.$r8$lambda$IN_PRLCgeaPgTaabmRwzpwP2Zic(this.configuration, (Uri) obj);
            default:
                return TeleportInstanceHolder.$r8$lambda$C8U8pn22KEcJaVowsv5RA4GrkxA(this.configuration, (Uri) obj);
        }
    }
}
