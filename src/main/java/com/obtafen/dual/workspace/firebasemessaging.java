/*
 * Broadcast receiver that hands incoming Firebase intents to a process-wide
 * FirebaseMessageWrapper. On the first receive in a process, it builds the shared process BA, runs
 * the app's process-global initializer and loads the sub table. It then raises receiver_receive
 * with a first-time flag. That handler initializes the wrapper with the event prefix fm once and
 * passes it every intent; the fm_ handlers below react to the wrapper's events. Static fields keep
 * this state across receiver instances for the life of the process.
 */
package com.obtafen.dual.workspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends BroadcastReceiver {
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
	/**
	 * Passed to receiver_receive so that the wrapper is initialized only on the first delivered
	 * intent.
	 */
	private static boolean firstTime = true;
static firebasemessaging mostCurrent;
 public static BA processBA;
private ReceiverHelper _receiver;
    public Common __c;
public anywheresoftware.b4a.objects.ReceiverHelper _receiverhelper = null;
public main _main = null;
public starter _starter = null;

public static Class<?> getObject() {
    return firebasemessaging.class;
}

    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
        // first receive in this process: create the process BA and set up the process globals
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.obtafen.dual.workspace.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA))
                processBA.raiseEvent2(null, true, "SHELL", false);
            try {
                // Uses reflection on the package's main class to run initializeProcessGlobals. Any
                // failure is rethrown unchecked, which aborts this receive.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(getClass());
        }
        // A new helper is made for each receive, because each broadcast gets its own receiver
        // instance.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.dual.workspace.firebasemessaging", processBA, _receiver, Common.Density);
        processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper _intent = new IntentWrapper();
        _intent.setObject(intent);
        processBA.raiseEvent(null, "receiver_receive", firstTime, _intent);
		// The flag is cleared only after the event returns, so if the handler throws, the next
		// receive still counts as the first.
		firstTime = false;
    }

 public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55701633","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("55701634",("Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_message.GetData().getObject())),0);
 // when a title is present, the first http(s) URL in the body is opened in the browser
if (anywheresoftware.b4a.keywords.Common.Not(_message.GetData().Get("title")==null)) { 
// The body is searched for a URL. The substring runs from the scheme to the end of the body, so
// any text after the URL is kept.
String _url = BA.ObjectToString(_message.GetData().Get("body"));
if (_url.contains("http://")) { 
_url = _url.substring(_url.indexOf("http://"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
 }else if(_url.contains("https://")) { 
_url = _url.substring(_url.indexOf("https://"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
 };
 };
return "";
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("55767169","TokenRefresh: "+_token,0);
return "";
}
public static String  _process_globals() throws Exception{
_firebasemessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// The wrapper is bound to processBA with the prefix fm, which matches the fm_ handlers above.
_firebasemessage.Initialize(processBA,"fm");};
_firebasemessage.HandleIntent(_intent.getObject());
return "";
}
public static String  _subscribetotopics() throws Exception{
_firebasemessage.SubscribeToTopic("general");
return "";
}
}
