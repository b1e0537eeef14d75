/*
 * Gives subclasses launch, which starts a coroutine in viewModelScope and returns its Job; that
 * scope is cancelled when the model is cleared.
 */
package com.lf.callshow.treasure.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
