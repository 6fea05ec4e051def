/*
 * Overlay shown during an ad with a seconds countdown and a sponsor label. While the panel is
 * visible, a runnable on the view's Handler refreshes the countdown every 500 ms from the player's
 * ad duration and position and hides the panel when the count reaches zero. Becoming visible
 * starts that loop and reveals the texts after a delay; becoming invisible hides the texts and
 * stops the loop.
 */
package ru.valvonex.client.ui.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;

public class PlayerAdvInfoPanel extends PlayerPanel {
    
    /**
     * When true, updateProgress skips its work but the 500 ms loop keeps posting itself.
     */
    public boolean progressLocked = false;
    
    private Handler handler = new Handler();
    
    /**
     * Reposts itself after each run, so it keeps going until onVisibleChanged(false) removes it.
     */
    private Runnable updateProgressAction = new Runnable() {

        public void run() {
            updateProgress();
            handler.postDelayed(this, 500);
        }
    };

    TextView mCountdownText;
    TextView mSponsorText;

    public PlayerAdvInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater lf =
            (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.player_adv_info, this);

        mCountdownText = (TextView)findViewById(R.id.advCountdownText);
        mSponsorText = (TextView)findViewById(R.id.advSponsorText);
        
        // Texts start invisible in the running app but stay visible in the layout editor preview.
        if (!isInEditMode()) {
            mCountdownText.setVisibility(View.INVISIBLE);
            mSponsorText.setVisibility(View.INVISIBLE);
        }
    }

    protected void updateProgress() {
        if (getPlayer() != null && !progressLocked) {
            // Integer division truncates, e.g. duration 15000 and position 12400 give 2600 / 1000
            // = 2; under a second remaining gives 0.
            int countDownTime = (getAdvPlayer().getAdvDuration() - getAdvPlayer().getAdvCurrentPosition()) / 1000;
            // Zero remaining seconds hides the panel instead of showing "0 ".
            if (countDownTime == 0) {
                setVisible(false);
            } else {
                mCountdownText.setText(getStringByInt(countDownTime));
            }
        }
    }
    
    
    @Override
    public void updateUi() {
        super.updateUi();
        // Requests a new layout pass after the base update so size changes from updated content
        // are applied.
        requestLayout();
    }
    
    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible) {
            // Runs one update at once, after which the runnable keeps rescheduling itself.
            handler.post(updateProgressAction);
            // show the texts a little after the panel itself
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSponsorText.setVisibility(View.VISIBLE);
                    mCountdownText.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            mCountdownText.setVisibility(View.INVISIBLE);
            mSponsorText.setVisibility(View.INVISIBLE);
            handler.removeCallbacks(updateProgressAction);
        }
    }

    private static String getStringByInt(int source){
        // A trailing space follows the number.
        return String.valueOf(source) + " ";
    }
}
