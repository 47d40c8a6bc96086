/*
 * Scales the layout for the current device: it sets the scale rate to 0.3 and then passes every
 * mapped designer view to scaleAll in one call.
 */
package it.elvelin.smartfood.designerscripts;

public class LS_editstock{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViewsToBAViews, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViewsToBAViews);
}
}
