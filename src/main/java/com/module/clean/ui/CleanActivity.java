/*
 * Runs a six-category junk scan, shows the results in an expandable list under a size header, and
 * then animates and hands the selected categories to a bound CleanService for deletion. onCreate
 * binds views, inflates the header and calls initScan. If a clean was saved less than PERIOD ago,
 * initScan shows the result fragment straight away. Otherwise it creates the six JunkType entries,
 * binds the service and starts the JunkManager scan. Each scan callback fills one list index, sets
 * its done flag and calls addScannedSize. Once all four flags are set, showScanResults expands
 * groups and reveals the clean button. layoutJunkItems runs the clean animation and schedules
 * countRunnable, which calls startCleanOrFinish(false) to start deletion.
 */
package com.module.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.clean.R;
import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.mvp.model.BoostItem;
import com.module.clean.mvp.model.JunkType;
import com.module.clean.service.CleanService;
import com.module.clean.widget.FloatTitleExpandableListView;
import com.security.comm.base.BaseResultActivity;

import app.widget.indeterminate.IndeterminateController;
import core.module.clean.scan.JunkManager;
import core.module.clean.scan.JunkManagerImpl;
import d.m.c.scan.DelayedTask;
import d.m.c.scan.ScanCallbacks;
import d.m.c.scan.model.AppInfoItem;
import d.m.c.scan.model.CleanViewModel;
import d.m.c.scan.model.JunkGroup;
import d.m.c.scan.model.ProgressInfo;
import d.m.c.scan.model.ScanResult;
import d.m.c.ui.BackClickListener;
import d.m.c.ui.CacheScanCallback;
import d.m.c.ui.CleanClickListener;
import d.m.c.ui.DeleteCallback;
import d.m.c.ui.CleanPresenterImpl;
import d.m.c.ui.CleanServiceConnection;
import d.m.c.ui.CleanView;
import d.m.c.ui.ClearAnimatorListener;
import d.m.c.ui.NoopErrorConsumer;
import d.m.c.ui.ScanStatusCallback;
import d.m.c.ui.JunkScanCallback;
import d.m.c.ui.JunkSizeUpdater;
import d.m.c.ui.NoopThrowableConsumer;
import d.m.c.ui.AdLoadListener;
import d.m.c.ui.ProgressCallback;
import d.m.c.ui.ResultAnimatorListener;
import core.module.clean.ui.adapter.CleanItemAdapter;
import core.module.clean.ui.adapter.JunkExpandableAdapter;
import core.module.clean.ui.adapter.SpaceItemDecoration;
import app.scan.animation.CustomItemAnimator;
import core.module.clean.util.BoostFilter;
import app.util.DensityUtils;
import app.module.bigfile.util.FileSizeFormatter;
import app.ads.mediation.NativeAdFactory;
import app.event.EventKeys;
import app.model2.ResultText;
import app.prefs.CleanTimePrefs;
import app.result.ui.ResultFragment;
import app.util.CleanSizeStore;
import app.util.PermissionUtil;
import app.util.StringUtils;
import app.util.SystemUtils;
import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import d.t.c.store.EventBusManager;
import app.ui.util.IntentUtils;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/lib_clean/cleanactivity")
public class CleanActivity extends BaseResultActivity<CleanPresenterImpl> implements CleanView {
	/**
	 * 2 × 3600 × 1000 = 7,200,000 ms, which is two hours. initScan compares the time since the
	 * last saved clean against this value.
	 */
	public final long PERIOD = 2L * 3600 * 1000L;

	public FrameLayout adContainer3;
	public HeaderViewHolder headerViews;
	public View headerView;
	public FloatTitleExpandableListView junkList;
	public Button cleanButton;
	public ViewGroup cleanButtonWrapper;
	public ConstraintLayout layoutRoot;
	public Toolbar toolbar2;

	public Disposable keywordTimer;
	public Disposable itemsTimer;
	public String cacheText;
	public JunkExpandableAdapter junkAdapter;

	public JunkManager junkManager;
	/**
	 * Drives the animated scan progress through ProgressCallback. addScannedSize moves it toward
	 * totalJunkSize, normally or quickly.
	 */
	public IndeterminateController scanHelper = new IndeterminateController(new ProgressCallback(this));
	public List<BoostItem> boostItems = new ArrayList<>();

	/**
	 * The four flags below are set by the scan callbacks, even when a result is not stored.
	 * allScansDone needs all four, so a category that reports nothing still lets the scan finish.
	 */
	public boolean systemScanDone;

