/*
 * Binds the fragment_square layout's root LinearLayout to four typed children: a screen button
 * image, a top FrameLayout, a MagicIndicator and a ViewPagerCompat. Callers get an instance from
 * inflate, which creates the view tree, or from bind, which wraps a tree that already exists;
 * inflate always delegates to bind, so the required-view check runs on both paths.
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

public final class FragmentSquareBinding implements ViewBinding {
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

    private FragmentSquareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnScreen,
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
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the returned root is not attached, and its layout params come from the
        // layout's defaults rather than a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView so bind sees the same
        // root either way. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; lookups run in
        // field order, so if both magicIndicator and viewPager are absent only magicIndicator is
        // reported.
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

            return new FragmentSquareBinding((LinearLayout) rootView, btnScreen, layoutTop, magicIndicator,
                    viewPager);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
