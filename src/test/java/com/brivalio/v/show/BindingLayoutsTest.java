/*
 * Reads the generated data binding mapper's layout-key table by reflection and inflates each
 * layout with DataBindingUtil under a throwaway FrameLayout parent. For each binding it walks the
 * class hierarchy up to ViewDataBinding and asserts that every public final instance field,
 * meaning each bound view, is non-null. A layout whose binding or view comes back null fails with
 * its key in the message.
 */
package com.brivalio.v.show;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** Every layout the show module's mapper maps inflates through DataBindingUtil into its binding, with each bound view present. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyMappedLayoutBindsWithItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // sKeys is private, hence setAccessible; the map is copied before it is iterated.
        Field keys = Class.forName("com.brivalio.v.show.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<String, Integer> layouts = new HashMap<>((Map<String, Integer>) keys.get(null));
        // A floor of 68 layouts keeps an empty or partial table from letting the loop pass without
        // checking anything.
        assertTrue(layouts.size() >= 68);
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // With attachToParent false, the parent only supplies layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout.getValue(), new FrameLayout(activity), false);
            assertNotNull(layout.getKey(), binding);
            // Stops at ViewDataBinding so its own fields are skipped, while both the generated
            // base class and its subclass are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                        assertNotNull(layout.getKey() + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }
}
