package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.models.content.CollectionInfo;

public final /* synthetic */ class CollectionShortcutConsumer implements Consumer {
    public final /* synthetic */ ShortcutController shortcutController;
    public final /* synthetic */ int kind;

    public /* synthetic */ CollectionShortcutConsumer(ShortcutController shortcutController, int kind) {
        this.kind = kind;
        this.shortcutController = shortcutController;
    }

    @Override
    public final void accept(Object obj) {

            // kind picks the action: 0 removes the collection shortcut and ignores obj; any
            // other value casts obj to CollectionInfo and adds or updates it.
            if (kind != 0) {
                shortcutController.addOrUpdateCollectionShortcut((CollectionInfo) obj);
            } else {
                shortcutController.removeCollectionShortcut();
            }
    }
}
