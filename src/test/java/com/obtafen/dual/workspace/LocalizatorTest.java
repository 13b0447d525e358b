/*
 * Tests of the localizator that starter builds in service_create: keys matched without regard to
 * case in the device language, unknown keys returned unchanged, fallback to English for a language
 * with no strings, switching the locale, reading another database, filling numbered placeholders
 * and translating the views of a panel. Each test sets the default locale before the service is
 * created and restores it afterwards.
 */
package com.obtafen.dual.workspace;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** The starter's translator, over the assets' strings.db. */
@RunWith(RobolectricTestRunner.class)
public class LocalizatorTest {
	/**
	 * Taken when the test object is made, before any test changes the default, so tearDown can put
	 * the device locale back for later tests.
	 */
	private final Locale deviceLocale = Locale.getDefault();

	@Before
	public void setUp() throws Exception {
		App.newProcess();
	}

	@After
	public void tearDown() {
		Locale.setDefault(deviceLocale);
	}

	/**
	 * The default locale must be set before the service is created, because creating starter runs
	 * service_create, which initializes the translator and reads the device language.
	 */
	private static localizator translator(Locale device) {
		Locale.setDefault(device);
		Robolectric.buildService(starter.class).create();
		return starter._translator;
	}

	/**
	 * Builds a B4A List, the type _translatelist and _formatstring take.
	 */
	private static List list(String... items) {
		List list = new List();
		list.Initialize();
		for (String item : items)
			list.Add(item);
		return list;
	}

	@Test
	public void translatesKeysOfTheDeviceLanguage() throws Exception {
		localizator translator = translator(Locale.GERMANY);
		assertEquals("de", translator._getlocale());
		assertEquals("de", translator._getdevicelanguage());
		assertEquals("Arbeitsbereich erstellen", translator._translate("Create Workspace"));
		// Lookups ignore case: "CREATE workspace" finds the same entry as "Create Workspace".
		assertEquals("Arbeitsbereich erstellen", translator._translate("CREATE workspace"));
		assertEquals("No such key", translator._translate("No such key"));
		// Items without an entry, such as "?", pass through unchanged while the others are
		// translated.
		assertEquals(Arrays.asList("Beenden", "?"), translator._translatelist(list("Exit", "?")).getObject());
	}

	@Test
	public void languageWithoutStringsFallsBackToEnglishAndCanBeSwitched() throws Exception {
		localizator translator = translator(Locale.JAPAN);
		assertEquals("ja", translator._getdevicelanguage());
		// Japanese has no strings in the database, so the active locale falls back to "en" while
		// the device language stays "ja".
		assertEquals("en", translator._getlocale());
		assertEquals("Create Workspace", translator._translate("create workspace"));
		translator._setlocale("de");
		assertEquals("Beenden", translator._translate("Exit"));
		translator._setlocale("fr");
		// French has no entries either, so the key itself comes back.
		assertEquals("Exit", translator._translate("Exit"));
	}

	@Test
	public void opensTheGivenDatabaseOutsideAssets() throws Exception {
		localizator translator = translator(Locale.GERMANY);
		String dir = anywheresoftware.b4a.objects.streams.File.getDirInternal();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dir + "/other.db", null);
		// Same table layout as strings.db: one row per language and key; the key is stored in
		// lower case, yet "Exit" finds it.
		db.execSQL("CREATE TABLE data (lang TEXT, key TEXT, value TEXT)");
		db.execSQL("INSERT INTO data VALUES ('de', 'exit', 'Ende')");
		db.close();
		// Re-initializing with another folder and file switches the translator to that database.
		translator._initialize(starter.processBA, dir, "other.db");
		assertEquals("Ende", translator._translate("Exit"));
	}

	@Test
	public void formatStringFillsNumberedPlaceholders() throws Exception {
		localizator translator = translator(Locale.US);
		// Placeholders count from 1 and each occurrence is filled: {2} becomes "b", {1} becomes
		// "a", giving "b a b".
		assertEquals("Rate me! b a b", translator._formatstring("Rate me! {2} {1} {2}", list("a", "b")));
		// With an empty list, {1} has no item and stays in the text.
		assertEquals("Exit {1}", translator._formatstring("Exit {1}", list()));
	}

	@Test
	public void translatePanelTranslatesLabelsAndHints() throws Exception {
		localizator translator = translator(Locale.GERMANY);
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(starter.processBA, "");
		TextView label = new TextView(App.app());
		label.setText("Cancel");
		EditText field = new EditText(App.app());
		field.setHint("Consent");
		panel.AddView(label, 0, 0, 10, 10);
		panel.AddView(field, 0, 10, 10, 10);
		// Labels have their text translated and edit fields their hint.
		translator._translatepanel(panel);
		assertEquals("Abbrechen", label.getText().toString());
		assertEquals("Einwilligung", field.getHint().toString());
	}
}
