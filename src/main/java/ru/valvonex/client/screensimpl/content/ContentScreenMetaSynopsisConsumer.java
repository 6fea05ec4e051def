/*
 * One RxJava consumer serves two content screen streams: the classId set at construction decides
 * whether each value is bound to the layout as its synopsis state or as its meta state.
 */
package ru.valvonex.client.screensimpl.content;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.models.screen.state.ContentMetaState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final /* synthetic */ class ContentScreenMetaSynopsisConsumer implements Consumer {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ContentScreenLayoutBinding binding;

    public /* synthetic */ ContentScreenMetaSynopsisConsumer(ContentScreenLayoutBinding contentScreenLayoutBinding, int i) {
        this.classId = i;
        this.binding = contentScreenLayoutBinding;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Any nonzero classId takes the synopsis path and only 0 the meta path; a value of the
        // other type fails the cast.
        if (this.classId != 0) {
            this.binding.setContentSynopsisState((ContentSynopsisState) obj);
        } else {
            this.binding.setContentMetaState((ContentMetaState) obj);
        }
    }
}
