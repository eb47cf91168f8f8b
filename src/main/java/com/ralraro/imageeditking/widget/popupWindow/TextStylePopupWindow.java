/*
 * Declares a PopupWindow subclass that adds no behavior or state.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.widget.PopupWindow;

public class TextStylePopupWindow extends PopupWindow {
}
