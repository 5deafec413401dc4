/*
 * Fragment that only shows the fragment_cooling layout; all lifecycle handling comes from
 * BaseFragment.
 */
package app.cpu.fragment;

import com.module.cpu.R;

import app.base.mvp.BaseFragment;

public class CoolingFragment extends BaseFragment {


    public static CoolingFragment newInstance() {
        return new CoolingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooling;
    }
}