	public boolean appScanDone;
	public boolean cacheScanDone;
	public boolean boostScanDone;
	/**
	 * Running sum of the memory sizes of the boost rows built in onBoostItemsLoaded. It is passed
	 * on as the boost category size.
	 */
	public long selectedSize;
	/**
	 * Six entries whose index equals their type. Index 1 is filled by onBoostJunkFound, 3 by
	 * onLogJunkScanned, 4 by onAppJunkScanned and 5 by onSystemJunkScanned. Types 0 and 1 are left
	 * out of the service clean.
	 */
	public List<JunkType> junkTypes;

	/**
	 * Parallel to junkTypes. showScanResults sets each flag and expandJunkGroups reads them, so
	 * junkTypes must not grow past six entries.
	 */
	public boolean[] categoryExpanded = new boolean[6];
	public View cleaningLayout;

	public Ad nativeAdLoader;
	public ValueAnimator sizeAnimator;
	public ValueAnimator headerAnimator;
	public List<Animator> itemAnimators = new ArrayList<>();
	/**
	 * Counts 200 ms keyword ticks. The timer disposes itself after tick 1501, about 300 seconds.
	 */
	public int keywordTicks;

	/**
	 * During the scan this holds the sum of reported sizes. After refreshTotals it holds
	 * junkManager.getSelectedSize for the checked items.
	 */
	public long totalJunkSize = 0;


	public List<AppInfoItem> junkEntries;
	public RecyclerView cleanRecycler;
	public CleanViewModel navHelper;

	/**
	 * Set by computeItemsDelay. It is both the delay before countRunnable and the duration of the
	 * header size countdown.
	 */
	public long countDuration;
	public int itemsTicks;
	public CleanItemAdapter itemsAdapter;
	public String currentKeyword;

	public AnimatorSet itemsAnimatorSet;
	/**
	 * Posted by startItemsTimer 500 ms after its third tick to slide the visible items out.
	 */
	public Runnable itemsRunnable = this::animateItemsIn;
	public FrameLayout endFragmentContainer;

	public ScanCallbacks.TempJunkListener scanListener = new JunkScanCallback(this);
	public ScanCallbacks.ScanListener scanProgressListener = new ScanStatusCallback(this);
	public ScanCallbacks.RamJunkListener scanResultListener = new CacheScanCallback(this);

	/**
	 * Destroys any earlier loader before creating a new one, so only one loader holds
	 * AdLoadListener. The builder maps each ad part to a view ID in ad_item_one before loading.
	 */
	private void initNativeAd() {
		if (nativeAdLoader != null) {
			nativeAdLoader.destroyLoader();
			nativeAdLoader = null;
		}

		nativeAdLoader = NativeAdFactory.createAdLoader(this, R.array.ad_clean_scan_native);
		nativeAdLoader.setListener(new AdLoadListener(this));
		AdLayout.Builder builder = new AdLayout.Builder();
		builder.setLayoutId(R.layout.ad_item_one);
		builder.setHeadlineId(R.id.feed_convert_container);
		builder.setAdvertiserId(R.id.icon_container);
		builder.setIconId(R.id.feed_icon);
		builder.setTitleId(R.id.feed_title);
		builder.setBodyId(R.id.feed_desc);
		builder.setMediaId(R.id.native_content);
		builder.setRatingId(R.id.feed_convert_im);
		builder.setCtaId(R.id.feed_btn);
		builder.setPriceId(R.id.spec);
		builder.setCloseId(R.id.spec_im);
		builder.setPrivacyId(R.id.native_face_media);
		builder.setExtraId(R.id.native_icon_fb);
		nativeAdLoader.loadAd(builder.build());
	}

