/*
 * Declares the calls a flight list screen provides to whatever drives it. FlightListView adds
 * list, calendar-price, detail, filter, tab, date-text and loading or refresh controls on top of
 * FlightListBaseView. FlightListBaseView covers lifecycle binding for Rx observables, dialogs,
 * error codes, messages and starting activities for a result.
 */
package com.meituan.android.intl.flight.business.list;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.business.list.filter.FilterModel;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;

import java.util.List;

public interface FlightListContract {

    public interface FlightListView extends FlightListBaseView {
        /**
         * selectedIndex marks which entry of showInfos is highlighted.
         */
        void showCalendarPrices(List<ShowInfo> showInfos, int selectedIndex);

        void showFlightDetail(GoBackFlightInfo goBackFlightInfo, boolean backward);

        /**
         * reset tells the view whether to replace the list or add to it, and hasMore whether more
         * pages follow.
         */
        void showFlightList(List<GoBackFlightInfo> flights, boolean reset, boolean hasMore);

        void showListResult(FLightINTLListResult listResult);

        void showNotice(String notice);

        void showPayload(Object payload);

        void showTags(String[] tags);

        void showTextAt(String text, int position);

        void showTip(String tip);

        boolean isFilterShowing();

        void updateFilter(FilterModel filterModel);

        void showCityPair(FlightPageInfo flightPageInfo);

        void setBottomBarVisible(boolean visible);

        void setFilterVisible(boolean visible);

        void setLoading(boolean loading);

        void setSelectedTab(int index);

        void setRefreshing(boolean refreshing);

        void setSwipeEnabled(boolean enabled);

        boolean isSwipeEnabled();

        boolean hasNoResult();

        void onRefreshComplete();

        void setDateTexts(String[] dateTexts);

        void showGoBackDate(String goDateText);
    }

    /**
     * Any view implementing FlightListView must also provide these calls.
     */
    public interface FlightListBaseView {
        <T> rx.Observable.Transformer<T, T> bindToLifecycle();

        void showDialog(String title, String message, int type, DialogInterface.OnClickListener onClickListener);

        void showError(int errorCode);

        void showMessage(String message, int duration, boolean cancelable);

        void startActivityForResult(Intent intent, int requestCode);
    }
}
