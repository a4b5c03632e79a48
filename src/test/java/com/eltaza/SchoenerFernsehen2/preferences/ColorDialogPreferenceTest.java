package com.eltaza.SchoenerFernsehen2.preferences;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorDialogPreferenceTest {

    private int initialColor(String defaultValue) throws Exception {
        ColorDialogPreference preference = new ColorDialogPreference(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        preference.onSetInitialValue(false, defaultValue);
        Field current = ColorDialogPreference.class.getDeclaredField("currentColor");
        current.setAccessible(true);
        return current.getInt(preference);
    }

    @Test
    public void defaultValueIsReadAsHexOrDecimal() throws Exception {
        assertEquals(Color.argb(0x50, 0xFF, 0x00, 0x0F), initialColor("0x50FF000F"));
        assertEquals(-16711936, initialColor("-16711936"));
    }
}
