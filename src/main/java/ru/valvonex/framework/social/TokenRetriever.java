/*
 * Base WebViewClient for a social login dialog. Subclasses decide which URL ends the flow and
 * supply the start URL. This class dismisses the dialog as soon as such a URL starts loading,
 * hides the soft keyboard on token-bearing URLs and reports load errors. getByService picks the
 * subclass by a numeric service code. The Dialog is shared with the subclass, and dismissing it is
 * the only action taken on it here.
 */
package ru.valvonex.framework.social;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ru.valvonex.framework.R;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public abstract class TokenRetriever extends WebViewClient implements BaseConstants.SocialKeys {

    /**
     * Loaded as a javascript: URL, this sets an onfocus handler on each email, text and password
     * input. The handler calls a JavaScript interface named Android with "email" or "password", so
     * the WebView needs an object registered under that name.
     */
    static final String JAVASCRIPT_FUNCTION
            = "javascript:var inputElements = document.getElementsByTagName('input');"
            + "var len = inputElements.length;"
            + "function setVal(elem) { elem.value='test'; }"
            + "for (var i = 0; i < len; i++) {"
            + "  var inputType = inputElements[i].type;"
            + "  if (inputType == 'email' || inputType == 'text') {"
            + "    var elem = inputElements[i];"
            + "    inputElements[i].onfocus=function() {"
            + "      Android.sendMessage(\"email\");"
            + "    }"
            + "  }"
            + "  if (inputType == 'password') {"
            + "    var elem = inputElements[i];"
            + "    inputElements[i].onfocus=function() {"
            + "      Android.sendMessage(\"password\");"
            + "    }"
            + "  }"
            + "}";

    private final Dialog dialog;
    protected final AuthDialog.OnLogin onLogin;

    public TokenRetriever(Dialog dialog, AuthDialog.OnLogin onLogin) {
        this.dialog = dialog;
        this.onLogin = onLogin;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The check runs when loading starts, so the dialog closes as soon as navigation to the
        // target URL begins. The keyboard check and the superclass call still run afterwards.
        boolean needUrl = isNeedUrl(url);
        L.e(url, " ", needUrl);
        if (needUrl) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        closeKeyboardIfNeed(view, url);
        super.onPageStarted(view, url, favicon);
    }

    protected abstract boolean isNeedUrl(String url);

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // With no dialog, nothing is dismissed and no toast is shown, because the toast needs the
        // dialog's context.
        if (dialog != null) {
            dialog.dismiss();

            // не показываем ошибку для неподдерживаемой схемы (-10) и для fbconnect
            if (errorCode != -10) {

                if(! "fbconnect".equals(failingUrl)) {
                    Toast.makeText(dialog.getContext(), R.string.error_connection, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Codes 0, 1 and 2 give VkontakteRetriever, FacebookRetriever and TwitterRetriever. Any other
     * code returns null, so callers must check the result.
     */
    public static TokenRetriever getByService(int service, Dialog dialog, AuthDialog.OnLogin onLogin) {
        TokenRetriever result = null;
        switch (service) {
            case 0:
                result = new VkontakteRetriever(dialog, onLogin);
                break;
            case 1:
                result = new FacebookRetriever(dialog, onLogin);
                break;
            case 2:
                result = new TwitterRetriever(dialog, onLogin);
                break;
        }
        return result;
    }

    private void closeKeyboardIfNeed(final View view, final String url) {
        // Matches the substring anywhere in the URL, including the query and fragment, so a
        // redirect ending in #access_token=... hides the keyboard.
        if (url.contains("access_token") || url.contains("auth_token") || url.contains("grant_access")) {
            BaseUtils.hideSoftKeyboard(view);
        }
    }

    public abstract String getAuthUrl();
}
