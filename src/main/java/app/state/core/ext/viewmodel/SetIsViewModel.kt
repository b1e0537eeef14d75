/*
 * Adds a StateBuilder extension that stores true under "isViewModel" in its params.
 */
package app.state.core.ext.viewmodel

import app.state.viewmodel.builder.StateBuilder

public fun StateBuilder<*>.setIsViewModel() {
    this.params.put("isViewModel", true)
}
