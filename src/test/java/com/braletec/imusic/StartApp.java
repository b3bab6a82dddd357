/*
 * Runs the app start as a user sees it. LoginUI is set up, the main looper runs for 200 ms so
 * LoginUI can start its next activity, and that intent is launched as MainUI. Once the tuijian
 * button has been laid out, the visible text of the view tree is printed and the decor view is
 * drawn into a bitmap saved as a PNG. The native graphics mode and fixed size qualifiers give the
 * drawing real pixels and stable dimensions.
 */
package com.braletec.imusic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletec.imusic.activity.LoginUI;
import com.braletec.imusic.activity.MainUI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: launches the launcher activity against the stub server, follows into
 * MainUI, prints what the screen shows and saves target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp")
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(LoginUI.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		MainUI main = launch(nextStarted());
		View tuijian = main.findViewById(com.telrevex.irings.R.id.tuijian);
		// Before layout the decor view has zero size, and Bitmap.createBitmap rejects a zero width
		// or height.
		waitUntil(() -> tuijian.getWidth() > 0);
		View screen = main.getWindow().getDecorView();
		print(screen, "");
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}

	/**
	 * Depth-first walk: a view that is not VISIBLE is skipped along with all its children, and
	 * each TextView with text is printed with an indent that grows by two spaces per level.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
