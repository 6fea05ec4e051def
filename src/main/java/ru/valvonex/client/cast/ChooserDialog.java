/*
 * Shows the cast chooser dialog, replacing its stock body with custom content when it is built. If
 * the fragment's provider reports a connected DIAL control, the body becomes a panel naming that
 * device with a disconnect button. Otherwise a RecyclerView is inserted whose adapter is fed lists
 * pushed by the provider's items listener, and the factory's dialogs callback is told the dialog
 * was created. All state is read from the owning fragment, which must have its provider and
 * callback fields set before onCreate runs.
 */
package ru.valvonex.client.cast;

import ru.valvonex.client.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.dial.SsdpDevice;
import ru.valvonex.logging.L;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

class ChooserDialog extends MediaRouteChooserDialog {
    public final IviMediaRouteChooserDialogFragment outerFragment;

    public ChooserDialog(IviMediaRouteChooserDialogFragment outerFragment, Context context, int theme) {
        super(context, theme);
        this.outerFragment = outerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stock layout's empty view is located only to find its parent, which becomes the
        // container for the custom content.
        LinearLayout contentView = findViewById(android.R.id.empty);
        LinearLayout viewGroup = (LinearLayout) contentView.getParent();
        // A null provider gives a null control, so the dialog falls through to the device-list
        // branch.
        final DialItemsProvider.DialConnectedControl connectedControl = outerFragment.mDialItemsProvider == null ? null : outerFragment.mDialItemsProvider.getConnectedControl();
        if (connectedControl != null) {
            // Only this branch clears the stock content; the list branch keeps it and adds to it.
            viewGroup.removeAllViews();
            SsdpDevice connectedDevice = connectedControl.getDevice();
            // With attachToRoot set to true, inflate returns viewGroup itself, so the lookups
            // below search the whole container.
            View connectedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dial_connected, viewGroup, true);
            ((TextView) connectedView.findViewById(R.id.TextName)).setText(connectedDevice.name);
            ((TextView) connectedView.findViewById(R.id.TextDesc)).setText(connectedDevice.appUrl);
            // The control disconnects before the dialog is dismissed; dismissal then reaches the
            // fragment's onDismiss and its close callback.
            connectedView.findViewById(R.id.BtnDisconnect).setOnClickListener(v -> {
                connectedControl.disconnect();
                dismiss();
            });
        } else {
            RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayoutManager layoutManager = new LinearLayoutManager(viewGroup.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final IviMediaRouteChooserDialogFragment.DialSearchAdapter adapter = outerFragment.new DialSearchAdapter(this);
            recyclerView.setAdapter(adapter);
            // Index 1 places the list directly after the container's first existing child.
            viewGroup.addView(recyclerView, 1);
            if (outerFragment.mDialItemsProvider != null) {
                // This replaces any earlier listener on the provider; the fragment clears it again
                // in onDestroy.
                outerFragment.mDialItemsProvider.setItemsListener(newData -> {
                    L.d("ividial submitList size: " + newData.size()
                            + "\n visible:" + ViewUtils.isVisible(recyclerView)
                            + "\n attached:" + recyclerView.isAttachedToWindow()
                            + "\n hasParent:" + (recyclerView.getParent() != null));
                    // ListAdapter diffs against the list it holds, so it receives a copy, taken on
                    // the calling thread, that the provider cannot mutate later. submitList is posted
                    // to the UI thread because the listener may be called from another thread.
                    final List<SsdpDevice> copy = new ArrayList<>(newData);
                    ThreadUtils.runOnUiThread(() -> adapter.submitList(copy));
                });
            }
            final IviMediaRouteChooserDialogFragment.CastDialogCallback callback = outerFragment.mCastDialogCallback;
            if (callback != null) {
                // The cast requires the fragment's callback to be a ChooserDismissCallback, which
                // is what the factory installs, because the factory is reached through it.
                final IviMediaRouteDialogFactory factory = ((ChooserDismissCallback) callback).factory;
                final IviMediaRouteDialogFactory.CastDialogsCallback dialogsCallback = factory.mCastDialogsCallback;
                if (dialogsCallback != null) {
                    // onDialogCreate fires only in the list branch; a dialog opened in the
                    // connected branch still reports a close through the fragment's onDismiss.
                    dialogsCallback.onDialogCreate();
                }
            }
        }
    }
}
