/*
 * Builds a share screen for one content item and posts it to the service picked by an integer
 * sharing type read from the fragment arguments. The view shows the icon for that type, the poster
 * and a text field whose contents afterTextChanged copies into message. A click on the share
 * button starts the flow for that type. Types 0, 3 and 4 open a ShareAuthDialog whose login
 * callback onLogin sends a WallPost with message 1073. Type 1 authorizes through the Facebook SDK,
 * type 2 fetches a TokenRetriever on a background thread before opening the dialog, and type 5
 * hands an email intent to a chooser. The fragment is subscribed to the Presenter from onCreate to
 * onDestroy and closes itself when message 1074 arrives.
 */
package ru.valvonex.client.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.social.MovieWallPost;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.social.AuthDialog;
import ru.valvonex.framework.social.Service;
import ru.valvonex.framework.social.ShareAuthDialog;
import ru.valvonex.framework.social.TokenRetriever;
import ru.valvonex.framework.social.WallPost;
import ru.valvonex.framework.utils.L;

@Deprecated
public class FragmentShare extends MainFragment implements
        View.OnClickListener,
        Constants.SocialKeys,
        AuthDialog.OnLogin,
        TextWatcher,
        Handler.Callback{


    /**
     * Text typed by the user; starts empty, is overwritten on every edit by afterTextChanged, and
     * is read when a post or email is built.
     */
    String message = "";
    ShortContentInfo contentInfo;
    /**
     * Selects the icon and the share flow; values 0 to 5 are handled, and any other value shows no
     * icon and does nothing on click.
     */
    int typeSharing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentInfo = getArguments().getParcelable("short_content_info");
        typeSharing = getArguments().getInt("sharing_type_key", 0);

        // Subscribing lets handleMessage receive 1074; onDestroy unsubscribes so the destroyed
        // fragment gets no more messages.
        Presenter.getInst().subscribe(this);
    }

    @Override
    public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

	@Override
	public int getName() {
		return 23;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, null);
        View viewIcon = view.findViewById(R.id.sharing_icon);
        // The same 0 to 5 numbering is used in onClick.
        switch (typeSharing) {
            case 0:
                viewIcon.setBackgroundResource(R.drawable.sharing_vkontakte_wh);
                break;
            case 1:
                viewIcon.setBackgroundResource(R.drawable.sharing_facebook_wh);
                break;
            case 2:
                viewIcon.setBackgroundResource(R.drawable.sharing_twitter_wh);
                break;
            case 3:
                viewIcon.setBackgroundResource(R.drawable.sharing_odnoklassniki_wh);
                break;
            case 4:
                viewIcon.setBackgroundResource(R.drawable.sharing_my_world_wh);
                break;
            case 5:
                viewIcon.setBackgroundResource(R.drawable.sharing_email_wh);
                break;
        }

        AsyncImageViewLinear imageViewLinear = (AsyncImageViewLinear) view.findViewById(R.id.image);
        // Without content the poster and hint are left unset, and onClick returns at once.
        if (contentInfo != null)
            imageViewLinear.setUrl(contentInfo.poster, R.drawable.default_poster);
        Button button = (Button) view.findViewById(R.id.button_share);
        button.setOnClickListener(this);
        EditText editText = (EditText) view.findViewById(R.id.input);
        editText.addTextChangedListener(this);

        if (contentInfo != null)
            editText.setHint("Смотрю «" + WallPost.subString(contentInfo.title, 15) + "» на ivi.ru");

        // For type 2 the field is limited so the fixed prefix plus the typed text fits in 140
        // characters. Example: a 100-character prefix leaves a 40-character limit, while a
        // 150-character prefix clamps the limit to 0 instead of passing a negative length.
        if (typeSharing == 2 && contentInfo != null) {
            String shortMovieTitle = WallPost.subString(contentInfo.title, 30);
            String text = String.format("Смотрю «%s» на ivi.ru через Android %s. ", shortMovieTitle, "http://www.valvonex.ru/devices/phones") + (message == null ? "" : message);
            InputFilter[] fArray = {new InputFilter.LengthFilter((140 - text.length() >= 0) ? 140 - text.length() : 0)};
            editText.setFilters(fArray);
        }
        return view;
    }

    @Override
    public void onLogin(int serviceType, Service service) {
        // Called by the auth dialogs after login; the post carries the service, type, current
        // message and content, and goes to the model as message 1073.
        WallPost post = new WallPost();
        post.service = service;
        post.type = serviceType;
        post.message = message;
        post.contentInfo = contentInfo;
        Presenter.getInst().sendModelMessage(1073, post);
    }

    @Override
    public void onClick(View view) {
        // Every share flow needs the content item, so nothing starts without it.
        if (contentInfo == null) return;
        switch (typeSharing) {
            case 0:
                new ShareAuthDialog(getActivity(), 0, this, null);
                break;
            case 1:
                getActivity().facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
                final Facebook facebook = getActivity().facebook;
                // Error and cancel callbacks are empty, so only a completed authorization sends a
                // post; that post has type 1, the SDK object and an empty Bundle, and no message
                // text.
                facebook.authorize(getActivity(), Constants.BASE_PERMISSIONS, 22, new Facebook.DialogListener() {
                    @Override
                    public void onFacebookError(FacebookError e) {}
                    @Override
                    public void onError(DialogError e) {}
                    @Override
                    public void onComplete(Bundle values) {
                        Service service = new Service(1);
                        service.setToken(facebook.getAccessToken());
                        Bundle bundle = new Bundle();
                        WallPost post = new WallPost();
                        post.type = 1;
                        post.facebook = facebook;
                        post.facebookBundle = bundle;
                        post.contentInfo = contentInfo;
                        Presenter.getInst().sendModelMessage(1073, post);
                    }
                    @Override
                    public void onCancel() {}
                });
                break;
            case 2:
                // Keeps repeated clicks from starting a second retrieval while one is running; it
                // is reset after each attempt whether or not a retriever was obtained.
                if (!twitterProcessing) {
                    twitterProcessing = true;
                    new Thread() {
                        @Override
                        public void run() {
                            TokenRetriever tokenRetriever = null;

                            try {
                                // Retrieval runs off the UI thread; a failure is logged and leaves
                                // tokenRetriever null, in which case no dialog opens.
                                tokenRetriever = TokenRetriever.getByShareService(2, null, FragmentShare.this);
                            } catch (Exception e) {
                                L.e(e);
                            }

                            final TokenRetriever tokenRetrieverFinal = tokenRetriever;
                            // The dialog is created on the UI thread, so creation is posted there
                            // and the dialog is stored on the retriever.
                            if (tokenRetriever != null) getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tokenRetrieverFinal.dialog = new ShareAuthDialog(getActivity(), 2, FragmentShare.this, tokenRetrieverFinal);
                                }
                            });
                            twitterProcessing = false;
                        }
                    }.start();
                }
                break;
            case 3:
                new ShareAuthDialog(getActivity(), 3, this, null);
                break;
            case 4:
                new ShareAuthDialog(getActivity(), 4, this, null);
                break;
            case 5:
                // The email subject uses the fixed prefix with the full title, unlike the
                // shortened title used for type 2, followed by the typed message.
                String title = String.format("Смотрю «%s» на ivi.ru через Android %s. ",
                        contentInfo.title, "http://www.valvonex.ru/devices/phones") + ((message == null) ? "" : message);
                String content = MovieWallPost.getLinkNoWWW(contentInfo);

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("Мне понравилось! «%s» на ivi.ru: %s\r\n\r\nСкачать приложение интернет-кинотеатра ivi.ru: http://www.valvonex.ru/info/-/mobile/ ", contentInfo.title, content) + message);
                // Request code 144 is the value the activity's onActivityResult receives for this
                // chooser.
                getActivity().startActivityForResult(Intent.createChooser(intent, "Отправить письмо через"), 144);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Only the final text is kept, so the other two TextWatcher callbacks are empty.
        message = s.toString();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            // On 1074 the fragment asks its activity to close it; any other message returns false.
            case 1074:
                getActivity().closeFragment(FragmentShare.this);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void showFragTwo(Bundle bundle, int type, boolean b, int level) {
    }

    /**
     * volatile because the background thread in onClick writes it and the UI thread reads it.
     */
    volatile boolean twitterProcessing = false;
}
