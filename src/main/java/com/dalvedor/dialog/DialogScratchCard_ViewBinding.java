/*
 * Binding class for DialogScratchCard that looks up the scratchCard view as a ScratchCard.
 */
package com.dalvedor.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;
import com.dalvedor.utils.views.ScratchCard;

public class DialogScratchCard_ViewBinding implements Unbinder {

  public DialogScratchCard_ViewBinding(DialogScratchCard target, View source) {
    ScratchCard scratchCard = Utils.findRequiredViewAsType(source, R.id.scratchCard, "field 'mScratchCard'", ScratchCard.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Every call throws, because this class holds no target whose fields it could clear.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
