/*
 * Builds a centered dialog that lists each passenger from an ArrayList<PlanePassengerData>, which
 * newInstance stores in the arguments and the code reads through the inherited data field.
 * onCreateContentView inflates the body layout into the container it receives and keeps that
 * container. onViewCreated then writes the passenger count into the title, adds a name row and a
 * card row for each passenger, and measures the result. That measurement decides between a capped,
 * scrollable height and wrap content. buildButtons supplies two buttons that each dismiss the
 * dialog and log a different tracking event, and getDialogHeight reports the same 283dp used as
 * the capped window height.
 */
package com.meituan.android.intl.flight.business.submit.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightINTLPassengerNumCheckDialog extends TrafficBaseCustomDialogFragment<ArrayList<PlanePassengerData>> {
    /**
     * Each method of this class passes this field to PatchProxy.isSupport. When that returns true,
     * PatchProxy.accessDispatch handles the call and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onCreateContentView sets this to the container it receives, which also holds the inflated
     * layout; onViewCreated reads it, so that call must come first.
     */
    private View contentView;
    private LinearLayout bodyLayout;

    public FlightINTLPassengerNumCheckDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15b23b55827a7f6a641644fc00ef3fe8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15b23b55827a7f6a641644fc00ef3fe8", new Class[0], Void.TYPE);
        }
    }

    public static FlightINTLPassengerNumCheckDialog newInstance(ArrayList<PlanePassengerData> dataList) {
        if (PatchProxy.isSupport(new Object[]{dataList}, (Object)null, changeQuickRedirect, true, "d0ec081e47bf386432a5b833c70037a8", 4611686018427387904L, new Class[]{ArrayList.class}, FlightINTLPassengerNumCheckDialog.class)) {
            return (FlightINTLPassengerNumCheckDialog) PatchProxy.accessDispatch(new Object[]{dataList}, (Object)null, changeQuickRedirect, true, "d0ec081e47bf386432a5b833c70037a8", new Class[]{ArrayList.class}, FlightINTLPassengerNumCheckDialog.class);
        } else {
            FlightINTLPassengerNumCheckDialog instance = new FlightINTLPassengerNumCheckDialog();
            Bundle data = new Bundle();
            // The "KEY_DATA" and "gravity" entries are not read in this class. The passenger list
            // is later used through the inherited data field, cast back to
            // ArrayList<PlanePassengerData>.
            data.putSerializable("KEY_DATA", dataList);
            data.putInt("gravity", Gravity.CENTER);
            instance.setArguments(data);
            return instance;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a15f0e52c785f2558c4befee72406e08", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a15f0e52c785f2558c4befee72406e08", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.bodyLayout = (LinearLayout)view.findViewById(R.id.body_content);
            TextView textView = (TextView)view.findViewById(R.id.content_title);
            // The count is the list size, so an empty list shows 0 and no rows.
            textView.setText(String.format("以下%d人证件号码可能有误，请再次核对", ((ArrayList<PlanePassengerData>) this.data).size()));
            // Rows must be added before the measure below so that their height counts toward it.
            this.addContentBody();
            ScrollView scrollView = (ScrollView)this.contentView.findViewById(R.id.scroll);
            // When the window is null, the scroll view and window keep the sizes they already
            // have.
            Window window = this.getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                ViewGroup.LayoutParams scrollViewLayoutParams = scrollView.getLayoutParams();
                // Both specs are UNSPECIFIED (size 0, mode 0), so the measured height is the
                // content's full natural height.
                this.contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                // Example at a density of 2: 182dp is 364 px. A measured height of 500 caps the
                // scroll view at 364 px and sets the window to 566 px (283dp). A height of 300
                // leaves both at -2, which is WRAP_CONTENT.
                if (this.contentView.getMeasuredHeight() >= DisplayUtils.dp2px(this.getContext(), 182.0F)) {
                    scrollViewLayoutParams.height = DisplayUtils.dp2px(this.getContext(), 182.0F);
                    attributes.height = DisplayUtils.dp2px(this.getContext(), 283.0F);
                } else {
                    scrollViewLayoutParams.height = -2;
                    attributes.height = -2;
                }

                // The layout params are set again so the changed heights take effect.
                scrollView.setLayoutParams(scrollViewLayoutParams);
                window.setAttributes(attributes);
            }

        }
    }

    private void addContentBody() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8481393018f404103e36cdd6ec2e8e16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8481393018f404103e36cdd6ec2e8e16", new Class[0], Void.TYPE);
        } else {
            for (PlanePassengerData planePassengerData : (ArrayList<PlanePassengerData>)this.data) {
                // Each passenger gets one vertical block, and a 12dp bottom margin separates the
                // entries.
                LinearLayout linearLayout = new LinearLayout(this.getContext());
                LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayoutLayoutParams.bottomMargin = DisplayUtils.dp2px(this.getContext(), 12.0F);
                linearLayout.setLayoutParams(linearLayoutLayoutParams);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                StringBuilder builder_name = new StringBuilder();
                // The name line reads "surname / given name"; StringBuilder writes any null part
                // as the text null.
                builder_name.append(planePassengerData.getSurname()).append(" / ").append(planePassengerData.getGivenname());
                TextView cardTitle = this.createMessageView(builder_name.toString());
                linearLayout.addView(cardTitle);
                StringBuilder builder_card = new StringBuilder();
                // The card line is the card type label resolved with the activity, then ": " and
                // the number. The 2dp top padding sets it apart from the name line.
                builder_card.append(planePassengerData.getINTLCardTypeStr(this.getActivity())).append(": ").append(planePassengerData.getCardNum());
                TextView cardContent = this.createMessageView(builder_card.toString());
                cardContent.setPadding(0, DisplayUtils.dp2px(this.getContext(), 2.0F), 0, 0);
                linearLayout.addView(cardContent);
                this.bodyLayout.addView(linearLayout);
            }

        }
    }

    /**
     * The confirm button goes into the list before the modify button, and both use the same orange
     * color.
     */
    public final List<DialogButton> buildButtons() {
        List buttons;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17f30eaa27eb57a87ee2bf9dec110276", 4611686018427387904L, new Class[0], List.class)) {
            buttons = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17f30eaa27eb57a87ee2bf9dec110276", new Class[0], List.class);
        } else {
            buttons = new ArrayList();
            DialogButton positiveButton = this.createButton("确认无误", R.color.trip_iflight_text_orange_color);
            positiveButton.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "75722bd73b167536293c420f4000d144", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "75722bd73b167536293c420f4000d144", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // dismissAllowingStateLoss closes the dialog even after the fragment state
                        // has been saved; the tracking event is logged after that.
                        FlightINTLPassengerNumCheckDialog.this.dismissAllowingStateLoss();
                        EventTracker.trackEvent("b_uaid3zgd", "40000225", "view");
                    }
                }

            };
            buttons.add(positiveButton);
            DialogButton negativeButton = this.createButton("去修改", R.color.trip_iflight_text_orange_color);
            negativeButton.clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "088678baf1f1f352e59ae1fa3aa124e8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "088678baf1f1f352e59ae1fa3aa124e8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Same close path as the first button; only the event id passed to
                        // trackEvent differs.
                        FlightINTLPassengerNumCheckDialog.this.dismissAllowingStateLoss();
                        EventTracker.trackEvent("b_wk59vcf9", "40000225", "view");
                    }
                }

            };
            buttons.add(negativeButton);
        }
        return buttons;
    }

    private TextView createMessageView(String contentStr) {
        if (PatchProxy.isSupport(new Object[]{contentStr}, this, changeQuickRedirect, false, "ca8918d405cf58c2f7bd3c1232df32a8", 4611686018427387904L, new Class[]{String.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{contentStr}, this, changeQuickRedirect, false, "ca8918d405cf58c2f7bd3c1232df32a8", new Class[]{String.class}, TextView.class);
        } else {
            TextView textView = new TextView(this.getContext());
            textView.setText(contentStr);
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.trip_iflight_black1));
            // setTextSize(float) takes sp units, so this gives 14sp text.
            textView.setTextSize(14.0F);
            return textView;
        }
    }

    public final View onCreateContentView(ViewGroup view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "29d4d88722c0e2a57525cd6c2e2f28d4", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "29d4d88722c0e2a57525cd6c2e2f28d4", new Class[]{ViewGroup.class}, View.class);
        } else {
            this.contentView = view;
            // View.inflate with a non-null root attaches the layout to it and returns that root.
            // The returned view is therefore the same container stored in contentView.
            return View.inflate(this.getContext(), R.layout.trip_iflight_include_passenger_card_num_check_layout, view);
        }
    }

    public final int getDialogHeight() {
        // 283dp, the same value onViewCreated uses as the capped window height.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f488be96bd0816bd30b6e6d78953bba3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f488be96bd0816bd30b6e6d78953bba3", new Class[0], Integer.TYPE)).intValue() : DisplayUtils.dp2px(this.getContext(), 283.0F);
    }
}
