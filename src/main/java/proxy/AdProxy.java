/*
 * Holds a target, an int kind and a mutable params map, and reaches the target by reflection
 * through the method name alone.
 */
package proxy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import text.Strings;

/**
 * Wraps a plug-in ad, or a listener with its kind. params go with the ad to its show.
 */
public final class AdProxy {

    public final Object target;
    public final int kind;
    public final Map<String, Object> params = new HashMap<>();

    public AdProxy(Object target) {
        this(target, 0);
    }

    public AdProxy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Invokes the target's public method of that name and argument count: the plug-in is reached
     * only this way.
     */
    public Object call(String method, Object... args) {
        // getMethods lists only public methods, inherited ones included. The first match on name
        // and count wins, so overloads of equal arity are chosen by list order, not by argument
        // types.
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                try {
                    return candidate.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    // An exception thrown inside the target arrives wrapped in
                    // InvocationTargetException, which in turn becomes the cause of this
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(Strings.concat("no method ", method, " on ", target.getClass().getName()));
    }
}
