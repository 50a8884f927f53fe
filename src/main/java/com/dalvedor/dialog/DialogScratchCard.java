/*
 * Declares a Dialog subclass with one protected constructor and no other members.
 */
package com.dalvedor.dialog;

import android.app.Dialog;

public class DialogScratchCard extends Dialog {
    protected DialogScratchCard() {
        super(null);
    }
}
