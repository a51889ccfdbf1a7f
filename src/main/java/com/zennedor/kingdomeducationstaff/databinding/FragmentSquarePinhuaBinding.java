/*
 * Binds the fragment_square_pinhua layout, whose root is a FrameLayout, to four typed views: a
 * draggable release button, an ExpandableListView, a MultiStateContainer and a SmartRefreshLayout.
 * inflate creates the tree and passes it to bind; bind finds each view by id and builds the
 * instance only when all four exist, otherwise it throws with the missing view's resource name.
 */
package com.zennedor.kingdomeducationstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.view.DragFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class FragmentSquarePinhuaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DragFloatActionButton btnRelease;

    @NonNull
    public final ExpandableListView exList;

    @NonNull
    public final MultiStateContainer multiStateContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentSquarePinhuaBinding(@NonNull FrameLayout rootView,
                                        @NonNull DragFloatActionButton btnRelease,
                                        @NonNull ExpandableListView exList,
                                        @NonNull MultiStateContainer multiStateContainer,
                                        @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.btnRelease = btnRelease;
        this.exList = exList;
        this.multiStateContainer = multiStateContainer;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquarePinhuaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and returns the detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquarePinhuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach; when attachToParent is true the view is added to
        // parent below, which then must be non-null.
        View root = inflater.inflate(R.layout.fragment_square_pinhua, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquarePinhuaBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share the one id variable, so after any break it holds the failing id; e.g.
        // a layout lacking only refreshLayout passes the first three checks and reports
        // refreshLayout.
        missingId: {
            id = R.id.btnRelease;
            DragFloatActionButton btnRelease = rootView.findViewById(id);
            if (btnRelease == null) {
                break missingId;
            }

            id = R.id.exList;
            ExpandableListView exList = rootView.findViewById(id);
            if (exList == null) {
                break missingId;
            }

            id = R.id.multiStateContainer;
            MultiStateContainer multiStateContainer = rootView.findViewById(id);
            if (multiStateContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if a root that is not a FrameLayout is passed
            // to bind.
            return new FragmentSquarePinhuaBinding((FrameLayout) rootView, btnRelease, exList, multiStateContainer,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
