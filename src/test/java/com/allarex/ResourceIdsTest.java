/*
 * Uses reflection to check that, in each of three apps' R classes, every nested kind class has its
 * own type byte, every id is in the 0x7f package and no id appears twice.
 */
package com.allarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ResourceIdsTest {
    @Test
    public void eachAppKeepsOneTypeByteForEachKindAndNoIdTwice() throws Exception {
        for (Class<?> r : new Class<?>[] {com.allarex.beaverriverrave.R.class,
                com.allarex.penguinskip.R.class, com.allarex.pumpkinsmasher.R.class}) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> types = new HashSet<>();
            for (Class<?> kind : r.getClasses()) {
                int type = -1;
                for (Field field : kind.getFields()) {
                    int id = field.getInt(null);
                    String name = kind.getName() + "." + field.getName();
                    // The unsigned shift keeps only the top byte, so 0x7f020001 gives 0x7f.
                    assertEquals(name, 0x7f, id >>> 24);
                    if (type < 0) {
                        // The kind's first field sets its type byte from bits 16 to 23, so
                        // 0x7f020001 gives 0x02.
                        type = id >> 16 & 0xff;
                        assertTrue(name + " shares its type byte", types.add(type));
                    }
                    assertEquals(name, type, id >> 16 & 0xff);
                    assertTrue(name + " stands twice", ids.add(id));
                }
            }
            // Only kinds that have fields add a type byte, so this requires exactly four such
            // kinds.
            assertEquals(r.getName() + " kinds", 4, types.size());
        }
    }
}
