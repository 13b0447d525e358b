package com.obtafen.dual.workspace;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The starter service: created before any activity of the process, it holds the process-wide
 * translator. Per-process state lives in static fields.
 */
public class starter extends Service {
public static localizator _translator = null;
 public static BA processBA;
    public Common __c;
public main _main = null;
public firebasemessaging _firebasemessaging = null;

    @Override
    public void onCreate() {
        super.onCreate();
        if (processBA == null) {
            processBA = new BA(this, null, null, BA.SharedProcessBA.ModuleType.SERVICE, "com.obtafen.dual.workspace.starter");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(getClass());
        }
		BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
_translator = new com.obtafen.dual.workspace.localizator();
return "";
}
public static String  _service_create() throws Exception{
 // the translator reads the strings of the device's language from the assets' strings.db
_translator._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
firebasemessaging._subscribetotopics();
return "";
}
}
