// Stand-in for the maker's block framework: the state of a view block. Its data, the last action of its view, and
// change flags: reporting a change (notifyChanged and its other names) redraws the view block
// bound to it; the draw hooks read the flags (isUpdated and its other names), cleared after each draw.
package com.meituan.android.trafficayers.base.ripper.block;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperEventBus;

import java.util.HashSet;
import java.util.Set;

public class RipperPresenter<T> implements Block.Redrawable {
    /** The action a view sets before it dispatches to its owner block. */
    public int action;
    protected T data;
    /** The bus the state publishes on, once its owner binds it (onBind(bus)). */
    protected RipperEventBus whiteBoard;
    private final Set<Integer> flags = new HashSet<>();
    private Block view;

    public RipperPresenter() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Binds the state to its owner's bus. */
    public void onBind(RipperEventBus bus) {
        this.whiteBoard = bus;
    }

    /** Takes new data (as setData). */
    public void onBind(T data) {
        setData(data);
    }

    public T getModel() {
        return getData();
    }

    public void setModel(T data) {
        setData(data);
    }

    /** Records flag and redraws the bound view block (once its view exists). */
    public void notifyChanged(int flag) {
        synchronized (flags) {
            flags.add(flag);
        }
        if (view != null) {
            view.performBind();
        }
    }

    public void notifyUpdate(int flag) {
        notifyChanged(flag);
    }

    public void notifyDataChanged(int flag) {
        notifyChanged(flag);
    }

    public void notifyChange(int flag) {
        notifyChanged(flag);
    }

    public void setFlags(int flag) {
        notifyChanged(flag);
    }

    public void setChangedFlags(int flag) {
        notifyChanged(flag);
    }

    public void refreshView(int flag) {
        notifyChanged(flag);
    }

    public void changeState(int flag) {
        notifyChanged(flag);
    }

    public void dispatch(int flag) {
        notifyChanged(flag);
    }

    public void refresh(int flag) {
        notifyChanged(flag);
    }

    /** Redraws the bound view block with the flags reported so far. */
    public void refresh(Object unused) {
        if (view != null) {
            view.performBind();
        }
    }

    /** Whether flag was reported since the last draw. */
    public boolean isUpdated(int flag) {
        synchronized (flags) {
            return flags.contains(flag);
        }
    }

    public boolean hasChanged(int flag) {
        return isUpdated(flag);
    }

    public boolean isChanged(int flag) {
        return isUpdated(flag);
    }

    public boolean checkFlag(int flag) {
        return isUpdated(flag);
    }

    public boolean hasFlag(int flag) {
        return isUpdated(flag);
    }

    public boolean hasState(int flag) {
        return isUpdated(flag);
    }

    @Override
    public void attachView(Block block) {
        this.view = block;
    }

    @Override
    public void clearFlags() {
        synchronized (flags) {
            flags.clear();
        }
    }
}
