/*
 * Exposes to Java the shared RowScopeInstance and the measure policy that RowKt.rowMeasurePolicy
 * builds, returning each Compose result with no logic of its own.
 */
package ru.valvonex.uikit.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Доступ из java к методам androidx.compose.foundation.layout.Row
 */
public class RowOverlay {

    /**
     * @return RowScopeInstance
     */
    public static RowScopeInstance getRowScopeInstance() {
        return RowScopeInstance.INSTANCE;
    }

    /**
     * @return результат RowKt.rowMeasurePolicy с переданными параметрами
     */
    public static MeasurePolicy getRowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // composer and changed must be the current Composer and change mask of the calling
        // composable.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

}
