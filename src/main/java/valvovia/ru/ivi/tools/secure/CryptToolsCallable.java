/*
 * Callable that produces one of two crypto-related values from a stored Context, chosen by
 * classId. With 0 it loads the crypto preferences synchronously through CryptTools; with any other
 * value it asks NativeKeyGenerator for a key named after the app package.
 */
package valvovia.ru.ivi.tools.secure;

import android.content.Context;

import java.util.concurrent.Callable;

import ru.valvonex.mapi.RequesterContextLambda;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.tools.secure.core.NativeKeyGenerator;

public final class CryptToolsCallable implements Callable {
    public final int classId;
    public final Context context;

    public CryptToolsCallable(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                Context context = this.context;
                return CryptTools.getCryptoPrefsSync(context, new RequesterContextLambda(context, 7));
            default:
                Context context2 = this.context;
                // The key name is the package name plus "_native", so package a.b gives
                // a.b_native.
                return NativeKeyGenerator.get(context2, context2.getPackageName() + "_native");
        }
    }
}
