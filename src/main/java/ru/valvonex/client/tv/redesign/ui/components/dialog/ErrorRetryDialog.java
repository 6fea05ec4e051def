/*
 * Fullscreen error dialog. Its constructor sets the icon, title, message and left button. Its
 * content then shows support contacts once they load. bindContent asks the injected runner for the
 * app version and passes it to the support-info use case. SupportInfoObserver then writes phone,
 * email and site into the views and shows the support block only when info arrives. Both injected
 * fields are set in the constructor, before bindContent uses them.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.dialogs.DaggerDialogsComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ViewUtils;

/**
 * Диалог с текстом ошибки и кнопкой «повторить» или «закрыть»
 */
public final class ErrorRetryDialog extends FullscreenDialog {
    protected VersionInfoProvider.Runner mRunner;
    protected GetSupportInfoUseCase mGetSupportInfoUseCase;

    private TextView mSupportPhoneTxt;
    private TextView mSupportEmailTxt;
    private TextView mSupportSiteTxt;
    private View mSupportView;

    public ErrorRetryDialog(Context context,
                            ErrorBundle error,
                            OnRetryListener listener) {
        DaggerDialogsComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);

        mIconRes = R.drawable.ui_kit_error_56_hanoi;
        mTitle = context.getString(R.string.error_retry_title);

        // An error code of -1 selects the plain message. Any other code, e.g. 404, is passed as
        // the format argument of the coded message.
        if(error.getErrorCode() == -1) {
            mMessage = context.getString(R.string.error_retry_message);
        } else {
            mMessage = context.getString(R.string.error_retry_message_code, error.getErrorCode());
        }

        // With a listener, the left button reads retry and calls the listener. Without one, it
        // reads close and gets no click listener here, so its action is left to the base dialog.
        if(listener != null) {
            mLeftBtnText = context.getString(R.string.error_retry_retry);
            mLeftBtnListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRetryClicked();
                }
            };
        } else {
            mLeftBtnText = context.getString(R.string.error_retry_close);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.uikit_item_dialog_content_error_retry;
    }

    @Override
    protected void bindContent(View root) {
        super.bindContent(root);

        // The support views are looked up before the request starts, so the observer can fill them
        // when info arrives.
        mSupportView = root.findViewById(R.id.support);
        mSupportPhoneTxt = (TextView)root.findViewById(R.id.support_phone);
        mSupportEmailTxt = (TextView)root.findViewById(R.id.support_email);
        mSupportSiteTxt = (TextView)root.findViewById(R.id.support_site);

        mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // The app version from the runner becomes the only parameter of the support-info
                // request.
                mGetSupportInfoUseCase.execute(new SupportInfoObserver(),
                        GetSupportInfoUseCase.Params.create(appVersion));
            }
        });
    }

    final class SupportInfoObserver extends DefaultObserver<SupportInfo> {
        @Override
        public void onNext(SupportInfo info) {
            // A null result hides the support block. Otherwise all three fields are filled before
            // the block is made visible.
            if(info != null) {
                mSupportPhoneTxt.setText(info.phone);
                mSupportEmailTxt.setText(info.email);
                mSupportSiteTxt.setText(info.site);
                ViewUtils.setViewVisible(mSupportView, true);
            } else {
                ViewUtils.setViewVisible(mSupportView, false);
            }
        }
    }

    public interface OnRetryListener {
        void onRetryClicked();
    }
}
