/*
 * Runs the registration form, which has name, email, password and repeat-password fields, a
 * news-subscription switch and a link to the agreements. Registration starts from the register
 * button or from the editor action on the repeat-password field. When UserController reports a
 * getVerimatrixUser, a merge question comes first. The input is validated, the push choice is
 * saved, a spinner is shown and a RegistrationContainer is posted as model message 6209. Replies
 * arrive through the Presenter, which this fragment subscribes to in onCreate and leaves in
 * onDestroy: 6210 on success, 6211 on failure and 1155 for an appearance change.
 */
package ru.valvonex.client.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.Switch;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.RegistrationContainer;
import ru.valvonex.framework.view.Builder;

public class FragmentRegistration extends MainFragment implements Handler.Callback, View.OnClickListener {
    /**
     * The news switch. Its checked state is read only when registration is sent, both for the
     * subscribe flag and for the PUSH_ENABLED preference.
     */
    private Switch switcherGreen;

    /**
     * Toggling the switch only sends a tracking event. Nothing is stored until register(boolean)
     * runs.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                GAHelper.trackProfile(GAHelper.Profile.profile_notify_on_tap);
            } else {
                GAHelper.trackProfile(GAHelper.Profile.profile_notify_off_tap);
            }
        }
    };

    @Override
    public int getName() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription is made before super.onCreate. It must be undone in onDestroy so the
        // Presenter stops delivering messages to a destroyed fragment.
        Presenter.getInst().subscribe(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, null);
        setActionBarTitle(R.string.registration);
        view.findViewById(R.id.button_register).setOnClickListener(this);

        switcherGreen = (Switch) view.findViewById(R.id.subscribe_news);
        switcherGreen.setOnCheckedChangeListener(changeListener);
        // The subscription switch starts on for every new form.
        switcherGreen.setChecked(true);

        view.findViewById(R.id.agree_with_agreements).setOnClickListener(this);
        initLogoIfNecessary(view);
        EditText etRepeatPassword = (EditText) view.findViewById(R.id.input_repeat_passoword);
        // Only the last field starts registration from the keyboard. Earlier fields keep their
        // default editor actions.
        etRepeatPassword.setOnEditorActionListener(onEditorActionListener);

        return view;
    }

    /**
     * The logo is changed only on tablets, where it is hidden in landscape and shown in portrait.
     * On phones the layout's own visibility stays.
     */
    private void initLogoIfNecessary(View view) {
        if (BaseUtils.isTablet()) {
            boolean land = BaseUtils.isLand(getActivity());
            if (land) {
                view.findViewById(R.id.logo).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.logo).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setUpActionButtons() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus moves to the name field each time the fragment starts, not only on first creation.
        getView().findViewById(R.id.input_name).requestFocus();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.agree_with_agreements:
                openAgreements();
                break;
            case R.id.button_register:
                register();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // заменяем фрагмент после успешной регистрации
            case 6210: {
                // Both reply cases dismiss the spinner that register(boolean) showed before
                // sending 6209.
                dismissSpinner();
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_registration", true);
                // The next screen is fragment 8 at this fragment's level. Its bundle carries
                // "from_registration" = true.
                getActivity().replaceFragTwo(bundle, 8, getLevel());
                break;
            }

            case 6211: {
                dismissSpinner();
                int res = R.string.authorized_error;
                int msgCode = msg.arg1;
                // Only arg1 == 110 selects the email-specific error text. Any other code shows the
                // generic authorization error.
                if (msgCode == 110) {
                    res = R.string.authorized_error_email;
                }

                showDialog(res);
                break;
            }
            case 1155: {
                // msg.obj is expected to hold an Appearance. The logo is rechecked afterwards,
                // since orientation may have changed.
                Appearance appearance = (Appearance) msg.obj;
                setAppearance(appearance);
                initLogoIfNecessary(getView());
                break;
            }
        }
        return false;
    }

