// Stand-in for the host's module entry contract: a module says whether it serves a query and gives its fragment.
package com.meituan.android.base.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.model.datarequest.Query;

public interface ModuleInterface {
    boolean isAvailable(Context context, Query query, String source, Bundle bundle);

    Fragment createFragment(Context context, Query query, String source, Bundle bundle);
}
