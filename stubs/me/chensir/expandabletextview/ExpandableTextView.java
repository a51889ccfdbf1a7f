/*
 * Stand-in for ExpandableTextView (me.chensir.expandabletextview), which is served from JitPack
 * only: a text view that shows long text cut to a few lines until tapped; another tap collapses it.
 */
package me.chensir.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    // New text starts collapsed.
    @Override
    public void setText(CharSequence text, BufferType type) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        super.setText(text, type);
    }
}
