/*
 * Hosts the country picker. The list pane is a FlightCountryListFragment, and search runs through
 * a single CountrySearchModel that createModel builds lazily and caches. setKeyword pushes the
 * typed text straight into that cached model's keyword field, so the model's next loadData
 * searches with it; this class gives the model its keyword in no other way. createSearchFragment
 * and createController return null, so this class supplies no search fragment or controller of its
 * own.
 */
package com.meituan.android.intl.flight.business.country;

import android.support.v4.app.Fragment;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryFragment extends TrafficCityContainerFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createModel first runs. setKeyword depends on this being the same instance the
     * container loads.
     */
    private CountrySearchModel countryModel;

    public FlightCountryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7294db8b1b80913d4f2d6b14edabf25d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7294db8b1b80913d4f2d6b14edabf25d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void setKeyword(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "9ec52509f3d7bf721dbcaf3693fe3fad", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "9ec52509f3d7bf721dbcaf3693fe3fad", new Class[]{String.class}, Void.TYPE);
        } else if (this.countryModel != null) {
            this.countryModel.keyword = keyword;
        }
    }

    @Override
    public final Fragment createListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a12604715e4913606625aa7d659a8a2a", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a12604715e4913606625aa7d659a8a2a", new Class[0], Fragment.class);
        }
        // Returns a new list fragment on each call; that fragment loads the full list through its
        // own CountryListModel.
        return new FlightCountryListFragment();
    }

    @Override
    public final Fragment createSearchFragment() {
        return null;
    }

    /**
     * Creates the model on the first call and returns that same instance afterwards. Later modelKey and
     * block arguments are ignored. This is what lets setKeyword update the model the container
     * actually loads.
     */
    @Override
    public final com.meituan.android.hplus.ripper.model.DataModel<ISearchResultData> createModel(String modelKey, Block block) {
        if (PatchProxy.isSupport(new Object[]{modelKey, block}, this, changeQuickRedirect, false, "b0e4fce4d79b42691f07becd64f8bbf4", 4611686018427387904L, new Class[]{String.class, Block.class}, com.meituan.android.hplus.ripper.model.DataModel.class)) {
            return (com.meituan.android.hplus.ripper.model.DataModel) PatchProxy.accessDispatch(new Object[]{modelKey, block}, this, changeQuickRedirect, false, "b0e4fce4d79b42691f07becd64f8bbf4", new Class[]{String.class, Block.class}, com.meituan.android.hplus.ripper.model.DataModel.class);
        }
        if (this.countryModel == null) {
            // getContext() is passed on for the asset read in the CountrySearchModel constructor,
            // which parses the whole file at this point.
            this.countryModel = new CountrySearchModel(modelKey, getContext(), block);
        }
        return this.countryModel;
    }

    @Override
    public final com.meituan.android.trafficayers.business.city.controller.CityContainerController createController() {
        return null;
    }
}
