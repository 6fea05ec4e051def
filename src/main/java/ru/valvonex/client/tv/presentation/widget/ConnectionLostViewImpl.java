/*
 * FrameLayout that inflates the connection-lost layout into itself and wires its open-settings
 * button to the presenter. It also keeps the button's focus in step with its own visibility, so
 * the button is focused when the view is shown. The loading and error methods of the view contract
 * do nothing.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.wiget.ConnectionLostPresenter;
import ru.valvonex.client.tv.presentation.ui.view.wiget.ConnectionLostView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;

public class ConnectionLostViewImpl extends FrameLayout implements ConnectionLostView {

    private final View.OnClickListener mOnOpenSettingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mConnectionLostPresenter is a public field set from outside and must be assigned
            // before the button can be clicked, or this throws NullPointerException.
            mConnectionLostPresenter.onOpenSettingsClicked();
        }
    };

    private Button mTvOpenSettings;

    public ConnectionLostPresenter mConnectionLostPresenter;

    public ConnectionLostViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // so findViewById searches the new children.
        mTvOpenSettings = (Button) LayoutInflater.from(getContext())
                .inflate(R.layout.view_connection_lost, this)
                .findViewById(R.id.tvOpenSettings);
        mTvOpenSettings.setOnClickListener(mOnOpenSettingsClickListener);
    }

    @Override
    public void setVisibility(int visibility) {
        // super runs first so the view is already shown when the button requests focus, since
        // requestFocus does not succeed on a view that is not visible.
        super.setVisibility(visibility);
        switch (visibility) {
            case GONE:
            case INVISIBLE:
                // Clearing focus on GONE and INVISIBLE keeps D-pad focus off a button that can no
                // longer be seen.
                mTvOpenSettings.clearFocus();
                break;
            case VISIBLE:
                mTvOpenSettings.requestFocus();
                break;
        }
    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {

    }
}
