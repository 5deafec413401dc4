/*
 * Creates one SdkPlatform from the QuryConfig and builds six reportors over it; each is reachable
 * through a synchronized getter or its public field, and the service is looked up in
 * ServiceManager under "report". onDestroy tears them down in sequence: the load, click and
 * organic load reportors flush through onReport, while the two query reportors and the session
 * reportor have their state cleared and any pending BackThread task cancelled. After onDestroy
 * every field is null, so callers of the getters must handle null.
 */
package app.report2;

import report.platform.Platform;
import report.platform.impl.SdkPlatform;
import report.reportor.ad.AdClickReportor;
import report.reportor.ad.AdLoadReportor;
import report.reportor.ad.AdQueryListener;
import report.reportor.ad.AdQueryReportor;
import report.reportor.organic.OrganicListener;
import report.reportor.organic.OrganicLoadReportor;
import report.reportor.organic.OrganicQueryReportor;
import report.reportor.organic.OrganicSessionReportor;
import report.reportor.organic.SessionListener;

import com.nordabex.sdk.core.QuryConfig;

import core.services.Service;
import core.services.ServiceManager;
import core.services.concurrent.BackThread;

/**
 * 上报管理
 */
public class ReportService implements Service {
	
	public Platform reportCore;
	
	public static ReportService getInstance() {
		return (ReportService) ServiceManager.getInstance().getService("report");
	}
	
	/**
	 * Getters synchronize on this, as onDestroy does, so a getter never reads a field while
	 * teardown is partway through; direct access to the public fields bypasses this.
	 */
	public synchronized AdLoadReportor getEventSender() {
		return eventSender;
	}
	
	public synchronized AdQueryListener getEventTracker() {
		return eventTracker;
	}
	
	public synchronized AdClickReportor getEventCache() {
		return eventCache;
	}
	
	public synchronized OrganicLoadReportor getSessionTracker() {
		return sessionTracker;
	}
	
	public synchronized OrganicListener getExposureTracker() {
		return exposureTracker;
	}
	
	public synchronized SessionListener getClickTracker() {
		return clickTracker;
	}
	
	public AdLoadReportor eventSender;
	
	public AdQueryListener eventTracker;
	
	public AdClickReportor eventCache;
	
	public OrganicLoadReportor sessionTracker;
	
	public OrganicListener exposureTracker;
	
	public SessionListener clickTracker;
	
	public ReportService(QuryConfig config) {
		reportCore = new SdkPlatform(config);
		
		// All six reportors are handed the same reportCore, and the session reportor also receives
		// the config.
		eventSender = new AdLoadReportor(reportCore);
		eventTracker = new AdQueryReportor(reportCore);
		eventCache = new AdClickReportor(reportCore);
		sessionTracker = new OrganicLoadReportor(reportCore);
		exposureTracker = new OrganicQueryReportor(reportCore);
		clickTracker = new OrganicSessionReportor(reportCore, config);
	}
	
	@Override
    public void onCreate() {

    }
    
	@Override
    public synchronized void onDestroy() {
    	// Only the service's own reference is dropped here; the reportors were given reportCore at
    	// construction.
    	reportCore = null;
    	
    	
    	if (null != eventSender) {
    		eventSender.onReport();
    		eventSender = null;
    	}
    	
    	if (null != eventTracker) {
    		// These casts depend on the constructor having stored an AdQueryReportor, an
    		// OrganicQueryReportor and an OrganicSessionReportor in the interface-typed fields;
    		// assigning another implementation through a public field would make them throw
    		// ClassCastException.
    		AdQueryReportor queryReportor = (AdQueryReportor) eventTracker;
            queryReportor.query = null;
            queryReportor.reported = null;
            queryReportor.loaded = null;
            // Cancelling the pending task keeps a scheduled report from running after its query
            // state has been cleared above.
            if (null != queryReportor.reportTask) {
                BackThread.cancel(queryReportor.reportTask);
                queryReportor.reportTask = null;
            }
            
            eventTracker = null;
    	}
    	
    	
    	if (null != eventCache) {
    		eventCache.onReport();
    		eventCache = null;
    	}
    	
    	if (null != sessionTracker) {
    		sessionTracker.onReport();
    		sessionTracker = null;
    	}
    	
    	if (null != exposureTracker) {
    		OrganicQueryReportor queryReportor = (OrganicQueryReportor) exposureTracker;
            queryReportor.query = null;
            queryReportor.reported = null;
            queryReportor.loaded = null;
            if (null != queryReportor.reportTask) {
                BackThread.cancel(queryReportor.reportTask);
                queryReportor.reportTask = null;
            }
            
            exposureTracker = null;
    	}
    	
    	if (null != clickTracker) {
    		OrganicSessionReportor sessionReportor = (OrganicSessionReportor)clickTracker;
    		sessionReportor.context = null;
            if (null != sessionReportor.task) {
                BackThread.cancel(sessionReportor.task);
                sessionReportor.task = null;
            }
            clickTracker = null;
    	}
    }

}
