/*
 * Forwards to setValue, which must run on the main thread and notifies active observers at once.
 */
package ub85cub85cuaca0uaca0uaca0uaca0.uae4cub85cuaca0uaca0uaca0uae4cuc5b4ub85c

import androidx.lifecycle.MutableLiveData

/** An observable value holder, handed on to MutableLiveData. */
class ub85cuc5b4uc5b4uc5b4ub85cuaca0uc5b4ub85c<T> : MutableLiveData<T>() {
    fun 까겠겠로겠까까겠어겠(value: T) = setValue(value)
}
