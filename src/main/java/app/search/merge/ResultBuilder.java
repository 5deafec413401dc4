/*
 * Combines one organic search response and one ad response into a single list. build sorts the
 * pair into four cases: invalid organic (null result), organic only, empty organic with ads, or
 * both. filterInstalledAds removes icon-style ads whose package is installed, reporting each one.
 * In the mixed case ads are assigned to 1-based slots, capped by the ad ratio times the organic
 * count, then inserted into a copy of the organic list.
 */
package app.search.merge;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.action.SearchUtils;

import com.nordabex.sdk.core.bean.online.OnlineAdInfo;
import com.nordabex.sdk.core.bean.online.OnlineAppSearchInfo;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.ConfigResponse;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责构造合并的返回结果
 */
public class ResultBuilder {
	
	public OnlineAppSearchInfo organicInfo;
    public OnlineAdInfo adInfo;
    
    /**
     * 过滤已安装应用广告
     */
    public final List<AdInfo> filterInstalledAds(String query, String source, List<AdInfo> srcList) {
        // 过滤已安装应用的icon广告
        ArrayList<AdInfo> list = new ArrayList<AdInfo>();
        for (AdInfo info : srcList) {
            String adType = info.getCardType();
            // Only these two card types are checked; every other ad passes through, and srcList
            // order is kept.
            boolean iconAd = "AD-AppIconBase".equals(adType) || "AD-AppImageCluster".equals(adType);
            if (iconAd) {
                boolean installed = false;
                
                String packageName = info.getAppPackageId();
                Context ctx = SearchUtils.getApplicationContext();
                if (null != ctx && !TextUtils.isEmpty(packageName)) {
                    try {
                        // getPackageInfo succeeds only for an installed package; any exception
                        // counts as not installed, and a missing context or package name skips the
                        // check, so the ad is kept.
                        ctx.getPackageManager().getPackageInfo(packageName, 0);
                        installed = true;
                    } catch (Exception e) {
                        // 未安装
                    }
                }
                
                if (installed) {
                    SearchUtils.reportAppInstalled(query, source, info);
                    continue;
                }
            }
            list.add(info);
        }
        
        return list;
    }
    
