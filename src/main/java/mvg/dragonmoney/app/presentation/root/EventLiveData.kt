package mvg.dragonmoney.app.presentation.root

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData of one-off results: each value goes to one observer only, the first one to be active
 * after it is set, so a screen opened later does not act on an earlier screen's result.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var pending = false

    init {
        observeForever { pending = true }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            if (pending) {
                pending = false
                observer.onChanged(it)
            }
        }
    }
}
