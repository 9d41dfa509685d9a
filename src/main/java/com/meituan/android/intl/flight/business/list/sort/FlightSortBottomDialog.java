/*
 * Shows a bottom sheet that lists sort option labels and reports which row the user taps.
 * newInstance packs the labels, the chosen index and sizing values into the arguments Bundle.
 * onViewCreated reads the labels and index back and binds a ListView whose rows come from
 * getItemView, which highlights the row at the chosen index. onAttach takes the parent fragment as
 * the OnSortSelectedListener when it implements that interface, and a tap passes the row position
 * to it before the dialog dismisses itself. Each method first offers its call to PatchProxy, which
 * can run a patched body registered through changeQuickRedirect in place of the code below.
 */
package com.meituan.android.intl.flight.business.list.sort;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.template.base.BlockPassengerAdapter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票排序弹框
 */
public class FlightSortBottomDialog extends TrafficRxBaseDialogFragment {
    /**
     * Static, so one patch setting covers every dialog instance; the anonymous adapter and click
     * listener below carry their own separate fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null unless the parent fragment implements OnSortSelectedListener at attach time; a null
     * listener still lets a tap dismiss the dialog.
     */
    private OnSortSelectedListener listener;
    /**
     * Read from the arguments in onViewCreated; getItemView indexes into it by row position.
     */
    private List<String> sortList;
    /**
     * Index of the row drawn in the highlight color; a value outside the list range highlights no
     * row.
     */
    private int currentIndex;

    /**
     * The public no-argument constructor lets the framework recreate the fragment, which then gets
     * its state back only through the arguments Bundle set in newInstance.
     */
    public FlightSortBottomDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "948000d5475516962cf9299a91f9650b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "948000d5475516962cf9299a91f9650b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Use this instead of the constructor so the arguments carry the list and index that
     * onViewCreated reads; a null or empty list counts as zero rows, and chosenIndex is stored
     * unchecked.
     */
    public static FlightSortBottomDialog newInstance(ArrayList<String> arrayList, Context context, int chosenIndex) {
        if (PatchProxy.isSupport(new Object[]{arrayList, context, new Integer(chosenIndex)}, null, changeQuickRedirect, true, "269bcbf3bd0a66dfafd9284cddb74db3", 4611686018427387904L, new Class[]{ArrayList.class, Context.class, Integer.TYPE}, FlightSortBottomDialog.class)) {
            return (FlightSortBottomDialog) PatchProxy.accessDispatch(new Object[]{arrayList, context, new Integer(chosenIndex)}, null, changeQuickRedirect, true, "269bcbf3bd0a66dfafd9284cddb74db3", new Class[]{ArrayList.class, Context.class, Integer.TYPE}, FlightSortBottomDialog.class);
        }
        int size = CollectionUtils.isEmpty(arrayList) ? 0 : arrayList.size();
        FlightSortBottomDialog flightSortBottomDialog = new FlightSortBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_sort_list", arrayList);
        bundle.putInt("arg_current_choose_index", chosenIndex);
        bundle.putInt("animation", R.style.trip_iflight_transition_push_bottom);
        // The animation, gravity and height entries are never read back in this class; 80 equals
        // Gravity.BOTTOM.
        bundle.putInt("gravity", 80);
        // item rows plus one pixel per divider, capped at 90% of the screen height
        int height = size + DisplayUtils.dp2px(context, 50.0f * size) - 1;
        // For example, if dp2px scales by a density of 3, 3 rows give 3 + 450 - 1 = 452 px, which
        // a 2000 px screen keeps under its 1800 px cap, while 40 rows give 40 + 6000 - 1 = 6039 px
        // and are cut to 1800.
        bundle.putInt("height", height > DisplayUtils.getScreenHeight(context) * 0.9f ? (int) (DisplayUtils.getScreenHeight(context) * 0.9f) : height);
        flightSortBottomDialog.setArguments(bundle);
        return flightSortBottomDialog;
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5ee3799221efc51cfdd073fa0c4891ed", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5ee3799221efc51cfdd073fa0c4891ed", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout is inflated without a parent, so no container's layout parameters apply to
        // its root; the ListView inside is looked up by R.id.city_list in onViewCreated.
        return View.inflate(getContext(), R.layout.trip_iflight_layout_intl_city_sort_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e9f2fd7b27e60edbcad1f7868a60c624", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e9f2fd7b27e60edbcad1f7868a60c624", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Without arguments, sortList stays null and neither an adapter nor a click listener is
        // set, so the sheet shows an empty list.
        if (getArguments() == null) {
            return;
        }
        this.sortList = (List) getArguments().getSerializable("arg_sort_list");
        this.currentIndex = getArguments().getInt("arg_current_choose_index");
        ListView listView = (ListView) view.findViewById(R.id.city_list);
        // -1 is the ARGB int for opaque white.
        listView.setBackgroundColor(-1);
        // The adapter receives sortList, but the row views themselves are built by getItemView.
        listView.setAdapter(new BlockPassengerAdapter<String>(this.sortList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final View getView(int position, View view2, ViewGroup viewGroup) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), view2, viewGroup}, this, changeQuickRedirect, false, "b5556e0be71d78ea614626435af22407", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                    return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view2, viewGroup}, this, changeQuickRedirect, false, "b5556e0be71d78ea614626435af22407", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                }
                // The recycled view2 is ignored, so each call builds a new row view.
                return FlightSortBottomDialog.getItemView(FlightSortBottomDialog.this, position, viewGroup);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view2, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view2, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "aff00c8eff85504763f5d286e5a7cf33", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view2, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "aff00c8eff85504763f5d286e5a7cf33", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                if (FlightSortBottomDialog.getListener(FlightSortBottomDialog.this) != null) {
                    // position is the row position, which is also the index in sortList because rows map
                    // one to one.
                    FlightSortBottomDialog.getListener(FlightSortBottomDialog.this).onSortSelected(position);
                }
                // Dismisses whether or not a listener was found; the state-loss variant avoids the
                // exception dismiss() throws once the host's state has been saved.
                FlightSortBottomDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Static accessor through which the anonymous click listener reaches the private listener
     * field.
     */
    public static OnSortSelectedListener getListener(FlightSortBottomDialog flightSortBottomDialog) {
        return flightSortBottomDialog.listener;
    }

