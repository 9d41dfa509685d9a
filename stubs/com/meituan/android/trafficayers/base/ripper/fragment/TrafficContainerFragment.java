// Stand-in for the maker's block framework: a support Fragment that owns a keyed event bus and builds its blocks: it asks
// the subclass for its content view (createContentView / createContainerView), its containers
// (getContainers / getBlockContainers / getContentViews / getChildViews) and the blocks of each
// container (createBlocks / createChildBlocks / getBlocks); in onActivityCreated each block joins the
// fragment and its view goes into its container. Lifecycle events go on the bus; on destroy every
// block and every bus subscription ends.
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TrafficContainerFragment extends Fragment implements BlockHost {
    /** The page's bus, under each name the pages use: all hold the same bus. */
    protected RipperEventBus eventBus;
    protected RipperEventBus eventCenter;
    protected RipperEventBus ripperModel;
    protected RipperEventBus model;
    private final List<Block> blocks = new ArrayList<>();

    /** The page's bus, made on first use. */
    public RipperEventBus getModel() {
        RipperEventBus bus = eventBus != null ? eventBus : eventCenter != null ? eventCenter : ripperModel != null ? ripperModel : model;
        if (bus == null) {
            bus = new RipperEventBus();
        }
        eventBus = bus;
        eventCenter = bus;
        ripperModel = bus;
        model = bus;
        return bus;
    }

    public RipperEventBus getEventCenter() {
        return getModel();
    }

    public RipperEventBus getRipperModel() {
        return getModel();
    }

    public RipperEventBus getWhiteBoard() {
        return getModel();
    }

    @Override
    public RipperEventBus getEventBus() {
        return getModel();
    }

    /** Ends a stream when this fragment is destroyed. */
    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return getModel().avoidStateLoss();
    }

    public void publishEvent(String key, Object value) {
        getModel().post(key, value);
    }

    // ---- what a page supplies ----

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View createContainerView() {
        return null;
    }

    public List<ViewGroup> getContainers() {
        return null;
    }

    public List<ViewGroup> getBlockContainers() {
        return null;
    }

    public List<ViewGroup> getContentViews() {
        return null;
    }

    public List<ViewGroup> getChildViews() {
        return null;
    }

    public List<? extends Block> createBlocks(ViewGroup container) {
        return null;
    }

    public List<? extends Block> createChildBlocks(ViewGroup container) {
        return null;
    }

    public List<? extends Block> getBlocks(ViewGroup container) {
        return null;
    }

    // ---- building ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        return view != null ? view : createContainerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle(FragmentEvent.CREATE_VIEW);
    }

    /** Builds the blocks into the containers the subclass found after super.onViewCreated. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        buildBlocks(savedInstanceState);
    }

    private void buildBlocks(Bundle savedInstanceState) {
        List<ViewGroup> containers = getContainers();
        if (containers == null) {
            containers = getBlockContainers();
        }
        if (containers == null) {
            containers = getContentViews();
        }
        if (containers == null) {
            containers = getChildViews();
        }
        if (containers == null) {
            return;
        }
        for (ViewGroup container : containers) {
            if (container == null) {
                continue;
            }
            List<? extends Block> list = createBlocks(container);
            if (list == null) {
                list = createChildBlocks(container);
            }
            if (list == null) {
                list = getBlocks(container);
            }
            if (list == null) {
                continue;
            }
            for (Block block : list) {
                blocks.add(block);
                block.performAttach(this, getContext());
                block.performCreateView(savedInstanceState, container);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle(FragmentEvent.DESTROY);
        for (Block block : blocks) {
            block.performDestroy();
        }
        blocks.clear();
        getModel().destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void lifecycle(FragmentEvent event) {
        getModel().post(RipperBlock.LIFECYCLE_KEY, event);
    }
}
