/*
 * Recycler adapter for the CPU result list of AppInfo rows, rendering every item through a single
 * CpuAppItemDelegate.
 */
package app.cpu.adapter;

import app.model2.AppInfo;
import d.t.c.recycler.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class CpuAppAdapter extends BaseRecyclerAdapter<AppInfo> {

    public CpuAppAdapter(ArrayList<AppInfo> arrayList) {
        super(arrayList);

        addItemDelegate(new CpuAppItemDelegate());
    }
}