	@Override
	public void onCreate(Bundle bundle) {
		// bindViews must run before initScan, because initScan and showNoJunk touch
		// cleanButtonWrapper, toolbar2 and cleaningLayout. headerView and headerViews must exist
		// before setupJunkList adds the header and showNoJunk colours it.
		super.onCreate(bundle);
		bindViews();
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.clean_header, null);
		adContainer3 = headerView.findViewById(R.id.containerAD);
		headerViews = new HeaderViewHolder(headerView);
		headerView.setClickable(false);
		initNavHelper();
		setupToolbar();
		initScan();
		initNativeAd();
	}

	/**
	 * Called with true from expandJunkGroups when every category is empty, and with false from
	 * countRunnable after the clean animation. It does nothing once junkManager reports stopped.
	 */
	public final void startCleanOrFinish(boolean isFinish) {
		if (junkManager.isStopped()) return;
		if (isFinish) {
			cacheText = getString(R.string.clean_cache_junk);
			shrinkHeader();
		} else {
			// Starts the clean, then posts a ProgressInfo with state 0 and the size being cleaned.
			cleanSelectedJunk();
			ProgressInfo progressInfo = new ProgressInfo();
			progressInfo.setState(0);
			progressInfo.setSize(totalJunkSize);
			EventBusManager.getInstance().post(progressInfo);
			cacheText = getString(R.string.clean_format_size, FileSizeFormatter.format(totalJunkSize));
		}
	}

	public void onScanPath(String keyword) {
		currentKeyword = keyword;
		// A new 200 ms timer starts only when none exists or keywordTimer.isDisposed() is true. Otherwise
		// the running timer picks up the new currentKeyword.
		if (keywordTimer == null || keywordTimer.isDisposed()) {
			keywordTimer = Flowable.interval(0L, 200L, TimeUnit.MILLISECONDS)
					.onBackpressureDrop()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(d -> {
						if (currentKeyword != null) {
							final String text = currentKeyword.length() > 20 ?
									currentKeyword.substring(20) : currentKeyword;
						}
						// keywordTicks is never reset here, so the 1500-tick limit counts across
						// every timer started by this method.
						keywordTicks++;
						if (keywordTicks > 1500) {
							if (null != keywordTimer && !keywordTimer.isDisposed()) {
								keywordTimer.dispose();
							}
						}
					}, new NoopThrowableConsumer(this));
		}
	}

	/**
	 * Junk reported here is stored in the category at index 3.
	 */
	public void onJunkFound(List<BaseJunk> junk, long size) {
		if (junkManager.isStopped()) return;
		onLogJunkScanned(junk, size);
	}

	/**
	 * Only the first call stores the list at index 4 and adds its size. Later calls, or a list
	 * with five or fewer entries, only mark the flag and add 0. addScannedSize still runs, so
	 * progress and the all-done check are re-evaluated.
	 */
	public void onAppJunkScanned(List<BaseJunk> junk, long size) {
		if (!appScanDone && junkTypes.size() > 4) {
			JunkType junkType = junkTypes.get(4);
			if (junkType != null) {
				junkType.setSize(size);
				junkType.setJunks(junk);
				junkType.setScanned(true);
			}
			junkAdapter.notifyDataSetChanged();
			appScanDone = true;
			addScannedSize(size);
		} else {
			appScanDone = true;
			addScannedSize(0);
		}
	}

	public void onLogJunkScanned(List<BaseJunk> junk, long size) {
		if (!systemScanDone && junkTypes.size() > 3) {
			JunkType junkType = junkTypes.get(3);
			if (junkType != null) {
				junkType.setSize(size);
				junkType.setJunks(junk);
				junkType.setScanned(true);
			}
			junkAdapter.notifyDataSetChanged();
			systemScanDone = true;
			addScannedSize(size);
		} else {
			systemScanDone = true;
			addScannedSize(0);
		}
	}

	/**
	 * The size argument is ignored. The size is recomputed from the list by
	 * junkManager.getJunkSize and stored at index 5.
	 */
	public void onCacheScanned(List<BaseJunk> applicationInfos, long size) {
		if (junkManager.isStopped()) return;
		onSystemJunkScanned(applicationInfos, junkManager.getJunkSize(applicationInfos));
	}

	public void onSystemJunkScanned(List<BaseJunk> junk, long size) {
		if (!cacheScanDone && junkTypes.size() > 5) {
			JunkType junkType = junkTypes.get(5);
			if (junkType != null) {
				junkType.setSize(size);
				junkType.setJunks(junk);
				junkType.setScanned(true);
			}
			junkAdapter.notifyDataSetChanged();
			cacheScanDone = true;
			addScannedSize(size);
		} else {
			cacheScanDone = true;
			addScannedSize(0);
		}
	}

	public void onTempJunkFound(List<BaseJunk> junk, long size) {
		if (junkManager.isStopped()) return;
		// Temporary junk is passed to a no-op, so it never reaches the list or the total.
		onCallbackUnused(junk, size);
	}

	public void onRamJunkFound(List<BaseJunk> junk, long size) {
		if (junkManager.isStopped()) return;
		onAppJunkScanned(junk, size);
	}


	/**
	 * Unlike the other callbacks, this one has no done-flag guard. Each call overwrites index 1
	 * and adds its size to totalJunkSize again. junkAdapter is checked because onDestroy sets it
	 * to null.
	 */
	public final void onBoostJunkFound(List<BaseJunk> junk, long size) {
		if (junkTypes.size() > 1) {
			JunkType junkType = junkTypes.get(1);
			if (junkType != null) {
				junkType.setSize(size);
				junkType.setJunks(junk);
				junkType.setScanned(true);
			}
			if (junkAdapter != null) {
				junkAdapter.notifyDataSetChanged();
			}
			boostScanDone = true;
			addScannedSize(size);
		} else {
			boostScanDone = true;
			addScannedSize(0);
		}
	}

	//加速
	public void onBoostItemsLoaded(List<BoostItem> boostItems) {
		// The field keeps the full, unfiltered list. cleanSelectedJunk later hands it to
		// junkManager.setBoostItems.
		this.boostItems.clear();
		this.boostItems.addAll(boostItems);

		List<BaseJunk> junk = new ArrayList<>();
		List<BoostItem> filtered = BoostFilter.filter(boostItems);
		for (BoostItem item : filtered) {
			// Items of type 3 are skipped. For example, filtered items of 30 MB (type 2) and 20 MB
			// (type 3) give one checked 30 MB row, and selectedSize grows by 30 MB.
			if (item.getType() == 3) continue;
			BaseJunk temp = new BaseJunk();
			temp.setIcon(item.getIcon());
			temp.setName(item.getAppName());
			temp.setSize(item.getMemorySize());
			temp.setChecked(true);
			selectedSize += item.getMemorySize();
			junk.add(temp);
		}
		onBoostJunkFound(junk, selectedSize);
	}

	//callback
	public void onCallbackUnused(List<BaseJunk> junk, long size) {
		// do nothing
	}

	/**
	 * Emits a single item so that JunkSizeUpdater receives the type and size on the main thread.
	 */
	public void scheduleJunkUpdate(final int type, final long size) {
		Flowable.just("").observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JunkSizeUpdater(this, type, size));
	}

	/**
	 * When all four scans are done, this posts a ProgressInfo with state 1 and snaps progress
	 * quickly to the total. Otherwise progress animates normally. showScanResults acts only once
	 * every scan is done.
	 */
	public final void addScannedSize(long size) {
		totalJunkSize += size;
		if (allScansDone()) {
			ProgressInfo progressInfo = new ProgressInfo();
			progressInfo.setSize(totalJunkSize);
			progressInfo.setState(1);
			EventBusManager.getInstance().post(progressInfo);
			scanHelper.animateToQuickly(totalJunkSize);
		} else {
			scanHelper.animateTo(totalJunkSize);
		}
		showScanResults();
	}

	/**
	 * Can run again if a callback arrives after all scans are done, such as another boost result.
	 */
	public final void showScanResults() {
		if (allScansDone()) {
			int num = 0;
			for (JunkType j : junkTypes) {
				// A category starts expanded only if it is checked and holds at least one item.
				categoryExpanded[num++] = j.isChecked() && j.getJunks().size() > 0;
			}
			expandJunkGroups();
			stopKeywordTimer();
			cleanButtonWrapper.setVisibility(View.VISIBLE);
			ObjectAnimator animator = ObjectAnimator.ofFloat(cleanButtonWrapper,
					"translationY", DensityUtils.dpToPx(52.0f, this), 0.0f);
			animator.setDuration(300);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.start();
			// Replaces the summed scan total with the selected size and refreshes the header and
			// button.
			refreshTotals(true);

			// The cast works because initScan builds junkTypes as an ArrayList.
			d.m.c.util.JunkManager.getInstance().setJunkTypes((ArrayList<JunkType>) junkTypes);
		}
	}

	public final boolean allScansDone() {
		return systemScanDone && appScanDone && cacheScanDone && boostScanDone;
	}

	/**
	 * With exactly one flagged category, nothing is expanded. Otherwise group 3 is expanded if
	 * flagged, else group 1. For example, flags on 1, 3 and 5 give a count of 3, so group 3 opens.
	 * With no flags, nothing opens.
	 */
	public final void expandJunkGroups() {
		boolean allEmpty = true;
		for (JunkType junkType : junkTypes) {
			if (junkType.getJunks().size() > 0) {
				allEmpty = false;
				break;
			}
		}

		if (allEmpty) {
			startCleanOrFinish(true);
		} else {
			int expanded = 0;
			for (boolean b : categoryExpanded) {
				if (b) {
					expanded++;
				}
			}
			if (expanded == 1) {
				return;
			}
			if (categoryExpanded[3]) {
				junkList.expandGroup(3);
			} else if (categoryExpanded[1]) {
				junkList.expandGroup(1);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Stops progress animation before teardown so the callback does not fire during
		// destruction.
		scanHelper.stop();
		super.onDestroy();
		stopKeywordTimer();
		if (junkManager != null) {
			junkManager.stop(true);
		}

		junkAdapter = null;
		// The service is torn down only when a service reference is held. Its callback is cleared
		// before unbinding.
		if (cleanService != null) {
			cleanService.onDestroy();
			cleanService.setCallback(null);
			unbindService(serviceConnection);
		}

		if (scanHelper != null) {
			scanHelper.stop();
		}

		if (itemsTimer != null) {
			itemsTimer.dispose();
		}

		// Removes pending item and count runnables so they cannot run after the activity is gone.
		if (cleanRecycler != null) {
			cleanRecycler.removeCallbacks(itemsRunnable);
			cleanRecycler.removeCallbacks(countRunnable);
		}

		if (nativeAdLoader != null) {
			nativeAdLoader.destroyLoader();
			nativeAdLoader.setListener(null);
			nativeAdLoader = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// do nothing, to override parent class
	}


	public final void cleanSelectedJunk() {
		// Only categories of type 2 to 5 are selected. Types 0 and 1 are excluded.
		List<JunkType> selected = new ArrayList<>();
		for (JunkType junkType : junkTypes) {
			if (junkType.getType() != 0 &&
					junkType.getType() != 1) {
				selected.add(junkType);
			}
		}

		ScanResult result = new ScanResult();
		result.setJunkTypes(selected);
		result.setBoostItems(boostItems);

		startCleanJobs(cleanService, selected);

		junkManager.setBoostItems(boostItems);
		junkManager.startClean();

		// markAllCleaned runs only when no non-empty category has an unchecked item.
		if (allJunkSelected()) {
			junkManager.markAllCleaned();
		}
	}

	/**
	 * Empty or null categories are skipped. If every category is empty, the result is true.
	 */
	public final boolean allJunkSelected() {
		boolean allSelect = true;
		for (JunkType junkType : junkTypes) {
			List<BaseJunk> junks = junkType.getJunks();
			if (junks == null || junks.isEmpty()) {
				continue;
			}
			for (BaseJunk junk : junks) {
				if (!junk.isChecked()) {
					allSelect = false;
					break;
				}
			}
			if (!allSelect) {
				break;
			}
		}
		return allSelect;
	}

	public final void shrinkHeader() {
		int h = SystemUtils.getStatusBarHeight(this);
		// Animates the header's top layout from its current height down to the status bar height.
		// Each frame sets the height and clears margins, which requires a FrameLayout parent.
		headerAnimator = ValueAnimator.ofFloat(headerViews.topLayout.getHeight(), h);
		animators.add(headerAnimator);
		headerAnimator.setDuration(300);
		headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerViews.topLayout.getLayoutParams();
				params.height = (int) value;
				params.setMargins(0, 0, 0, 0);
				headerViews.topLayout.setLayoutParams(params);
			}
		});
		headerAnimator.addListener(new ClearAnimatorListener(this));
		headerAnimator.start();
	}

	public final void stopKeywordTimer() {
		if (keywordTimer != null && !keywordTimer.isDisposed()) keywordTimer.dispose();
	}

	/**
	 * mService must already be connected, because clean is called on it directly. JunkType entries
	 * are passed as JunkGroup. Deletion results arrive through serviceCallback.
	 */
	public void startCleanJobs(CleanService mService, List<JunkType> junkTypes) {
		List<JunkGroup> junkGroup = new ArrayList<>();
		for (JunkType junkType : junkTypes) {
			if (junkType.getType() == 0 ||
					junkType.getType() == 1) {
				continue;
			}
			junkGroup.add(junkType);
		}
		mService.clean(junkGroup, serviceCallback);
	}

	@Override
	public int getLayoutId() {
		return R.layout.clean_acitivty;
	}

	public void initScan() {
		StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.danger_color), 51);
		EventBusManager.getInstance().post(EventKeys.CLEAN_PAGE_OPENED);
		// Only API 23 and above can fail this check. Without storage permission, the activity
		// finishes and shows a toast.
		if (lacksStoragePermission()) {
			finish();
			Toast.makeText(this, "no permission", Toast.LENGTH_SHORT).show();
			return;
		}

		// A clean saved less than PERIOD ago skips scanning. In that case junkManager is never
		// created and stays null.
		long cleanTimeDiff = System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime();
		if (cleanTimeDiff < PERIOD) {
			showNoJunk();
		} else {
			junkManager = new JunkManagerImpl(this);
			// When scanning is not possible, the cleaning layout is shown instead of the list.
			if (junkManager.canScan()) {
				junkTypes = new ArrayList<>();
				// All six categories start checked and empty, with type equal to their index.
				for (int i = 0; i < 6; i++) {
					JunkType junkType = new JunkType();
					junkType.setType(i);
					junkType.setChecked(Boolean.valueOf(true));
					junkType.setJunks(new ArrayList<BaseJunk>());
					junkTypes.add(junkType);
				}
				setupJunkList();
				Intent intent = new Intent(this, CleanService.class);
				// BIND_AUTO_CREATE creates the service if needed. Deletion through startCleanJobs
				// depends on this connection.
				bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
				// start scanning and report progress to this activity
				junkManager.startScan(true, new JunkScanCallback(this));
				scanHelper.start();
			} else {
				cleaningLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void showNoJunk() {
		cleanButtonWrapper.setVisibility(View.GONE);
		headerView.setBackgroundColor(getResources().getColor(R.color.end_view_top_color));
		toolbar2.setBackgroundColor(Color.TRANSPARENT);
		toolbar2.setTitle(getResources().getString(R.string.clean_title));
		final int color = Color.WHITE;
		StatusBarUtils.setColor(CleanActivity.this, color);
		showCleanResult();
	}

	@SuppressLint("StringFormatInvalid")
	public final void showCleanResult() {
		StringUtils.log("Junk_End");
		endFragmentContainer.setVisibility(View.VISIBLE);
		String junkSize = FileSizeFormatter.format(totalJunkSize);
		// Expects the formatted size as a number and a unit separated by a space, for example
		// "12.5 MB" giving "12.5" and "MB". A number of "0" keeps the default description, and
		// size[1] is read only otherwise.
		String[] size = junkSize.split(" ");
		String cachedSize = ResourceUtils.getString(this, R.string.clean_result_desc);
		cachedSize = size[0].equals("0") ? cachedSize : String.format(getResources().getString(R.string.xx_cleande), size[0], size[1]);

		final ResultText resultModel = new ResultText();
		resultModel.setOrgTitle(ResourceUtils.getString(this, R.string.clean_result_title));
		resultModel.setEndTitle(ResourceUtils.getString(this, R.string.clean_result_title));
		resultModel.setOrgDesc(cachedSize);
		resultModel.setEndDesc(cachedSize);

		// The same title and description are used for the start and end states of the result
		// fragment.
		resultCallback = ResultFragment.newInstance(resultModel);
		IntentUtils.replaceFragment(fragmentManager, resultCallback, R.id.end_fragment);
	}

	@Override
	public void setToolbarStyleNoTitle(int color, int homeId, int id) {
	}

	public void initEvent() {
		//nothing to do
	}

	@Override
	public int getInterstitialAdId() {
		return R.array.ads_clean_inter;
	}

	@Override
	public int getBannerAdId() {
		return 0;
	}

	@Override
	public int getNativeAdId() {
		return R.array.ads_clean_native;
	}

	@Override
	public CleanPresenterImpl createPresenter() {
		return new CleanPresenterImpl();
	}

	public final void bindViews() {
		junkList = findViewById(R.id.clean_scan_recycler);
		cleanButton = findViewById(R.id.clean_scan_clean_btn);
		cleanButtonWrapper = findViewById(R.id.clean_scan_clean_btn_wrapper);
		cleaningLayout = findViewById(R.id.clean_cleanning_layout);
		cleanRecycler = findViewById(R.id.clean_clean_recycler);

		endFragmentContainer = findViewById(R.id.end_fragment);
		layoutRoot = findViewById(R.id.clean_layout);
		toolbar2 = findViewById(R.id.clean_toolbar);
		cleanButton.setOnClickListener(new CleanClickListener(this));
	}

	public final void setupToolbar() {
		toolbar2.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white));
		toolbar2.setTitle(R.string.clean_title);
		setSupportActionBar(toolbar2);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
		}
		toolbar2.setNavigationOnClickListener(new BackClickListener(this));

	}

	public final void initNavHelper() {
		navHelper = new CleanViewModel(this);
	}

	public CleanService cleanService;
	public DelayedTask.Callback serviceCallback = new DeleteCallback(this);
	public ServiceConnection serviceConnection = new CleanServiceConnection(this);

	public final void setupJunkList() {

		// The adapter receives the referent of the weak reference, so it holds the activity
		// directly.
		WeakReference<CleanActivity> weakRef = new WeakReference<>(this);

		// init the expand listview  初始化junklist
		junkAdapter = new JunkExpandableAdapter(weakRef.get(), junkTypes, junkList);

		addHeaderView();
		// The first lambda argument is added or subtracted as a size. refreshTotals then
		// recomputes totalJunkSize from junkManager.getSelectedSize, so that value is what
		// remains.
		junkAdapter.setOnChildCheckedListener((position, checked) -> {
			totalJunkSize += checked ? position : -position;
			refreshTotals(true);
		});

		junkAdapter.setOnGroupCheckedListener((position, checked) -> {
			totalJunkSize += checked ? position : -position;
			refreshTotals(true);
		});

		junkList.setAdapter(junkAdapter);
		{
			// Always returns true so the default toggle never runs. Groups with no items can never
			// expand.
			junkList.setOnGroupClickListener((ExpandableListView p, View v, int groupPosition, long id) -> {
				if (junkTypes.size() > groupPosition
						&& !junkTypes.get(groupPosition).getJunks().isEmpty()) {
					if (p.isGroupExpanded(groupPosition)) {
						p.collapseGroup(groupPosition);
					} else {
						p.expandGroup(groupPosition);
					}
				}
				return true;
			});
			junkList.setOnChildClickListener((ExpandableListView p, View v, int groupPosition, int childPosition, long id) ->
			{
				// Every branch returns false, so child clicks keep the list's default handling.
				if (groupPosition == 0 || groupPosition == 1) {
					return false;
				} else {
					final BaseJunk junk = junkTypes.get(groupPosition).getJunks().get(childPosition);
					return false;
				}
			});
		}

		View firstAdjustedItem = getLayoutInflater()
				.inflate(R.layout.clean_first_item, junkList, false);

		// The first-item layout is used as the pinned group title. The adapter binds it for the
		// current group.
		junkList.setFloatTitleView(firstAdjustedItem, (View ad, int groupPosition, boolean expanded)
				-> junkAdapter.bindFloatTitle(ad, groupPosition));
	}

	public final void addHeaderView() {
		junkAdapter.addHeaderView(headerView);
	}

	public final void layoutJunkItems() {
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cleanRecycler.getLayoutParams();
		// The margin is the header's bottom edge, clamped at 0. Height 600 and top -200 give 400.
		// Height 600 and top -700 give -100, which becomes 0.
		params.topMargin = (headerView.getHeight()
				+ headerView.getTop()) < 0 ? 0 : headerView.getHeight()
				+ headerView.getTop();

		cleanButtonWrapper.setVisibility(View.GONE);

		junkEntries = buildJunkEntries();
		cleanRecycler.setLayoutManager(new LinearLayoutManager(this));
		cleanRecycler.setItemAnimator(new CustomItemAnimator());
		itemsAdapter = new CleanItemAdapter(junkEntries);
		cleanRecycler.addItemDecoration(new SpaceItemDecoration(0, 0, 0,
				DensityUtils.dpToPxInt(10f, this)));

		cleanRecycler.setAdapter(itemsAdapter);
		cleanRecycler.setVisibility(View.VISIBLE);
		startItemsTimer();

		// Computed after junkEntries is built, because it depends on the entry count.
		countDuration = computeItemsDelay() ;

		cleanRecycler.postDelayed(countRunnable, countDuration);
		animateSizeCount();

		long itemsSize = 0L;

		for (AppInfoItem item : junkEntries) {
			itemsSize += item.getSize();
		}

		// Adds the sizes of the checked entries to the stored lifetime cleaned total.
		long preSize = CleanSizeStore.getCleanSizeCount(getApplicationContext());
		long finalSize = preSize + itemsSize;
		CleanSizeStore.setCleanSizeCount(getApplicationContext(), finalSize);

		junkManager.addCleanedSize(totalJunkSize);
		junkManager.saveLastCleanSize(totalJunkSize);
		// Saves the timestamp that initScan compares with PERIOD next time.
		CleanTimePrefs.setCleanLastSaveTime();
	}

	public final long computeItemsDelay() {
		long delay;
		final int items = junkEntries.size();
		// More than three entries gives a fixed 1900 ms. Otherwise the delay is (n + 1) × 400: 0
		// entries give 400 ms, 2 give 1200 ms and 3 give 1600 ms.
		delay = items > 3 ? 1900L : (items + 1) * 400;
		return delay;
	}

	/**
	 * Flattens only checked items, in category order. Each item keeps its category index as the
	 * group position.
	 */
	public final List<AppInfoItem> buildJunkEntries() {
		List<AppInfoItem> list = new ArrayList<>();
		for (int groupPos = 0; groupPos < junkTypes.size(); groupPos++) {
			final List<BaseJunk> junks = junkTypes.get(groupPos).getJunks();
			if (junks.isEmpty()) continue;

			for (BaseJunk child : junks) {
				if (!child.isChecked()) continue;
				AppInfoItem item = new AppInfoItem();
				item.setGroupPosition(groupPos);
				item.setIcon(child.getIcon());
				item.setName(child.getName());
				item.setSize(child.getSize());
				item.setPackageName(child.getPackageName());
				item.setPath(child.getPath());
				list.add(item);
			}
		}
		return list;
	}

	public Runnable countRunnable = new Runnable() {
		@Override
		public void run() {
			startCleanOrFinish(false);
		}
	};

	public final void startItemsTimer() {
		// The first tick comes after 400 ms. Each tick removes the top adapter item. After three
		// ticks the timer stops and the slide-out runs 500 ms later. It stops earlier if
		// junkEntries is empty.
		itemsTimer = Flowable.interval(400L, TimeUnit.MILLISECONDS)
				.onBackpressureDrop()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tick -> {
					itemsAdapter.removeItem(0);
					itemsTicks++;
					if (itemsTicks == 3) {
						itemsTimer.dispose();
						cleanRecycler.postDelayed(itemsRunnable, 500L);
						return;
					}
					if (junkEntries.isEmpty()) {
						itemsTimer.dispose();
					}
				}, new NoopErrorConsumer(this));
	}

	public final void animateItemsIn() {
		if (junkList != null) {
			LinearLayoutManager llm = (LinearLayoutManager) cleanRecycler.getLayoutManager();
			int last;
			int delayIn;
			// The stagger is 400 divided by the last visible position, or 40 ms at position 0.
			// Values above 30 lose 10. For example, last = 5 gives 80, which becomes 70 ms. Last =
			// 20 gives 20, which is unchanged.
			if ((last = llm.findLastVisibleItemPosition()) != 0) {
				delayIn = 400 / last;
			} else {
				delayIn = 40;
			}

			if (delayIn > 30) {
				delayIn -= 10;
			}

			// Each visible row slides left by its own width over 400 ms. All rows are played
			// together with staggered start delays.
			for (int i = 0; i <= last; i++) {
				View v = llm.findViewByPosition(i);
				if (v == null) continue;
				ObjectAnimator a = ObjectAnimator.ofFloat(v, "translationX", -v.getWidth());
				a.setDuration(400);
				a.setStartDelay(delayIn * i);
				itemAnimators.add(a);
				animators.add(a);
			}

			itemsAnimatorSet = new AnimatorSet();
			animatorSets.add(itemsAnimatorSet);
			itemsAnimatorSet.playTogether(itemAnimators);
			itemsAnimatorSet.start();
		}
	}

