package app.map;

// The types of Map Implementation
public enum MapType {
  STATIC_MAP,
  FULL_MAP,
  MAP_CARD;

  /**
   * values() builds a new array on each call, in declaration order.
   */
  public final static MapType[] all() {
    return MapType.values();
  }
}
