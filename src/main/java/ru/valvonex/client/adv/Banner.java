/*
 * A banner entity that fetches its image over the network on a background thread as soon as it is
 * constructed, and hands the kept bitmap to a BannerView when bound.
 */
package ru.valvonex.client.adv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.view.widget.BannerView;

public class Banner extends BaseEntity {
    private static final long serialVersionUID = -1727692335282524614L;
    
    public String imageUrl;
    public String imagePath;
    public boolean isEmpty;

    private Bitmap mBitmap;
    
    public Banner(String url) {
        imageUrl = url;
        requestImage(true);
    }

    private void loadImage(boolean isSave) {
        try {
            // A null context makes the URL parse imageUrl as an absolute address. A malformed
            // address or an I/O failure is only printed, and mBitmap is left unchanged.
            URL url = new URL(null,imageUrl);
            URLConnection connection = url.openConnection();
            InputStream stream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (isSave) {
                mBitmap = bitmap;
            }
            stream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void bind(BannerView bannerView) {
        if (mBitmap != null) {
            bannerView.setImageBitmap(mBitmap );
            // The image is fetched again on each bind, but with isSave false the result is dropped
            // and the shown bitmap stays.
            requestImage(false);
        } else {
            requestImage(true);
        } 
    }

    public void requestImage(final boolean isSave) {
        final Thread thread = new Thread() {

            @Override
            public void run() {
             loadImage(isSave);
            }
        };
        // MIN_PRIORITY is 1, so each download thread runs at priority 2; every call starts a new
        // thread.
        thread.setPriority(Thread.MIN_PRIORITY + 1);
        thread.start();
    }
}
