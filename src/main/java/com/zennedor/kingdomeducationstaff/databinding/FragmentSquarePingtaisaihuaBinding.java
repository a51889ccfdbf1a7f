/*
 * Wraps the fragment_square_pingtaisaihua layout: two CheckedTextView buttons, btnTime and btnZan,
 * above an included list layout bound through LayoutListviewBinding, all under a LinearLayout
 * root. Views are resolved once in bind, which both inflate overloads call, and the public final
 * fields keep those references for the life of the instance.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class FragmentSquarePingtaisaihuaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * CheckedTextView keeps a checked state, so this and btnZan can each show whether they are
     * selected.
     */
    @NonNull
    public final CheckedTextView btnTime;

    @NonNull
    public final CheckedTextView btnZan;

    @NonNull
    public final LayoutListviewBinding layout;

    private FragmentSquarePingtaisaihuaBinding(@NonNull LinearLayout rootView,
                                               @NonNull CheckedTextView btnTime,
                                               @NonNull CheckedTextView btnZan,
                                               @NonNull LayoutListviewBinding layout) {
        this.rootView = rootView;
        this.btnTime = btnTime;
        this.btnZan = btnZan;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquarePingtaisaihuaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquarePingtaisaihuaBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view; attachToParent then controls the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_square_pingtaisaihua, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquarePingtaisaihuaBinding bind(@NonNull View rootView) {
        int id;
        // Required views are checked in the order btnTime, btnZan, layout; the first null one ends
        // the block with id still set to it, and later lookups are skipped.
        missingId: {
            id = R.id.btnTime;
            CheckedTextView btnTime = rootView.findViewById(id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.btnZan;
            CheckedTextView btnZan = rootView.findViewById(id);
            if (btnZan == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            // Runs only after the included root is known to be non-null.
            LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

            return new FragmentSquarePingtaisaihuaBinding((LinearLayout) rootView, btnTime, btnZan,
                    binding_layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
