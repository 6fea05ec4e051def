/*
 * Sets a fetched bitmap on a weakly held ImageView unless a newer callback has claimed the view
 * since. The constructor tags the view with a fresh Integer from a shared counter. A null bitmap
 * falls back to the default resource if one is set, and onImageApplied then runs.
 */
package ru.valvonex.framework.image.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.framework.R;

public class ApplyImageToViewCallback extends BaseCallback {
	private Reference<ImageView> mImageViewReference;
	private static final AtomicInteger TAGS_COUNTER = new AtomicInteger();
	private final Integer mTag;
	private Bitmap mBitmap;
	private int mDefaultDrawableResId;

	public void setDefaultDrawableResId(int resId) {
		mDefaultDrawableResId = resId;
	}

	public ApplyImageToViewCallback(ImageView imageView) {
		mImageViewReference = new WeakReference<>(imageView);
		mTag = TAGS_COUNTER.incrementAndGet();
		imageView.setTag(mTag);
	}

	@Override
	protected void onTaskEnded(Bitmap bitmap, String url) {
		final ImageView imageView = mImageViewReference.get();
		mImageViewReference.clear();
		mImageViewReference = null;

		if (imageView != null) {
			mBitmap = bitmap;

            // This is an identity check. If callbacks tagged 5 and then 6 target one view, the
            // view holds 6, so callback 5 discards its bitmap.
            if (imageView.getTag() == mTag) {
				if (mBitmap != null) {
					imageView.setImageBitmap(mBitmap);
					imageView.setTag(R.id.rfc822, imageView.getDrawable());
					mBitmap = null;
				} else if (mDefaultDrawableResId != 0) {
					imageView.setImageResource(mDefaultDrawableResId);
				}
				onImageApplied();
            } else {
				mBitmap = null;
			}
        }
	}

	protected void onImageApplied() {}
}