    /**
     * Asks whether to merge with the existing account. Yes registers with merge = true, and No
     * opens a second confirmation instead of registering at once.
     */
    private void showMergeDialog() {
        Builder builder = new Builder(getActivity());
        builder.setMessage(R.string.merge_account_message_reigster);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                register(true);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelMergeDialog();
            }
        });
        // The dialog is cancelable, so Back or an outside tap dismisses it without registering.
        builder.setCancelable(true);
        final AlertDialog dialog = (AlertDialog) builder.create();
        dialog.show();
        // getButton is called after show(), because AlertDialog creates its buttons only when
        // shown. The cast assumes Builder.create() returns an AlertDialog.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * This dialog has only a Yes button, which registers without merging. Dismissing it in any
     * other way leaves nothing sent.
     */
    private void cancelMergeDialog() {
        Builder builder = new Builder(getActivity());
        builder.setMessage(R.string.merge_cancel_message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                register(false);
            }
        });
        builder.create().show();
    }


    /**
     * This is the entry point for both the button and the keyboard action. A merge is offered only
     * when getVerimatrixUser is non-null.
     */
    private void register() {
        if (UserController.getInstance().getVerimatrixUser() != null) {
            showMergeDialog();
        } else {
            register(false);
        }
    }

    /**
     * The fields are read from getView(), so this must run while the view exists.
     */
    private void register(boolean merge) {
        View view = getView();
        EditText etEmail = (EditText) view.findViewById(R.id.input_email);
        EditText etName = (EditText) view.findViewById(R.id.input_name);
        EditText etPassword = (EditText) view.findViewById(R.id.input_password);
        EditText etRepeatPassword = (EditText) view.findViewById(R.id.input_repeat_passoword);

        String email = etEmail.getText().toString();
        String name = etName.getText().toString();
        String password = etPassword.getText().toString();
        String repeatPassword = etRepeatPassword.getText().toString();


        // The checks run in order and stop at the first failure: any empty field, then the email
        // pattern, then password equality. For example, a filled form with "abc" and "abd" passes
        // the first two checks and shows the password message.
        if (isEmptyField(name)
                || isEmptyField(email)
                || isEmptyField(password)
                || isEmptyField(repeatPassword)) {
            showDialog(R.string.authorized_field_not_fill);
            return;
        } else if (!isEmailValid(email)) {
            showDialog(R.string.authorized_email_not_correct);
            return;
        } else if (!isPasswordValid(password, repeatPassword)) {
            showDialog(R.string.authorized_password_not_correct);
            return;
        }
        // The container carries the email as login, the password, the switch state as subscribe,
        // and the merge flag.
        RegistrationContainer registration = new RegistrationContainer();
        registration.login = email;
        registration.password = password;
        registration.subscribe = switcherGreen.isChecked();
        registration.toMerge = merge;
        // The push choice is written before the request is sent, so it is stored whatever the
        // reply turns out to be.
        PreferencesManager.getInst().put("PUSH_ENABLED", switcherGreen.isChecked());
        showSpinner();
        Presenter.getInst().sendModelMessage(6209, registration);
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // A null event registers at once. The event == null tests come before getKeyCode, so
            // it is never called on null. With a real event only ACTION_DOWN counts, together with
            // IME_ACTION_DONE or the Enter key, so a single Enter press does not register twice.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    && (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                register();
            }
            // Returning false leaves the editor's own handling of the action in place.
            return false;
        }
    };

    private boolean isEmptyField(String string) {
        return TextUtils.isEmpty(string) ? true : false;
    }

    private boolean isEmailValid(String email) {
        // An empty email counts as valid here. register(boolean) has already rejected empty fields
        // before this is reached.
        if (TextUtils.isEmpty(email)) {
            return true;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isPasswordValid(String password, String repeatPassword) {
        // The match is exact and case-sensitive, with no trimming, so "Abc" and "abc" do not
        // match.
        return password.equals(repeatPassword) ? true : false;
    }

    private void showDialog(int res) {
        Builder builder = new Builder(getActivity());
        builder.setTitle(R.string.title_error);
        builder.setMessage(res);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    /**
     * Opens fragment 3 with "key_close" set to true in its bundle.
     */
    private void openAgreements() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_close", true);

        getActivity().showFragTwo(bundle, 3);
    }
}
