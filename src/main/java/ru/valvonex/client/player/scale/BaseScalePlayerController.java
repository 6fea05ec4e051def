/*
 * Common base for pinch-to-zoom on the player view. It is the listener of its own
 * ScaleGestureDetector and holds the view, context and callbacks that subclasses use while a scale
 * gesture runs.
 */
package ru.valvonex.client.player.scale;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;

public abstract class BaseScalePlayerController extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final Context mContext;

  public final View mPlayerView;

  public final ForceScalePreNougatListener mForceScalePreNougatListener;

  public final ScaleListener mScaleListener;

  public float mScaleFactor = 1;
  public boolean mIsTouchingEnd = true;

  public final ScaleGestureDetector mScaleDetector;

  public boolean mIsContentStage;

  public BaseScalePlayerController(View playerView, Context context, ForceScalePreNougatListener forceScalePreNougatListener, ScaleListener scaleListener) {
    mScaleDetector = new ScaleGestureDetector(context, this);
    // Quick scale (double-tap then drag) is turned off, so only two-finger pinches reach the
    // listener.
    mScaleDetector.setQuickScaleEnabled(false);

    mPlayerView = playerView;
    mContext = context;
    mForceScalePreNougatListener = forceScalePreNougatListener;
    mScaleListener = scaleListener;
  }
}
