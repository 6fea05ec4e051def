package ru.valvonex.client.screensimpl.content;

import android.view.View;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.event.WatchContentClickEvent;
import ru.valvonex.client.screensimpl.content.event.WatchWithAdsContentClickEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

/**
 * Click listener that also keeps the binding, so each event carries the button's title as it reads
 * at click time, not at construction.
 */
public final /* synthetic */ class ContentScreen$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContentScreen f$0;
    public final /* synthetic */ ContentScreenLayoutBinding f$1;

    public /* synthetic */ ContentScreen$$ExternalSyntheticLambda1(ContentScreen contentScreen, ContentScreenLayoutBinding contentScreenLayoutBinding, int i) {
        this.$r8$classId = i;
        this.f$0 = contentScreen;
        this.f$1 = contentScreenLayoutBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 reads watchButton. Every other id reads watchWithAdsSerialButton, not
        // watchWithAdsButton.
        switch (this.$r8$classId) {
            case 0:
                ContentScreen contentScreen = this.f$0;
                ContentScreenLayoutBinding contentScreenLayoutBinding = this.f$1;
                Objects.requireNonNull(contentScreen);
                // If getTitle() returns null, toString() throws NullPointerException, so the title
                // has to be set before a click can arrive.
                contentScreen.fireEvent(new WatchContentClickEvent(contentScreenLayoutBinding.watchButton.getTitle().toString()));
                return;
            default:
                ContentScreen screen = this.f$0;
                ContentScreenLayoutBinding binding = this.f$1;
                Objects.requireNonNull(screen);
                screen.fireEvent(new WatchWithAdsContentClickEvent(binding.watchWithAdsSerialButton.getTitle().toString()));
                return;
        }
    }
}
