/*
 * Draws a row of page-indicator dots into a bitmap and shows it in an ImageView added to a parent
 * view supplied by the designer. Designer creation reads the color and page count, then sizes and
 * draws once the parent has a width. A resize rebuilds the canvas and brushes only when the width
 * changes. Setting the page count or the current page redraws at once, on the canvas that
 * _base_resize set up. _initialize must run first, because it creates the runtime object and sets
 * the field defaults.
 */
package com.obtafen.dual.workspace;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpageindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call and loads the sub-method table once per
     * class into the static cache that all instances share. It then runs _class_globals: directly
     * by reflection in shell mode, or as the class_globals event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obtafen.dual.workspace.b4xpageindicator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", com.obtafen.dual.workspace.b4xpageindicator.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callbacktarget = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _parentview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public int _color = 0;
public b4a.example.bitmapcreator _canvas = null;
/**
 * Zero-based index, compared against the loop index when dots are drawn.
 */
public int _currentpage = 0;
public int _pagecount = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview = null;
public b4a.example.bcpath._bcbrush _backgroundbrush = null;
public b4a.example.bcpath._bcbrush _activebrush = null;
public b4a.example.bcpath._bcbrush _inactivebrush = null;
public int _dotradius = 0;
public int _dotspacing = 0;
public main _main = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public String _base_resize(double _width,double _height) throws Exception{
 // the canvas and brushes are recreated when the width changes
if (_canvas.IsInitialized()==__c.False || _canvas._mwidth!=_width) { 
// The canvas height is always 20 dip, whatever height is passed in.
_canvas._initialize(ba,(int) (_width),__c.DipToCurrent(20));
// Colour 0x0 is fully transparent, so cleared areas show the parent behind them.
_backgroundbrush = _canvas._createbrushfromcolor(0x0);
_activebrush = _canvas._createbrushfromcolor(_color);
 // inactive dots use the indicator color with a fixed alpha of 0x55
_inactivebrush = _canvas._createbrushfromcolor(__c.Bit.Or(0x55000000,__c.Bit.And(0xffffff,_color)));
 };
// The ImageView is anchored at the top-left, spans the full width and takes the canvas height.
_imageview.SetLayoutAnimated(0,0,0,(int) (_width),_canvas._mheight);
_drawindicator();
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callbacktarget = new Object();
_parentview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_color = 0;
_canvas = new b4a.example.bitmapcreator();
_currentpage = 0;
_pagecount = 0;
_imageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_backgroundbrush = new b4a.example.bcpath._bcbrush();
_activebrush = new b4a.example.bcpath._bcbrush();
_inactivebrush = new b4a.example.bcpath._bcbrush();
_dotradius = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_dotspacing = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_parentview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_parentview.BringToFront();
_color = _xui.PaintOrColorToColor(_props.Get("Color"));
// The page count is clamped to at least 1. For example, a designer value of 0 gives one dot.
_pagecount = (int) (__c.Max(1,BA.ObjectToNumber(_props.Get("Page Count"))));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_imageview = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _iv.getObject());
// The view is added with zero size, and _base_resize gives it real bounds.
_parentview.AddView(_imageview.getObject(),0,0,0,0);
// If the parent is not laid out yet (width 0), drawing waits for a later resize.
if (_parentview.getWidth()>0) { 
_base_resize(_parentview.getWidth(),_parentview.getHeight());};
return "";
}
public String  _drawindicator() throws Exception{
int _totalwidth = 0;
int _startx = 0;
int _i = 0;
b4a.example.bcpath._bcbrush _brush = null;
// Clears the whole canvas with the transparent brush, so dots from the previous draw disappear.
_canvas._drawrect2(_canvas._targetrect,_backgroundbrush,anywheresoftware.b4a.keywords.Common.True,0);
 // the row of dots is centred horizontally
_totalwidth = (_pagecount-1)*_dotspacing;
// With a canvas width of 300, 3 pages and a spacing of 15 px, totalwidth is 30 and startx is 150 -
// 15 = 135. The dot centres are then 135, 150 and 165.
_startx = (int) (_canvas._mwidth/(double)2-_totalwidth/(double)2);
for (_i = 0; _i < _pagecount; _i++) {
_brush = _activebrush;
// Only the dot whose index equals _currentpage gets the active brush. An out-of-range page leaves
// every dot inactive.
if (_currentpage!=_i) { 
_brush = _inactivebrush;};
_canvas._drawcircle2(_startx+_i*_dotspacing,(float) (_canvas._mheight/(double)2),_dotradius,_brush,anywheresoftware.b4a.keywords.Common.True,0);
 }
_canvas._setbitmaptoimageview(_canvas._getbitmap(),_imageview);
return "";
}
public int  _getpagecount() throws Exception{
return _pagecount;
}
public int  _getcurrentpage() throws Exception{
return _currentpage;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
_callbacktarget = _callback;
return "";
}
public String  _setpagecount(int _value) throws Exception{
// Unlike the designer value, this count is not clamped.
_pagecount = _value;
_drawindicator();
return "";
}
public String  _setcurrentpage(int _page) throws Exception{
_currentpage = _page;
_drawindicator();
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
