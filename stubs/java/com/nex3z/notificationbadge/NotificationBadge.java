// Stand-in for com.nex3z.notificationbadge.NotificationBadge (com.nex3z:notification-badge, not
// served): a small working replacement of the members this app calls, without animations.
package com.nex3z.notificationbadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red circle with a count; hidden until a number is set.
 */
public class NotificationBadge extends FrameLayout {
    private final TextView mTextView;

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        mTextView = new TextView(context);
        mTextView.setBackground(circle);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
    }

    /**
     * Zero shows "0" here, while the library hides the badge for zero.
     */
    public void setNumber(int number) {
        mTextView.setText(String.valueOf(number));
        setVisibility(VISIBLE);
    }

    public void clear() {
        mTextView.setText("");
        setVisibility(INVISIBLE);
    }
}
