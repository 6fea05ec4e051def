/*
 * Draws a pie over its children showing how much of an item has been watched. setData turns watch
 * time over duration into a sweep angle, and onSizeChanged fits the pie to the view's bounds.
 * Until the first size change the bounds are empty, so nothing shows.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.valvonex.client.R;

public class WatchDx extends LinearLayout {

    private Paint paint = new Paint();
    private Paint paintTwo = new Paint();
    private int duration;
    RectF rect = new RectF(0,0,0,0);
    float startAngle = 0;
    float angle = 0;


    public WatchDx(Context context) {
        super(context);

        paint.setColor(getResources().getColor(R.color.watch_history_color_not_watched));
        paint.setAntiAlias(true);
        paintTwo.setColor(getResources().getColor(R.color.watch_history_color_watched));
        paintTwo.setAntiAlias(true);

    }

    public WatchDx(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setColor(getResources().getColor(R.color.watch_history_color_not_watched));
        paint.setAntiAlias(true);
        paintTwo.setColor(getResources().getColor(R.color.watch_history_color_watched));
        paintTwo.setAntiAlias(true);
    }

    public void setData(int duration, int watch_time){
        this.duration = duration;

        startAngle = -90;
        // The two values must use the same unit; for example, 900 of 3600 gives a 90 degree sweep.
        // A zero duration gives a non-finite angle here, which draw never uses.
        angle = ((float)watch_time / (float)duration) * 360;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rect = new RectF(0,0,w,h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(duration != 0){
            // Watched slice starts at 12 o'clock and runs clockwise; the unwatched slice starts
            // where it ends and covers the rest of the circle.
            canvas.drawArc(rect, angle - 90, 360 - angle, true, paint);
            canvas.drawArc(rect,startAngle,angle,true,paintTwo);
        }else{
            // Zero duration draws the whole circle as unwatched.
            canvas.drawArc(rect, 0, 360, true, paint);
        }
    }

}
