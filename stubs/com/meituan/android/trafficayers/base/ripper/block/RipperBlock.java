// Stand-in for the maker's block framework: the owner block (presenter) of a view block V. A container block wraps it on a
// bus: when the container joins its host the owner takes the bus, links its view block and runs its
// attach hooks (where it subscribes to events and registers its models), then V's view goes into the
// container. The view's actions come back through onEvent (dispatch, onItemClick, update ... lead there).
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.block.BlockGroup;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperEventSource;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.model.RipperEventCenter;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RipperBlock<V extends Block> implements com.meituan.android.hplus.ripper.presenter.RipperPresenter,
        com.meituan.android.hplus.ripper.presenter.BlockPresenter, com.meituan.android.hplus.ripper.presenter.BasePresenter {
    /** The key under which the container fragment publishes its lifecycle (FragmentEvent) on the bus. */
    public static final String LIFECYCLE_KEY = "RIPPER_FRAGMENT_LIFECYCLE";

    public Context context;
    /** The view block, under each name the owners use; the first one set is the view block. */
    public V view;
    public V viewBlock;
    public V viewLayer;
    public V contentBlock;
    public V rootView;
    public V childBlock;
    /** The container block that wraps this owner (set on attach). */
    protected BlockManager container;
    protected RipperEventBus eventCenter;
    private Object data;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public RipperBlock(Context context) {
        this.context = context;
    }

    /** The view block. */
    public V getViewBlock() {
        V[] all = (V[]) new Block[]{view, viewBlock, viewLayer, contentBlock, rootView, childBlock};
        for (V v : all) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    // ---- the bus ----

    public RipperEventBus getEventBus() {
        return eventCenter;
    }

    public RipperEventBus getEventCenter() {
        return eventCenter;
    }

    public RipperEventBus getWhiteBoard() {
        return eventCenter;
    }

    public RipperEventBus getModel() {
        return eventCenter;
    }

    public RipperEventBus getHost() {
        return eventCenter;
    }

    /** The owner's data: the last result of its converter. */
    public <D> D getSharedData() {
        return (D) data;
    }

    public Object getData() {
        return data;
    }

    public void setEventCenter(RipperEventCenter eventCenter) {
        this.eventCenter = (RipperEventBus) eventCenter;
    }

    /** Subscribes action to key's values (main thread); ends when the owner is destroyed. */
    public <T> void subscribe(String key, Class<T> cls, Action1<? super T> action) {
        subscriptions.add(eventCenter.getObservable(key, cls).subscribe(action));
    }

    public <T> void subscribeEvent(String key, Class<T> cls, Action1<? super T> action) {
        subscribe(key, cls, action);
    }

    public <T> void registerEvent(String key, Class<T> cls, Action1<? super T> action) {
        subscribe(key, cls, action);
    }

    /** Publishes value under key. */
    public void post(String key, Object value) {
        eventCenter.post(key, value);
    }

    public void publish(String key, Object value) {
        post(key, value);
    }

    public void publishEvent(String key, Object value) {
        post(key, value);
    }

    public void sendEvent(String key, Object value) {
        post(key, value);
    }

    public void putEvent(String key, Object value) {
        post(key, value);
    }

    public void postEvent(String key, Object value) {
        post(key, value);
    }

    public void subscribeEvent(String key, Object value) {
        post(key, value);
    }

    /** Registers a model on the bus: it runs when its key is requested. */
    public void addRequest(RipperModel model) {
        eventCenter.registerModel(model);
    }

    public void addBlock(RipperModel model) {
        addRequest(model);
    }

    public void addSubBlock(RipperModel model) {
        addRequest(model);
    }

    public void addPresenter(RipperModel model) {
        addRequest(model);
    }

    public void attachPresenter(RipperModel model) {
        addRequest(model);
    }

    /** Ends a stream when the bus's host is destroyed. */
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return eventCenter.avoidStateLoss();
    }

    // ---- conversion ----

    public Converter getConverter() {
        return null;
    }

    /** Converts data with getConverter() (null without one); the result becomes the owner's data. */
    public Object convert(Object data, Class<?> cls) {
        Converter converter = getConverter();
        this.data = converter != null ? converter.convert(data) : null;
        return this.data;
    }

    public Object convertData(Object data, Class<?> cls) {
        return convert(data, cls);
    }

    // ---- actions from the view ----

    /** Handles an action of the view block (its state's action says which). */
    public void onEvent(Object action) {
        handleAction(action);
    }

    public void handleAction(Object action) {
    }

    public void dispatch(Object action) {
        onEvent(action);
    }

    public void onItemClick(Object action) {
        onEvent(action);
    }

    public void update(Object action) {
        onEvent(action);
    }

    public void onDataChanged(Object action) {
        onEvent(action);
    }

    public void onVisibilityChanged(Object action) {
        onEvent(action);
    }

    public void finishWithResult(Object action) {
        onEvent(action);
    }

    /** The host fragment's lifecycle. */
    public void onLifecycleEvent(FragmentEvent event) {
    }

    // ---- attach hooks: each runs once when the container joins its host ----

    public void onAttachBlock(Block parent) {
    }

    public void onAttach(Block parent) {
    }

    public void onAttach(BlockContainer container) {
    }

    public void attach(BlockContainer container) {
    }

    public void attach(BlockHost host) {
    }

    public void attach(RipperEventSource source) {
    }

    public void onCreate(BlockContainer container) {
    }

    public void attachContainer(BlockContainer container) {
    }

    public void bindHost(BlockHost host) {
    }

    public void onBind(BlockContainer container) {
    }

    public void registerEvents(BlockContainer container) {
    }

    public void registerEvents(BlockGroup group) {
    }

    public void onBindBlock(BlockContainer container) {
    }

    // ---- run by the container block ----

    @Override
    public void attachTo(Block wrapper, RipperEventBus bus) {
        if (bus != null) {
            eventCenter = bus;
        }
        container = wrapper;
        V v = getViewBlock();
        if (v instanceof ViewRipperBlock) {
            ((ViewRipperBlock) v).setOwner(this);
        } else if (v instanceof BaseBlock) {
            ((BaseBlock) v).setOwner(this);
        }
        if (v != null) {
            v.performAttach(wrapper, context);
        }
        subscribe(LIFECYCLE_KEY, FragmentEvent.class, new Action1<FragmentEvent>() {
            @Override
            public void call(FragmentEvent event) {
                onLifecycleEvent(event);
            }
        });
        onAttachBlock(wrapper);
        onAttach(wrapper);
        onAttach((BlockContainer) wrapper);
        attach((BlockContainer) wrapper);
        attach((BlockHost) wrapper);
        attach((RipperEventSource) wrapper);
        onCreate((BlockContainer) wrapper);
        attachContainer(wrapper);
        bindHost(wrapper);
        onBind((BlockContainer) wrapper);
        registerEvents((BlockContainer) wrapper);
        registerEvents((BlockGroup) wrapper);
        onBindBlock(wrapper);
    }

    @Override
    public View createPresenterView(Bundle savedState, ViewGroup container) {
        V v = getViewBlock();
        return v != null ? v.performCreateView(savedState, container) : null;
    }

    @Override
    public void detach() {
        subscriptions.clear();
        V v = getViewBlock();
        if (v != null) {
            v.performDestroy();
        }
    }
}
