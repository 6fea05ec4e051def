/*
 * Shows a list of Chromecast devices by title and passes the one the user taps to a listener. The
 * Builder puts the device list into the fragment arguments as a Serializable under "devices_list",
 * so it is read back from arguments rather than from a field. onCreateDialog fills a single-choice
 * adapter with titles in list order, so the tapped position indexes the same list. onAttach takes
 * the listener from the hosting activity first, then from the target fragment, and throws if
 * neither implements DialogActionsListener.
 */
package ru.welsavia.channelone.tv1player.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import ru.welsavia.channelone.tv1player.cast.ChromeCastDeviceViewModel;

public class SelectChromeCastDeviceDialogFragment extends DialogFragment {

    public DialogActionsListener mButtonClickListener;

    public static class Builder {

        public ArrayList<ChromeCastDeviceViewModel> mDevicesList;

        public Builder() {
        }

        /**
         * The list is kept as given and written into the arguments only when build is called.
         */
        public Builder devices(ArrayList<ChromeCastDeviceViewModel> devicesList) {
            mDevicesList = devicesList;
            return this;
        }

        public SelectChromeCastDeviceDialogFragment build() {
            SelectChromeCastDeviceDialogFragment fragment = new SelectChromeCastDeviceDialogFragment();

            Bundle args = new Bundle();
            args.putSerializable("devices_list", mDevicesList);

            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first, so when both the activity and the target fragment
        // implement the listener, the activity receives the callback.
        if (getActivity() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) context;
        } else if (getTargetFragment() instanceof DialogActionsListener) {
            mButtonClickListener = (DialogActionsListener) getTargetFragment();
        } else {
            throw new IllegalStateException("Activity or target fragment must implements " +
                    "OnDialogButtonClickListener!");
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle arguments = getArguments();
        ArrayList<ChromeCastDeviceViewModel> devicesList =
                (ArrayList<ChromeCastDeviceViewModel>) arguments.getSerializable("devices_list");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.select_dialog_singlechoice);

        for (ChromeCastDeviceViewModel item : devicesList) {
            arrayAdapter.add(item.getTitle());
        }

        // Position i is valid for devicesList because the adapter was filled from that list in the
        // same order; tapping the second title passes devicesList.get(1).
        builder.setAdapter(arrayAdapter, (dialogInterface, i) ->  {
            mButtonClickListener.onItemClick(devicesList.get(i));
            onCancel(dialogInterface);
            dismiss();
        });

        return builder.create();
    }

    public interface DialogActionsListener {

        void onItemClick(ChromeCastDeviceViewModel chromeCastDeviceViewModel);
    }
}
