package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.models.screen.state.ContentMetaState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

/**
 * Holds the binding, not the screen. Id 0 sets the meta state, and any other id sets the synopsis
 * state, each passed through without a null check.
 */
public final /* synthetic */ class ContentScreen$$ExternalSyntheticLambda16 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContentScreenLayoutBinding f$0;

    public /* synthetic */ ContentScreen$$ExternalSyntheticLambda16(ContentScreenLayoutBinding contentScreenLayoutBinding, int i) {
        this.$r8$classId = i;
        this.f$0 = contentScreenLayoutBinding;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        if (this.$r8$classId != 0) {
            this.f$0.setContentSynopsisState((ContentSynopsisState) obj);
        } else {
            this.f$0.setContentMetaState((ContentMetaState) obj);
        }
    }
}
