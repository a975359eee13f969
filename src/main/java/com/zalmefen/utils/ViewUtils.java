/*
 * Provides view-hierarchy helpers that find a view's index in its parent, swap one view into
 * another's slot, measure on-screen offsets between views, and read the size of the window's
 * content area. avoidClipping uses that size to clamp a view's offsets so it stays inside, and
 * swapViews carries the replaced view's layout params over to its replacement.
 */
package com.zalmefen.utils;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static final String CLASS_TAG = "ViewUtils";
    
    public static int getChildIndex(View view)
    {
        // Stays -1 when the view has no parent.
        int index = -1;
        ViewGroup p = (ViewGroup) view.getParent();
        
        if (p != null)
        {
            int numChild = p.getChildCount();
            for (index = 0; index < numChild; index++)
            {
                View curView = p.getChildAt(index);
                if (curView == view) 
                {
                    break;
                }
            }
        }      
        return index;
    }
    
    /**
     * Swap an existing view in the layout with another view.  The other view is then inserted into
     * the layout at the index previously held by the existing view.
     */
    public static void swapViews(ViewGroup viewInLayout, ViewGroup altView) 
    {
        ViewGroup parent = (ViewGroup) viewInLayout.getParent();
        if (parent == null) 
        {
            Log.w(CLASS_TAG,"Failed to swapViews because viewInLayout has no parent");
            return;
        }
        
        // If the view is not found this stays -1, and addView treats -1 as append at the end.
        int adIndex = -1;
        int numChildren = parent.getChildCount();
        for (int i = 0; i < numChildren; i++) 
        {
            if (parent.getChildAt(i).equals(viewInLayout)) 
            {
                adIndex = i;
                break;
            }
        }
        
        // Removing first frees the slot so altView takes the same index the old view held.
        parent.removeView(viewInLayout);
        // The detached view keeps its layout params, so altView inherits its size and layout
        // rules.
        ViewGroup.LayoutParams layoutParams = viewInLayout.getLayoutParams();
        ViewGroup altParent =  (ViewGroup) altView.getParent();
        
        if (altParent != null) 
        {
            // A view can have only one parent, so altView must be detached here or addView throws
            // IllegalStateException.
            altParent.removeView(altView);
        }
        parent.addView(altView, adIndex, layoutParams);
    }

    /**
     * Calculates offset for given view relative to relativeView
     * 
     * ex. thisView.getX() relative to audoMaster
     *     thisView.getY() relative to audoMaster
     *     thisView.getX() relative to webViewContainer
     */
    public static Pair<Integer, Integer> getOffsetRelativeToView(View thisView, View relativeView)
    {
        final int[] relOffset = new int[2];
        relativeView.getLocationOnScreen(relOffset);

        final int[] thisOffset = new int[2];
        thisView.getLocationOnScreen(thisOffset);
        
        // Both points are screen coordinates, so the difference is thisView's position from
        // relativeView's top-left: (150, 300) against (100, 200) gives (50, 100).
        thisOffset[0] -= relOffset[0];
        thisOffset[1] -= relOffset[1];
        
        return new Pair<Integer, Integer> (thisOffset[0], thisOffset[1]);
    }
    
    public static Pair<Integer, Integer> getMaxSizePixes(View view)
    {
        // android.R.id.content is the frame holding the activity's content; when the root has no
        // such frame, the result is null.
        View maxContentView = view.getRootView().findViewById(android.R.id.content);
        if (maxContentView != null) 
        {
            return new Pair<Integer, Integer>(maxContentView.getWidth(), maxContentView.getHeight());
        }
        
        return null;
    }
    
    // returns corrected offsets that keep the view inside the content area, or null if unchanged
    public static Pair<Integer, Integer> avoidClipping(View view, int width, int height, int offsetX, int offsetY)
    {
        // Requires the view to sit under a content frame, because maxSize is read below without a
        // null check.
        Pair<Integer, Integer> maxSize = ViewUtils.getMaxSizePixes(view);
        
        boolean setNewOffset = false;
                
        // An axis is corrected only when the view fits on it; a view wider than the content area
        // keeps its offsetX.
        if (width <= maxSize.first)
        {
            if (offsetX < 0)
            {
                setNewOffset = true;
                offsetX = 0;
            }
            else if ((offsetX + width) > maxSize.first)     
            {
                setNewOffset = true;
                // With content width 1080, width 300 and offsetX 900, the right edge 1200 passes
                // 1080, so offsetX becomes 780.
                offsetX = maxSize.first - width;
            }   
        }
        
        if (height <= maxSize.second)
        {
            if (offsetY < 0)
            {
                setNewOffset = true;
                offsetY = 0;
            }
            else if ((offsetY + height) > maxSize.second)
            {
                setNewOffset = true;
                offsetY = maxSize.second - height;
            }
        }
            
        // Null tells the caller the offsets needed no change.
        return setNewOffset ? new Pair<Integer, Integer>(offsetX, offsetY) : null;
    }
}
