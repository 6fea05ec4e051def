package ru.valvonex.uikit.compose;

import androidx.compose.foundation.layout.Arrangement$Start$1;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;

/**
 * Доступ из java к методам androidx.compose.foundation.layout.Row
 */
public class RowOverlay {

    /**
     * @return RowScopeInstance
     */
    public static RowScopeInstance getRowScopeInstance() {
        // Returns the shared singleton each time; no new scope is created.
        return RowScopeInstance.INSTANCE;
    }

    /**
     * @return результат RowKt.rowMeasurePolicy с переданными параметрами
     */
    public static RowMeasurePolicy getRowMeasurePolicy(Arrangement$Start$1 horizontalArrangement, BiasAlignment.Vertical verticalAlignment, Composer composer, int changed) {
        // Must be called during composition with the current Composer. The changed value is the
        // Compose change bitmask and is passed through as is.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

}
