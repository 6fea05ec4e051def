package ru.valvonex.client.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

public final class RxViewUtils {

    /**
     * Package-private, so instances come from this package, such as the generated factory.
     */
    RxViewUtils() {
    }

    /**
     * The field's text after each change. The watcher is removed when the subscription is
     * disposed.
     */
    public Observable<String> textChanges(final TextView view) {
        return Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }

    /**
     * The view itself on each click. The click listener is cleared when the subscription is
     * disposed.
     */
    public static Observable<Object> clicks(final View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
