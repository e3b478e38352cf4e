/*
 * Fills a given Holder.
 */
package functional;

import holder.Holder;

public interface HolderFiller {
    void fill(Holder holder);
}
