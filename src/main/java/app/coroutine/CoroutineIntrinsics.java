package app.coroutine;

/**
 * The base that CoroutineIntrinsics2 (the suspended marker) extends; it has nothing of its own
 * that the app uses.
 */
public class CoroutineIntrinsics {
}
