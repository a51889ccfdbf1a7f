/*
 * Maps the fragment_xz_class layout onto typed fields: two CheckedTextView buttons, a top
 * LinearLayout and a ViewPagerCompat, under a LinearLayout root. Construction goes only through
 * bind, reached directly or via either inflate overload, so every field refers to a view found in
 * the tree.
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
import com.common.myapplibrary.view.ViewPagerCompat;

public final class FragmentXzClassBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckedTextView btnClass;

    @NonNull
    public final CheckedTextView btnTeacher;

    /**
     * A child LinearLayout, separate from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ViewPagerCompat viewPager;

    private FragmentXzClassBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btnClass,
                                   @NonNull CheckedTextView btnTeacher, @NonNull LinearLayout layoutTop,
                                   @NonNull ViewPagerCompat viewPager) {
        this.rootView = rootView;
        this.btnClass = btnClass;
        this.btnTeacher = btnTeacher;
        this.layoutTop = layoutTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXzClassBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates detached, with no parent to size against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXzClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflates detached and attaches manually, so the root passed to bind is the
        // inflated layout itself; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_xz_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXzClassBinding bind(@NonNull View rootView) {
        int id;
        // Each check writes id before the lookup; a break carries that id to the error path, so a
        // tree missing both btnTeacher and viewPager reports only btnTeacher.
        missingId: {
            id = R.id.btnClass;
            CheckedTextView btnClass = rootView.findViewById(id);
            if (btnClass == null) {
                break missingId;
            }

            id = R.id.btnTeacher;
            CheckedTextView btnTeacher = rootView.findViewById(id);
            if (btnTeacher == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPagerCompat viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; throws ClassCastException if the root
            // is not a LinearLayout.
            return new FragmentXzClassBinding((LinearLayout) rootView, btnClass, btnTeacher, layoutTop,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
