// Stand-in for the maker's voucher library: the discounts offered for an order and which of them are chosen.
package com.meituan.android.flight.reuse.business.voucher.active;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;

import java.util.ArrayList;
import java.util.List;

public class PandoraActiveResult {
    public Data data;

    public static class Data {
        public List<ActiveBeen.ActiveItem> activeList = new ArrayList<>();
    }

    /** The usable discounts. */
    public int usableActiveCount() {
        int count = 0;
        if (data != null) {
            for (ActiveBeen.ActiveItem item : data.activeList) {
                if (item.isCanUse()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The default choice: the usable discount of greatest value of each type. */
    public List<ActiveBeen.ActiveItem> getSelectedActives() {
        ActiveBeen.ActiveItem[] best = new ActiveBeen.ActiveItem[2];
        if (data != null) {
            for (ActiveBeen.ActiveItem item : data.activeList) {
                int type = item.getActiveType();
                if (item.isCanUse() && (type == 0 || type == 1) && (best[type] == null || best[type].getValue() < item.getValue())) {
                    best[type] = item;
                }
            }
        }
        List<ActiveBeen.ActiveItem> list = new ArrayList<>();
        for (ActiveBeen.ActiveItem item : best) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** The offered discounts that the user picked (matched by id and type). */
    public List<ActiveBeen.ActiveItem> getSelectedActives(List<SelectedActive> picked) {
        List<ActiveBeen.ActiveItem> list = new ArrayList<>();
        if (data == null || picked == null) {
            return list;
        }
        for (SelectedActive selected : picked) {
            for (ActiveBeen.ActiveItem item : data.activeList) {
                if (item.getActiveType() == selected.activeType && item.getId() != null && item.getId().equals(selected.id)) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
