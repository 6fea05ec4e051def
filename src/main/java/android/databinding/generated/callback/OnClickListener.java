package android.databinding.generated.callback;

import android.view.View;

/**
 * Click callback the data binding compiler generates for each app: a click on the view calls
 * back the binding that made it.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;

    public OnClickListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick$4d81c81c();
    }

    public interface Listener {
        void _internalCallbackOnClick$4d81c81c();
    }
}
