/*
 * Launches main on a German device and checks that page 1 shows translated texts and that label1
 * ends with the app name.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		App.newProcess();
	}

	@Test
	@Config(qualifiers = "de")
	public void startShowsPage1Translated() {
		main activity = App.launch().get();
		List<String> texts = App.texts(activity.getWindow().getDecorView());
		assertTrue(texts.contains("Arbeitsbereich aktivieren"));
		assertTrue(activity._label1.getText().endsWith(" Dual Workspace"));
		assertTrue(texts.contains("Arbeitsbereich erstellen"));
		assertTrue(texts.contains("Weitere Apps"));
	}
}
