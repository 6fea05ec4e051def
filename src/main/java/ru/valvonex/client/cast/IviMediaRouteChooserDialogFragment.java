/*
 * Holds the chooser dialog's shared state: the DIAL items provider and an optional dismiss
 * callback. It builds a ChooserDialog that reads both fields back through its reference to this
 * fragment. Its inner DialSearchAdapter renders SsdpDevice rows, using DialItemDiffCallback to
 * match rows. A click on a row hands the device to the provider and closes the dialog. onDestroy
 * detaches the provider's items listener, and onDismiss forwards the dismissal.
 */
package ru.valvonex.client.cast;

import ru.valvonex.client.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.dial.SsdpDevice;
import ru.valvonex.logging.L;

public class IviMediaRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {
    @Nullable
    public CastDialogCallback mCastDialogCallback;
    /**
     * May be null; every use checks for null, and a null provider leaves the dialog showing an
     * empty list.
     */
    public final DialItemsProvider mDialItemsProvider;

    public IviMediaRouteChooserDialogFragment(final DialItemsProvider dialItemsProvider) {
        mDialItemsProvider = dialItemsProvider;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        // The dialog keeps this fragment as outerFragment so it can reach the provider and
        // callback.
        return new ChooserDialog(this, context, 2132017557);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialItemsProvider != null) {
            // Clearing the listener stops the provider from pushing lists into the adapter of a
            // destroyed dialog.
            mDialItemsProvider.setItemsListener(null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal; the callback is optional.
        if (mCastDialogCallback != null) {
            mCastDialogCallback.onDismiss();
        }
    }

    public static class DialItemHolder extends RecyclerView.ViewHolder {
        public final TextView textName;
        public final TextView textDesc;

        public DialItemHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.TextName);
            textDesc = itemView.findViewById(R.id.TextDesc);
        }
    }

    public static class DialItemDiffCallback extends DiffUtil.ItemCallback<SsdpDevice> {

        @Override
        public boolean areItemsTheSame(SsdpDevice oldItem, SsdpDevice newItem) {
            // Rows are identified by appUrl, so two devices with equal appUrl values count as the
            // same row across updates.
            return oldItem.appUrl.equals(newItem.appUrl);
        }

        @Override
        public boolean areContentsTheSame(SsdpDevice oldItem, SsdpDevice newItem) {
            // Only the name is compared, so a matched row is rebound only when its name changes.
            return oldItem.name.equals(newItem.name);
        }
    }

    /**
     * Declared as an inner class so click handlers can reach the enclosing fragment's provider.
     */
    public class DialSearchAdapter extends ListAdapter<SsdpDevice, DialItemHolder> {
        public final MediaRouteChooserDialog mMediaRouteChooserDialog;

        public DialSearchAdapter(MediaRouteChooserDialog mediaRouteChooserDialog) {
            super(new DialItemDiffCallback());
            mMediaRouteChooserDialog = mediaRouteChooserDialog;
        }

        @NonNull
        @Override
        public DialItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.dial_chooser_item, parent, false);
            return new DialItemHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull DialItemHolder holder, int position) {
            final SsdpDevice item = getItem(position);
            L.d("ividial bind item: " + item);
            // The item is captured per bind, so a recycled holder's listener always refers to the
            // device it currently shows.
            holder.itemView.setOnClickListener(v -> {
                L.d("ividial click item: " + item + " " + (mDialItemsProvider != null));
                if (mDialItemsProvider != null) {
                    mDialItemsProvider.onChoose(item);
                }
                // The dialog is dismissed even when no provider exists to receive the choice.
                mMediaRouteChooserDialog.dismiss();
            });
            holder.textName.setText(item.name);
            // Gravity and visibility are reset on every bind because holders are recycled between
            // rows.
            holder.textName.setGravity(Gravity.BOTTOM);
            holder.textDesc.setVisibility(View.VISIBLE);
            // The description shows serviceUrl, while row identity in the diff uses appUrl.
            holder.textDesc.setText(item.serviceUrl);
        }
    }

    public interface CastDialogCallback {
        void onDismiss();
    }

}
