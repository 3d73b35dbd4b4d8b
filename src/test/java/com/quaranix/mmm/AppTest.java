/*
 * Robolectric tests that each generated resource id resolves back to its own type and field name,
 * that layouts inflate into views with the expected ids, and that the launcher intent starts
 * MainActivity with its title and Settings menu item.
 */
package com.quaranix.mmm;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void resourcesMatchR() throws Exception {
		var parent = new FrameLayout(app);
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields()) {
				// The fields are static, so a null receiver reads each id constant.
				int id = field.getInt(null);
				assertEquals("com.quaranix.mmm:" + type.getSimpleName() + "/" + field.getName(),
						app.getResources().getResourceName(id));
				// Each layout inflates into the same parent, so the later findViewById calls can
				// reach views from every layout.
				if (type == R.layout.class)
					View.inflate(app, id, parent);
			}
		assertTrue(parent.findViewById(R.id.RelativeLayout1).findViewById(R.id.content_frame) instanceof FrameLayout);
		assertTrue(parent.findViewById(R.id.webViewDomainRegistration) instanceof WebView);
	}

	@Test
	public void launcherOpensMainScreen() {
		var start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		var main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		assertEquals("MMM", main.getTitle());
		var popup = new PopupMenu(main, main.requireViewById(R.id.content_frame));
		// The popup supplies an empty menu for onCreateOptionsMenu to inflate into.
		main.onCreateOptionsMenu(popup.getMenu());
		assertEquals("Settings", popup.getMenu().findItem(R.id.action_settings).getTitle());
	}
}
