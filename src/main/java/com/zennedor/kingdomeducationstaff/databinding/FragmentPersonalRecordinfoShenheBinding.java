/*
 * Gives typed access to the views of the fragment_personal_recordinfo_shenhe layout: a status
 * image and a reason text inside a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by id and throws if one is absent, so every instance holds non-null views.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;

public final class FragmentPersonalRecordinfoShenheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvReason;

    private FragmentPersonalRecordinfoShenheBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivStatus,
                                           @NonNull TextView tvReason) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalRecordinfoShenheBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalRecordinfoShenheBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater never attaches here; parent only shapes the root's layout params and
        // addView below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_personal_recordinfo_shenhe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalRecordinfoShenheBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break leaves it naming the first missing view; if
        // tvReason is absent, the message ends with its resource name, such as
        // package:id/tvReason.
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = rootView.findViewById(id);
            if (tvReason == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentPersonalRecordinfoShenheBinding((LinearLayout) rootView, ivStatus, tvReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
