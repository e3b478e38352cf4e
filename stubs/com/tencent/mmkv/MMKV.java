/*
 * Unlike MMKV, defaultMMKV() here needs no prior MMKV.initialize() call.
 */
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV's key-value store (see README): its served AAR holds only Android-native
 * libraries that a JVM cannot load. Values live in memory for the life of the process.
 */
public final class MMKV {

    public static final MMKV DEFAULT = new MMKV();

    public final Map<String, Integer> ints = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        return ints.getOrDefault(key, defaultValue);
    }

    public synchronized boolean encode(String key, int value) {
        ints.put(key, value);
        return true;
    }
}
