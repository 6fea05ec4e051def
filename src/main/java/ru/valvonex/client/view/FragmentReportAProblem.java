/*
 * Shows a form for reporting a problem, with fields for name, email and description, plus a Google
 * Play Services status label and the app version. A PlainReport is created in onCreate and handed
 * to the model at once. sendReport checks the fields, fills the report, sends it, drops the
 * reference and lets the click handler close the fragment. onDestroy sends the report under
 * another code only if it was never sent. The name is prefilled from the current user, the email
 * from BaseUtils, and the description from the PARAM_MESSAGE argument.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zendevia.asyncmvp.core.Presenter;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.PlainReport;
import ru.valvonex.client.utils.Regex;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ResourceUtils;
import ru.valvonex.framework.view.DialogBuilder;

public class FragmentReportAProblem extends MainFragment implements View.OnClickListener {

    // Google Play Services availability result code -> message shown to the user
    private static final SparseIntArray GOOGLE_PLAY_SERVICES_RESULT_TO_MESSAGE_RES_IDS = new SparseIntArray() {{
        // Several result codes share the same missing message; codes not listed here leave the
        // label empty.
        put(2, R.string.google_play_services_update_required);
        put(5, R.string.google_play_services_missing);
        put(11, R.string.google_play_services_missing);
        put(1, R.string.google_play_services_missing);
        put(9, R.string.google_play_services_invalid);
    }};

    /**
     * Argument key for text that prefills the problem field.
     */
    public static final String PARAM_MESSAGE = "message";
    private EditText mInputNameEdit;
    private EditText mInputEmailEdit;
    private EditText mInputProblemEdit;

    /**
     * Non-null until the report is sent, so null marks it as already sent; sendReport and
     * onDestroy both rely on this.
     */
    private PlainReport mReport = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setActionBarView(R.layout.action_bar_support);
        setActionBarTitle(R.string.report_a_problem_title);
        displayHomeAsUp(true);

        final View view = inflater.inflate(R.layout.fragment_report_a_problem, null);

        final TextView googlePlayServiceErorLabel = (TextView)view.findViewById(R.id.google_play_service_error_label);
        checkGooglePlayServicesStatus(googlePlayServiceErorLabel);

        view.findViewById(R.id.button_send).setOnClickListener(this);

        mInputEmailEdit = (EditText) ViewUtils.findView(view, R.id.input_email);
        // The email field is prefilled with whatever BaseUtils returns for the current user.
        mInputEmailEdit.setText(BaseUtils.getCurrentUserEmail(getActivity()));

        mInputNameEdit = (EditText) ViewUtils.findView(view, R.id.input_name);
        final User user = UserController.getInstance().getCurrentUser();
        // With no current user the name field stays empty. Otherwise firstname and lastname are
        // joined by one space, and either one alone is used when the other is empty.
        if (user != null) {
            final StringBuilder userNameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(user.firstname)) {
                userNameBuilder.append(user.firstname);
            }
            if (!TextUtils.isEmpty(user.lastname)) {
                if (userNameBuilder.length() > 0) {
                    userNameBuilder.append(" ");
                }
                userNameBuilder.append(user.lastname);
            }
            mInputNameEdit.setText(userNameBuilder);
        }

        ((TextView)view.findViewById(R.id.app_version)).setText(ResourceUtils.getApplicationVersion(getActivity()));

        mInputProblemEdit = (EditText) ViewUtils.findView(view, R.id.input_problem);
        final Bundle args = getArgs();
        // Arguments may be absent; then the problem field starts empty.
        if (args != null) {
            final String message = args.getString(PARAM_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                mInputProblemEdit.setText(message);
                mInputProblemEdit.setSelection(message.length() - 1);
                // After a 500 ms delay posted on the problem field, it takes focus and the soft
                // keyboard is asked to show for it.
                mInputProblemEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInputProblemEdit.requestFocus();
                        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mInputProblemEdit, 0);
                    }
                }, 500);
            }
        }
        return view;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and handed to the model before any input is entered.
        mReport = new PlainReport(true);
        Presenter.getInst().sendModelMessage(1007, mReport);
    }

    @Override
    public void onStart() {
        super.onStart();
        mInputNameEdit.requestFocus();
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    protected void onDestroy() {
        if (mReport != null) {
            // Runs only when sendReport never sent the report, since sending sets mReport to null.
            Presenter.getInst().sendModelMessage(1009, mReport);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.button_send:
                // The fragment closes only when sendReport returns true; a validation failure
                // keeps the form open behind the error dialog.
                if (sendReport()) {
                    final MainActivity activity = (MainActivity) getActivity();
                    activity.closeFragment(this);
                }
                break;
        }
    }

    private boolean sendReport() {
        // If the report was already sent, res stays true, so a further tap just closes the
        // fragment again.
        boolean res = true;
        if (mReport != null) {
            final String name = mInputNameEdit.getText().toString().trim();
            final String email = mInputEmailEdit.getText().toString().trim();
            final String body = mInputProblemEdit.getText().toString().trim();

            // Values are trimmed, so whitespace-only input counts as empty. An empty email gets
            // the general error before the format check runs.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(body)) {
                res = false;
                showIncorrectInputDialog(R.string.error_send_report);
            } else if (!Regex.isEmailValid(email)) {
                res = false;
                showIncorrectInputDialog(R.string.dialog_wrong_email);
            } else {
                // After the report is filled and sent, the reference is cleared so onDestroy does
                // not send it a second time.
                mReport.name = name;
                mReport.email = email;
                mReport.bodyText = body;

                Presenter.getInst().sendModelMessage(1008, mReport);
                mReport = null;
            }
        }
        return res;
    }

    private void showIncorrectInputDialog(final int message) {
        // The dialog cannot be cancelled; only its OK button dismisses it.
        new DialogBuilder(getActivity())
        .setTitle(R.string.error_title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.error_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        })
        .build()
        .show();
    }

    private void checkGooglePlayServicesStatus(final TextView textView) {
        // A missing label fails the assertion at once with an AssertionFailedError.
        Assert.assertNotNull(textView);
        // Lets any links in the status message respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final Context appContext = getActivity().getApplicationContext();
        // The availability check runs against the application context, and its result code is
        // looked up in the table above.
        final int googlePlayServicesResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext);
        final int messageResIdIndex = GOOGLE_PLAY_SERVICES_RESULT_TO_MESSAGE_RES_IDS.indexOfKey(googlePlayServicesResult);
        // indexOfKey returns a negative value for a code that is not in the table. Any unlisted result clears
        // the label instead of keeping old text.
        if (messageResIdIndex >= 0) {
            textView.setText(GOOGLE_PLAY_SERVICES_RESULT_TO_MESSAGE_RES_IDS.valueAt(messageResIdIndex));
        } else {
            textView.setText(null);
        }
    }

}
