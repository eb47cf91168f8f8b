package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Stand-in for the com.to.aboomy banner library (not served): builds the view of one page. */
public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
