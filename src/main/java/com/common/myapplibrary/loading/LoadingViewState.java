/*
 * Supplies the loading state for a multi-state page container by inflating the same Lottie loading
 * layout that the progress dialog uses.
 */
package com.common.myapplibrary.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.common.myapplibrary.R;
import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class LoadingViewState extends MultiState {
    @Override
    public View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container) {
        // With a null parent, the container is not used and the root layout parameters from the
        // XML are not applied.
        View view= inflater.inflate(R.layout.dialog_load_lottie,null);
        return view;
    }

    @Override
    public void onMultiStateViewCreate(View view) {

    }
}
