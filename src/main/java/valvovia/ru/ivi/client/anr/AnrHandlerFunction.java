/*
 * Function0 that builds, on demand, a log message about saving an ANR. The message carries the
 * timestamp, background flag and pName captured at construction.
 */
package valvovia.ru.ivi.client.anr;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import kotlin.jvm.functions.Function0;

import ru.valvonex.client.anr.AnrHandler;

public final class AnrHandlerFunction implements Function0 {
    public final boolean isBackground;
    public final String pName;
    public final long timestamp;

    public AnrHandlerFunction(long j, String str, boolean z) {
        this.timestamp = j;
        this.isBackground = z;
        this.pName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnrHandler anrHandler = AnrHandler.INSTANCE;
        StringBuilder sb = new StringBuilder("Сохраняем ANR в файлы [timestamp >");
        sb.append(this.timestamp);
        sb.append(", isBackground >");
        sb.append(this.isBackground);
        // The value returned by invoke is whatever this helper makes of the builder together with
        // the trailing pName pieces.
        return IntIntPair$$ExternalSyntheticOutline0.m(sb, ", pName >", this.pName, "]");
    }
}
