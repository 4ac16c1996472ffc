/*
 * Base fragment that gives subclasses a loading dialog, created lazily on the host activity, and
 * that applies the app's slide animation to every activity it starts.
 */
package cn.fendedex.peiwan.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.fendedex.peiwan.R;
import cn.fendedex.peiwan.dialog.DialogLoading;
import cn.fendedex.peiwan.dialog.utils.DialogLoadingUtils;

public class BaseFragment extends Fragment {

    private DialogLoading loadingDialog;

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String hint) {
        if (loadingDialog == null) {
            // Built from the host activity at the first call, so the fragment must be attached by
            // then.
            loadingDialog = new DialogLoading(getActivity());
        }
        DialogLoadingUtils.showDialog(loadingDialog, hint);
    }

    public void destroyLoading() {
        DialogLoadingUtils.dismissDialog(loadingDialog);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // If the fragment is detached, there is no host to animate, and only the start is done.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.a_to_b_of_in_1, R.anim.a_to_b_of_out_1);
        }
    }
}
