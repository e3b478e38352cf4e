/*
 * Loading the class opens MMKV's default instance, so MMKV must be initialised first.
 */
package store;

import com.tencent.mmkv.MMKV;

/**
 * The key-value store the counters keep their values in.
 */
public final class KvStore {
   public static MMKV mmkv = MMKV.defaultMMKV();
}
