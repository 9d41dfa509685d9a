package com.meituan.android.intl.flight.business.homepage.content;

import android.view.View;

import com.meituan.android.trafficayers.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Click handler that shows the card's tip lines in a dialog.
 */
public final class FlightSearchCardBlock$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightSearchCardBlock this$0;

    public FlightSearchCardBlock$2(FlightSearchCardBlock block) {
        this.this$0 = block;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3f6fb2de834f491eb2270bf1bc1923f0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3f6fb2de834f491eb2270bf1bc1923f0", new Class[]{View.class}, Void.TYPE);
        } else if (FlightSearchCardBlock.getFragmentManager(this.this$0) != null) {
            List content = this.this$0.getState().getTip().getContent();
            // An empty tip list shows no dialog at all.
            if (!CollectionUtils.isEmpty(content)) {
                FlightNoTitleDialogFragment fragment = FlightNoTitleDialogFragment.newInstance((String[])content.toArray(new String[content.size()]), "温馨提示");
                fragment.setArguments(fragment.getArguments());
                // The manager is read a second time here. It must still be non-null at this point.
                fragment.show(FlightSearchCardBlock.getFragmentManager(this.this$0), "extra desc");
            }
        }
    }
}
