/*
 * Checks under Robolectric that the generated R class matches the packaged resources: ids carry
 * their own type and name, strings and a template resolve, a color follows the theme, and a dialog
 * style floats. All tests share one application context and its Resources.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void eachIdIsAResourceOfItsTypeAndName() throws Exception {
    // Each public nested class of R is a resource type; its static int fields are ids, so
    // getInt(null) needs no instance.
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), res.getResourceEntryName(id));
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
      }
    }
    View view = new View(context);
    // View.setTag(int, Object) rejects keys that are not resource ids, so this confirms the
    // generated id works as a tag key.
    view.setTag(R.id.wrapped_composition_tag, "tagged");
    assertEquals("tagged", view.getTag(R.id.wrapped_composition_tag));
  }

  @Test
  public void stringsResolveAndTemplateFormats() {
    assertEquals("Close sheet", context.getString(R.string.close_sheet));
    assertEquals("42 percent", context.getString(R.string.template_percent, 42));
  }

  @Test
  public void colorsResolveAndThemeColorFollowsTheme() {
    assertEquals(0xFF000000, context.getColor(R.color.vector_tint_color));
    // These differ only if the color resolves through a theme attribute.
    assertNotEquals(themed(android.R.style.Theme_Material_Light), themed(android.R.style.Theme_Material));
  }

  private int themed(int style) {
    // A new theme per call keeps one style from leaking into the other result.
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    return res.getColor(R.color.vector_tint_theme_color, theme);
  }

  @Test
  public void dialogWindowThemeFloats() {
    Dialog dialog = new Dialog(context, R.style.DialogWindowTheme);
    // Index 0 matches the single requested attribute; the false default makes a missing attribute
    // fail.
    assertTrue(dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating})
        .getBoolean(0, false));
  }
}