    /**
     * Static row builder called from the adapter's getView; it takes the dialog explicitly to read
     * sortList and currentIndex.
     */
    public static View getItemView(FlightSortBottomDialog flightSortBottomDialog, int position, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), viewGroup}, flightSortBottomDialog, changeQuickRedirect, false, "205b7e942a23f74de24cca4d555bf781", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), viewGroup}, flightSortBottomDialog, changeQuickRedirect, false, "205b7e942a23f74de24cca4d555bf781", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        TextView textView = new TextView(flightSortBottomDialog.getContext());
        textView.setText(flightSortBottomDialog.sortList.get(position));
        // The 50 dp row height must stay equal to the 50 dp per row used for
        // the height in newInstance, or the sheet clips rows or leaves a gap.
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(flightSortBottomDialog.getContext(), 50.0f)));
        // The size is in sp, so the text follows the user's font scale.
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        // Keeps each label on one line inside the fixed row height.
        textView.setMaxLines(1);
        // Only the row whose position equals the index passed to newInstance gets the theme color;
        // every other row uses black1.
        if (flightSortBottomDialog.currentIndex == position) {
            textView.setTextColor(flightSortBottomDialog.getResources().getColor(R.color.trip_iflight_theme_text_color));
        } else {
            textView.setTextColor(flightSortBottomDialog.getResources().getColor(R.color.trip_iflight_black1));
        }
        return textView;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b128b160be1c64f62d63c2d4809a3d3f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b128b160be1c64f62d63c2d4809a3d3f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // The base onAttach runs first, and the listener is looked up after it on each attach.
        super.onAttach(activity);
        // Only the parent fragment is checked, so a hosting activity that implements the interface
        // is not used; when the parent does not implement it, listener keeps whatever value it
        // already had.
        if (getParentFragment() instanceof OnSortSelectedListener) {
            this.listener = (OnSortSelectedListener) getParentFragment();
        }
    }

    /**
     * Callback for a tapped row; position is the index into the list given to newInstance.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(int position);
    }
}
