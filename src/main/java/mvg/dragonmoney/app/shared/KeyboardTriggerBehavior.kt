package mvg.dragonmoney.app.shared

import android.app.Activity
import androidx.lifecycle.LiveData
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Holds whether the soft keyboard is open in the activity.
 */
class KeyboardTriggerBehavior(activity: Activity) : LiveData<Boolean>() {
    init {
        KeyboardVisibilityEvent.registerEventListener(activity) { value = it }
    }
}
