/*
 * Shows the scanned apps as a checkable list, with a count, the stored CPU temperature and a
 * button that records a clean time and asks CpuActivity to start cooling. The app list arrives
 * through the arguments set by newInstance and is read back in onCreate. initView then shares that
 * same list with both the presenter and the adapter, so toggles made through the presenter appear
 * on the next adapter refresh. Row clicks go to the presenter, which counts the checked items and
 * calls updateCount to refresh the text and the button state.
 */
package app.cpu.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.cpu.CpuActivity;
import com.module.cpu.R;

import app.model2.AppInfo;
import app.prefs.CpuTempPrefs;
import app.cpu.adapter.CpuAppAdapter;
import app.cpu.data.AppSource;
import app.base.mvp.BaseMvpFragment;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;
import app.ui.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CpuResultFragment extends BaseMvpFragment<CpuResultPresenter> implements CpuResultView, View.OnClickListener, ItemClickListener {


    public ConstraintLayout topContainer;

    public TextView centerText;

    public RecyclerView recyclerView;

    public CpuAppAdapter adapter;

    public TextView tempText;

    public Button resultButton;

    public ArrayList<AppInfo> apps;

    public static CpuResultFragment newInstance(AppSource source) {

        CpuResultFragment fragment = new CpuResultFragment();
        Bundle bundle = new Bundle();
        // Stores the list itself, not the source, under the "data" key that onCreate reads back.
        bundle.putSerializable("data", source.getApps());
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean onItemLongClick(View itemView, RecyclerViewHolder holder, int position) {

        return false;
    }

    @Override
    public void onItemClick(View itemView, RecyclerViewHolder holder, int position) {
        // The presenter flips the AppInfo in the shared list, and notifyDataSetChanged then
        // rebinds every row so the check boxes match the model.
        presenter.toggleItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cpu_result_button) {
            // Records the clean time before the activity switches to cooling; if the host is not a
            // CpuActivity, only the time is saved.
            CpuTempPrefs.setCpuLastCleanTime();
            if (context instanceof CpuActivity) {
                ((CpuActivity) context).startCooling();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; the cast restores the ArrayList stored under
        // "data".
        apps = (ArrayList<AppInfo>) getArguments().getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cpu_result;
    }

    @Override
    public CpuResultPresenter createPresenter() {
        return new CpuResultPresenter();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void updateCount(int count) {
        // The count is passed as a string into the format resource; for example, three checked
        // apps put "3" into the center text.
        centerText.setText(getString(R.string.cup_result_center_desc, count +""));

        // With nothing selected the button is disabled, for example after the last checked item is
        // unchecked.
        if (count == 0) {
            resultButton.setEnabled(false);
        } else {
            resultButton.setEnabled(true);
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initView(View view) {
        super.initView(view);
        topContainer = (ConstraintLayout) view.findViewById(R.id.top_container);
        topContainer.setBackgroundColor(ResourceUtils.getColor(context, R.color.main_color));

        centerText = (TextView) view.findViewById(R.id.cpu_result_center_tv);
        // The initial text uses apps.size(), the total number of apps rather than the checked
        // count; updateCount replaces it after the first toggle.
        centerText.setText(getString(R.string.cup_result_center_desc, apps.size()+""));

        tempText = (TextView) view.findViewById(R.id.cpu_temp_num);
        // Formats the stored temperature with two decimals in the default locale and appends the
        // Fahrenheit sign, so 98.6 becomes "98.60℉", or "98,60℉" in locales that use a decimal
        // comma.
        tempText.setText(String.format(Locale.getDefault(), "%.2f", CpuTempPrefs.getCpuTempNum()) + "℉");

        resultButton = (Button) view.findViewById(R.id.cpu_result_button);
        resultButton.setOnClickListener(this);

        // The presenter must hold the list before any row click, since toggleItem reads it;
        // setting it before the adapter is attached keeps that order.
        presenter.setApps(apps);

        recyclerView = (RecyclerView) view.findViewById(R.id.cpu_result_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list instance as the presenter, which is how toggles show up
        // without any copying.
        adapter = new CpuAppAdapter(apps);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

}
