/*
 * Abstract binding type for a row that holds a LinearLayout container and three nested item
 * bindings, one per poster slot, all of the same item binding type.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/** Generated bindings for the purchases_row_layout.xml layout. */
public abstract class PurchasesRowLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;
    /**
     * Each poster is a binding of its own, and its views are reached through it rather than
     * directly from this row.
     */
    public final PurchasesLayoutItemBinding firstPoster;
    public final PurchasesLayoutItemBinding secondPoster;
    public final PurchasesLayoutItemBinding thirdPoster;

    public PurchasesRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, PurchasesLayoutItemBinding firstPoster, PurchasesLayoutItemBinding secondPoster, PurchasesLayoutItemBinding thirdPoster) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstPoster = firstPoster;
        this.secondPoster = secondPoster;
        this.thirdPoster = thirdPoster;
    }
}
