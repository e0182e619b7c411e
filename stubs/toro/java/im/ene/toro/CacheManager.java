// Stand-in for toro 3.6's CacheManager: the value a Container keeps to key saved playback
// positions; the app only hands DEFAULT to its Containers.
package im.ene.toro;

public interface CacheManager {
    CacheManager DEFAULT = new CacheManager() {};
}
