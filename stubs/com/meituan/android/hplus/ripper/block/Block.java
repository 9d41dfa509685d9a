// Stand-in for the maker's block framework: a block that a container fragment builds into one of its containers: it joins the
// host's bus, creates its view into the container and binds (draws) it; it unsubscribes on destroy.
package com.meituan.android.hplus.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.RipperEventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class Block implements BlockManager {
    public Context context;
    protected RipperEventBus eventBus;
    private BlockHost parentHost;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private View blockView;
    private Bundle savedState;
    private ViewGroup parentView;
    private boolean binding;

    public Block() {
    }

    public Block(Context context) {
        this.context = context;
    }

    @Override
    public RipperEventBus getEventBus() {
        if (eventBus == null && parentHost != null) {
            eventBus = parentHost.getEventBus();
        }
        return eventBus;
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        RipperEventBus bus = getEventBus();
        if (bus != null) {
            return bus.avoidStateLoss();
        }
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source;
            }
        };
    }

    /** Subscribes action to the values of key; the subscription ends when this block is destroyed. */
    public <T> Subscription subscribe(String key, Class<T> cls, Action1<? super T> action) {
        Subscription subscription = getEventBus().getObservable(key, cls).subscribe(action);
        subscriptions.add(subscription);
        return subscription;
    }

    // ---- hooks a block overrides ----

    /** Creates the block's view (null: the block shows nothing). */
    public View createView(Bundle savedState, ViewGroup container) {
        return null;
    }

    /** Draw hooks: called after the view is created and again whenever the block's state changes. */
    public void onViewCreated(View view, Bundle savedState, ViewGroup container) {
    }

    public void bindView(View view, Bundle savedState, ViewGroup container) {
    }

    public void onBindView(View view, Bundle savedState, ViewGroup container) {
    }

    public void updateView(View view, Bundle savedState, ViewGroup container) {
    }

    /** Called when the block joins its host, before its view is created. */
    protected void onAttachHost(BlockHost host) {
    }

    // ---- run by the framework ----

    /** Joins host: takes its bus (unless the block was given one) and context. */
    public void performAttach(BlockHost host, Context hostContext) {
        parentHost = host;
        if (context == null) {
            context = hostContext;
        }
        getEventBus();
        onAttachHost(host);
    }

    /** Creates the view into container (added to it when it has no parent), then draws it. */
    public View performCreateView(Bundle savedState, ViewGroup container) {
        this.savedState = savedState;
        this.parentView = container;
        View view = createView(savedState, container);
        if (view != null && container != null && view.getParent() == null) {
            container.addView(view);
        }
        blockView = view;
        performBind();
        return view;
    }

    /** The state whose changes redraw this block (null: none). */
    public Object getBlockState() {
        return null;
    }

    /** Calls the draw hooks, then clears the state's change flags; nothing before the view exists. */
    public void performBind() {
        if (blockView == null || binding) {
            return;
        }
        binding = true;
        try {
            Object state = getBlockState();
            if (state instanceof Redrawable) {
                ((Redrawable) state).attachView(this);
            }
            onViewCreated(blockView, savedState, parentView);
            bindView(blockView, savedState, parentView);
            onBindView(blockView, savedState, parentView);
            updateView(blockView, savedState, parentView);
            if (state instanceof Redrawable) {
                ((Redrawable) state).clearFlags();
            }
        } finally {
            binding = false;
        }
    }

    public View getView() {
        return blockView;
    }

    /** Ends the block's subscriptions. */
    public void performDestroy() {
        subscriptions.clear();
    }

    /** A state that redraws the block bound to it when it reports a change. */
    public interface Redrawable {
        void attachView(Block block);

        void clearFlags();
    }
}
