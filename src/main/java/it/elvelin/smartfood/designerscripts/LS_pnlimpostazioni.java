/*
 * Fixes the designer scale rate at 0.3 and then scales each view in the designer-to-view map in
 * one pass, for the device's screen.
 */
package it.elvelin.smartfood.designerscripts;

public class LS_pnlimpostazioni{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViewsToBAViews, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViewsToBAViews);
}
}
