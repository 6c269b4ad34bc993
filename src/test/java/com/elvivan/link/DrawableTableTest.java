/*
 * Checks under Robolectric that every public field of R$drawable holds a resource id, that the id
 * resolves to a drawable of the same name in the app's package, and that the field count matches a
 * fixed total.
 */
package com.elvivan.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableTableTest {

    @Test
    public void everyIdLoadsTheDrawableOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = R$drawable.class.getFields();
        // The count is pinned, so adding or removing a drawable fails here until the number is
        // changed.
        assertEquals(480, fields.length);
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals("com.elvivan.link:drawable/" + field.getName(), resources.getResourceName(id));
            assertNotNull(field.getName(), resources.getDrawable(id, null));
        }
    }
}
