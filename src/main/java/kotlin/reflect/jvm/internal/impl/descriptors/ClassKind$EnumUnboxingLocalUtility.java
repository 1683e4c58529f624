/*
 * Static helpers keyed by small int codes map each code to a message string, a boolean flag or a
 * name. Two loaders return fixed one-element iterators of Android coroutine implementations.
 */
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class ClassKind$EnumUnboxingLocalUtility {
    /**
     * True only for codes 6 and 4; every other int, including 0 and negatives, gives false.
     */
    public static final boolean _isSingleton(int i) {
        return i == 6 || i == 4;
    }

    /**
     * Returns a format string for codes 1 to 10, some with %s placeholders; 9, for example, needs
     * two arguments. Any other code reaches throw null, which raises a NullPointerException.
     */
    public static String getDebugMessage(int i) {
        if (i == 1) {
            return "No member resolution should be done on captured type, it used only during constraint system resolution";
        }
        if (i == 2) {
            return "Scope for integer literal type (%s)";
        }
        if (i == 3) {
            return "Error scope for erased receiver type";
        }
        if (i == 4) {
            return "Scope for abbreviation %s";
        }
        if (i == 5) {
            return "Scope for stub type %s";
        }
        if (i == 6) {
            return "A scope for common supertype which is not a normal classifier";
        }
        if (i == 7) {
            return "Scope for error type %s";
        }
        if (i == 8) {
            return "Scope for unsupported type %s";
        }
        if (i == 9) {
            return "Error scope for class %s with arguments: %s";
        }
        if (i != 10) {
            throw null;
        }
        return "Error resolution candidate for call %s";
    }

    /**
     * Codes 2 and 4 give true and 1 and 3 give false; any other code throws a NullPointerException
     * through throw null.
     */
    public static boolean getIsStable(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return false;
        }
        if (i != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Codes 3 and 4 give true and 1 and 2 give false; other codes throw a NullPointerException.
     */
    public static boolean getIsSynthesized(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return true;
        }
        if (i != 4) {
            throw null;
        }
        return true;
    }

    // Fixed list of exception handlers, used in place of a ServiceLoader lookup.
    public static Iterator loadExceptionHandlers() {
        // Any failure while building the handler is rethrown as ServiceConfigurationError, the
        // error type a ServiceLoader lookup would raise.
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    // Fixed list of main dispatcher factories, used in place of a ServiceLoader lookup.
    public static Iterator loadMainDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Unknown codes return the four-letter text "null", not a null reference.
     */
    public static String stringValueOf(int i) {
        if (i == 1) {
            return "SUPERTYPE";
        }
        if (i == 2) {
            return "COMMON";
        }
        return "null";
    }

    /**
     * Maps 1 to 3 to names; as in stringValueOf, any other code yields the text "null".
     */
    public static String stringValueOf$1(int i) {
        if (i == 1) {
            return "INFLEXIBLE";
        }
        if (i == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if (i == 3) {
            return "FLEXIBLE_LOWER_BOUND";
        }
        return "null";
    }
}
