package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceProviders {

    // Fixed list of exception handlers, supplied directly instead of through a service lookup.
    public static Iterator loadExceptionHandlers() {
        try {
            // Each call builds a fresh handler; the iterator yields exactly one element.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable exception) {
            // Construction failures surface as ServiceConfigurationError, the type ServiceLoader
            // throws, with the original throwable kept as the cause.
            throw new ServiceConfigurationError(exception.getMessage(), exception);
        }
    }

    // Fixed list of main dispatcher factories, supplied directly instead of through a service lookup.
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable exception) {
            // Same wrapping as above, so callers handle one error type.
            throw new ServiceConfigurationError(exception.getMessage(), exception);
        }
    }

}
