/*
 * Fragment that only shows the fragment_loading layout; lifecycle handling and view setup are
 * inherited from BaseFragment.
 */
package app.cpu.fragment;

import com.module.cpu.R;

import app.base.mvp.BaseFragment;

public class LoadingFragment extends BaseFragment {


    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }
}
