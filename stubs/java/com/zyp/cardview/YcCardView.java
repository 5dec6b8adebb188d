// Stand-in for YcCardView (a card view with a coloured shadow): hands on to the support library's
// CardView.
package com.zyp.cardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class YcCardView extends CardView {
    public YcCardView(Context context) {
        super(context);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
