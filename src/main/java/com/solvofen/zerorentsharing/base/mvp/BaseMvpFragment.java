/*
 * Base class for MVP fragments. Subclasses name a layout, a presenter and a model, and the base
 * wires these together before any subclass setup runs. It also offers a shared loading dialog and
 * a centred empty-state view.
 */
package com.solvofen.zerorentsharing.base.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the fragment's layout, binds its views, joins its presenter to its model and then
 * calls initView, initStep and initData in that order.
 */
public abstract class BaseMvpFragment<M, P extends BasePresenter<M>> extends Fragment {

    /**
     * Null until onViewCreated. The init methods can rely on it and on its model.
     */
    protected P presenter;
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        // ButterKnife fills the annotated view fields from this root, so they can be used from
        // onViewCreated onwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = initPresenter();
        // The model is set before initView so that requests started during setup can reach the
        // API.
        presenter.setModel(initModule());
        initView();
        initStep();
        initData();
    }

    protected abstract int setLayoutResourceID();

    protected abstract P initPresenter();

    protected abstract M initModule();

    protected abstract void initView();

    protected abstract void initStep();

    protected abstract void initData();

    /**
     * Shows the loading dialog unless it is showing already, so requests started together share one.
     */
    protected void startIOSDialogLoading(Activity activity, String message) {
        // A dismissed dialog is replaced by a new one, and the reference is kept so that
        // stopIOSDialogLoading can close it.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = ProgressDialog.show(activity, null, message);
        }
    }

    protected void stopIOSDialogLoading(Activity activity) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected View getEmptyView(String text) {
        TextView emptyView = new TextView(getActivity());
        emptyView.setText(text);
        emptyView.setGravity(Gravity.CENTER);
        // The 60-pixel top and bottom padding gives the centred text some height inside a list.
        emptyView.setPadding(0, 60, 0, 60);
        return emptyView;
    }
}
