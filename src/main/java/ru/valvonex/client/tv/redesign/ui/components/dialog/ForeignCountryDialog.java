/*
 * Shows a full-screen error dialog with a region name and support contacts that arrive
 * asynchronously. Its builder stores the text passed to setTitle as the region, and build copies
 * it onto the dialog after the base fields. The constructor fills the injected runner and use
 * case. bindContent writes the region into its text view, asks the runner for the app version, and
 * runs the support-info use case with it. SupportInfoObserver then writes the returned email and
 * site into views that bindContent has already looked up.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.utils.ViewUtils;

public final class ForeignCountryDialog extends FullscreenDialog {
    /**
     * Filled by the injection in the constructor; bindContent uses it to get the app version
     * before requesting support info.
     */
    @Inject
    protected VersionInfoProvider.Runner mRunner;
    /**
     * Runs the support-info request; its results go to SupportInfoObserver.
     */
    @Inject
    protected GetSupportInfoUseCase mGetSupportInfoUseCase;

    private TextView mSupportEmailTxt;
    private TextView mSupportSiteTxt;
    private View mSupportView;
    /**
     * Имя страны.
     */
    private CharSequence mRegion;
    private TextView mRegionTxt;

    /**
     * Injection happens here, not in a lifecycle callback, so both injected fields are set before
     * bindContent can run.
     */
    public ForeignCountryDialog() {
        DaggerDialogsComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_geocheck_error;
    }

    @Override
    protected void bindContent(View root) {
        // These views are looked up in mLayoutView, not in the root passed in, so they must exist
        // in that layout.
        mSupportView = mLayoutView.findViewById(R.id.supportView);
        mSupportEmailTxt = mLayoutView.findViewById(R.id.supportEmail);
        mSupportSiteTxt = mLayoutView.findViewById(R.id.supportSite);
        mRegionTxt = ViewUtils.findView(mLayoutView, R.id.region);

        CharSequence region = mRegion;
        // If the layout has no region view the region is silently not shown; a null region just
        // sets empty text.
        if (mRegionTxt != null) mRegionTxt.setText(region);

        // The cast picks the success-listener type for the lambda. The version it receives becomes
        // the Params of the use case, and the result is delivered to a new SupportInfoObserver.
        mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (appVersion, versionInfo) -> mGetSupportInfoUseCase.execute(new SupportInfoObserver(), GetSupportInfoUseCase.Params.create(appVersion)));
    }

    /**
     * Inner class, so onNext writes straight into the dialog's support text views; these were
     * assigned in bindContent before the request was started.
     */
    final class SupportInfoObserver extends DefaultObserver<SupportInfo> {
        @Override
        public final void onNext(SupportInfo supportInfo) {
            // A null result leaves the email and site views unchanged.
            if (supportInfo != null) {
                mSupportEmailTxt.setText(supportInfo.email);
                mSupportSiteTxt.setText(supportInfo.site);
            }
        }
    }


    /**
     * Uses the base builder's raw type, so the inherited setters return the base builder type.
     */
    public static final class Builder extends FullscreenDialog.Builder {
        /** Имя страны */
        public CharSequence mRegion;

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected FullscreenDialog createDialog() {
            return new ForeignCountryDialog();
        }

        /**
         * The title is kept as the region, not as the base title, so the base bindContent never
         * receives it.
         */
        @Override
        public FullscreenDialog.Builder setTitle(CharSequence title) {
            mRegion = title;
            return this;
        }

        @Override
        protected FullscreenDialog build(FullscreenDialog dialog) {
            ForeignCountryDialog castDialog = (ForeignCountryDialog) dialog;
            super.build(castDialog);
            // Set after super.build, which copies only base fields and does not know about the
            // region.
            castDialog.mRegion = mRegion;

            return castDialog;
        }
    }
}
