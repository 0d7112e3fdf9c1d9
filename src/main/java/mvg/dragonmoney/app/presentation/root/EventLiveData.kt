package mvg.dragonmoney.app.presentation.root

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData of one-off results: an observer gets only the values set after it began to observe, so
 * a screen opened later does not act on an earlier screen's result.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var setCount = 0

    init {
        observeForever { setCount++ }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = setCount
        super.observe(owner) { if (setCount > seen) observer.onChanged(it) }
    }
}
