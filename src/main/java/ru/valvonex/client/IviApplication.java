/*
 * Sets up process-wide state for the app. A static block installs a crash handler before any
 * instance exists, and onCreate builds the data loader and a shared image loader. Other code
 * reaches the image loader through getSystemService, using the library's package name as the key,
 * and the data loader through getDataLoader. Both return null until onCreate has run.
 */
package ru.valvonex.client;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.adv.Banner;
import ru.valvonex.client.cache.BitmapHandler;
import ru.valvonex.client.data.impl.DataLoader;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.utils.ExceptionHandler;

public class IviApplication extends Application {
    private static final String TAG = "IVI";
    private static final int IMAGE_TASK_LIMIT = 3;
    
    private DataLoader mDataLoader;
    private ImageLoader mImageLoader;
    public boolean isShowSplash;
    
    private Banner mSplash;
    public Banner mCatalog;
    private Banner mPromo;
    
    static {
        // Runs once, when the class loads. The previous default handler is handed to the new one,
        // and the report path sits in the root of external storage.
        final String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iviCrashReport";
        Thread.setDefaultUncaughtExceptionHandler(
                new ExceptionHandler(fileName, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");

        UiHelper.isTablet(getApplicationContext());
        mDataLoader = new DataLoader(getApplicationContext());
        mDataLoader.onCreate();
        mImageLoader = createImageLoader(this);
    }

    private static ImageLoader createImageLoader(Context context) {
        final BitmapHandler bitmapHandler = new BitmapHandler();

        return new ImageLoader(IMAGE_TASK_LIMIT, null, bitmapHandler, null, ImageLoader.DEFAULT_CACHE_SIZE, null);
    }

    public DataLoader getDataLoader() {
        return mDataLoader;
    }

    @Override
    public Object getSystemService(String name) {
        return "com.google.android.imageloader".equals(name) ? mImageLoader : super.getSystemService(name);
    }
}
