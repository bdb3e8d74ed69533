/*
 * Runs under Robolectric to check the built app: its manifest label, launcher icon and theme match
 * the generated R ids, and every field of every nested R class names a resource of that type and
 * entry that loads. Both tests use the one Application from RuntimeEnvironment.
 */
package com.jaltenor.playernex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdOfRResolvesToTheResourceItNames() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names with dots, such as Theme.X, become field names like Theme_X, so dots are
        // mapped to underscores before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "string": res.getString(id); break;
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "style": app.getTheme().applyStyle(id, true); break;
          case "raw": res.openRawResource(id).close(); break;
          // Any other type, such as mipmap, is loaded as a drawable, so a resource type not listed
          // here must be drawable to pass.
          default: assertNotNull(field.getName(), res.getDrawable(id, null));
        }
      }
    }
  }
}
