/*
 * Exposes the fragment_square_feedback layout as typed fields: a delete image, a search EditText
 * and an included list layout wrapped in its own LayoutListviewBinding. inflate creates the tree
 * and hands it to bind; bind resolves each view by id, throws on the first absent one, and only
 * then calls the private constructor.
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

public final class FragmentSquareFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDel;

    @NonNull
    public final EditText etSearch;

    /**
     * Binding for the included layout, reached through the view with id layout rather than as a
     * raw View.
     */
    @NonNull
    public final LayoutListviewBinding layout;

    private FragmentSquareFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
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
    public static FragmentSquareFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates without attaching, then attaches by hand if asked; parent must not be null in
        // that case.
        View root = inflater.inflate(R.layout.fragment_square_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquareFeedbackBinding bind(@NonNull View rootView) {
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
            // Found as a plain View because it is the root of an included layout;
            // LayoutListviewBinding.bind then resolves that layout's own children.
            View layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            LayoutListviewBinding binding_layout = LayoutListviewBinding.bind(layout);

            return new FragmentSquareFeedbackBinding((LinearLayout) rootView, btnDel, etSearch, binding_layout);
        }
        // Reached only by a break; id still holds the id of the lookup that failed, e.g.
        // R.id.etSearch if the search field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
