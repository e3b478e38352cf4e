package model;

/**
 * The app's self-rendered ad object, which its listener hears about.
 */
public interface Ad {
}
