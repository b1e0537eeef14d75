/*
 * Keeps named parameters in a mutable map that starts empty.
 */
package app.state.viewmodel.builder

class StateBuilder<T> {
    val params = mutableMapOf<String, Any>()
}
