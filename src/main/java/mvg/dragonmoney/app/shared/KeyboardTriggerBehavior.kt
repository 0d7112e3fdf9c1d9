/*
 * A LiveData that holds true while the soft keyboard of the given activity is shown and false once
 * it hides, driven by KeyboardVisibilityEvent.
 */
package mvg.dragonmoney.app.shared

import android.app.Activity
import androidx.lifecycle.LiveData
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class KeyboardTriggerBehavior(activity: Activity) : LiveData<Boolean>() {
    init {
        KeyboardVisibilityEvent.registerEventListener(activity) { value = it }
    }
}
