/*
 * Gives tab fragments one refresh hook, onMyResume, which runs when a tab is both visible and
 * resumed, and one reusable progress dialog that can't be cancelled.
 */
package com.prirato.strategy.base.ui;

import android.app.Fragment;
import android.app.ProgressDialog;

/**
 * Base of the app's tabs. onMyResume runs when the resumed tab is shown; showLoading
 * and hideLoading put a loading message over the tab while a request runs.
 */
public class BaseFragment extends Fragment {
    public ProgressDialog loadingDialog;

    public void onMyResume() {
    }

    /** Shown as a tab: the tab refreshes. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both paths are needed: a pager may mark a tab visible before it resumes, and onResume
        // covers the opposite order.
        if (isVisibleToUser && isResumed()) {
            onMyResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onMyResume();
        }
    }

    public void showLoading(String message) {
        // A missing or finishing activity has no window to show the dialog in.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // One dialog is made per fragment and reused, so later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
