// Stand-in for the maker's block framework: a keyed store plus an Rx (RxJava 1) event bus; events reach subscribers on the main thread.
package com.meituan.android.hplus.ripper.model;

import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class EventCenter {
    private static final class Event {
        final String key;
        final Object value;

        Event(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    private final Map<String, Object> store = new LinkedHashMap<>();
    private int maxSize = Integer.MAX_VALUE;
    private final Map<String, RipperModel> models = new HashMap<>();
    private final PublishSubject<Event> subject = PublishSubject.create();
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    /** Values under key, from now on, delivered on the main thread; a null value passes. Ends when the bus is destroyed. */
    public <T> Observable<T> getObservable(final String key, final Class<T> cls) {
        return subject.filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event e) {
                return key.equals(e.key) && (e.value == null || cls.isInstance(e.value));
            }
        }).map(new Func1<Event, T>() {
            @Override
            public T call(Event e) {
                return cls.cast(e.value);
            }
        }).takeUntil(destroyed);
    }

    public <T> Observable<T> observe(String key, Class<T> cls) {
        return getObservable(key, cls);
    }

    /** Stores value under key and sends it to the key's subscribers. */
    public void post(String key, Object value) {
        synchronized (store) {
            store.remove(key);
            store.put(key, value);
            Iterator<String> eldest = store.keySet().iterator();
            while (store.size() > maxSize && eldest.hasNext()) {
                eldest.next();
                eldest.remove();
            }
        }
        final Event event = new Event(key, value);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subject.onNext(event);
        } else {
            AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                @Override
                public void call() {
                    subject.onNext(event);
                }
            });
        }
    }

    /** The same as post(key, value); source names the block that sends it. */
    public void post(String key, Object value, Object source) {
        post(key, value);
    }

    public void publish(String key, Object value) {
        post(key, value);
    }

    public void put(String key, Object value) {
        post(key, value);
    }

    public void putData(String key, Object value) {
        post(key, value);
    }

    public void setValue(String key, Object value) {
        post(key, value);
    }

    public void postValue(String key, Object value) {
        post(key, value);
    }

    public void dispatch(String key, Bundle value) {
        post(key, value);
    }

    /** A request: runs the model registered under key (nothing when none is). */
    public void post(String key) {
        RipperModel model;
        synchronized (models) {
            model = models.get(key);
        }
        if (model != null) {
            model.loadData();
        }
    }

    public void trigger(String key) {
        post(key);
    }

    public void consume(String key) {
        post(key);
    }

    public void startRequest(String key) {
        post(key);
    }

    /** Registers model under its key (replacing an earlier one); its results go to this bus. */
    public void registerModel(RipperModel model) {
        if (model == null) {
            return;
        }
        synchronized (models) {
            models.put(model.getKey(), model);
        }
        model.setEventBus((RipperEventBus) this);
    }

    /** The last value stored under key when it is a cls, else null. */
    public <T> T get(String key, Class<T> cls) {
        Object value;
        synchronized (store) {
            value = store.get(key);
        }
        return cls.isInstance(value) ? cls.cast(value) : null;
    }

    public <T> T getData(String key, Class<T> cls) {
        return get(key, cls);
    }

    public <T> T getValue(String key, Class<T> cls) {
        return get(key, cls);
    }

    public <T> T getEvent(String key, Class<T> cls) {
        return get(key, cls);
    }

    public <T> T query(String key, Class<T> cls) {
        return get(key, cls);
    }

    public <T> T getData(String key, Class<T> cls, T defaultValue) {
        return getDataOrDefault(key, cls, defaultValue);
    }

    public <T> T getDataOrDefault(String key, Class<T> cls, T defaultValue) {
        T value = get(key, cls);
        return value != null ? value : defaultValue;
    }

    /** At most size values are kept; the least recently posted go first. */
    public void setMaxSize(int size) {
        maxSize = size;
    }

    /** Ends a stream when this bus is destroyed. */
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    /** Ends every subscription made through this bus. */
    public void destroy() {
        destroyed.onNext(Boolean.TRUE);
    }
}
