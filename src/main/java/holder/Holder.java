/*
 * A mutable optional. Null in value means empty, so a null can never be held as a value;
 * isPresent, get, ifPresent and map all test value at the time of the call.
 */
package holder;

import java.util.NoSuchElementException;

import functional.Consumer;
import functional.Mapper;

/**
 * A mutable optional: value is public and may be set or cleared at any time.
 */
public class Holder {

    public Object value;

    /**
     * A holder of value, empty for null.
     */
    public static Holder of(Object value) {
        Holder holder = new Holder();
        holder.value = value;
        return holder;
    }

    public final boolean isPresent() {
        return value != null;
    }

    public final Object get() {
        // Throws NoSuchElementException on empty, so callers that may see an empty holder use
        // isPresent or ifPresent.
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final void ifPresent(Consumer consumer) {
        // The consumer is not called at all when the holder is empty.
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * A new holder of the mapped value; empty when this one is, or when the mapper gives null.
     */
    public Holder map(Mapper mapper) {
        // The mapper runs only on a present value; for example, a holder of "ab" mapped by a
        // length mapper gives a new holder of 2, and an empty holder gives an empty one without
        // calling it.
        return of(value != null ? mapper.apply(value) : null);
    }
}
