/*
 * View.OnKeyListener that moves focus by hand in response to directional key presses. Only
 * key-down events are handled. classId 0 reacts to up and down alone, while any other value also
 * handles left and right. For each key-down the sound manager component is fetched and the key
 * code is mapped to a focus direction. The next focusable view in that direction, if any, then
 * gets focus.
 */
package valvovia.ru.ivi.tools.soundmanager;

import android.view.KeyEvent;
import android.view.View;

import ru.valvonex.client.di.ExtractableComponentKt;
import ru.valvonex.tools.di.SoundManagerComponent;
import ru.valvonex.tools.di.SoundManagerComponentHolder;
import ru.valvonex.tools.soundmanager.SoundManagerImpl;

public final class KeyListenersWithSoundKtOnKeyListener implements View.OnKeyListener {
    public final int classId;

    public KeyListenersWithSoundKtOnKeyListener(int i) {
        this.classId = i;
    }

    // Maps D-pad and system navigation keys to a focus search direction
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Integer num;
        switch (this.classId) {
            case 0:
                // Action 0 is ACTION_DOWN; any other action returns false, so the event is left to
                // default handling.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // The component is fetched on every key-down before the key code is checked, so
                // unmapped keys also go through this lookup.
                SoundManagerImpl soundManager = ((SoundManagerComponent) ExtractableComponentKt.blockingGet(SoundManagerComponentHolder.INSTANCE)).soundManager();
                // Vertical keys only: 19 and 280 give 33 (FOCUS_UP), and 20 and 281 give 130
                // (FOCUS_DOWN). Left and right keys fall through to null.
                if (i == 19) {
                    soundManager.getClass();
                    num = 33;
                } else if (i != 20) {
                    if (i == 280) {
                        soundManager.getClass();
                        num = 33;
                    } else if (i == 281) {
                        soundManager.getClass();
                        num = 130;
                    } else {
                        num = null;
                    }
                } else {
                    soundManager.getClass();
                    num = 130;
                }
                if (num == null) {
                    return false;
                }
                View focusSearch = view.focusSearch(num.intValue());
                if (focusSearch != null) {
                    focusSearch.requestFocus();
                }
                // Returns true even when focusSearch found nothing, so a press at the edge of the
                // layout is still consumed.
                return true;
            default:
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                SoundManagerImpl soundManager2 = ((SoundManagerComponent) ExtractableComponentKt.blockingGet(SoundManagerComponentHolder.INSTANCE)).soundManager();
                // Example: key code 282 fails the first two tests, matches the third and yields 17
                // (FOCUS_LEFT); 22 or 283 yields 66 (FOCUS_RIGHT).
                if (i == 19 || i == 280) {
                    soundManager2.getClass();
                    num = 33;
                } else if (i == 20 || i == 281) {
                    soundManager2.getClass();
                    num = 130;
                } else if (i == 21 || i == 282) {
                    soundManager2.getClass();
                    num = 17;
                } else if (i == 22 || i == 283) {
                    soundManager2.getClass();
                    num = 66;
                } else {
                    num = null;
                }
                if (num == null) {
                    return false;
                }
                View focusSearch2 = view.focusSearch(num.intValue());
                if (focusSearch2 != null) {
                    focusSearch2.requestFocus();
                }
                return true;
        }
    }
}
