/*
 * Dialog that shows one poster image fetched from a URL, with a loading indicator until the image
 * arrives. The constructor stores the URL and fetcher and reads the requested poster size from
 * dimension resources. onCreate inflates the layout and starts the fetch. The fetcher then calls
 * back through the ImageFetcherCallback methods here to ask for size and options and to deliver
 * the image or report a failure.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.image.ImageWorker;

public class PosterDialog extends Dialog implements View.OnClickListener, ImageFetcher.ImageFetcherCallback {

    private ImageView image;
    private String mUrl;
    private ImageFetcher fetcher;
    private ImageWorker.AsyncHelper async;
    private View loader;
    private int width;
    private int height;

    public PosterDialog(Context context, String url, ImageFetcher fetcher) {
        super(context, R.style.CustomDialogTheme);
        mUrl = url;
        this.fetcher = fetcher;
        // Dimensions are read in pixels and truncated to int; getReqSize reports them to the
        // fetcher as the requested size.
        width = (int) context.getResources().getDimension(R.dimen.dialog_poster_width);
        height = (int) context.getResources().getDimension(R.dimen.dialog_poster_height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.poster_dialog);

        image = (ImageView) findViewById(R.id.poster);
        loader = findViewById(R.id.loader);

        findViewById(R.id.button_close).setOnClickListener(this);

        // Loading starts only after the views exist, because the success callback writes into
        // image and loader.
        fetcher.loadImage(mUrl, this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                break;
        }
    }


    @Override
    public void onImageLoadingEnded(BitmapDrawable drawable, String url, boolean isFromMemCache) {
        // On success the drawable is shown and the loading indicator is removed from the layout.
        image.setImageDrawable(drawable);
        loader.setVisibility(View.GONE);

    }

    @Override
    public void onImageLoadingFailed(Throwable exception) {
        // A failed load closes the dialog instead of leaving an empty frame.
        dismiss();
    }

    @Override
    public BitmapFactory.Options getOptions() {
        // Returns null, so no custom decoding options are supplied to the fetcher.
        return null;
    }

    @Override
    public void setAsyncHelper(ImageWorker.AsyncHelper asyncHelper) {
        // Keeps whatever helper the fetcher hands over, so that getAsyncHelper can return it.
        async = asyncHelper;
    }

    @Override
    public ImageWorker.AsyncHelper getAsyncHelper() {
        return async;
    }

    @Override
    public Point getReqSize() {
        return new Point(width, height);
    }

    @Override
    public boolean compressToRecommendedSize() {
        return true;
    }

}
