/*
 * Shows one row of the add-info list: a name label, a content label and a tip label. setData binds
 * a ProductItem and hides the row for null. Otherwise it shows the item's text with each slash
 * greyed, using the subtitle as a hint when there is no text. Clicks on the name or the content go
 * to the listener as a selection or a change, but only once an item is bound.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.itemview.ProductItem;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class AirlineProductItemView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView contentText;
    private TextView nameText;
    /**
     * Set by the block. While it is null, clicks do nothing.
     */
    private ProductItem.ItemListener onItemClickListener;
    private ProductItem product;
    private TextView tipsText;

    public AirlineProductItemView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "804357db6fc92dd8cdb7768770c379e3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "804357db6fc92dd8cdb7768770c379e3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // If this second guard dispatches, the layout is not inflated here and the three labels
        // stay unset.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deaf0b327503824664c1750ae3fd046c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deaf0b327503824664c1750ae3fd046c", new Class[0], Void.TYPE);
            return;
        }
        // Inflates the row layout directly into this RelativeLayout, so the labels become its
        // children.
        inflate(getContext(), R.layout.trip_iflight_layout_submit_airline_x_product_item, this);
        this.tipsText = (TextView) findViewById(R.id.tips_text);
        this.nameText = (TextView) findViewById(R.id.airline_x_name);
        this.nameText.setOnClickListener(this);
        this.contentText = (TextView) findViewById(R.id.airline_x_content);
        this.contentText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "44da5d18f4bd9adb2f448ffd0093948f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "44da5d18f4bd9adb2f448ffd0093948f", new Class[]{View.class}, Void.TYPE);
        } else if (this.product != null) {
            // The name label reports a selection and the content label reports a change. Any other
            // id does nothing.
            if (view.getId() == R.id.airline_x_name) {
                if (this.onItemClickListener != null) {
                    this.onItemClickListener.onItemSelected(this.product);
                }
            } else if (view.getId() == R.id.airline_x_content) {
                if (this.onItemClickListener != null) {
                    this.onItemClickListener.onItemChanged(this.product);
                }
            }
        }
    }

    public final void setData(ProductItem productItem) {
        if (PatchProxy.isSupport(new Object[]{productItem}, this, changeQuickRedirect, false, "e3306e4d3857237e128af62c3adcabe3", 4611686018427387904L, new Class[]{ProductItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productItem}, this, changeQuickRedirect, false, "e3306e4d3857237e128af62c3adcabe3", new Class[]{ProductItem.class}, Void.TYPE);
            return;
        }
        this.product = productItem;
        // A null item hides the row.
        if (this.product == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.nameText.setText(this.product.title);
        // highlightGoText returns null for empty text, which leaves the label empty so the
        // subtitle hint shows instead.
        this.contentText.setText(highlightGoText(productItem));
        this.contentText.setHint(this.product.subtitle);
        // The tip label shows only for a non-empty value. Otherwise it is GONE and takes no space.
        if (!TextUtils.isEmpty(this.product.value)) {
            this.tipsText.setVisibility(View.VISIBLE);
            this.tipsText.setText(this.product.value);
        } else {
            this.tipsText.setVisibility(View.GONE);
        }
    }

    public final void setOnItemClickListener(ProductItem.ItemListener itemListener) {
        this.onItemClickListener = itemListener;
    }

    // Greys out every "/" separator in the item's text.
    private SpannableString highlightGoText(ProductItem productItem) {
        if (PatchProxy.isSupport(new Object[]{productItem}, this, changeQuickRedirect, false, "92bd11c3873cb8610ef4105b7fbd1b54", 4611686018427387904L, new Class[]{ProductItem.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{productItem}, this, changeQuickRedirect, false, "92bd11c3873cb8610ef4105b7fbd1b54", new Class[]{ProductItem.class}, SpannableString.class);
        }
        // Empty or null text yields null instead of an empty span.
        if (TextUtils.isEmpty(productItem.text)) {
            return null;
        }
        // this.product is the same item that setData just stored, so its text matches
        // productItem.text here.
        List<Integer> indexOfChar = getIndexOfChar(this.product.text);
        if (CollectionUtils.isEmpty(indexOfChar)) {
            return new SpannableString(productItem.text);
        }
        SpannableString spannableString = new SpannableString(productItem.text);
        for (Integer num : indexOfChar) {
            // Each span covers only the slash itself. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
            // grey does not spread to text inserted at either edge.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.parseColor("#b3b3b3")), num.intValue(), num.intValue() + 1, 33);
        }
        return spannableString;
    }

    private List<Integer> getIndexOfChar(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d75a78f937e816642bd6926c1e07da1b", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d75a78f937e816642bd6926c1e07da1b", new Class[]{String.class}, List.class);
        }
        // With no slash there is nothing to grey, so null is returned.
        if (!text.contains("/")) {
            return null;
        }
        ArrayList indexes = new ArrayList();
        // Starting at -1 is fine because indexOf treats a negative start as 0. For example, "20KG
        // / 30KG" gives [5], and the loop ends once slashIndex passes the last slash.
        int slashIndex = -1;
        // Each pass finds the next slash at or after slashIndex and then steps past it. For "20KG
        // / 30KG / 40KG" the last slash is at 12: the passes find 5, then 12, then slashIndex
        // becomes 13 and the loop stops with [5, 12].
        while (slashIndex <= text.lastIndexOf("/")) {
            slashIndex = text.indexOf("/", slashIndex);
            indexes.add(Integer.valueOf(slashIndex));
            slashIndex++;
        }
        return indexes;
    }
}