    public MergeResult build() {
    	// Copying the fields into locals makes the whole build work on one pair even if the public
    	// fields are reassigned meanwhile.
    	OnlineAppSearchInfo organicInfo = this.organicInfo;
    	OnlineAdInfo adInfo = this.adInfo;
    	
    	// 0: 自然结果无效; 1: 只有自然结果; 2: 只有广告结果; 3: 两者都有
    	int type;
        // Valid organic with an invalid ad response falls to case 1; case 2 needs both valid but
        // an empty organic app list.
        if (!SearchUtils.isOrganicInfoValid(organicInfo)) {
            type = 0;
        } else if (!SearchUtils.isAdInfoValid(adInfo)) {
            type = 1;
        } else {
            boolean organicEmpty = SearchUtils.isEmptyCollection(organicInfo.getAppResponseList());
            if (organicEmpty) {
                type = 2;
            } else {
                type = 3;
            }
        }
        
        List<? extends SearchAppInfo> list = null;
        switch (type) {
        case 1: {
            // 只有自然结果
            if (SearchUtils.isEmptyCollection(organicInfo.getAppResponseList())) {
                // 自然结果为空
                list = new ArrayList<SearchAppInfo>();
            } else {
                list = organicInfo.getAppResponseList();
            }
            break;
        }
        case 2: {
            // 只有广告结果
        	
        	// 根据参数决定是否开启广告
        	boolean enableEmpty = false;
        	// Without a config response empty-search ads stay disabled and the list is empty.
        	ConfigResponse info = (null==organicInfo)? null:organicInfo.getConfigResponse();
            if (null != info) {
                enableEmpty = info.isEnableEmptySearchAds();
            }
            if (!enableEmpty) {
                // 配置决定不开启无关键字广告
            	list =  new ArrayList<SearchAppInfo>();
                break;
            } 
            
            // 决定使用的广告个数
            int adNum = -1;
            if (null != info) {
                adNum = info.getNumEmptySearchAds();
            }
            // A negative count from the config, or no config, falls back to the SearchUtils
            // default.
            if (adNum < 0) {
                // 默认使用
            	adNum = SearchUtils.getMaxAdsWithEmptyOrganic();
            }

            List<AdInfo> adResp = filterInstalledAds(adInfo.getQuery(), adInfo.getQuerySessionId(), adInfo.getAdResponseList());
            
            // Filtering happens first, so installed ads do not use up the count. Example: adNum 2
            // with 5 ads left takes the first two; adNum 7 takes all five; adNum 0 gives an empty
            // list.
            if (adNum <= 0) {
            	list =  new ArrayList<SearchAppInfo>();
                break;
            } else if (adNum >= adResp.size()) {
                list =  new ArrayList<SearchAppInfo>(adResp);
                break;
            } else {
            	list =  new ArrayList<SearchAppInfo>(adResp.subList(0, adNum));
                break;
            }
        }
        case 3: {
            // 两者都有
        	OnlineAppSearchInfo organicResp = organicInfo;
        	OnlineAdInfo adResp = adInfo;
        	
        	// Inserting ads changes only this copy, although setIsMerged changes the first
        	// element, which is shared with the response.
        	ArrayList<SearchAppInfo> all = new ArrayList<SearchAppInfo>(organicResp.getAppResponseList());
        	int organicNum = all.size();
        	
        	List<AdInfo> ads = adResp.getAdResponseList();
        	if (null == ads || ads.size() == 0) {
        		// 无广告时首项标记为未融合
        		if (all.size() != 0) {
        			all.get(0).setIsMerged(false);
        		}
        		list = all;
        		break;
        	}
        	
            SparseArray<AdInfo> filledAds = new SparseArray<AdInfo>();
            SparseArray<AdInfo> sortedAds = new SparseArray<AdInfo>();
            
            // Example: ratio 0.25 with 10 organic entries gives ceil(2.5) = 3 slots; a result of 0
            // or less still allows one slot.
            int maxAdViewNum = (int)Math.ceil(adResp.getAdRatio() * organicNum);
            if (maxAdViewNum <= 0) {
                maxAdViewNum = 1;
            }
            
            for (AdInfo ad : ads) {
                int[] pos = ad.getPositionList();
                if (null == pos || pos.length == 0) {
                    continue;
                }
                
                // Slots come from every ad's positive positions before filtering, kept in
                // ascending key order; when the count exceeds the cap the largest key is removed.
                // Example: positions 5, 2, 8, 3 with a cap of 3 leave slots 2, 3 and 5.
                for (int p : pos) {
                    if (p > 0) {
                        sortedAds.put(p, null);
                        if (sortedAds.size() > maxAdViewNum) {
                            sortedAds.removeAt(sortedAds.size() - 1);
                        }
                    }
                }
            }
            
            // 过滤已安装应用广告
            List<AdInfo> real = filterInstalledAds(adResp.getQuery(), adResp.getQuerySessionId(), ads);
            
            for (int pos = 0; pos < real.size(); pos++) {
                AdInfo info = real.get(pos);
                
                int[] p = info.getPositionList();
                if (null == p || p.length == 0) {
                   // Unpositioned ads are queued under keys from real.size() upward, so they sort
                   // after ads queued by the keep == -1 branch, whose keys are below real.size().
                   filledAds.put(real.size() + pos, info);
                } else {
                	// The scan stops at the ad's first position that is still a slot: a free slot
                	// is claimed (keep > 0), a taken one queues the ad (keep == -1); if none of
                	// its positions survived the cap, keep stays -2 and the ad is dropped.
                	int keep = -2;
                	for (int i : p) {
    					int ind = sortedAds.indexOfKey(i);
    					if (ind<0) {
    						continue;
    					}
    					if (sortedAds.get(i) != null) {
    						keep = -1;
    						break;
    					}
    					
    					keep = i;
    					break;
    				}
                	
                	if (keep > 0) {
                		info.setPosition(keep);
                        sortedAds.put(keep, info);
                	} else if (keep == -1) {
                		filledAds.put(pos, info);
                	}
                }
            }

            ArrayList<AdInfo> result = new ArrayList<AdInfo>();

            // 补充空闲位置广告
            for (int i = 0; i < sortedAds.size(); i++) {
            	AdInfo ad = sortedAds.valueAt(i);
            	if (null != ad) {
            		continue;
            	}
            	
            	if (filledAds.size() > 0) {
            		int pos = sortedAds.keyAt(i);
            		ad = filledAds.valueAt(0);
            		// 设置广告的位置
            		ad.setPosition(pos);
            		
            		sortedAds.put(pos, ad);
                    filledAds.removeAt(0);
            	} else {
            		sortedAds.removeAt(i);
            	}
            }
            
            // Ads are collected in ascending position order, which the insertion below relies on.
            for (int i = 0; i < sortedAds.size(); i++) {
            	AdInfo ad = sortedAds.valueAt(i);
            	if (null == ad) {
            		continue;
            	}
                result.add(ad);
            }
            
            
            /////////////    广告融合到原始数据
            if (all.size() != 0) {
	            boolean merged = false;
	            for (AdInfo ad : result) {
	            	// Because earlier inserts already shifted the list, inserting at position-1
	            	// lands at the intended 1-based place; a position past the current size
	            	// appends. Example: 3 organic entries and ads at 2 and 5 give O1, A2, O2, O3,
	            	// A5.
	            	if (ad.getPosition() <= all.size()) {
                        int pos = ad.getPosition()-1;
                        if (pos<0) {
                        	pos = 0;
                        }
                        
                        all.add(pos, ad);
                    } else {
                    	all.add(ad);
                    }
	            	
	            	// merged is true once any ad is inserted, and the first entry then records the
	            	// flag.
	            	merged = true;
	            }
	            // 标记首项是否融合了广告
	            all.get(0).setIsMerged(merged);
            }
            
            list = all;
            break;
        }
        case 0:
        default:
            break;
        }
        
        MergeResult res = null;
        // The list is null only in case 0, which yields a null result that DataMerger treats as no
        // merge.
        if (null != list) {
        	res = new MergeResult();
        	res.organicInfo = organicInfo;
        	res.adInfo = adInfo;
        	res.query = SearchUtils.getOrganicQuery(organicInfo);
        	res.apps = list;
        }
        
        return res;
    }
}
