/*
 * Shows a bottom-sheet dialog for picking flight passengers from the account's saved passenger
 * list, editing them or adding new ones, and returning the confirmed selection to a listener. The
 * caller packs its data with newInstance; onCreate unpacks it into fields; onViewCreated builds
 * the list and starts loadPassengers, which fetches the saved list and binds it to a
 * PlanePassengerAdapter. Edits come back through onActivityResult and update two lists:
 * passengers, the working selection, and originalPassengers, the caller's list. Confirming runs
 * count and type checks, swaps in the list's own passenger objects, checks the international
 * policy, then reports passengers. If an edit or delete touched originalPassengers and the dialog
 * is closed any other way, onDismiss reports originalPassengers instead.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.model.TicketInfo;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.ota.OtaInfo;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 机票选择乘机人
 */
public class FlightPassengerChooseFragmentDialog extends TrafficRxBaseDialogFragment implements View.OnClickListener, PlanePassengerAdapter.ErrorListener,
        PlanePassengerAdapter.SelectionListener {

    /**
     * Hook for PatchProxy: every method first asks PatchProxy.isSupport and, when it answers true,
     * hands the call to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Sets defaults that hold until onCreate reads the arguments; with no arguments, maxTicketNum
     * stays Integer.MAX_VALUE until bindPassengerAdapter caps it at 9.
     */
    public FlightPassengerChooseFragmentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5036703ec563d18249b63227db92ddc4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5036703ec563d18249b63227db92ddc4", new Class[0], Void.TYPE);
            return;
        }
        // Integer.MAX_VALUE means no ticket limit of its own, so only the cap of 9 applies.
        this.maxTicketNum = Integer.MAX_VALUE;
        this.showPassportScanBtn = false;
        this.tipsPaddingHorizontal = 0;
        this.tipsPaddingSingle = 0;
        this.tipsPaddingDouble = 0;
    }

    /**
     * Both lists are parsed separately from the same JSON in onCreate, so they hold distinct
     * objects: changing the working selection never touches what the caller passed in, and
     * onDismiss can send that back unchanged.
     */
    private List<PlanePassengerData> originalPassengers;
    // 用于返回给上一个页面的乘机人，所以传回去的数据与originalPassengers有所区别
    private List<PlanePassengerData> passengers;

    /**
     * Phone-number requirement flag; it is only passed on to the passenger edit screen.
     */
    private boolean isTelReq;
    /**
     * Upper bound on seats: checked in the confirm step and in canAddPassenger, and lowered to at
     * most 9 in bindPassengerAdapter.
     */
    private int maxTicketNum;
    /**
     * Flight dates; departDate decides each passenger's type for counting, filtering and
     * validation, and both dates are passed to the edit screen.
     */
    private long departDate, backwardDepartDate;
    /**
     * Fare rule checked by canAddPassenger for each passenger added or modified, and handed to the
     * adapter.
     */
    private OtaInfo.Rule rule;
    private TicketInfo ticketInfo;
    private boolean isInternational;
    /**
     * Passport scanning is offered only when both this flag and isInternational are true.
     */
    private boolean showPassportScanBtn;
    /**
     * Set in onActivityResult when a modify or delete removed a match from originalPassengers;
     * cleared just before a confirmed dismiss so that onDismiss does not overwrite the confirmed
     * result.
     */
    private boolean passengersChanged;
    /**
     * Read only in the confirm path, where it only clears passengersChanged; it is never assigned
     * in this class.
     */
    private PassengerChooseListener chooseListener;
    // 国际校验
    public INTLCheckPolicy checkPolicy;
    /**
     * Saved list from the last successful load, with type "2" entries removed; its
     * isSelectedInList flags are what getSelectedPassengers and checkSelection read.
     */
    private List<PlanePassengerData> listPassengers; // 接口返回的乘机人列表
    /**
     * Pending two-second timer that slides the tips panel back down; it is cancelled whenever a
     * newer tip is shown.
     */
    private Subscription tipsAnimSubscription;
    private TextView passengerNumText;
    private TextView tipsText;
    private LinearLayout tipsLayout;
    /**
     * Pixel paddings for the tips panel, computed from 20, 15 and 10 dp in onViewCreated; they
     * stay 0 until then.
     */
    private int tipsPaddingHorizontal, tipsPaddingSingle, tipsPaddingDouble;

    /**
     * Input bundle for newInstance; ticketNum becomes maxTicketNum and selectedPassenger is sent
     * as JSON.
     */
    @Keep
    public static class ChoosePassengerData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<PlanePassengerData> selectedPassenger;
        public int ticketNum;
        public long departDate;
        public long backwardDepartDate;
        public OtaInfo.Rule rule;
        public boolean isTelReq;
        public boolean isInternational;
        public TicketInfo ticketInfo;
        public INTLCheckPolicy intlCheckPolicy;
        public boolean showPassportScanBtn;
    }

    /**
     * Builds the dialog and stores every ChoosePassengerData field in its argument Bundle under
     * fixed keys that onCreate reads back; the animation, gravity and height keys are not read by
     * this class.
     */
    public static FlightPassengerChooseFragmentDialog newInstance(Context context, ChoosePassengerData chooseData) {
        if (PatchProxy.isSupport(new Object[]{context, chooseData}, null, patchRedirect, true, "f16e67b234c5caf37cfce61c58d8a6d8", 4611686018427387904L, new Class[]{Context.class, ChoosePassengerData.class}, FlightPassengerChooseFragmentDialog.class)) {
            return (FlightPassengerChooseFragmentDialog) PatchProxy.accessDispatch(new Object[]{context, chooseData}, null, patchRedirect, true, "f16e67b234c5caf37cfce61c58d8a6d8", new Class[]{Context.class, ChoosePassengerData.class}, FlightPassengerChooseFragmentDialog.class);
        }
        FlightPassengerChooseFragmentDialog dialog = new FlightPassengerChooseFragmentDialog();
        Bundle args = new Bundle();
        // The selection goes in as a JSON string so that onCreate can build two independent lists
        // from it.
        args.putString("passenger", new Gson().toJson(chooseData.selectedPassenger));
        args.putInt("tick", chooseData.ticketNum);
        args.putLong("depart_date", chooseData.departDate);
        args.putLong("backward_depart_date", chooseData.backwardDepartDate);
        args.putSerializable("rule", chooseData.rule);
        args.putBoolean("is_tel_Req", chooseData.isTelReq);
        args.putInt("animation", R.style.trip_iflight_transition_push_bottom);
        args.putInt("gravity", Gravity.BOTTOM);
        // Dialog height is two thirds of the screen, using integer division: on a 1920 px screen,
        // 1920 * 2 / 3 = 1280 px.
        args.putInt("height", DisplayUtils.getScreenHeight(context) * 2 / 3);
        args.putBoolean("is_international", chooseData.isInternational);
        args.putSerializable("ticket_info", chooseData.ticketInfo);
        args.putSerializable("intl_check_policy", chooseData.intlCheckPolicy);
        args.putBoolean("showPassportScanBtn", chooseData.showPassportScanBtn);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Restores the state from the arguments; without arguments all fields keep their constructor
     * or Java defaults and both passenger lists stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "224ecba859dd7651e6da4b1623aa0e1b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "224ecba859dd7651e6da4b1623aa0e1b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // A second PatchProxy check guards only the argument unpacking, after super.onCreate has
        // already run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc5f30c294c88c1e576bc3c31efac2ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc5f30c294c88c1e576bc3c31efac2ab", new Class[0], Void.TYPE);
        } else if (getArguments() != null) {
            this.isTelReq = getArguments().getBoolean("is_tel_Req");
            this.rule = (OtaInfo.Rule) getArguments().getSerializable("rule");
            String passenger = getArguments().getString("passenger");
            // Each fromJson call builds new objects, so originalPassengers and passengers do not
            // share instances.
            originalPassengers = new Gson().fromJson(passenger,
                    new TypeToken<List<PlanePassengerData>>() {
                    }.getType());
            passengers = new Gson().fromJson(passenger,
                    new TypeToken<List<PlanePassengerData>>() {
                    }.getType());
            // An absent "tick" key reads as 0, which would leave no seats for canAddPassenger.
            this.maxTicketNum = getArguments().getInt("tick");
            this.departDate = getArguments().getLong("depart_date");
            this.backwardDepartDate = getArguments().getLong("backward_depart_date");
            this.ticketInfo = (TicketInfo) getArguments().getSerializable("ticket_info");
            // Both flags default to false, so passport scanning stays hidden unless the caller
            // opts in.
            this.isInternational = getArguments().getBoolean("is_international", false);
            this.checkPolicy = (INTLCheckPolicy) getArguments().getSerializable("intl_check_policy");
            this.showPassportScanBtn = getArguments().getBoolean("showPassportScanBtn", false);
        }
    }

    /**
     * Inflates the dialog body; the list, progress, error, empty and tips views looked up later
     * all live in this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "881eca50011822654dce4e7ad09b86da", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "881eca50011822654dce4e7ad09b86da", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_iflight_choose_pass_framgent, container, false);
    }

    /**
     * Wires every clickable view to onClick, sets up the tips panel and the list's header and
     * footer, and then starts the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "e3f8d091ea076d6884967ec4ca6636c3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "e3f8d091ea076d6884967ec4ca6636c3", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // onClick tells these views apart by id, so each id used here must have a branch there.
        view.findViewById(R.id.btn_choose_done).setOnClickListener(this);
        view.findViewById(R.id.btn_choose_cancel).setOnClickListener(this);
        view.findViewById(R.id.error).setOnClickListener(this);
        view.findViewById(R.id.error).setBackgroundColor(Color.WHITE);
        view.findViewById(R.id.progress).setBackgroundColor(Color.WHITE);
        // 国际机票且支持护照扫描时，无乘机人页面显示扫描入口
        view.findViewById(R.id.empty_scan_passport_panel).setOnClickListener(this);
        // The empty-state scan entry is shown only for international flights with scanning
        // enabled; the add title then uses the alternative text.
        view.findViewById(R.id.empty_scan_passport_panel).setVisibility(isInternational && showPassportScanBtn ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.empty_add_title_panel).setOnClickListener(this);
        if (isInternational && showPassportScanBtn) {
            TextView empty_add_title = (TextView) view.findViewById(R.id.empty_add_title);
            empty_add_title.setText(getContext().getResources().getText(R.string.trip_iflight_add_passenger_handy));
        }

        // 初始化滑出层
        tipsLayout = (LinearLayout) view.findViewById(R.id.ll_trip_iflight_passager_choose_tips);
        // The paddings are converted once here because showTips runs later and has no Context of
        // its own.
        tipsText = (TextView) view.findViewById(R.id.tv_trip_iflight_passager_choose_tips);
        tipsPaddingHorizontal = DisplayUtils.dp2px(getContext(), 20f);
        tipsPaddingSingle = DisplayUtils.dp2px(getContext(), 15f);
        tipsPaddingDouble = DisplayUtils.dp2px(getContext(), 10f);


        //显示选中的乘机人数量
        passengerNumText = (TextView) view.findViewById(R.id.passenger_num);

        // The header holds the add-passenger and scan-passport entries, so they scroll with the
        // list.
        ListView list = (ListView) view.findViewById(R.id.list);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.trip_iflight_list_headview_password, list, false);
        header.findViewById(R.id.choose_pass_header).setOnClickListener(this);

        header.findViewById(R.id.scan_passport_panel).setVisibility(isInternational && showPassportScanBtn ? View.VISIBLE : View.GONE);
        header.findViewById(R.id.scan_passport_panel).setOnClickListener(this);
        if (isInternational && showPassportScanBtn) {
            TextView add_title = (TextView) header.findViewById(R.id.add_title);
            add_title.setText(getContext().getResources().getText(R.string.trip_iflight_add_passenger_handy));
        }

        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        list.addHeaderView(header);
        list.setDivider(null);
        list.setVerticalScrollBarEnabled(false);
        // A one-pixel footer in the divider color closes off the last row, since the list's own
        // dividers are turned off.
        View footer = new View(getActivity());
        footer.setBackgroundResource(R.color.trip_iflight_divider);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        list.addFooterView(footer);
        // getView() already returns the inflated view here, so loadPassengers passes its null
        // check; the count is shown at once from the passengers passed in, before the load
        // finishes.
        loadPassengers();
        updatePassengerCount(passengers);
    }

    /**
     * Creates a new adapter on every load, so earlier selection flags in the list are not carried
     * over; it does nothing once the view is gone.
     */
    private void bindPassengerAdapter(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "9fdc937a1e2674bf8d004e912aec1293", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "9fdc937a1e2674bf8d004e912aec1293", new Class[]{List.class}, Void.TYPE);
        } else if (getView() != null) {
            ListView listView = (ListView) getView().findViewById(R.id.list);
            // Caps seats at 9 each time: a value of 12 becomes 9, while 4 stays 4.
            this.maxTicketNum = Math.min(9, this.maxTicketNum);
            // The adapter gets the saved list and the working selection; this fragment serves as
            // its selection and error listener.
            PlanePassengerAdapter adapter = new PlanePassengerAdapter(getActivity(), list, this.passengers, this.departDate, this, this.ticketInfo, this.rule);
            adapter.intlMode = this.isInternational;
            adapter.errorListener = this;
            adapter.checkPolicy = this.checkPolicy;
            listView.setAdapter(adapter);
        }
    }

    /**
     * Dispatches by view id: confirm, cancel, retry after an error, add a passenger, or add by
     * passport scan.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1fec4f4cc1538c10b9b05b35f6f59ad7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1fec4f4cc1538c10b9b05b35f6f59ad7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Views not listed below fall through with no effect.
        int id = view.getId();
        if (id == R.id.btn_choose_done) {
            // 确认乘机人
            if (getActivity() == null) {
                // Without an activity there is no Context for the checks, so the dialog just
                // closes.
                dismissAllowingStateLoss();
                return;
            }
            // The confirm path has its own PatchProxy check, separate from the one for the whole
            // click.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4c53e84729fd0645c6e0644977337d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4c53e84729fd0645c6e0644977337d1", new Class[0], Void.TYPE);
            } else {
                // 校验乘机人数量与类型
                Context activity = getActivity();
                // The count and type checks run on the working list passengers, not on the list
                // view's selection flags; checkSelection looks at those next.
                List<PlanePassengerData> selected = this.passengers;
                int ticketNum = this.maxTicketNum;
                long date = this.departDate;
                String error;
                // The checks go through PassengerValidator's own PatchProxy entry, then fall back
                // to the rules written out below.
                if (PatchProxy.isSupport(new Object[]{activity, selected, ticketNum, date}, null, PassengerValidator.changeQuickRedirect, true, "3232ca326f3c7b8beae0a92ab06f53e9", 4611686018427387904L, new Class[]{Context.class, List.class, Integer.TYPE, Long.TYPE}, String.class)) {
                    error = (String) PatchProxy.accessDispatch(new Object[]{activity, selected, ticketNum, date}, null, PassengerValidator.changeQuickRedirect, true, "3232ca326f3c7b8beae0a92ab06f53e9", new Class[]{Context.class, List.class, Integer.TYPE, Long.TYPE}, String.class);
                } else if (selected != null && selected.size() != 0) {
                    PassengerValidator.PassengerTypeCount typeCount = PassengerValidator.countPassengersByType(selected, date);
                    // Rules in order: at most 9 passengers in total, adults plus children within
                    // ticketNum, children at most twice the adults, children plus babies at most
                    // twice the adults, and babies at most the adults. Example: 2 adults, 3
                    // children and 2 babies pass the first three (7 ≤ 9, 5 ≤ 9 seats, 3 ≤ 4) but
                    // fail the fourth (5 > 4), so the baby error is shown.
                    if (typeCount.adultCount + typeCount.childCount + typeCount.babyCount > 9) {
                        error = activity.getResources().getString(R.string.trip_iflight_error_large_passenger);
                    } else if (typeCount.adultCount + typeCount.childCount > ticketNum) {
                        error = activity.getResources().getString(R.string.trip_iflight_error_no_seat);
                    } else if (typeCount.childCount > typeCount.adultCount + typeCount.adultCount) {
                        error = activity.getResources().getString(R.string.trip_iflight_toast_child_more);
                    } else if (typeCount.childCount + typeCount.babyCount <= typeCount.adultCount + typeCount.adultCount && typeCount.babyCount <= typeCount.adultCount) {
                        error = null;
                    } else {
                        error = activity.getResources().getString(R.string.trip_iflight_toast_baby_more);
                    }
                } else {
                    error = activity.getResources().getString(R.string.trip_iflight_error_no_passenger);
                }
                // A count error shows a message and keeps the dialog open; otherwise
                // checkSelection must also pass.
                if (!TextUtils.isEmpty(error)) {
                    DialogUtils.showMessage(getView(), error, true);
                } else if (checkSelection()) {
                    //国际乘机人校验弹出滑出层
                    String policyError = PassengerValidator.validatePassengerPolicy(getActivity(), false, this.checkPolicy, this.passengers, this.passengers, this.departDate);
                    // Runs after checkSelection, so the policy is checked against passengers with
                    // the list's objects already swapped in; on failure the tips panel slides up
                    // and the dialog stays open.
                    if (!TextUtils.isEmpty(policyError)) {
                        showTips(policyError);
                        return;
                    }
                    // passengersChanged is cleared before the dismiss so that onDismiss does not
                    // send originalPassengers after the confirmed list.
                    if (selectedListener != null) {
                        passengersChanged = false;
                        selectedListener.onPassengersSelected(passengers);
                    }
                    if (null != chooseListener) {
                        passengersChanged = false;
                    }
                    // dismissAllowingStateLoss still closes the dialog if its state was already
                    // saved.
                    dismissAllowingStateLoss();
                }
            }
        } else if (id == R.id.btn_choose_cancel) {
            // 取消选择
            dismissAllowingStateLoss();
        } else if (id == R.id.error) {
            // 错误提示，重新加载
            refreshPassengers();
        } else if (id == R.id.choose_pass_header || id == R.id.empty_add_title_panel) {
            // 添加乘机人
            EventTracker.trackEvent(new String[]{getString(R.string.trip_iflight_cid_passenger_dialog), getString(R.string.trip_iflight_act_click_add_passenger)});
            // Logs the add-passenger click before opening the edit screen.
            EventTracker.trackClick((Activity) getContext(), "b_vs9a0k9s", "40000225", (Map) null);
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b5aea9ee7465d167f4959784958ea184", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b5aea9ee7465d167f4959784958ea184", new Class[0], Void.TYPE);
            } else {
                // No passenger is passed, so the screen opens in add mode; because it is started
                // from the host activity, the result goes to the activity's onActivityResult. Any
                // exception, such as a null activity after detach, is ignored.
                try {
                    // 直接进入编辑页
                    getActivity().startActivityForResult(FlightNewPassengerEditActivity.createIntent(null, this.departDate, backwardDepartDate, isTelReq, isInternational, showPassportScanBtn), 221);
                } catch (Exception ignored) {
                }
            }
        } else if (id == R.id.scan_passport_panel || id == R.id.empty_scan_passport_panel) {
            // 扫描护照添加乘机人
            EventTracker.trackClick((Activity) getContext(), "b_tugp8s3m", "40000225", (Map) null);
            // Same edit screen as the add path, but started from this fragment, so
            // onActivityResult here receives the result with request code 221.
            FlightNewPassengerEditActivity.Params params = new FlightNewPassengerEditActivity.Params();
            params.passengerData = null;
            params.forwardDate = this.departDate;
            params.backwardDate = this.backwardDepartDate;
            params.isTelReq = this.isTelReq;
            params.isFlightIntl = this.isInternational;
            params.showPasswordScanBtn = this.showPassportScanBtn;
            // Opens the camera as soon as the edit screen starts, so the user scans right away.
            params.isStartCameraOnCreate = true; // 首次进入就开启 相机
            // 直接进入编辑页
            startActivityForResult(FlightNewPassengerEditActivity.buildIntent(params), 221);
        }
    }

    /**
     * 根据乘客类型更新选中人数
     */
    private void updatePassengerCount(List<PlanePassengerData> passengers) {
        // Writes the adult count, plus child and baby counts where present, into the header text;
        // it does nothing before onViewCreated has set passengerNumText.
        if (PatchProxy.isSupport(new Object[]{passengers}, this, patchRedirect, false, "394908b6c9e3b349cd40a90f8d997d37", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengers}, this, patchRedirect, false, "394908b6c9e3b349cd40a90f8d997d37", new Class[]{List.class}, Void.TYPE);
        } else if (passengerNumText != null) {
            // Types are decided against departDate, so the same person may count differently for
            // another date.
            PassengerValidator.PassengerTypeCount mPassengerTypeCount = PassengerValidator.countPassengersByType(passengers, departDate);
            if (mPassengerTypeCount != null) {
                // Four cases: with both children and babies, a three-count string is used; with
                // only one of them, its count and its Chinese label fill the two-count string;
                // with neither, empty strings leave only the adult count.
                if (mPassengerTypeCount.hasChild() && mPassengerTypeCount.hasBaby()) {
                    passengerNumText.setText(
                            getContext().getString(R.string.trip_iflight_selected_passenger_num_tips,
                                    mPassengerTypeCount.adultCount, mPassengerTypeCount.childCount, mPassengerTypeCount.babyCount));
                } else if (!mPassengerTypeCount.hasChild() && mPassengerTypeCount.hasBaby()) {
                    passengerNumText.setText(
                            getContext().getString(R.string.trip_iflight_selected_passenger_num_tips_two,
                                    mPassengerTypeCount.adultCount, String.valueOf(mPassengerTypeCount.babyCount), "婴儿"));
                } else if (mPassengerTypeCount.hasChild() && !mPassengerTypeCount.hasBaby()) {
                    passengerNumText.setText(
                            getContext().getString(R.string.trip_iflight_selected_passenger_num_tips_two,
                                    mPassengerTypeCount.adultCount, String.valueOf(mPassengerTypeCount.childCount), "儿童"));
                } else {
                    passengerNumText.setText(
                            getContext().getString(R.string.trip_iflight_selected_passenger_num_tips_two,
                                    mPassengerTypeCount.adultCount, "", ""));
                }
            }
        }
    }

    public interface PassengerChooseListener {
    }

    /**
     * 显示滑出层，2 秒后收起
     **/
    private void showTips(String tip) {
        // Slides the tips panel up from below, then down again after 2 seconds; empty text does
        // nothing.
        if (PatchProxy.isSupport(new Object[]{tip}, this, patchRedirect, false, "7700e57ecea4dab9884b5f06ea82d4b6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, patchRedirect, false, "7700e57ecea4dab9884b5f06ea82d4b6", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(tip)) {
            // The line count sets the padding: 10 dp above and below for text on more than one
            // line, 15 dp for a single line, and always 20 dp at the sides.
            tipsText.setText(tip);
            if (tipsText.getLineCount() > 1) {
                tipsLayout.setPadding(tipsPaddingHorizontal, tipsPaddingDouble, tipsPaddingHorizontal, tipsPaddingDouble);
            } else {
                tipsLayout.setPadding(tipsPaddingHorizontal, tipsPaddingSingle, tipsPaddingHorizontal, tipsPaddingSingle);
            }
            // Before the first layout the height is 0, so the panel is measured without limits to
            // find how far below to start.
            int startYOffset = tipsLayout.getHeight();
            tipsLayout.setVisibility(View.VISIBLE);
            if (startYOffset <= 0) {
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tipsLayout.measure(w, h);
                startYOffset = tipsLayout.getMeasuredHeight();
            }
            // The panel starts fully hidden below its resting place, at translation Y equal to its
            // own height.
            tipsLayout.setTranslationY(startYOffset);
            // Animation only runs while the fragment is attached; a detached fragment keeps the
            // panel shifted down and out of view.
            if (isAdded()) {
                // The running animator is kept in the view's tag, so a new tip can cancel the
                // previous slide.
                if (tipsLayout.getTag() != null && tipsLayout.getTag() instanceof ObjectAnimator) {
                    ObjectAnimator animator = (ObjectAnimator) tipsLayout.getTag();
                    tipsLayout.setTag(null);
                    animator.cancel();
                }
                // Drops the previous tip's hide timer so that it cannot collapse the new one
                // early.
                if (tipsAnimSubscription != null && !tipsAnimSubscription.isUnsubscribed()) {
                    tipsAnimSubscription.unsubscribe();
                }
                // Slides from the measured height to 0 over 200 ms; for a 120 px panel, the Y
                // offset goes from 120 to 0.
                final ObjectAnimator animAction = ObjectAnimator.ofFloat(tipsLayout, View.TRANSLATION_Y, startYOffset, 0);
                animAction.setDuration(200);
                tipsLayout.setTag(animAction);
                animAction.start();
                // After 2 seconds on the main thread, the slide is reversed to hide the panel.
                tipsAnimSubscription = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void call(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "dc88eda24284c0c3feaa8aac339ae921", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "dc88eda24284c0c3feaa8aac339ae921", new Class[]{Object.class}, Void.TYPE);
                        } else if (tipsLayout.getTag() != null && tipsLayout.getTag() instanceof ObjectAnimator) {
                            ObjectAnimator animator = (ObjectAnimator) tipsLayout.getTag();
                            // Reverses only if the tag still holds this tip's animator, so a timer
                            // never hides a panel that a newer tip now owns.
                            if (animAction == animator) {
                                animAction.reverse();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 检查选择乘机人结果
     */
    private boolean checkSelection() {
        // Needs at least one passenger flagged in the loaded list; it then replaces matching
        // entries in passengers with those list objects and returns true.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c78490d8af36a0146d48da34e8a23ba1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c78490d8af36a0146d48da34e8a23ba1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reads the isSelectedInList flags from listPassengers; if the list failed to load, this
        // is empty and the confirm is rejected.
        List<PlanePassengerData> selectedPas = getSelectedPassengers();
        String err;
        // Nothing selected shows the no-passenger message and returns false, so onClick stops
        // before the policy check.
        if (CollectionUtils.isEmpty(selectedPas)) { // 未选中任一旅客
            err = getResources().getString(R.string.trip_iflight_error_no_passenger);
        } else {
            err = "";
        }
        if (!TextUtils.isEmpty(err)) {
            DialogUtils.showMessage(getView(), err, true);
            return false;
        }

        // 用列表中选中的乘机人替换已选乘机人
        if (!(CollectionUtils.isEmpty((List<PlanePassengerData>) this.listPassengers) || CollectionUtils.isEmpty(this.passengers))) {
            // Walks from the end and swaps in place: if passengers is [A, B] and the list holds a
            // selected B2 with B's passenger id, the result is [A, B2], with positions kept.
            for (int i = this.passengers.size() - 1; i >= 0; i--) {
                PlanePassengerData ap = this.passengers.get(i);
                for (int j = this.listPassengers.size() - 1; j >= 0; j--) {
                    PlanePassengerData oldReplacePas = this.listPassengers.get(j);
                    // Only list entries flagged as selected and having the same passenger id
                    // replace an entry; the first match from the end wins.
                    if (oldReplacePas.isSelectedInList && TextUtils.equals(ap.getPassengerId(), oldReplacePas.getPassengerId())) {
                        this.passengers.remove(ap);
                        this.passengers.add(i, oldReplacePas);
                        break;
                    }
                }
            }
        }
        // When either list is empty, no swap is done and the selection still counts as valid.
        return true;
    }

    /**
     * Closing by cancel, back or an outside tap lands here; if an edit changed the caller's
     * passengers, it is told about the new originalPassengers list.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "389bd83a8fca114dbd9248b607a7a93a", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "389bd83a8fca114dbd9248b607a7a93a", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        super.onDismiss(dialog);
        // The confirm path clears passengersChanged first, so this only fires when the dialog
        // closes without a confirm.
        if (selectedListener != null && passengersChanged) {
            selectedListener.onPassengersSelected(originalPassengers);
        }
    }

    /**
     * Fetches the saved passengers and switches among the progress, list, empty and error views;
     * it does nothing without a view.
     */
    private void loadPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6a3da21360054256a63eb8bad21b2790", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6a3da21360054256a63eb8bad21b2790", new Class[0], Void.TYPE);
            return;
        }
        if (null == getView()) {
            return;
        }
        // State 0 shows only the progress view until the request ends.
        this.setLoadState(0);
        // The request runs on the io scheduler and its result is handled on the main thread,
        // passed through the base class's avoidStateLoss transformer; the parameter map is empty.
        FlightRetrofit.getInstance(getActivity()).getINTLPassengerList(new HashMap<String, String>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<List<PlanePassengerData>>avoidStateLoss()).subscribe(new Action1<List<PlanePassengerData>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(List<PlanePassengerData> planePassengerData) {
                if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, patchRedirect, false, "72cf189b8cef36b3e24b4609279f622b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, patchRedirect, false, "72cf189b8cef36b3e24b4609279f622b", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null result is treated like a failure and shows the error view, from which a
                // tap retries.
                if (planePassengerData != null) {
                    // State 3 is the empty view and state 1 is the list.
                    setLoadState(CollectionUtils.isEmpty(planePassengerData) ? 3 : 1);
                    if (!CollectionUtils.isEmpty(planePassengerData)) {
                        // Entries whose type for departDate is "2" are collected first and removed
                        // afterwards, because removing inside the for-each loop would throw.
                        List<PlanePassengerData> itemsToRemove = new ArrayList<>();
                        for (PlanePassengerData data : planePassengerData) {
                            String type = data.getType(FlightPassengerChooseFragmentDialog.this.departDate);
                            if ("2".equals(type)) {
                                itemsToRemove.add(data);
                            }
                        }
                        planePassengerData.removeAll(itemsToRemove);
                    }
                    // Stored before binding so that checkSelection and getSelectedPassengers see
                    // the same list the adapter shows.
                    listPassengers = planePassengerData;
                    bindPassengerAdapter(planePassengerData);
                    return;
                }
                setLoadState(2);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "356953e54c6f3326c4ab1e0edb3f626e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "356953e54c6f3326c4ab1e0edb3f626e", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any request error shows the error view; tapping it calls refreshPassengers.
                    setLoadState(2);
                }
            }
        });
    }

    /**
     * Receives the passengers list on confirm, or originalPassengers when the dialog closes after
     * edits.
     */
    public interface OnPassengersSelectedListener {
        void onPassengersSelected(List<PlanePassengerData> list);
    }

    /**
     * Has no setter in this class; while it is null, neither confirm nor dismiss reports anything.
     */
    OnPassengersSelectedListener selectedListener;

    /**
     * Called by the adapter when a row is tapped; it has two PatchProxy checks before opening that
     * passenger in the edit screen.
     */
    @Override
    public final void onPassengerClick(PlanePassengerData p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "5e57da720bff0495c354b07f102643cf", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "5e57da720bff0495c354b07f102643cf", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "0d758b39aede5b9de93be8dd59fc591d", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "0d758b39aede5b9de93be8dd59fc591d", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else {
            // 编辑旅客
            try {
                // Started from the host activity with request code 221, so the result reaches this
                // fragment only if the activity passes it on; any exception is ignored.
                getActivity().startActivityForResult(FlightNewPassengerEditActivity.createIntent(p, this.departDate, this.backwardDepartDate, isTelReq, isInternational, showPassportScanBtn), 221);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Called by the adapter with its current selection; only the header count changes here, and
     * passengers is left as it is.
     */
    @Override
    public final void onSelectionChanged(List<PlanePassengerData> selectedPassengers) {
        if (PatchProxy.isSupport(new Object[]{selectedPassengers}, this, patchRedirect, false, "5035e16890a69f0f8eb23468e2fe3395", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedPassengers}, this, patchRedirect, false, "5035e16890a69f0f8eb23468e2fe3395", new Class[]{List.class}, Void.TYPE);
        } else {
            updatePassengerCount(selectedPassengers);
        }
    }

    /**
     * Applies the passenger the edit screen returned to both lists, then reloads; results with
     * another request code, a canceled result or no data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, "60798943b042ed900fb4eac74857a5f6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, "60798943b042ed900fb4eac74857a5f6", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // 221 is the request code used by every edit-screen launch in this class.
            if (requestCode != 221 || resultCode != Activity.RESULT_OK || data == null) {
                return;
            }

            // The edit mode chooses the branch; a mode matching none of the three skips the list
            // changes but still reloads.
            FlightNewPassengerEditActivity.EditMode editMode = (FlightNewPassengerEditActivity.EditMode) data.getSerializableExtra("extra_type");
            PlanePassengerData p = (PlanePassengerData) data.getSerializableExtra("extra_passenger");
            if (PatchProxy.isSupport(new Object[]{editMode, p}, this, patchRedirect, false, "98150491471543505d296096026fe0b2", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.EditMode.class, PlanePassengerData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{editMode, p}, this, patchRedirect, false, "98150491471543505d296096026fe0b2", new Class[]{FlightNewPassengerEditActivity.EditMode.class, PlanePassengerData.class}, Void.TYPE);
            } else {
                // ADD puts the new passenger into the working selection only while seats and rules
                // allow it, and always into originalPassengers without setting passengersChanged.
                if (FlightNewPassengerEditActivity.EditMode.ADD.equals(editMode)) {
                    if (canAddPassenger(p)) {
                        passengers.add(p);
                    }
                    // Added even when canAddPassenger refused, so originalPassengers may list
                    // someone the working selection lacks.
                    originalPassengers.add(p);
                } else if (FlightNewPassengerEditActivity.EditMode.MODIFY.equals(editMode)) {
                    // MODIFY removes the old copy first, so re-adding gives one updated entry
                    // instead of a duplicate; if the rule check now fails, the passenger is
                    // dropped from the selection.
                    PassengerValidator.removeDuplicatePassenger(p, passengers);
                    if (canAddPassenger(p)) {
                        passengers.add(p);
                    }
                    // The caller's list is updated, and marked changed, only when
                    // removeDuplicatePassenger returns true for it, so a passenger never in that
                    // list is not added.
                    if (PassengerValidator.removeDuplicatePassenger(p, originalPassengers)) {
                        passengersChanged = true;
                        originalPassengers.add(p);
                    }
                } else if (FlightNewPassengerEditActivity.EditMode.DELETE.equals(editMode)) {
                    // DELETE removes the passenger from both lists; passengersChanged is set only
                    // when it was in originalPassengers.
                    PassengerValidator.removeDuplicatePassenger(p, passengers);
                    if (PassengerValidator.removeDuplicatePassenger(p, originalPassengers)) { // 可能该乘机人，从未被选过。
                        passengersChanged = true;
                    }
                }
                // Reloads the saved list so that the rows show the edit, and recounts the header
                // from passengers.
                refreshPassengers();
            }
        }
    }

    /**
     * Allows an addition while passengers has fewer than 9 entries and fewer than maxTicketNum;
     * the rule check is then run for the next position.
     */
    private boolean canAddPassenger(PlanePassengerData p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "3fff4c17d5003e216a11825af0a7b00d", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "3fff4c17d5003e216a11825af0a7b00d", new Class[]{PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        // 最多 9 名乘机人，且不超过余票数
        if (9 > this.passengers.size() && maxTicketNum > this.passengers.size()) {
            // The position passed is the new passenger's number: with 3 already chosen, the rule
            // is checked for the 4th.
            String error = PassengerValidator.validatePassengerAgainstRule(getContext(), p, rule, departDate, this.passengers.size() + 1);
            if (TextUtils.isEmpty(error)) {
                return true;
            }
            // A rule failure shows a toast and returns false; when the selection is full, false
            // comes back with no message.
            DialogUtils.showToast(getView(), error);
        }
        return false;
    }

    /**
     * Called by the adapter with a message; it is shown in the same slide-up panel as policy
     * errors.
     */
    @Override
    public final void onErrorMessage(String errMessage) {
        if (PatchProxy.isSupport(new Object[]{errMessage}, this, patchRedirect, false, "f74b49aa93b3867da3fbffd6f278667b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errMessage}, this, patchRedirect, false, "f74b49aa93b3867da3fbffd6f278667b", new Class[]{String.class}, Void.TYPE);
        } else {
            showTips(errMessage);
        }
    }

    /**
     * Reloads the list and recounts the header from the working selection; the error view and
     * onActivityResult both use it, and it is public.
     */
    public final void refreshPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "95977e8dcbc49a67af5cfe6b54025fba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "95977e8dcbc49a67af5cfe6b54025fba", new Class[0], Void.TYPE);
        } else {
            loadPassengers();
            updatePassengerCount(passengers);
        }
    }

    /**
     * Shows one of four views: 0 progress, 1 list, 2 error, 3 empty; any other value hides all
     * four.
     */
    public final void setLoadState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect, false, "02976242549a2433beccca2100c205d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect, false, "02976242549a2433beccca2100c205d1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        boolean canShowProgress = false;
        boolean canShowList = false;
        boolean canShowError = false;
        boolean canShowEmpty = false;
        // At most one flag is true, so the four views never show at once.
        if (state == 0) {
            canShowProgress = true;
        } else if (state == 1) {
            canShowList = true;
        } else if (state == 2) {
            canShowError = true;
        } else if (state == 3) {
            canShowEmpty = true;
        }

        // Looks the views up on getView() each call, so it is only called while the view exists,
        // as loadPassengers ensures before its first call.
        getView().findViewById(R.id.progress).setVisibility(canShowProgress ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.list).setVisibility(canShowList ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.error).setVisibility(canShowError ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.empty).setVisibility(canShowEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns a new list of the loaded entries flagged isSelectedInList, in list order.
     */
    private List<PlanePassengerData> getSelectedPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36e62ee92636d375c630f6145b2c3104", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36e62ee92636d375c630f6145b2c3104", new Class[0], List.class);
        }
        List<PlanePassengerData> selectedPas = new ArrayList<>();
        // Without a loaded list, the result is an empty list and never null, which checkSelection
        // relies on.
        if (!CollectionUtils.isEmpty(this.listPassengers)) { // 选中旅客
            for (PlanePassengerData ap : this.listPassengers) {
                if (ap.isSelectedInList) {
                    selectedPas.add(ap);
                }
            }
        }

        // The entries are the same objects as in listPassengers, not copies, so checkSelection can
        // put them straight into passengers.
        return selectedPas;
    }
}
