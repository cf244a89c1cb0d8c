/*
 * Shows a short toast through the application context, from anywhere.
 */
package com.cyteto.chinamovie.Application;

import android.widget.Toast;

public class AppToast {
    public static void show(String text) {
        Toast.makeText(Ap.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
