/*
 * Turns a list of second counts into timed callbacks. start builds one Rx stream in which each
 * value fires after the sum of itself and every value before it, and each firing reaches the
 * listener on the main thread. elapsedSeconds carries that running sum and is cleared on
 * completion, on error or by reset. pause and reset both cancel the stream and the subscriptions
 * registered through addSubscription. pause leaves running true, so later start calls only store
 * the list until reset clears the flag.
 */
package com.meituan.android.intl.flight.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class FlightCountdown {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null, in which case the stream still runs but nobody is told. When set, it is called
     * on the main thread.
     */
    public Listener listener;
    /**
     * Last non-empty list handed to start, which getItemCount reads.
     */
    private List<Integer> itemIds;
    /**
     * The single countdown stream. While it is still subscribed, start does not build another.
     */
    private Subscription subscription;
    /**
     * Subscriptions from addSubscription, cancelled together with the stream.
     */
    private List<Subscription> subscriptions;
    /**
     * Running sum of delays handed out so far. It is written on the io thread inside flatMap and
     * cleared on the main thread or by the caller of reset.
     */
    volatile int elapsedSeconds;
    /**
     * Set true only by pause and false only by reset. While it is true, start will not subscribe;
     * its value is also passed to onProgress.
     */
    public volatile boolean running;

    public interface Listener {

        /**
         * elapsed receives the item value that just fired, not the accumulated sum.
         */
        void onProgress(boolean running, int elapsed);

        void onFinished();
    }

    public FlightCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "377afae2f9ee1e854f88c129afa8a146", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "377afae2f9ee1e854f88c129afa8a146", new Class[0], Void.TYPE);
        } else {
            this.subscriptions = new ArrayList();
        }
    }

    /**
     * running is set before cancelling, so a later start keeps its list but returns early until
     * reset.
     */
    public final void pause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "830dbf05f7fe5cc5665d09fa9234868e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "830dbf05f7fe5cc5665d09fa9234868e", new Class[0], Void.TYPE);
            return;
        }
        this.running = true;
        cancelAll();
    }

    public final void start(List<Integer> itemIds) {
        if (PatchProxy.isSupport(new Object[]{itemIds}, this, patchRedirect, false, "1a96b308ffb8525436cce134883187d9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemIds}, this, patchRedirect, false, "1a96b308ffb8525436cce134883187d9", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // A null or empty list acts as a stop request. It pauses, which also blocks further starts
        // until reset.
        if (itemIds == null || itemIds.size() <= 0) {
            pause();
            return;
        }

        // The list is stored before the guard, so a start call during an active stream or after
        // pause only swaps what getItemCount reports.
        this.itemIds = itemIds;

        if (this.running || (this.subscription != null && !this.subscription.isUnsubscribed())) {
            return;
        }

        // each item is emitted after the running sum of the previous delays
        this.subscription = Observable.from(itemIds).flatMap(new Func1<Integer, Observable<Integer>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final Observable<Integer> call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "f0592ecb091062375e20b76761e35170", 4611686018427387904L, new Class[]{Integer.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "f0592ecb091062375e20b76761e35170", new Class[]{Integer.class}, Observable.class);
                }
                // Observable.from pushes every value through here at subscription, so all delays
                // are fixed up front. From a zero sum, [3, 5, 2] gives sums 3, 8 and 10, and the
                // items fire 3, 8 and 10 seconds after start.
                FlightCountdown.this.elapsedSeconds = FlightCountdown.this.elapsedSeconds + num.intValue();
                return Observable.just(num).delay(FlightCountdown.this.elapsedSeconds, TimeUnit.SECONDS);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b70c4dae624a69ec58767130223e957b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b70c4dae624a69ec58767130223e957b", new Class[0], Void.TYPE);
                    return;
                }

                // Runs on the main thread after every delayed item has been emitted, so onFinished
                // comes last. Zeroing the sum lets the next start count from zero.
                FlightCountdown.this.elapsedSeconds = 0;
                if (FlightCountdown.this.listener != null) {
                    FlightCountdown.this.listener.onFinished();
                }
            }
        }).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Integer num) {
                Integer num2 = num;
                if (PatchProxy.isSupport(new Object[]{num2}, this, patchRedirect, false, "87161592c528851bf31f5a90ad6d017e", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num2}, this, patchRedirect, false, "87161592c528851bf31f5a90ad6d017e", new Class[]{Integer.class}, Void.TYPE);
                } else if (FlightCountdown.this.listener != null) {
                    FlightCountdown.this.listener.onProgress(FlightCountdown.this.running, num2.intValue());
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, patchRedirect, false, "2ed811497dcd4f1c1f6db89451f25e7a", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, patchRedirect, false, "2ed811497dcd4f1c1f6db89451f25e7a", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // An error skips doOnCompleted, so onFinished is not called; only the sum is
                    // cleared.
                    FlightCountdown.this.elapsedSeconds = 0;
                }
            }
        });
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a98f405c862cc829749f08a45c3bcbed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a98f405c862cc829749f08a45c3bcbed", new Class[0], Void.TYPE);
            return;
        }
        // Clearing the flag and sum first lets the next start with a non-empty list build a fresh
        // stream counting from zero.
        this.running = false;
        this.elapsedSeconds = 0;
        cancelAll();
    }

    private void cancelAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "96548be93b5aafd2d18f3ae761ed50d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "96548be93b5aafd2d18f3ae761ed50d7", new Class[0], Void.TYPE);
            return;
        }
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        // Walking backwards keeps the indexes still to visit valid after remove. Entries that are
        // null or already unsubscribed stay in the list.
        for (int size = this.subscriptions.size() - 1; size >= 0; size--) {
            if (this.subscriptions.get(size) != null && !this.subscriptions.get(size).isUnsubscribed()) {
                this.subscriptions.get(size).unsubscribe();
                this.subscriptions.remove(size);
            }
        }
    }

    public final void addSubscription(Subscription subscription) {
        if (PatchProxy.isSupport(new Object[]{subscription}, this, patchRedirect, false, "01c61c6a420ba19183507eae4190bfad", 4611686018427387904L, new Class[]{Subscription.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscription}, this, patchRedirect, false, "01c61c6a420ba19183507eae4190bfad", new Class[]{Subscription.class}, Void.TYPE);
        } else {
            // contains uses equals, so adding the same subscription twice keeps one entry.
            if (this.subscriptions.contains(subscription)) {
                return;
            }
            this.subscriptions.add(subscription);
        }
    }

    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2385aaa8a95673b79951ee98437ab456", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2385aaa8a95673b79951ee98437ab456", new Class[0], Integer.TYPE)).intValue();
        }
        // Zero until start has been given a non-empty list.
        if (this.itemIds == null) {
            return 0;
        }
        return this.itemIds.size();
    }
}
