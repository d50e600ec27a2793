// Replacement of room-rxjava2 2.0.0's RxRoom for this build: only the call the generated GameDao_Impl makes.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /** A Single that runs the query on each subscription and errors when it throws. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
