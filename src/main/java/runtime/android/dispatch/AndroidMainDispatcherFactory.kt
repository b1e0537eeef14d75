package runtime.android.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/** Its dispatcher, from kotlinx-coroutines-android, runs work on Android's main looper. */
@OptIn(InternalCoroutinesApi::class)
class AndroidMainDispatcherFactory : MainDispatcherFactory {
    override val loadPriority = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>) =
        Handler(Looper.getMainLooper()).asCoroutineDispatcher("Main")
}
