package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.models.content.CollectionInfo;

public final /* synthetic */ class UseCaseCollectionShortcut$$ExternalSyntheticLambda1 implements Consumer {
    public final /* synthetic */ ShortcutController f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ UseCaseCollectionShortcut$$ExternalSyntheticLambda1(ShortcutController shortcutController, int i) {
        this.$r8$classId = i;
        this.f$0 = shortcutController;
    }

    @Override
    public final void accept(Object obj) {

            // $r8$classId picks the action: 0 removes the collection shortcut and ignores obj; any
            // other value casts obj to CollectionInfo and adds or updates it.
            if ($r8$classId != 0) {
                f$0.addOrUpdateCollectionShortcut((CollectionInfo) obj);
            } else {
                f$0.removeCollectionShortcut();
            }
    }
}
