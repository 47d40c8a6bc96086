/*
 * Adapts this layout to the screen by fixing the scale rate at 0.3 before scaleAll resizes all
 * views listed in the designer map.
 */
package it.elvelin.smartfood.designerscripts;

public class LS_filterstock{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerViewsToBAViews, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViewsToBAViews);
}
}
