/*
 * Supplies the full country list pane inside FlightCountryFragment. createListModel hands the base
 * list fragment a CountryListModel built with this fragment's context, so each model it creates
 * reads and parses trip_iflight_countrys.json when it loads. createController returns null, so no
 * list controller is supplied here.
 */
package com.meituan.android.intl.flight.business.country;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.block.liststyle.TrafficCityListStyleFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryListFragment extends TrafficCityListStyleFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightCountryListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0b18121c2a816909096923948df607e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0b18121c2a816909096923948df607e", new Class[0], Void.TYPE);
        }
    }

    public final com.meituan.android.hplus.ripper.model.DataModel<TrafficCityListStyleData> createListModel(String modelKey, Block block) {
        if (PatchProxy.isSupport(new Object[]{modelKey, block}, this, changeQuickRedirect, false, "2cb11cbadb08f0bfac147eb02c01547b", 4611686018427387904L, new Class[]{String.class, Block.class}, com.meituan.android.hplus.ripper.model.DataModel.class)) {
            return (com.meituan.android.hplus.ripper.model.DataModel) PatchProxy.accessDispatch(new Object[]{modelKey, block}, this, changeQuickRedirect, false, "2cb11cbadb08f0bfac147eb02c01547b", new Class[]{String.class, Block.class}, com.meituan.android.hplus.ripper.model.DataModel.class);
        }
        // The model stores getContext() for the later asset read in loadData, and a new model is
        // created on each call.
        return new CountryListModel(modelKey, getContext(), block);
    }

    @Override
    public final com.meituan.android.trafficayers.business.city.controller.CityListController createController() {
        // No CityListController is supplied from this subclass.
        return null;
    }
}
