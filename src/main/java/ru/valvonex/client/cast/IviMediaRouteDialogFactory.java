/*
 * Creates the cast chooser and controller dialog fragments and wires each one back to this
 * factory. The chooser gets the shared items provider plus a ChooserDismissCallback pointing here.
 * The controller gets this factory as its dismiss callback. The dialogs read mCastDialogsCallback
 * only when they are created or closed, so it may be assigned or replaced at any time.
 */
package ru.valvonex.client.cast;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

// The factory itself serves as the dismiss callback of the controller dialog.
public class IviMediaRouteDialogFactory extends MediaRouteDialogFactory implements IviMediaRouteControllerDialogFragment.OnDismissCallback {

    @Nullable
    public CastDialogsCallback mCastDialogsCallback;

    /**
     * Passed unchanged to every chooser fragment; the chooser checks it for null before use.
     */
    public final DialItemsProvider mDialItemsProvider;

    public interface CastDialogsCallback {
        enum DialogType{
            CHOOSER,
            CONTROLLER,
        }
        void onDialogCreate();
        void onDialogClose(DialogType type);
    }

    public IviMediaRouteDialogFactory(final DialItemsProvider dialItemsProvider) {
        mDialItemsProvider = dialItemsProvider;
    }

    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        final IviMediaRouteChooserDialogFragment fragment = new IviMediaRouteChooserDialogFragment(mDialItemsProvider);
        // Each new chooser fragment gets its own callback object, but all of them report to this
        // same factory.
        fragment.mCastDialogCallback = new ChooserDismissCallback(this);
        return fragment;
    }

    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        final IviMediaRouteControllerDialogFragment fragment = new IviMediaRouteControllerDialogFragment();
        // The controller fragment casts this field back to the factory in onDismiss.
        fragment.mOnDismissCallback = this;
        return fragment;
    }
}
