/*
 * Turns one collection result into card content. Each of the first three items fills five tags: a
 * poster image, a title, a blank line, a duration or blank, and a tap area whose event is a deep
 * link. A sixteenth tag is a button carrying the open-app event that the provider's onReceiveEvent
 * handles. The filled content is pushed through the card manager under the id given at
 * construction.
 */
package ru.valvonex.client.app;

import android.content.Context;

import com.samsung.android.sdk.spage.card.CardContent;
import com.samsung.android.sdk.spage.card.CardContentManager;
import com.samsung.android.sdk.spage.card.ImageData;
import com.samsung.android.sdk.spage.card.RectData;
import com.samsung.android.sdk.spage.card.TextData;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appivi.R;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CollectionInfo;

final class BixbyCardUpdateConsumer implements Consumer<RequestResult<CollectionInfo>> {
    private final BixbyCardContentProvider provider;
    /**
     * Holds the card id passed in by the provider, which becomes the CardContent id.
     */
    private final int collectionId;
    private final Context context;
    private final CardContentManager manager;

    BixbyCardUpdateConsumer(BixbyCardContentProvider provider, int collectionId, Context context, CardContentManager manager) {
        this.provider = provider;
        this.collectionId = collectionId;
        this.context = context;
        this.manager = manager;
    }

    @Override
    public void accept(RequestResult<CollectionInfo> result) {
        final CollectionInfo info = result.get();

        final CardContent content = new CardContent(collectionId);
        // With no data or fewer than three items the content stays empty but is still sent below,
        // so the card is updated with no tags.
        if (info != null && info.content.length >= 3) {
            content.put("tag_data_1", new ImageData().setImageUri(info.content[0].getPosterUrl(null)));
            content.put("tag_data_2", new TextData().setText(info.content[0].getContentTitle()));
            content.put("tag_data_3", new TextData().setText(" "));
            // The first item shows a blank in the duration slot, while the other two show
            // formatMinutes output, such as 1:30:00 for 90 minutes.
            content.put("tag_data_4", new TextData().setText(" "));
            // hasSerialCategory decides whether buildIntentPath returns the compilation or the
            // movie deep link.
            content.put("tag_data_5", new RectData().setEvent(provider.buildIntentPath(info.content[0].getContentId(), info.content[0].hasSerialCategory())));

            content.put("tag_data_6", new ImageData().setImageUri(info.content[1].getPosterUrl(null)));
            content.put("tag_data_7", new TextData().setText(info.content[1].getContentTitle()));
            content.put("tag_data_8", new TextData().setText(" "));
            content.put("tag_data_9", new TextData().setText(provider.formatMinutes(info.content[1].duration_minutes)));
            content.put("tag_data_10", new RectData().setEvent(provider.buildIntentPath(info.content[1].getContentId(), info.content[1].hasSerialCategory())));

            content.put("tag_data_11", new ImageData().setImageUri(info.content[2].getPosterUrl(null)));
            content.put("tag_data_12", new TextData().setText(info.content[2].getContentTitle()));
            content.put("tag_data_13", new TextData().setText(" "));
            content.put("tag_data_14", new TextData().setText(provider.formatMinutes(info.content[2].duration_minutes)));
            content.put("tag_data_15", new RectData().setEvent(provider.buildIntentPath(info.content[2].getContentId(), info.content[2].hasSerialCategory())));

            content.put("tag_data_16", new TextData().setText(context.getText(R.string.bixby_widget_button_text).toString()).setEvent("OPEN_APP_FROM_WIDGET"));

            content.setDuration(1L);
        }

        manager.updateCardContent(context, content);
    }
}
