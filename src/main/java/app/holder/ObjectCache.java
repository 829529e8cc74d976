package app.holder;

import vm.CacheItem;

/**
 * A cache holding a single item of type T. get takes no key.
 */
public interface ObjectCache<T extends CacheItem> {

    /**
     * store item object of <T : CacheItem> into your cache
     * @param cacheItem item to be stored
     */
    public void store(T cacheItem);

    /**
     * get the stored object
     * @return Object of <T : CacheItem>
     */
    public T get();

    /**
     * clear your cache
     */
    public void clear();

}
