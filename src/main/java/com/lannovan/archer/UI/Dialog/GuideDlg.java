/*
 * Guide dialog built on DialogBase with the guide layout. The optional link text becomes
 * clickable, the close button only dismisses, and the show checkbox records the guide as read
 * through Utils before dismissing.
 */
package com.lannovan.archer.UI.Dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lannovan.archer.R;
import com.lannovan.archer.Utils.Utils;

public class GuideDlg extends DialogBase {

    public GuideDlg(final Context context) {
        super(context,  R.layout.dlg_guide);
        TextView txtLinkage = findViewById(R.id.txt_link);
        // Layouts without txt_link skip the link setup. btn_close and chk_show are used with no
        // null check, so the layout must contain both.
        if(txtLinkage != null) {
            txtLinkage.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //setting click listener for dialog button
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.chk_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //mark the guide as read
                Utils.setGuideRead(context);
                dismiss();
            }
        });
    }
}
