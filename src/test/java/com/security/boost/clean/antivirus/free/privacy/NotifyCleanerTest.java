/*
 * Drives the notification cleaner screens under Robolectric. Before each test, setUp removes the
 * event centre's observers and gives the chat app a launcher entry. A test then either leaves
 * listener access unset or grants it through the secure setting and builds the listener service.
 * openWithAccess must run before post, because post reads and feeds the service that
 * openWithAccess creates, and tearDown destroys that service. post adds an active notification
 * through the shadow and calls onNotificationPosted itself, and its result tells whether the
 * listener cancelled the notification.
 */
package com.security.boost.clean.antivirus.free.privacy;

import static com.security.boost.clean.antivirus.free.privacy.PrivacyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.module.notifymodule.R;
import com.module.notifymodule.ui.manager.NotifyManagerActivity;
import com.module.notifymodule.ui.service.NotificationService;
import com.module.notifymodule.ui.service.NotifyBarManager;
import com.module.notifymodule.ui.setting.NotifySettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.module.notify.util.NotifyEventCenter;
import app.notify.core.NotifyStoreImpl;
import notify.ui.NotifyFragment;
import notify.ui.apps.NotifyAppFragment;

/** Notification cleaner: access gate, per-app switches, caught messages, clean all. */
@RunWith(RobolectricTestRunner.class)
public class NotifyCleanerTest {

    /**
     * Package of the app that setUp installs and whose notifications post adds, so it is the app
     * whose switch decides what happens to them.
     */
    static final String CHAT = "com.example.chat";
    /**
     * Set only by openWithAccess, so it stays null in tests that never grant access.
     */
    ServiceController<NotificationService> listener;

    @Before
    public void setUp() {
        // Removes observers that an earlier test registered on the event centre, so only this
        // test's screens react to its events.
        NotifyEventCenter.getInstance(app()).deleteObservers();
        installApp(CHAT, "Chat");
    }

    @After
    public void tearDown() {
        // Guarded because the gate test never creates the service.
        if (listener != null) listener.destroy();
    }

    /** Grants access, opens the cleaner from the Tool tab and turns it on; the system binds the listener. */
    NotifySettingActivity openWithAccess() {
        // Puts the service's flattened component name into the setting that records enabled
        // notification listeners, the opposite of the empty value the gate test writes.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), NotificationService.class).flattenToString());
        // The service is only created and never bound, which is why post delivers notifications to
        // it by hand.
        listener = Robolectric.buildService(NotificationService.class).create();
        // tool(3) taps the fourth Tool tab item and returns the intent it started, and that intent
        // builds this screen.
        NotifySettingActivity screen = Robolectric.buildActivity(NotifySettingActivity.class,
                tool(3)).setup().get();
        idle(100);
        // With access already granted, this click is what turns the cleaner on; the second test
        // checks the stored started flag right after.
        screen.findViewById(R.id.notify_permission_btn).performClick();
        idle(100);
        return screen;
    }

    /** The app posts a notification; the listener hears of it. Returns whether it is still in the bar. */
    boolean post(int id, String text) {
        Notification n = new NotificationCompat.Builder(app(), "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Chat").setContentText(text).build();
        // The shadow returns the key of the notification it added, and that key picks the matching
        // StatusBarNotification out of the active ones.
        String key = shadowOf(listener.get()).addActiveNotification(CHAT, id, n);
        for (StatusBarNotification sbn : listener.get().getActiveNotifications()) {
            // Only the newly added notification is delivered, so earlier ones are not posted
            // again.
            if (sbn.getKey().equals(key)) listener.get().onNotificationPosted(sbn);
        }
        // Read again after delivery: if the listener cancelled the notification it is no longer
        // active, and post returns false.
        for (StatusBarNotification sbn : listener.get().getActiveNotifications()) {
            if (sbn.getKey().equals(key)) return true;
        }
        return false;
    }

    static RecyclerView disturbList(NotifySettingActivity screen) {
        NotifyAppFragment fragment = (NotifyAppFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The adapter fills after the installed apps load, so the wait ensures the returned list
        // has rows to click.
        waitFor(() -> fragment.disturbAppAdapter.getItemCount() > 0);
        return fragment.disturbAppItem.findViewById(R.id.notify_app_switch_recycler);
    }

    @Test
    public void withoutAccessTheGateAsksForIt() {
        // An empty listener setting means no access, so the button must open the listener settings
        // for a result and leave the store not started.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners", "");
        NotifySettingActivity screen = Robolectric.buildActivity(NotifySettingActivity.class,
                tool(3)).setup().get();
        idle(100);
        screen.findViewById(R.id.notify_permission_btn).performClick();
        assertTrue(startedForResult(screen, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") != null);
        assertFalse(new NotifyStoreImpl(app()).isStarted());
    }

    @Test
    public void cleanedAppsNotificationsLeaveTheBarAreListedAndCleanAllEmptiesListAndSummary() {
        NotifySettingActivity screen = openWithAccess();
        assertTrue(new NotifyStoreImpl(app()).isStarted());
        disturbList(screen);
        // Both calls return false: with default switches the chat app is cleaned, so each
        // notification leaves the bar and is stored, and the count comes to 2.
        assertFalse(post(1, "first"));
        assertFalse(post(2, "second"));
        assertEquals(0x1C7, shadowOf(listener.get()).getLastForegroundNotificationId());
        assertEquals(2, new NotifyStoreImpl(app()).getMessageCount());

        // the summary in the bar opens the list
        app().sendBroadcast(new Intent(NotifyBarManager.ACTION_CONTENT).setPackage(app().getPackageName()));
        // Lets the broadcast be delivered and its activity start be recorded before the intent is
        // taken.
        idle(10);
        NotifyManagerActivity list = Robolectric.buildActivity(NotifyManagerActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        RecyclerView groups = list.findViewById(R.id.notify_manager_recycler);
        // Both the group row and its nested message list must exist before the message count can
        // be read.
        waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null
                && groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notify_message_recycler) != null);
        RecyclerView messages = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notify_message_recycler);
        assertEquals(2, messages.getAdapter().getItemCount());

        list.findViewById(R.id.notify_manager_clean_layout).performClick();
        // The store is already empty right after the click, and the bar summary's foreground state
        // is already stopped.
        assertEquals(0, new NotifyStoreImpl(app()).getMessageCount());
        assertTrue(shadowOf(listener.get()).isForegroundStopped());
        // once the rows have slid out the list reloads into its empty state
        waitFor(() -> list.findViewById(R.id.common_no_info_layout).getVisibility() == View.VISIBLE);
        assertFalse(NotifyFragment.isCleaning((NotifyFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.common_content_layout)));
    }

    @Test
    public void anAppSwitchedToShownKeepsItsNotifications() {
        NotifySettingActivity screen = openWithAccess();
        RecyclerView disturb = disturbList(screen);
        waitFor(() -> disturb.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first row of the disturb list switches that app to shown.
        disturb.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After that switch, post returns true and nothing is stored, so the count stays 0.
        assertTrue(post(3, "kept"));
        assertEquals(0, new NotifyStoreImpl(app()).getMessageCount());
    }
}
