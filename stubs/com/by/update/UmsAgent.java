// Stand-in for the update service: offers no update.
package com.by.update;

import android.content.Context;

public class UmsAgent {

	public static void update(Context context) {
	}
}
