/*
 * Takes one value and returns nothing; Holder.ifPresent hands its value to one.
 */
package functional;

public interface Consumer {
    void accept(Object o);
}
