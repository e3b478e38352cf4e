/*
 * Turns one value into another; Holder.map applies one.
 */
package functional;

public interface Mapper {
    Object apply(Object o);
}
