/*
 * Binds the fragment_xz_course_list layout to typed fields: download and suggestion TextViews, an
 * included list layout with its own LayoutListviewBinding, and a LinearLayout named layoutBoutton,
 * all inside a LinearLayout root. Both inflate overloads funnel into bind, which checks the views
 * in a fixed order and throws on the first one missing.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class FragmentXzCourseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final TextView btnSuggestion;

    @NonNull
    public final LayoutListviewBinding layout;

    @NonNull
    public final LinearLayout layoutBoutton;

    private FragmentXzCourseListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDownload,
                                        @NonNull TextView btnSuggestion, @NonNull LayoutListviewBinding layout,
                                        @NonNull LinearLayout layoutBoutton) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnSuggestion = btnSuggestion;
        this.layout = layout;
        this.layoutBoutton = layoutBoutton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXzCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXzCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent is used only for layout params; the view is attached below when requested, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_xz_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXzCourseListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btnDownload, btnSuggestion, layout, layoutBoutton; the first null one
        // breaks out with id naming it.
        missingId: {
            id = R.id.btnDownload;
            TextView btnDownload = rootView.findViewById(id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnSuggestion;
            TextView btnSuggestion = rootView.findViewById(id);
            if (btnSuggestion == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            // The included layout is bound here, before layoutBoutton is checked; if layoutBoutton
            // is then missing, this nested binding is discarded and the exception is thrown.
            LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

            id = R.id.layoutBoutton;
            LinearLayout layoutBoutton = rootView.findViewById(id);
            if (layoutBoutton == null) {
                break missingId;
            }

            // Only reached with all four views found; the cast requires the root to be a
            // LinearLayout.
            return new FragmentXzCourseListBinding((LinearLayout) rootView, btnDownload, btnSuggestion,
                    binding_layout, layoutBoutton);
        }
        // getResourceName gives the readable name of the failing id, e.g. one ending in
        // id/layoutBoutton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
