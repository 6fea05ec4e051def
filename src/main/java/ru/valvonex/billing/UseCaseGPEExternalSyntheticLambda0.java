/*
 * A no-argument function object whose invoke result depends on the classId fixed at construction,
 * so each instance always takes the same branch. The branches return log and error message
 * strings, a random int, Compose local values, reflective lookups of SQLiteDatabase methods, a
 * performance timestamp, validation group descriptions, Unit, the main-thread Choreographer and,
 * for any other id, the app navigator. Some branches touch a companion object or clear a static
 * field before returning, and cases 7 and 9 throw instead of returning.
 */
package ru.valvonex.billing;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.Choreographer;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.BorderKtExternalSyntheticLambda1;
import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_androidKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.room.TransactorKtExternalSyntheticLambda0;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.lang.reflect.Method;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlinx.coroutines.flow.FlowKt;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.params.validation.groups.appkeys.AppKeysDescription;
import ru.valvonex.appcore.params.validation.groups.partnerid.PartnerIdDescription;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.tools.interceptor.MapiMaintenanceController;

public final class UseCaseGPEExternalSyntheticLambda0 implements Function0 {
    /**
     * Chooses the branch in invoke; it is final, so repeated calls on one instance give the same
     * kind of result.
     */
    public final int classId;

    public UseCaseGPEExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Result holder for cases 10 and 11; it stays null when a lookup throws, so callers get
        // null rather than an exception.
        Method method = null;
        switch (this.classId) {
            case 0:
                return "gpe usecase init";
            case 1:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts that to
                // 65536 through 2147483647, so the sum never overflows and is never below 65536.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 2:
                TransactorKtExternalSyntheticLambda0 transitionListener = TransitionKt.SeekableTransitionStateTotalDurationChanged;
                // The observer is started before it is returned, so the caller receives one that
                // is already observing.
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new BorderKtExternalSyntheticLambda1(3));
                snapshotStateObserver.start();
                return snapshotStateObserver;
            case 3:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = SelectionRegistrarKt.LocalSelectionRegistrar;
                return null;
            case 4:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = TextSelectionColorsKt.LocalTextSelectionColors;
                // Case 4 hands back the library's default selection colors, while cases 3 and 6
                // return null.
                return DefaultTextSelectionColors_androidKt.getDefaultTextSelectionColors();
            case 5:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = LocalRetainedValuesStoreKt.LocalRetainedValuesStore;
                return ForgetfulRetainedValuesStore.INSTANCE;
            case 6:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = InspectionTablesKt.LocalInspectionTables;
                return null;
            case 7:
                ProvidableCompositionLocal providableCompositionLocal = LocalLifecycleOwnerKt.LocalLifecycleOwner;
                // Invoking this instance always throws with a message naming the missing local;
                // case 9 does the same for the saved-state registry owner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 8:
                TriggerBasedInvalidationTracker.Companion.getClass();
                return Boolean.TRUE;
            case 9:
                ProvidableCompositionLocal providableCompositionLocal2 = LocalSavedStateRegistryOwnerKt.LocalSavedStateRegistryOwner;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 10:
                FrameworkSQLiteDatabase.Companion.getClass();
                try {
                    // Looks up the declared getThreadSession method and makes it accessible so
                    // reflection can call it; any failure, such as the method being absent, leaves
                    // the result null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 11:
                try {
                    // Reads the lazily computed getThreadSession method, then searches its return
                    // type for a beginTransaction overload taking int, SQLiteTransactionListener,
                    // int and CancellationSignal; null results if the session method is missing,
                    // the overload is absent or the lookup throws.
                    Object value = ((Lazy) FrameworkSQLiteDatabase.getThreadSessionMethod$delegate).getValue();
                    if (value != null) {
                        Class returnType = ((Method) value).getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method;
            case 12:
                return "Failed to read object as binary when Jackson JSON disabled, will fallback to JSON";
            case 13:
                return "Failed to deserialize VersionInfo from JSON cache";
            case 14:
                return "Failed to deserialize WhoAmI from JSON cache";
            case 15:
                // Cases 15 and 16 return the same static timestamp field.
                return PerformanceMeter.appCreateTs;
            case 16:
                return PerformanceMeter.appCreateTs;
            case 17:
                PerformanceMeter.Companion.getClass();
                // A Flow that emits a single false and completes.
                return FlowKt.flowOf(Boolean.FALSE);
            case 18:
                return new PartnerIdDescription();
            case 19:
                return new AppKeysDescription();
            case 20:
                return Unit.INSTANCE;
            case 21:
                return "appVersion must be greater than zero, when network is connected";
            case 22:
                return "appVersion must be greater than zero";
            case 23:
                return Choreographer.getInstance();
            case 24:
                return "Отсутствует reportFile - сохранненых anr нету";
            case 25:
                return null;
            case 26:
                // Clears the static maintenance listener as a side effect; the function itself
                // returns null.
                MapiMaintenanceController.maintenanceModeListener = null;
                return null;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return "Нету пользовательской сессии к моменту инициализации Zenviren - такого не должно быть";
            default:
                // Every id not listed above, negatives included, lands here and reads the
                // navigator from the main component held by AppComponentHolder on each call.
                return AppComponentHolder.getInstance().mMainComponent.navigator();
        }
    }
}
