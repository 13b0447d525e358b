/*
 * Robolectric tests of main's settings menu, its status-bar notification, push messages delivered
 * to the firebasemessaging receiver, the token refresh and topic subscription made by starter, a
 * start intent carrying a link, and the launcher shortcut installed on first start. Each test
 * begins from a fresh process.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	@Before
	public void setUp() throws Exception {
		App.newProcess();
	}

	@Test
	public void settingsMenuOpensDialogWithNotificationCheckBox() {
		main activity = App.launch().get();
		Menu menu = new RoboMenu(activity);
		// The menu is built into a RoboMenu; its first item is the settings entry.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Setting", menu.getItem(0).getTitle().toString());
		((RoboMenuItem) menu.getItem(0)).click();
		App.idle();
		AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Setting", shadowOf(settings).getTitle().toString());
		// The notification check box is the first child of the checkbox panel and starts checked,
		// and it is shown inside the settings dialog.
		CheckBox box = (CheckBox) ((ViewGroup) activity._checkboxpanel.getObject()).getChildAt(0);
		assertEquals("Show Notification", box.getText().toString());
		assertTrue(box.isChecked());
		assertTrue(box.isShown());
	}

	@Test
	public void notificationIsPostedAndCancelled() throws Exception {
		App.launch();
		// Posts notification id 4 on the "default" channel, whose tap opens main.
		main._show_notification();
		NotificationManager nm = (NotificationManager) App.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(4);
		assertEquals("Dual Workspace", shadowOf(n).getContentTitle().toString());
		assertEquals("Tap here to set", shadowOf(n).getContentText().toString());
		assertEquals("default", n.getChannelId());
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// Cancelling removes id 4 from the manager.
		main._hide_notification();
		assertNull(shadowOf(nm).getNotification(4));
	}

	/**
	 * Builds the broadcast a push delivery uses, addressed to the firebasemessaging receiver;
	 * title is omitted when null. Returns the next started activity, or null when the message
	 * opened nothing.
	 */
	private static Intent push(String title, String body) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(App.app(), firebasemessaging.class);
		if (title != null)
			message.putExtra("title", title);
		App.app().sendBroadcast(message.putExtra("body", body));
		App.idle();
		return shadowOf(App.app()).getNextStartedActivity();
	}

	@Test
	public void pushMessageWithTitleOpensTheUrlOfItsBody() {
		// The link is taken out of the body text and opened with ACTION_VIEW.
		Intent opened = push("News", "Read more at https://example.com/news");
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/news", opened.getDataString());
		assertEquals("http://example.org/", push("Old", "http://example.org/").getDataString());
		// A body without a link opens nothing, and a message without a title opens nothing even
		// when its body has a link.
		assertNull(push("News", "no link here"));
		assertNull(push(null, "https://example.com/"));
	}

	@Test
	public void pushTokenRefreshAndTopicOfTheStarter() {
		App.launch();
		// Launching creates starter, whose service_create subscribes to the topic "general".
		assertEquals(List.of("general"), firebasemessaging._firebasemessage.subscribedTopics);
		ShadowLog.clear();
		// A new-token broadcast is logged with the token after "TokenRefresh: ".
		App.app().sendBroadcast(new Intent("com.google.firebase.messaging.NEW_TOKEN").setClass(App.app(), firebasemessaging.class)
				.putExtra("token", "t-42"));
		App.idle();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("TokenRefresh: t-42")));
	}

	@Test
	public void startIntentWithUrlOpensItOnce() {
		// A start intent whose "body" extra holds a link opens that link during the launch.
		ActivityController<main> controller = App.launch(new Intent(App.app(), main.class)
				.putExtra("body", "See https://example.com/offer"));
		assertEquals("https://example.com/offer", shadowOf(App.app()).getNextStartedActivity().getDataString());
		// Resuming again does not reopen it, so the link is handled once.
		controller.pause().resume();
		App.idle();
		assertNull(shadowOf(App.app()).getNextStartedActivity());
	}

	@Test
	public void firstStartInstallsLauncherShortcutOnce() throws Exception {
		App.launch();
		List<Intent> sent = shadowOf(App.app()).getBroadcastIntents();
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Dual Workspace", shortcut.getStringExtra("android.intent.extra.shortcut.NAME"));
		Intent launch = shortcut.getParcelableExtra("android.intent.extra.shortcut.INTENT");
		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		Bitmap icon = shortcut.getParcelableExtra("android.intent.extra.shortcut.ICON");
		// The icon is 48 dp square: for a density of 2 that is 96 pixels a side.
		int size48dp = (int) (48 * App.app().getResources().getDisplayMetrics().density);
		assertEquals(size48dp, icon.getWidth());
		assertEquals(size48dp, icon.getHeight());
		shadowOf(App.app()).clearBroadcastIntents();
		// Clearing the static state and launching again sends no second shortcut, so the record of
		// the first install outlives the process state.
		App.newProcess();
		App.launch();
		assertTrue(shadowOf(App.app()).getBroadcastIntents().isEmpty());
	}
}
