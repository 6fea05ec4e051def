/*
 * Carries the URL for a web view screen; create stores the given URL in a new instance, and the
 * field's @Nullable marks that it may be null.
 */
package ru.valvonex.models.screen.initdata;

import androidx.annotation.Nullable;

import ru.valvonex.processor.Value;

public class WebViewScreenInitData extends ScreenInitData {

    @Value
    @Nullable
    public String url;

    public static WebViewScreenInitData create(final String url){
        final WebViewScreenInitData webViewScreenInitData = new WebViewScreenInitData();
        webViewScreenInitData.url = url;
        return webViewScreenInitData;
    }
}
