/*
 * Marker Ad type with no members, passed to the float-icon ads.
 */
package model;

public class FloatIconAd implements Ad {
}
