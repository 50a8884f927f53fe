/*
 * Bare Dialog subclass whose protected constructor passes a null context upward.
 */
package com.dalvedor.dialog;

import android.app.Dialog;

public class DialogWithdraw extends Dialog {

    protected DialogWithdraw() {
        super(null);
    }
}
