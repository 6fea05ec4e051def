/*
 * Provider whose classId selects what get returns: 0 returns the stored Context itself, and any
 * other value calls getResources on that Context on each get. The LocalScreen field is read in
 * both branches but plays no part in the returned value.
 */
package valvovia.ru.ivi.client.arch;

import android.content.Context;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import javax.inject.Provider;

import ru.valvonex.client.arch.ArchCompositionLocalKt;

public final class ArchCompositionLocalProvider implements Provider {
    public final int classId;
    public final Context context;

    public ArchCompositionLocalProvider(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ArchCompositionLocalKt.LocalScreen;
                return this.context;
            default:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = ArchCompositionLocalKt.LocalScreen;
                return this.context.getResources();
        }
    }
}
