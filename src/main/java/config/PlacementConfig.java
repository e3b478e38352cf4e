/*
 * Maps a configured placement id to the id sent in a request.
 */
package config;

/**
 * Gives the placement id a request uses for a configured one.
 */
public final class PlacementConfig {

    public static final PlacementConfig INSTANCE = new PlacementConfig();

    public static PlacementConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The network takes the configured id as it is.
     */
    public String resolve(String placementId) {
        // Null is returned as null.
        return placementId;
    }
}
