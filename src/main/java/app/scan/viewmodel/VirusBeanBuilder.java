/*
 * Turns each scan result in the given list into a VirusInfo with package, label, score,
 * description, name and virus flag. Each entry is added to the view model's full list and, when
 * flagged, to its virus list. Both lists skip an entry whose package name is already present,
 * because VirusInfo equality compares package names only.
 */
package app.scan.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import app.virus.model.VirusInfo;
import app.util.packages.AppUtils;

import com.briveto.lib_virus.R;

import d.u.a.b.b_2;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public class VirusBeanBuilder implements FlowableOnSubscribe<VirusInfo> {
    public final VirusScanViewModel viewModel;
    /**
     * A raw List that is cast to List<b_2> when iterated, so an element of another type throws
     * ClassCastException inside subscribe.
     */
    public final List appInfos;

    public VirusBeanBuilder(VirusScanViewModel viewModel, List appInfos) {
        this.viewModel = viewModel;
        this.appInfos = appInfos;
    }

    @Override
    public void subscribe(FlowableEmitter<VirusInfo> e) throws Exception {
        for (b_2 appInfo : (List<b_2>) appInfos) {
            VirusInfo bean = new VirusInfo();

            String pkgName= appInfo.d();

            bean.setPkgname(pkgName);
            bean.setLable( AppUtils.getAppLabel(VirusScanViewModel.getActivity(viewModel), pkgName));

            //获取安全分数
            bean.setScore(appInfo.e());

            StringBuilder contentBuilder = new StringBuilder();
            for (String content : appInfo.f()) {
                Log.d("TL", "appInfo.getSummary():" + content);
                contentBuilder.append(VirusScanViewModel.getActivity(viewModel).getString(R.string.virus_content, content));
            }

            String des = contentBuilder.toString();
            if (!TextUtils.isEmpty(des)) {
                // Drops the last character of the joined text, so "A,B," becomes "A,B". An empty
                // join stays empty and is stored as is.
                des = des.substring(0, des.length() - 1);
            }
            bean.setDes(des);
            // The virus flag set below is true when the score is at least 8, or at least 6 with a
            // name containing EICAR. A score of 7 named "EICAR-Test" is a virus, a score of 7
            // named "Trojan" is not, and a score of 5 never is.
            bean.setName(appInfo.h());

            //扫描分数不低于6且病毒名包含EICAR属于病毒
            boolean hasEICAR = bean.getScore() >= 6 && !TextUtils.isEmpty(bean.getName()) && bean.getName().contains("EICAR");

            //安全分数低于8且不含EICAR则不是病毒
            if (bean.getScore() < 8 && !hasEICAR)
                bean.setVirus(false);
            else
                bean.setVirus(true);

            //所以数据集合
            if (!VirusScanViewModel.getAllBeanList(viewModel).contains(bean)) {
                VirusScanViewModel.getAllBeanList(viewModel).add(bean);
            }

            //只包含病毒数据集合
            if (!VirusScanViewModel.getVirusBeanList(viewModel).contains(bean)) {
                if (bean.isVirus())
                    VirusScanViewModel.getVirusBeanList(viewModel).add(bean);
            }
        }
    }
}
