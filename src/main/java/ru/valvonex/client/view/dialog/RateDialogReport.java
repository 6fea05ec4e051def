/*
 * Follow-up for a low rating that shows fixed title and subtitle texts. Its positive button closes
 * the dialog and opens a page through BaseMainActivity's static helper, passing the hosting
 * activity.
 */
package ru.valvonex.client.view.dialog;

import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.view.activity.BaseMainActivity;

public final class RateDialogReport extends AbstractRateDialog {
    public final View getContentView() {
        // Inflates through the activity's layout inflater, so the fragment must be attached when
        // the base dialog calls this.
        View view = getActivity().getLayoutInflater().inflate(2131558681, null);
        TextView title = (TextView) view.findViewById(2131362646);
        TextView subTitle = (TextView) view.findViewById(2131362645);
        title.setText(2131821773);
        subTitle.setText(2131821940);
        setPositiveButtonListener(new View.OnClickListener() {
            public final void onClick(View v) {
                RateDialogReport.this.dismiss();
                BaseMainActivity.showPage$3047fd93(RateDialogReport.this.getActivity());
            }
        });
        return view;
    }
}
