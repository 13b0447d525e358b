/*
 * Wraps one notification channel and builds notifications on it for a B4A module. _initialize
 * binds the object to a BA, resets its globals through the class_globals event, maps an importance
 * word to a channel level and creates the channel under the given id. _smallicon stores the bitmap
 * that _build later wraps as the small icon, so the calls go _initialize, then _smallicon, then
 * _build, which reads both the channel id and the icon set by the other two. _build returns a
 * NotificationWrapper; posting it is left to the caller.
 */
package com.obtafen.dual.workspace;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds a status-bar notification on its own channel. Its content intent opens the given activity
 * with the tag as the extra "tag".
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the sub table is loaded by reflection on the first initialization
     * and reused by later BA objects.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is made only on the first call, so calling _initialize again keeps the same BA but
        // still reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obtafen.dual.workspace.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs _class_globals, which sets _channelid back to "" and _icon back to null before
        // _initialize stores the new channel id.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _channelid = "";
public android.graphics.Bitmap _icon = null;
public main _main = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public String  _class_globals() throws Exception{
_channelid = "";
_icon = null;
return "";
}
/**
 * Returns this so a caller can chain _initialize with the other calls on the same object.
 */
public nb6  _initialize(anywheresoftware.b4a.BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
innerInitialize(_ba);
this._channelid = _channelid;
 // "min", "low" or "high"; anything else is the default importance
int _level = android.app.NotificationManager.IMPORTANCE_DEFAULT;
// Lower-casing first makes "HIGH" or "Low" match too; an unmatched word keeps IMPORTANCE_DEFAULT.
if ((_importance.toLowerCase()).equals("min")) { 
_level = android.app.NotificationManager.IMPORTANCE_MIN;}
else if ((_importance.toLowerCase()).equals("low")) { 
_level = android.app.NotificationManager.IMPORTANCE_LOW;}
else if ((_importance.toLowerCase()).equals("high")) { 
_level = android.app.NotificationManager.IMPORTANCE_HIGH;};
((android.app.NotificationManager) ba.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).createNotificationChannel(new android.app.NotificationChannel(_channelid,_channelname,_level));
return this;
}
/**
 * Keeps only the Android Bitmap inside the wrapper; _build reads it later.
 */
public String  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_icon = _bmp.getObject();
return "";
}
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
// _activity must be a Class object for an activity; the cast fails on anything else.
android.content.Intent _in = new android.content.Intent(ba.context,(Class<?>)(_activity));
_in.putExtra("tag",_tag);
// Request code 0 with FLAG_UPDATE_CURRENT means notifications built for the same activity class
// share one PendingIntent, so the latest tag replaces the extras of earlier ones.
android.app.PendingIntent _pi = android.app.PendingIntent.getActivity(ba.context,0,_in,android.app.PendingIntent.FLAG_IMMUTABLE|android.app.PendingIntent.FLAG_UPDATE_CURRENT);
anywheresoftware.b4a.objects.NotificationWrapper _n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(new android.app.Notification.Builder(ba.context,_channelid).setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon)).setContentTitle(_title).setContentText(_content).setContentIntent(_pi).build());
return _n;
}
/**
 * No subs are dispatched by name. The sender is recorded and SubNotFound is always returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so code that reads the current sender sees it, even though no sub runs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
