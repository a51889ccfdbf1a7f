/*
 * Provides typed references into the fragment_xz_classlist layout: a delete image, a search
 * EditText, and an included list layout wrapped in LayoutListviewBinding. inflate builds the tree
 * and bind resolves it; bind throws NullPointerException naming the first required id it cannot
 * find, so an instance exists only when all three are present.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.databinding.LayoutListviewBinding;

public final class FragmentXzClasslistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDel;

    @NonNull
    public final EditText etSearch;

    /**
     * Nested binding for the included layout; its children are reached through it, not through
     * this class.
     */
    @NonNull
    public final LayoutListviewBinding layout;

    private FragmentXzClasslistBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
                                       @NonNull EditText etSearch, @NonNull LayoutListviewBinding layout) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.etSearch = etSearch;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXzClasslistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXzClasslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching is left to addView so that bind always gets the inflated layout;
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_xz_classlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentXzClasslistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnDel;
            ImageView btnDel = rootView.findViewById(id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.layout;
            // The include's root is looked up as a View and wrapped by LayoutListviewBinding.bind
            // once it is known to exist.
            View layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

            return new FragmentXzClasslistBinding((LinearLayout) rootView, btnDel, etSearch, binding_layout);
        }
        // E.g. if only etSearch is absent, id is R.id.etSearch here and its resource name becomes
        // the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
