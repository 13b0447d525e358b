package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		App.newProcess();
	}

	@Test
	public void startShowsPage1Translated() {
		main activity = App.launch().get();
		List<String> texts = App.texts(activity.getWindow().getDecorView());
		assertEquals("Dual Workspace", activity.getTitle().toString());
		assertTrue(texts.contains("Enable Workspace"));
		assertTrue(activity._label1.getText().endsWith(" Dual Workspace"));
		assertTrue(texts.contains("Create Workspace"));
		assertTrue(texts.contains("More Apps"));
	}
}
