/*
 * ArrayMap that remembers its hashCode result. Each mutator overridden here zeroes the cache
 * before changing the map, so the next hashCode call recomputes it from the current entries.
 */
package app.util;

/**
 * Provides caching for {@link #hashCode()} call.
 */
public final class HashCachingMap<K, V> extends androidx.collection.ArrayMap<K, V> {

  private int cachedHash;

  @Override
  public void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public int hashCode() {
    // Zero marks "not cached", so a map whose computed hash really is 0 is recomputed on every
    // call.
    if (cachedHash == 0) {
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public void putAll(androidx.collection.SimpleArrayMap<? extends K, ? extends V> array) {
    cachedHash = 0;
    super.putAll(array);
  }

  @Override
  public V removeAt(int index) {
    cachedHash = 0;
    return super.removeAt(index);
  }

  @Override
  public V setValueAt(int index, V value) {
    cachedHash = 0;
    return super.setValueAt(index, value);
  }

  @Override
  public V put(K key, V value) {
    cachedHash = 0;
    return super.put(key, value);
  }
}
