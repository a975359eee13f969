/*
 * Tests ViewUtils on views inside a Robolectric activity: swapping a view into another view's slot
 * in its parent, and measuring offsets, maximum size and a repositioning that avoids clipping, all
 * against the activity's content view.
 */
package com.zalmefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void swapViewsPutsTheOtherViewInTheOldSlotWithItsParams()
	{
		LinearLayout parent = new LinearLayout(activity);
		View first = new View(activity);
		FrameLayout old = new FrameLayout(activity);
		parent.addView(first);
		parent.addView(old, new LinearLayout.LayoutParams(40, 50));
		parent.addView(new View(activity));
		FrameLayout otherParent = new FrameLayout(activity);
		FrameLayout alt = new FrameLayout(activity);
		otherParent.addView(alt);
		ViewGroup.LayoutParams params = old.getLayoutParams();

		assertEquals(1, ViewUtils.getChildIndex(old));
		// alt takes old's index and layout params. old leaves parent and alt leaves otherParent,
		// so parent still holds three children.
		ViewUtils.swapViews(old, alt);

		assertEquals(1, ViewUtils.getChildIndex(alt));
		assertSame(params, alt.getLayoutParams());
		assertEquals(-1, ViewUtils.getChildIndex(old));
		assertEquals(0, otherParent.getChildCount());
		assertEquals(3, parent.getChildCount());

		// old no longer has a parent, so swapping it again changes nothing and leaves it detached.
		ViewUtils.swapViews(old, new FrameLayout(activity));
		assertNull(old.getParent());
	}

	@Test
	public void geometryIsMeasuredAgainstTheContentView()
	{
		FrameLayout root = new FrameLayout(activity);
		View child = new View(activity);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(10, 10);
		lp.leftMargin = 30;
		lp.topMargin = 60;
		root.addView(child, lp);
		activity.setContentView(root);
		// Idling the main looper runs layout, so widths, heights and positions are set before they
		// are measured.
		shadowOf(Looper.getMainLooper()).idle();

		// The offset from root equals the child's left and top margins, 30 and 60.
		assertEquals(Pair.create(30, 60), ViewUtils.getOffsetRelativeToView(child, root));
		View content = activity.findViewById(android.R.id.content);
		int w = content.getWidth();
		int h = content.getHeight();
		// The maximum size equals the content view's size; a view outside the hierarchy gives
		// null.
		assertEquals(Pair.create(w, h), ViewUtils.getMaxSizePixes(child));
		assertNull(ViewUtils.getMaxSizePixes(new View(activity)));

		// x of -20 is raised to 0, and y of h-50 with a height of 100 would cross the bottom, so
		// it moves up to h-100.
		assertEquals(Pair.create(0, h - 100), ViewUtils.avoidClipping(child, 100, 100, -20, h - 50));
		// x of w-50 with a width of 100 moves to w-100, and y of -5 is raised to 0.
		assertEquals(Pair.create(w - 100, 0), ViewUtils.avoidClipping(child, 100, 100, w - 50, -5));
		// A width of w+1 cannot fit, so x stays at -20 while y is still raised to 0.
		assertEquals(Pair.create(-20, 0), ViewUtils.avoidClipping(child, w + 1, 100, -20, -5));
		// When the box already fits, the result is null.
		assertNull(ViewUtils.avoidClipping(child, 100, 100, 10, 10));
	}
}
