/*
 * Feeds a list of passengers into an AdapterView, one row per PlanePassengerData in the shared
 * passengers list. getView fills each row with the name, an optional ticket-type tag, the card
 * type and number, and a warning for an adult with no phone number. It then binds three click
 * handlers. The left icon runs toggleDelete, which slides the row 80dp left to reveal a delete
 * area, or slides it back through resetItem. The delete area removes the passenger and hands the
 * list to PassengerSelectListener, and a tap on the row either selects the passenger or closes an
 * open row. The ViewHolder's deleteShown flag changes only when one of those animations ends, and
 * getView closes any recycled row whose flag is still set.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.order.price.PassengerInsuranceChecker;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each PatchProxy.isSupport check in this class works the same way: when it returns true, the call
 * is passed to PatchProxy.accessDispatch with the same arguments, and the local body after it is
 * skipped or its result replaced.
 */
public class PassengerListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only read by the delete click handler, where a non-empty value together with intlMode off
     * turns on the delete tracking call.
     */
    private String orderId;
    private String sourceId;
    /**
     * Passed to PlanePassengerData.getType and isAdult on every bind, so changing it alters the
     * tag and the phone warning once rows are rebound.
     */
    long passengerType;
    /**
     * May be null; every use checks it first, and while it is null a tap on a row does nothing,
     * not even closing an open row.
     */
    PassengerSelectListener listener;
    /**
     * Chooses the international card type text, turns on the view and click tracking, and turns
     * off the delete tracking.
     */
    boolean intlMode;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The adapter's backing list, read in place by getCount and getPassenger and shrunk in place
     * by the delete handler. Other code that swaps or edits it must call notifyDataSetChanged for
     * rows to follow.
     */
    List<PlanePassengerData> passengers;

    public PassengerListAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3e35dd6a1de6b5d2d28cd0633423b2c6", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3e35dd6a1de6b5d2d28cd0633423b2c6", new Class[]{Context.class}, void.class);
            return;
        }
        this.context = context;
        // Starts empty, so getCount is 0 and no row is built until passengers are added.
        this.passengers = new ArrayList();
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE, so this is the context's
        // normal inflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Transformer.collectInflater("com.meituan.android.intl.flight.business.submit.passenger.BlockPassengerAdapter", inflater);
        this.layoutInflater = inflater;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ee1ff8ac2b1c3e27322b6ea378f48f4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ee1ff8ac2b1c3e27322b6ea378f48f4", new Class[0], Integer.TYPE)).intValue();
        }
        // Row count follows the list size exactly, so an index from 0 to size minus 1 is always
        // valid for getPassenger.
        return this.passengers.size();
    }

    @Override
    public Object getItem(int position) {
        return getPassenger(position);
    }

    public final PlanePassengerData getPassenger(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "21427145ad9873dc80215bb5d75e1532", 4611686018427387904L, new Class[]{Integer.TYPE}, PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "21427145ad9873dc80215bb5d75e1532", new Class[]{Integer.TYPE}, PlanePassengerData.class);
        }
        // List.get throws IndexOutOfBoundsException for a position outside the list; the delete
        // handler checks the range itself before removing.
        return this.passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across deletes: after removing row 1,
        // the passenger that was row 2 gets id 1.
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "4568933a7581bbe1c01e33b2b11555ef", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "4568933a7581bbe1c01e33b2b11555ef", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it, which the AdapterView does itself.
            convertView = this.layoutInflater.inflate(R.layout.trip_iflight_item_passenger_block, parent, false);
            ViewHolder viewHolder2 = new ViewHolder();
            ViewHolder.setItemLayout(viewHolder2, (FrameLayout) convertView.findViewById(R.id.rl_item_passenger_block));
            ViewHolder.setInfo1(viewHolder2, (TextView) convertView.findViewById(R.id.tv_passenger_info1));
            ViewHolder.setInfo2(viewHolder2, (TextView) convertView.findViewById(R.id.tv_passenger_info2));
            ViewHolder.setDeleteLayout(viewHolder2, (LinearLayout) convertView.findViewById(R.id.delete_layout));
            ViewHolder.setInfoLayout(viewHolder2, (RelativeLayout) convertView.findViewById(R.id.rl_passenger_info));
            ViewHolder.setLeftDelete(viewHolder2, (ImageView) convertView.findViewById(R.id.iv_left_delete));
            ViewHolder.setNextArrow(viewHolder2, (ImageView) convertView.findViewById(R.id.iv_next_derector));
            ViewHolder.setErrorView(viewHolder2, (TextView) convertView.findViewById(R.id.tv_passenger_error));
            ViewHolder.setTagView(viewHolder2, (TextView) convertView.findViewById(R.id.passenger_info1_tag));
            // The holder is stored as the tag so a recycled convertView skips the findViewById
            // calls in the else branch.
            convertView.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "60aef31fd2368122ebbe2e952fe06ef0", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "60aef31fd2368122ebbe2e952fe06ef0", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            // A recycled view may come from a row that was open or mid-animation, so the icon,
            // arrow and delete area are put back to the closed state before the new data is shown.
            ViewHolder.getLeftDelete(viewHolder).setClickable(true);
            ViewHolder.getLeftDelete(viewHolder).setSelected(false);
            ViewHolder.getNextArrow(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getDeleteLayout(viewHolder).setVisibility(View.GONE);
            // This listener runs once and removes itself on the first layout pass, sizing the
            // delete area to the row. A new one is added on every bind, so that removal is what
            // keeps them from piling up on the tree observer.
            ViewHolder.getDeleteLayout(viewHolder).getViewTreeObserver().addOnGlobalLayoutListener(new DeleteLayoutHeightListener(this, viewHolder));
            // deleteShown is still true when the recycled row finished opening, so resetItem plays
            // the closing slide and clears the flag when it ends.
            if (ViewHolder.isDeleteShown(viewHolder)) {
                resetItem(viewHolder);
            }
        }
        PlanePassengerData passenger = getPassenger(position);
        if (passenger != null) {
            ViewHolder.getInfo1(viewHolder).setText(PassengerInsuranceChecker.getPassengerName(passenger));
            // Types "1" and "2" show the tag beside the name, so the name's max width leaves 170dp
            // of the screen instead of 130dp. For a 1080px screen at density 3, the name gets
            // 570px with the tag and 690px without it.
            if ("1".equals(passenger.getType(this.passengerType)) || "2".equals(passenger.getType(this.passengerType))) {
                ViewHolder.getTagView(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getInfo1(viewHolder).setMaxWidth(DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dp2px(this.context, 170.0f));
                // The tag text comes from the same type value that chose this branch.
                ViewHolder.getTagView(viewHolder).setText(getPassenger(position).getTicketTypeString(this.context, passenger.getType(this.passengerType)));
            } else {
                ViewHolder.getInfo1(viewHolder).setMaxWidth(DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dp2px(this.context, 130.0f));
                ViewHolder.getTagView(viewHolder).setVisibility(View.GONE);
            }
            ViewHolder.getInfo2(viewHolder).setText((this.intlMode ? passenger.getINTLCardTypeStr(this.context) : passenger.getCardTypeString(this.context)) + " " + passenger.getCardnumString());
            // Final text is the card type string, a space, then the card number; the first setText
            // above is overwritten by this one unless the dispatched string is the one used.
            ViewHolder.getInfo2(viewHolder).setText(PatchProxy.isSupport(new Object[]{passenger}, this, changeQuickRedirect, false, "05185b9ea6cf2df720a836d47ba841e4", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{passenger}, this, changeQuickRedirect, false, "05185b9ea6cf2df720a836d47ba841e4", new Class[]{PlanePassengerData.class}, String.class) : this.intlMode ? passenger.getINTLCardTypeStr(this.context) + " " + passenger.getCardnumString() : passenger.getCardTypeString(this.context) + " " + passenger.getCardnumString());
        }
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), viewHolder}, this, changeQuickRedirect, false, "1e57c26894b74c9ba195210857f5bd31", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), viewHolder}, this, changeQuickRedirect, false, "1e57c26894b74c9ba195210857f5bd31", new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE);
        } else {
            // errorMessage stays null unless the row needs a warning, and null hides the error view below.
            String errorMessage = null;
            getPassenger(position).getType(this.passengerType);
            // TextUtils.isEmpty is true for both null and an empty string, so an adult with no
            // phone or a blank phone gets the warning; other passenger types never do.
            if (TextUtils.isEmpty(getPassenger(position).getPhonenum()) && getPassenger(position).isAdult(this.passengerType)) {
                errorMessage = this.context.getResources().getString(R.string.trip_iflight_passenger_list_item_error_msg);
                ViewHolder.getErrorView(viewHolder).setTextColor(ContextCompat.getColor(this.context, R.color.trip_iflight_black3));
                Drawable drawable;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(R.drawable.trip_iflight_ic_ota_celltip_gray)}, this, changeQuickRedirect, false, "ac2170da66f4b1d39fba99e728925c16", 4611686018427387904L, new Class[]{Integer.TYPE}, Drawable.class)) {
                    drawable = (Drawable) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(R.drawable.trip_iflight_ic_ota_celltip_gray)}, this, changeQuickRedirect, false, "ac2170da66f4b1d39fba99e728925c16", new Class[]{Integer.TYPE}, Drawable.class);
                } else {
                    // Resources.getDrawable may hand out a drawable that shares state with other
                    // uses of the same resource; here only its bounds are set.
                    drawable = this.context.getResources().getDrawable(R.drawable.trip_iflight_ic_ota_celltip_gray);
                    // setCompoundDrawables draws with the drawable's own bounds, unlike
                    // setCompoundDrawablesWithIntrinsicBounds, so without these bounds the icon
                    // would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                ViewHolder.getErrorView(viewHolder).setCompoundDrawables(drawable, null, null, null);
                // 6dp sits between the gray tip icon and the warning text.
                ViewHolder.getErrorView(viewHolder).setCompoundDrawablePadding(DisplayUtils.dp2px(this.context, 6.0f));
            }
            // The view is hidden when there is no message, so a recycled row that showed a warning
            // loses it when rebound to a passenger who has a phone number.
            if (TextUtils.isEmpty(errorMessage)) {
                ViewHolder.getErrorView(viewHolder).setVisibility(View.GONE);
            } else {
                ViewHolder.getErrorView(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getErrorView(viewHolder).setText(errorMessage);
            }
        }
        // These tracking calls run on every bind, so scrolling a row back into view or any
        // notifyDataSetChanged sends the view event again.
        if (this.intlMode) {
            StatisticsUtils.trackEvent("b_3jllkfl9", "40000225", "view");
            IcebergTracker.bindView(convertView.findViewById(R.id.rl_item_passenger_block)).bid("b_iw156d51").channel("traffic");
            IcebergTracker.setViewKey(convertView.findViewById(R.id.rl_item_passenger_block), "PlanePassengerAdapter_Edit_Passenger");
        }
        // Listeners are set anew on every bind, replacing the ones from the view's last use, so
        // each handler captures the position and holder of the passenger now shown.
        ViewHolder.getLeftDelete(viewHolder).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ab4f90484a10948047953a6dbfc9ea26", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ab4f90484a10948047953a6dbfc9ea26", new Class[]{View.class}, Void.TYPE);
                } else {
                    toggleDelete(PassengerListAdapter.this, view, viewHolder);
                }
            }
        });
        ViewHolder.getDeleteLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a78be16cafa3bb597228e52a44957ccd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a78be16cafa3bb597228e52a44957ccd", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Delete tracking only fires outside intlMode and only when an order id is
                // present.
                if (!TextUtils.isEmpty(getOrderId(PassengerListAdapter.this)) && !isIntlMode(PassengerListAdapter.this)) {
                    StatisticsUtils.trackAction(getContext(PassengerListAdapter.this).getString(R.string.trip_iflight_cid_submit_order), getContext(PassengerListAdapter.this).getString(R.string.trip_iflight_act_click_del_passenger), getOrderId(PassengerListAdapter.this), getSourceId(PassengerListAdapter.this));
                }
                // The position was captured at bind time; if the list shrank since then without a
                // rebind, the index is out of range, and instead of removing, the mismatch is
                // logged and the list is left as it is.
                if (position < getPassengers(PassengerListAdapter.this).size()) {
                    getPassengers(PassengerListAdapter.this).remove(position);
                } else {
                    logInvalidPosition(PassengerListAdapter.this, getPassengers(PassengerListAdapter.this), position, viewHolder);
                }
                // Rebinding after the remove makes every later row move up by one and receive its
                // new position in fresh listeners.
                PassengerListAdapter.this.notifyDataSetChanged();
                if (getListener(PassengerListAdapter.this) != null) {
                    // The listener gets the adapter's own list object, so edits made there change
                    // what the adapter shows.
                    getListener(PassengerListAdapter.this).onPassengersChanged(getPassengers(PassengerListAdapter.this));
                }
            }
        });
        ViewHolder.getItemLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "85830132511a988eb720e0ea67f114a7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "85830132511a988eb720e0ea67f114a7", new Class[]{View.class}, Void.TYPE);
                } else if (getListener(PassengerListAdapter.this) != null) {
                    // The arrow is hidden while the row is open or opening, so the same tap means
                    // select on a closed row and close on an open one. isShown also needs the
                    // arrow's ancestors to be visible.
                    if (ViewHolder.getNextArrow(viewHolder).isShown()) {
                        getListener(PassengerListAdapter.this).onPassengerSelected(PassengerListAdapter.this.getPassenger(position));
                    } else {
                        collapseItem(PassengerListAdapter.this, viewHolder);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views and whether its delete area is fully open. Its static setters store
     * the value and hand it back; its getters return what was last set, or null before getView
     * fills it.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView leftDelete;
        private FrameLayout itemLayout;
        private TextView info1;
        private LinearLayout deleteLayout;
        private RelativeLayout infoLayout;
        private TextView info2;
        /**
         * True only between the end of the reveal animation and the end of the next resetItem
         * animation.
         */
        private boolean deleteShown;
        private ImageView nextArrow;
        private TextView tagView;
        private TextView errorView;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6c5fefdd314e6eb8baa14dbe6a34b48", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6c5fefdd314e6eb8baa14dbe6a34b48", new Class[0], Void.TYPE);
            }
        }

        public static FrameLayout setItemLayout(ViewHolder viewHolder, FrameLayout frameLayout) {
            viewHolder.itemLayout = frameLayout;
            return frameLayout;
        }

        public static FrameLayout getItemLayout(ViewHolder viewHolder) {
            return viewHolder.itemLayout;
        }

        public static TextView setErrorView(ViewHolder viewHolder, TextView textView) {
            viewHolder.errorView = textView;
            return textView;
        }

        public static TextView getErrorView(ViewHolder viewHolder) {
            return viewHolder.errorView;
        }

        public static TextView setInfo2(ViewHolder viewHolder, TextView textView) {
            viewHolder.info2 = textView;
            return textView;
        }

        public static TextView getInfo2(ViewHolder viewHolder) {
            return viewHolder.info2;
        }

        public static boolean setDeleteShown(ViewHolder viewHolder, boolean deleteShown) {
            viewHolder.deleteShown = deleteShown;
            return deleteShown;
        }

        public static boolean isDeleteShown(ViewHolder viewHolder) {
            return viewHolder.deleteShown;
        }

        public static LinearLayout setDeleteLayout(ViewHolder viewHolder, LinearLayout linearLayout) {
            viewHolder.deleteLayout = linearLayout;
            return linearLayout;
        }

        public static LinearLayout getDeleteLayout(ViewHolder viewHolder) {
            return viewHolder.deleteLayout;
        }

        public static RelativeLayout setInfoLayout(ViewHolder viewHolder, RelativeLayout relativeLayout) {
            viewHolder.infoLayout = relativeLayout;
            return relativeLayout;
        }

        public static RelativeLayout getInfoLayout(ViewHolder viewHolder) {
            return viewHolder.infoLayout;
        }

        public static ImageView setLeftDelete(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.leftDelete = imageView;
            return imageView;
        }

        public static ImageView getLeftDelete(ViewHolder viewHolder) {
            return viewHolder.leftDelete;
        }

        public static ImageView setNextArrow(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.nextArrow = imageView;
            return imageView;
        }

        public static ImageView getNextArrow(ViewHolder viewHolder) {
            return viewHolder.nextArrow;
        }

        public static TextView setInfo1(ViewHolder viewHolder, TextView textView) {
            viewHolder.info1 = textView;
            return textView;
        }

        public static TextView getInfo1(ViewHolder viewHolder) {
            return viewHolder.info1;
        }

        public static TextView setTagView(ViewHolder viewHolder, TextView textView) {
            viewHolder.tagView = textView;
            return textView;
        }

        public static TextView getTagView(ViewHolder viewHolder) {
            return viewHolder.tagView;
        }
    }

    /**
     * Static accessors that the anonymous listeners in getView and the static helpers use to reach
     * the adapter's fields.
     */
    public static String getOrderId(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.orderId;
    }

    public static String getSourceId(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.sourceId;
    }

    public static boolean isIntlMode(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.intlMode;
    }

    public static Context getContext(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.context;
    }

    /**
     * Returns the live backing list, not a copy, so removing from it changes the rows.
     */
    public static List getPassengers(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.passengers;
    }

    public static PassengerSelectListener getListener(PassengerListAdapter passengerListAdapter) {
        return passengerListAdapter.listener;
    }

    /**
     * The icon's selected state says whether the row is open: unselected opens the row, selected
     * closes it through resetItem. Selection turns true only when the reveal ends, and the icon is
     * unclickable while that animation runs.
     */
    public static void toggleDelete(PassengerListAdapter passengerListAdapter, View view, final ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{view, viewHolder}, passengerListAdapter, changeQuickRedirect, false, "910ca1f66fc895f5d5f83d192574664b", 4611686018427387904L, new Class[]{View.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, viewHolder}, passengerListAdapter, changeQuickRedirect, false, "910ca1f66fc895f5d5f83d192574664b", new Class[]{View.class, ViewHolder.class}, Void.TYPE);
        } else if (!view.isSelected()) {
            // Asks the list to rebind its rows, and getView then closes any row whose deleteShown
            // is still true, so at most one row stays open.
            passengerListAdapter.notifyDataSetChanged();
            if (PatchProxy.isSupport(new Object[]{viewHolder}, passengerListAdapter, changeQuickRedirect, false, "aa4f408270b26e1c37c2d4109ab7caef", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder}, passengerListAdapter, changeQuickRedirect, false, "aa4f408270b26e1c37c2d4109ab7caef", new Class[]{ViewHolder.class}, Void.TYPE);
                return;
            }
            if (passengerListAdapter.intlMode) {
                // The context is cast to Activity here, so in intlMode the adapter must be built
                // with an Activity, or this throws ClassCastException.
                StatisticsUtils.trackClick((Activity) passengerListAdapter.context, "b_0r1sla6g", "40000225", (Map) null);
            }
            // Hiding the arrow first makes a tap on the row body close the row rather than select
            // the passenger, from the moment the slide starts.
            ViewHolder.getNextArrow(viewHolder).setVisibility(View.INVISIBLE);
            // The delete area is made visible at alpha 0 here, and the fade below brings it to
            // full opacity.
            ViewHolder.getDeleteLayout(viewHolder).setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // The icon and the info block slide 80dp left together while the delete area fades in;
            // the icon stays unclickable until the row is open.
            // resetItem plays the exact reverse, so the distance and the 300ms duration must
            // change in both places together.
            animatorSet.playTogether(ObjectAnimator.ofFloat(ViewHolder.getLeftDelete(viewHolder), "translationX", 0.0f, (float) (-DisplayUtils.dp2px(passengerListAdapter.context, 80.0f))), ObjectAnimator.ofFloat(ViewHolder.getInfoLayout(viewHolder), "translationX", 0.0f, (float) (-DisplayUtils.dp2px(passengerListAdapter.context, 80.0f))), ObjectAnimator.ofFloat(ViewHolder.getDeleteLayout(viewHolder), "alpha", 0.0f, 1.0f));
            animatorSet.setDuration(300L);
            // When the slide ends, this listener marks the icon selected and sets deleteShown, so
            // the next icon tap closes the row.
            animatorSet.addListener(new DeleteRevealAnimatorListener(passengerListAdapter, viewHolder));
            animatorSet.start();
        } else {
            // An already open row is closed with the same animation used for a row tap or a
            // recycled open row.
            passengerListAdapter.resetItem(viewHolder);
        }
    }

    /**
     * Plays the reveal backwards from the open position: both views slide from minus 80dp back to
     * 0 and the delete area fades out over 300ms. The closed state is only written when the
     * animation ends.
     */
    private void resetItem(final ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, false, "b786afe43ab808890c69fcc1140f6be9", 4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, false, "b786afe43ab808890c69fcc1140f6be9", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The start value is fixed at minus 80dp, not the current offset, so closing a row that
        // had not finished opening makes it jump to the open position before sliding back.
        animatorSet.playTogether(ObjectAnimator.ofFloat(ViewHolder.getLeftDelete(viewHolder), "translationX", (float) (-DisplayUtils.dp2px(this.context, 80.0f)), 0.0f), ObjectAnimator.ofFloat(ViewHolder.getInfoLayout(viewHolder), "translationX", (float) (-DisplayUtils.dp2px(this.context, 80.0f)), 0.0f), ObjectAnimator.ofFloat(ViewHolder.getDeleteLayout(viewHolder), "alpha", 1.0f, 0.0f));
        animatorSet.setDuration(300L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                // When the closing slide ends, the icon is clickable and unselected again, the
                // arrow is back, the delete area is removed from layout and deleteShown is
                // cleared. Animator calls onAnimationEnd after onAnimationCancel, so a cancelled
                // close still ends in this state.
                if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "aa48346c421a32f546c12737241ae895", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "aa48346c421a32f546c12737241ae895", new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                ViewHolder.getLeftDelete(viewHolder).setClickable(true);
                ViewHolder.getLeftDelete(viewHolder).setSelected(false);
                ViewHolder.getNextArrow(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getDeleteLayout(viewHolder).setVisibility(View.GONE);
                ViewHolder.setDeleteShown(viewHolder, false);
            }
        });
        animatorSet.start();
    }

    /**
     * Static entry point that lets the row click listener reach the private resetItem.
     */
    public static void collapseItem(PassengerListAdapter passengerListAdapter, ViewHolder viewHolder) {
        passengerListAdapter.resetItem(viewHolder);
    }

    // Reports a delete whose position is no longer inside the passenger list.
    public static void logInvalidPosition(PassengerListAdapter passengerListAdapter, List list, int position, ViewHolder viewHolder) {
        // Does nothing when the list is empty or the holder is null. Otherwise, for a list of two
        // and a position of 3, the report starts "current size = 2 but position = 3", then the
        // name shown in the tapped row, then one line per passenger with its sid and name.
        int nextIndex = 0;
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(position), viewHolder}, passengerListAdapter, changeQuickRedirect, false, "5272e36ef10694347490f63b41cbff70", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(position), viewHolder}, passengerListAdapter, changeQuickRedirect, false, "5272e36ef10694347490f63b41cbff70", new Class[]{List.class, Integer.TYPE, ViewHolder.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list) && viewHolder != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("current size = ").append(list.size()).append(" but position = ").append(position).append("\n");
            sb.append("current user delete : ").append(ViewHolder.getInfo1(viewHolder).getText()).append("\nlist data : ");
            while (true) {
                int index = nextIndex;
                // Walks every index in order, then sends the whole text as a single ExceptionLog
                // tagged "log" and returns.
                if (index < list.size()) {
                    sb.append(((PlanePassengerData) list.get(index)).getSid()).append("  ").append(PassengerInsuranceChecker.getPassengerName((PlanePassengerData) list.get(index))).append("\n");
                    nextIndex = index + 1;
                } else {
                    CatReportUtil.report(PassengerListAdapter.class, "log", new ExceptionLog(sb.toString()));
                    return;
                }
            }
        }
    }

    /**
     * onPassengerSelected fires when a closed row is tapped; onPassengersChanged fires after each
     * delete tap, with the live list and after the adapter has asked its rows to rebind.
     */
    public interface PassengerSelectListener {
        void onPassengerSelected(PlanePassengerData passenger);

        void onPassengersChanged(List<PlanePassengerData> passengers);
    }

    /**
     * Runs at the next global layout after a bind and makes the delete area as tall as the row's
     * info block, so the revealed delete area fills the row's height.
     */
    public static final class DeleteLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassengerListAdapter adapter;
        public final PassengerListAdapter.ViewHolder holder;

        public DeleteLayoutHeightListener(PassengerListAdapter passengerListAdapter, PassengerListAdapter.ViewHolder viewHolder) {
            this.adapter = passengerListAdapter;
            this.holder = viewHolder;
        }

        @Override
        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b27ec790ae7fbce654989040e311801f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b27ec790ae7fbce654989040e311801f", new Class[0], Void.TYPE);
                return;
            }
            // Removing itself first makes it run once per bind. removeGlobalOnLayoutListener is
            // the older name of removeOnGlobalLayoutListener and behaves the same way.
            PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).getViewTreeObserver().removeGlobalOnLayoutListener(this);
            ViewGroup.LayoutParams layoutParams = PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).getLayoutParams();
            // Read during a layout pass, so the info block has been measured; if the text grows to
            // two lines, the delete area follows on the next bind.
            layoutParams.height = PassengerListAdapter.ViewHolder.getInfoLayout(this.holder).getMeasuredHeight();
            // Setting the params again is what requests a new layout with the new height; changing
            // the field alone would not.
            PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).setLayoutParams(layoutParams);
        }
    }

    /**
     * Finishes the reveal started by toggleDelete. While the slide runs the icon cannot be tapped,
     * and afterwards the row is marked open in both the icon's selected state and deleteShown.
     */
    public static final class DeleteRevealAnimatorListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassengerListAdapter adapter;
        public final PassengerListAdapter.ViewHolder holder;

        public DeleteRevealAnimatorListener(PassengerListAdapter passengerListAdapter, PassengerListAdapter.ViewHolder viewHolder) {
            this.adapter = passengerListAdapter;
            this.holder = viewHolder;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "de7d771a6f9b650f26b41407d360e417", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "de7d771a6f9b650f26b41407d360e417", new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setClickable(true);
            // Selected true is what toggleDelete reads to send the next icon tap to resetItem.
            PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setSelected(true);
            // INVISIBLE, so the arrow keeps its space; VISIBLE for the expand
            // view.
            PassengerListAdapter.ViewHolder.getNextArrow(this.holder).setVisibility(View.INVISIBLE);
            PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).setVisibility(View.VISIBLE);
            // With deleteShown true, the next bind of this view, through scrolling or
            // notifyDataSetChanged, closes the row with resetItem.
            PassengerListAdapter.ViewHolder.setDeleteShown(this.holder, true);
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "d2124404d8eaf501ac965f89cacde49f", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "d2124404d8eaf501ac965f89cacde49f", new Class[]{Animator.class}, Void.TYPE);
            } else {
                // Blocks a second toggle while the reveal runs; onAnimationEnd makes the icon
                // clickable again.
                PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setClickable(false);
            }
        }
    }
}
