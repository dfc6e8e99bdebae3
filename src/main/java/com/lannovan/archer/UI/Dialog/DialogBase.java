/*
 * Base dialog that hides the title bar, sizes its window to a fraction of the display width with
 * content height, then inflates the given layout. The context must be an Activity because it is
 * cast to read the display size.
 */
package com.lannovan.archer.UI.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lannovan.archer.R;

public class DialogBase extends Dialog{
    public DialogBase(Context context, int layoutId) {
        // Width defaults to 0.8, which is 80% of the display width.
        this(context, layoutId, 0.8f);
    }

    public DialogBase(Context context, int layoutId, Float dlgWidthPercent) {
        super(context);
        //get display size
        Rect rect = new Rect();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRectSize(rect);

        //set dialog size
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setLayout((int)(rect.width() * dlgWidthPercent), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        //bind layout view
        setContentView(layoutId);

        View vMain = findViewById(R.id.dlg_common_container);
        // Layouts without the common container skip the minimum-width step; with it, the content
        // can't shrink narrower than the window.
        if(vMain != null){
            vMain.setMinimumWidth((int)(rect.width() * dlgWidthPercent));
        }
    }
}
