/*
 * Wraps a four-argument function as a View.OnApplyWindowInsetsListener. Each time insets are
 * dispatched, the function receives the view, the insets and the two ViewParamsHolder values
 * captured at construction.
 */
package valvovia.ru.ivi.ext;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function4;

import ru.valvonex.ext.ViewParamsHolder;

public final class ViewExtensionsInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Function4 $function;
    public final ViewParamsHolder $this_applyWindowInsets;
    public final ViewParamsHolder $this_doOnApplyInsets;

    public ViewExtensionsInsetsListener(Function4 function, ViewParamsHolder viewParamsHolder, ViewParamsHolder viewParamsHolder2) {
        this.$function = function;
        this.$this_applyWindowInsets = viewParamsHolder;
        this.$this_doOnApplyInsets = viewParamsHolder2;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Argument order is fixed: view, insets, then the applyWindowInsets holder before the
        // doOnApplyInsets holder. Swapping the two constructor arguments silently swaps them for
        // the function.
        this.$function.invoke(view, windowInsets, this.$this_applyWindowInsets, this.$this_doOnApplyInsets);
        // The incoming insets object is handed back as is, so this listener never consumes or
        // replaces insets; any effect must come from the function's side effects.
        return windowInsets;
    }
}
