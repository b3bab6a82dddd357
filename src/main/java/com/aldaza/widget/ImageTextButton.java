package com.aldaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with its label from the layout and an icon above the label.
 */
public class ImageTextButton extends Button {

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIcon(int resId) {
		// Top slot at its intrinsic size; resId 0 leaves no icon.
		setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
	}
}
