/*
 * Applies the 0.3 scale rate to every view in this layout: the rate is set first, and scaleAll
 * then adjusts each mapped view's size together.
 */
package it.elvelin.smartfood.designerscripts;

public class LS_pnllogin{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViewsToBAViews, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViewsToBAViews);
}
}
