/*
 * Caches compiled regular expressions by source string in a size-bounded least-recently-used map,
 * so a repeated pattern is compiled only once while it stays cached. getPattern returns the cached
 * Pattern, or compiles and stores one on a miss.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public LruMap<String, Pattern> cache;

    // Access-ordered map that drops the least recently used entry once it grows beyond maxSize.
    public static class LruMap<K, V> {
        public LinkedHashMap<K, V> map;
        public int maxSize;

        public LruMap(int maxSize) {
            this.maxSize = maxSize;
            // The true argument puts the map in access order, so each get moves its entry to the
            // end and the head is the least recently used. A capacity of maxSize * 4 / 3 + 1,
            // which is 134 for 100, avoids rehashing before maxSize entries at load factor 0.75.
            map = new LinkedHashMap<K, V>(
                    maxSize * 4 / 3 + 1, 0.75f, true
            ) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    // Checked after each put: with maxSize 100, the 101st distinct key evicts the
                    // least recently used entry.
                    return size() > LruMap.getMaxSize(LruMap.this);
                }
            };
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }

        public static int getMaxSize(LruMap lruMap) {
            return lruMap.maxSize;
        }

        /**
         * Synchronized like put, because a lookup in an access-ordered map reorders its entries.
         */
        public synchronized V get(K key) {
            return map.get(key);
        }
    }

    public PatternCache(int maxSize) {
        this.cache = new LruMap<>(maxSize);
    }

    public Pattern getPattern(String patternString) {
        // Lookup and store are separate locked calls, so two threads may both compile one string
        // and the later put replaces an equal pattern. A string that fails to compile throws
        // PatternSyntaxException and is not cached.
        Pattern pattern = cache.get(patternString);
        if (pattern == null) {
            pattern = Pattern.compile(patternString);
            cache.put(patternString, pattern);
        }
        return pattern;
    }
}
