package app.coroutine;

public class CoroutineIntrinsics2 extends CoroutineIntrinsics {


    /**
     * Returns the same enum constant on every call, so results can be compared with ==.
     */
    public static final Object getCoroutineSuspended() {
      return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
