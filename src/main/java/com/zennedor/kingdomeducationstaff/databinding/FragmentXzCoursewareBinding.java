/*
 * Gives typed access to the fragment_xz_courseware layout: a screen button image, a top
 * FrameLayout, a MagicIndicator and a ViewPagerCompat under a LinearLayout root, the same set of
 * views as FragmentSquareBinding but for a different layout resource. Instances come only from
 * bind, which inflate calls after creating the tree.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.view.ViewPagerCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentXzCoursewareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnScreen;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPagerCompat viewPager;

    private FragmentXzCoursewareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnScreen,
                                        @NonNull FrameLayout layoutTop, @NonNull MagicIndicator magicIndicator,
                                        @NonNull ViewPagerCompat viewPager) {
        this.rootView = rootView;
        this.btnScreen = btnScreen;
        this.layoutTop = layoutTop;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXzCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is neither attached nor sized for a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXzCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches; addView does it afterwards when attachToParent is true, and
        // would fail on a null parent.
        View root = inflater.inflate(R.layout.fragment_xz_courseware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXzCoursewareBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id naming that view; views
        // after it are not searched, so only the first missing one is reported.
        missingId: {
            id = R.id.btnScreen;
            ImageView btnScreen = rootView.findViewById(id);
            if (btnScreen == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            FrameLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPagerCompat viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All four views were found; the root cast fails with ClassCastException for a
            // non-LinearLayout root.
            return new FragmentXzCoursewareBinding((LinearLayout) rootView, btnScreen, layoutTop, magicIndicator,
                    viewPager);
        }
        // Builds the message from the failing id's resource name, for example one ending in
        // id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
