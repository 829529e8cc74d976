package app.coroutine;

/**
 * Marker constants. CoroutineIntrinsics2 hands out COROUTINE_SUSPENDED as the suspended marker.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