//垃圾总和表
	public final void animateSizeCount() {
		// Counts the header size down from totalJunkSize to 0 over countDuration. The views update
		// only when the formatted value splits into a number and a unit.
		sizeAnimator = ValueAnimator.ofFloat(totalJunkSize, 0);
		animators.add(sizeAnimator);
		sizeAnimator.setDuration(countDuration);//countDuration
		sizeAnimator.addUpdateListener(animation -> {
			float out = (float) animation.getAnimatedValue();
			String[] strs = FileSizeFormatter.format((long) out).split(" ");
			if (strs.length == 2) {
				headerViews.sizeText.setText(strs[0]);
				headerViews.unitText.setText(strs[1]);
			}
		});

		sizeAnimator.addListener(new ResultAnimatorListener(this));
		sizeAnimator.start();
	}

	public final void refreshTotals(boolean categoriesChanged) {
		// The clean button is enabled only while the selected size is above 0. The header views
		// are updated only when the flag is true.
		totalJunkSize = junkManager.getSelectedSize(junkTypes);
		if (categoriesChanged) {
			setSizeViews(headerViews.sizeText, headerViews.unitText, totalJunkSize);
		}
		cleanButton.setEnabled(totalJunkSize > 0);
	}

	public final void setSizeViews(TextView sizeText, TextView unitText, long size) {
		// A two-part format fills the number and unit views separately, and the button and path
		// text get them joined without a space. Any other format goes whole into the size view and
		// leaves the unit view unchanged.
		String[] strs = FileSizeFormatter.format(size).split(" ");
		if (strs.length == 2) {
			String s = strs[0];
			String u = strs[1];
			sizeText.setText(s);
			unitText.setText(u);
			if (cleanButton != null) {
				cleanButton.setText(getResources().getString(R.string.clean_btn_text, s + u));
				headerViews.showPathText.setText(getResources().getString(R.string.selected_junk_size, s + u));
			}
		} else {
			sizeText.setText(FileSizeFormatter.format(size));
			if (cleanButton != null) {
				cleanButton.setText(getResources().getString(R.string.clean_btn_text, FileSizeFormatter.format(size)));
				headerViews.showPathText.setText(getResources().getString(R.string.selected_junk_size, FileSizeFormatter.format(size)));
			}
		}
	}

	public final boolean lacksStoragePermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.hasPermissions(this, PermissionUtil.STORAGE_PERMISSIONS);
	}

	/**
	 * Looks up the header's size, unit, top layout and path views once, for the animators and size
	 * updates.
	 */
	public static class HeaderViewHolder {
		public TextView sizeText;
		public TextView unitText;
		public LinearLayout topLayout;
		public TextView showPathText;

		public HeaderViewHolder(View v) {
			sizeText = v.findViewById(R.id.common_collapsing_size_textview);
			unitText = v.findViewById(R.id.common_collapsing_unit_textview);
			topLayout = v.findViewById(R.id.clean_scan_top_layout);
			showPathText = v.findViewById(R.id.clean_header_show_path);
		}
	}

}
