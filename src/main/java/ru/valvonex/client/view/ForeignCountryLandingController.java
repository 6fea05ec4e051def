/*
 * Controls a landing dialog that shows the user's country and IP address. When its layout is
 * bound, it clears the details text and requests the country asynchronously through a
 * RequestRetrier. On success or error it formats the text and sends a tracking event, but only
 * while the dialog is still showing.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.CountryResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootForeignCountryLanding;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.R;

public final class ForeignCountryLandingController extends BaseDialogController {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    public ForeignCountryLandingController(final int appVersion, final VersionInfo versionInfo, final BaseDialogController.OnDismissListener onDismissListener) {
        super(true, true, onDismissListener);
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.landing_foreign_country;
    }

    @Override
    protected final void bindLayout(final View layoutView, final Context context, final LayoutInflater inflater) {
        final TextView detailsTextView = layoutView.findViewById(R.id.country_tv);
        if (detailsTextView != null) {
            // Cleared first so no stale text shows while the request runs.
            detailsTextView.setText("");

            new RequestRetrier<CountryResult>() {

                @Override
                protected final CountryResult doTrying(final RequestRetrier.MapiErrorContainer errorContainer) throws Exception {
                    return Requester.getCountry(errorContainer);
                }
            }.startAsync(new Retrier.OnPostExecuteListener<CountryResult>() {
                @Override
                public void onResult(final CountryResult countryResult) {
                    onCountryResult(context, detailsTextView, countryResult);
                }

                @Override
                public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                    // An error is handled like an empty result: null leads to empty country and IP
                    // strings.
                    onCountryResult(context, detailsTextView, null);
                }
            });
        }
    }

    private void onCountryResult(final Context context, final TextView detailsTextView, final CountryResult countryResult) {
        // A result arriving after mIsShowing turns false is dropped, so the view is not updated
        // and nothing is tracked.
        if (mIsShowing.get()) {
            final String countryName = countryResult != null ? countryResult.country_name : "";
            final String userIp = countryResult != null ? countryResult.ip : "";
            detailsTextView.setText(context.getString(R.string.country_tv_format, countryName, userIp));
            // Tracking also runs for a failed lookup, passing the null result into the event.
            GrootHelper.trackGroot(new GrootForeignCountryLanding(mAppVersion, mVersionInfo.subsite_id, countryResult));
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Adds nothing; every message goes to the base handling.
        return super.handleMessage(msg);
    }

}
