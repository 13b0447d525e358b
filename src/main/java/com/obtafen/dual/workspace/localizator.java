/*
 * Loads UI strings for one language from an SQLite table named data (columns lang, key and value)
 * into a map, and translates keys through it. Initialization copies a database shipped in assets
 * to internal storage and opens it. It then picks the device language, falls back to en when the
 * table has no rows for that language, and loads the strings. Every lookup goes through
 * _translate, which lower-cases the key. The list, format and panel helpers all build on it, and
 * changing the locale reloads the map.
 */
package com.obtafen.dual.workspace;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance and caches the sub table statically for the class. It
     * then runs _class_globals, by reflection in shell mode or as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obtafen.dual.workspace.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", com.obtafen.dual.workspace.localizator.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _database = null;
public String _locale = "";
/**
 * Holds key-to-value pairs for _locale only, and is emptied and refilled on each load.
 */
public anywheresoftware.b4a.objects.collections.Map _strings = null;
public main _main = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public String  _class_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _formatstring(String _key,anywheresoftware.b4a.objects.collections.List _args) throws Exception{
String _s = "";
int _i = 0;
_s = _translate(_key);
 // replaces the placeholders {1}, {2}, ... with the list items
// An empty list leaves the translated string unchanged.
for (_i = 0; _i < _args.getSize(); _i++) {
// For example, "Hello {1}, you have {2}" with the args ["a", 3] becomes "Hello a, you have 3".
// Every occurrence of a placeholder is replaced, and placeholders past the list size stay as they
// are.
_s = _s.replace("{"+BA.NumberToString(_i+1)+"}",BA.ObjectToString(_args.Get(_i)));
 }
return _s;
}
public String  _getdevicelanguage() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jl = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.util.Locale");
// This calls Locale.getDefault().getLanguage() through JavaObject, which gives a code such as
// "en".
_jl = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getDefault",(Object[])(__c.Null)));
return BA.ObjectToString(_jl.RunMethod("getLanguage",(Object[])(__c.Null)));
}
public anywheresoftware.b4a.objects.collections.List  _translatelist(anywheresoftware.b4a.objects.collections.List _slist) throws Exception{
anywheresoftware.b4a.objects.collections.List _results = null;
int _i = 0;
_results = new anywheresoftware.b4a.objects.collections.List();
_results.Initialize();
for (_i = 0; _i < _slist.getSize(); _i++) {
// The result keeps the input's order and size, and unknown entries pass through unchanged.
_results.Add(_translate(BA.ObjectToString(_slist.Get(_i))));
 }
return _results;
}
public String  _getlocale() throws Exception{
return _locale;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _fileName) throws Exception{
innerInitialize(_ba);
String _newpath = "";
 // assets are read-only, so the database is copied to internal storage first
if ((_dir).equals(__c.File.getDirAssets())) { 
_newpath = __c.File.getDirInternal();
// The copy keeps the name _fileName.
__c.File.Copy(_dir,_fileName,_newpath,_fileName);
_dir = _newpath;
 };
// False means a missing file is not created.
_database.Initialize(_dir,_fileName,__c.False);
_strings.Initialize();
_locale = _getdevicelanguage();
// The count comes back as a string, so it is compared with "0" to detect a language that is absent
// from the table.
if (_database.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale}).equals(BA.NumberToString(0))) { 
__c.LogImpl("54587543","Locale not found: "+__c.SmartStringFormatter("",_locale)+". Switching to 'en'.",0);
// The table is not queried for en, so if en is also absent the map loads empty.
_locale = "en";
 };
__c.LogImpl("54587546","Device locale: "+__c.SmartStringFormatter("",_locale),0);
_loadstrings();
return "";
}
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _results = null;
// Clearing first means that keys missing from the new language fall back to the key itself, not to
// the previous language's text.
_strings.Clear();
_results = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale}));
while (_results.NextRow()) {
// If a language has the same key twice, the row read last wins.
_strings.Put(_results.GetString2(0),_results.GetString2(1));
 }
;
_results.Close();
__c.LogImpl("54718599","Found "+__c.SmartStringFormatter("",_strings.getSize())+" strings.",0);
return "";
}
public String  _setlocale(String _val) throws Exception{
// The value is not checked against the table. A language with no rows loads zero strings, so every
// translation returns its key.
_locale = _val;
_loadstrings();
return "";
}
public String  _translate(String _key) throws Exception{
 // keys are stored in lower case; an unknown key is returned unchanged
return BA.ObjectToString(_strings.GetDefault(_key.toLowerCase(),_key));
}
public String  _translatepanel(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Walks every descendant view, not just the direct children.
group1 = _panel.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_v.setObject((android.view.View)(group1.Get(index1)));
// EditText extends TextView, so an EditText matches both checks: its text is translated here and
// its hint below.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v.getObject()));
__c.LogImpl("54980740","Label:"+_lbl.getText(),0);
_lbl.setText(BA.ObjectToCharSequence(_translate(_lbl.getText())));
 };
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(_v.getObject()));
__c.LogImpl("54980745","EditText:"+_txt.getHint(),0);
_txt.setHint(_translate(_txt.getHint()));
 };
 }
;
return "";
}
/**
 * Records the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
