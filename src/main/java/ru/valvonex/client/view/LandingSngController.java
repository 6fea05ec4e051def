/*
 * Controls a dialog whose details text is filled from an asynchronous country lookup. bindLayout
 * clears the text and starts a RequestRetrier that calls Requester.getCountry. When the result
 * arrives while the dialog is still showing, the country name and IP are formatted into the text
 * and a GrootLandingSng event is tracked. handleMessage handles no messages.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootLandingSng;
import ru.valvonex.framework.model.value.CountryResult;
import ru.valvonex.framework.view.OnDismissListener;

/**
 * Контроллер диалоговой плашки для СНГ редиректа
 *
 * @see BaseDialogController
 */
public class LandingSngController extends BaseDialogController {

    /**
     * The listener may be null; it is forwarded with the fixed arguments true, true and null.
     */
    public LandingSngController(@Nullable OnDismissListener dismissListener) {
        super(true, true, null, dismissListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_landing_sng;
    }

    @Override
    protected void bindLayout(@NonNull View root, final Context appContext, LayoutInflater layoutInflater) {
        // If the details view is absent, no lookup is started at all.
        final TextView detailsTextView = (TextView) ViewUtils.findView(root, R.id.landing_sng_details_text);
        if (detailsTextView != null) {
            // Cleared so the view shows nothing until the lookup finishes.
            detailsTextView.setText("");
            RequestRetrier<CountryResult> downloader = new RequestRetrier<CountryResult>() {
                @Override
                protected @Nullable
                CountryResult doTrying(RequestRetrier.MapiErrorContainer errorContainer) throws Exception {
                    // The error container is passed through so request errors are recorded there.
                    return Requester.getCountry(errorContainer);
                }
            };

            downloader.startAsync(new Retrier.OnPostExecuteResultListener<CountryResult, RequestRetrier.MapiErrorContainer>() {
                @Override
                public void onPostExecute(CountryResult result, RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                    // The isShowing check skips the update and the tracking call once the dialog
                    // is gone. A null result fills both placeholders with empty strings, and
                    // tracking is still sent with null.
                    if (isShowing()) {
                        final String userCountry = result != null ? result.country_name : "";
                        final String userIp = result != null ? result.ip : "";
                        detailsTextView.setText(appContext.getString(R.string.landing_sng_details_text, userCountry, userIp));

                        GrootHelper.trackGroot(new GrootLandingSng(result));
                    }
                }
            });
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns false for every message.
        return false;
    }

    @Override
    public int getIviFragmentType() {
        return 42;
    }
}
