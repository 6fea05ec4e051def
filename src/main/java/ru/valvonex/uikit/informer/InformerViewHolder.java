/*
 * Holds a list row's view together with the UiKitInformer it shows.
 */
package ru.valvonex.uikit.informer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InformerViewHolder extends RecyclerView.ViewHolder{
    public final UiKitInformer view;

    public InformerViewHolder(View itemView, UiKitInformer informer) {
        super(itemView);
        this.view = informer;
    }
}
