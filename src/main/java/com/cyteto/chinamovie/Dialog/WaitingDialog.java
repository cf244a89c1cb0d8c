package com.cyteto.chinamovie.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog with a spinner, for waiting on a page.
 */
public class WaitingDialog extends Dialog {
    public WaitingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
