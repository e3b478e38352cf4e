/*
 * Wraps an ad's configuration map with typed reads that fall back to a default.
 */
package com.leyun.core.tool;

import java.util.Map;

/**
 * Reads an ad's configuration map.
 */
public final class MapWrapper {

    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }

    /**
     * The value under key, or def when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T opt(String key, T def) {
        Object value = map.get(key);
        // A key mapped to null counts as absent; the cast is unchecked, so a value of the wrong
        // type fails only where the caller uses it.
        return value != null ? (T) value : def;
    }
}
