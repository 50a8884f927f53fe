/*
 * Looks up each annotated field of PanVerificationFragment by its view id and assigns it. It also
 * wires the five listeners: edit_dob touches go to onTouch, and clicks on card_pan_image,
 * card_pan_upload, edit_state and txt_why_pan go to onPanImageClick, onVerificationClick,
 * onStateClick and onWhyPanClick. unbind reverses all of this and can be called only once.
 */
package com.dalvedor.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class PanVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PanVerificationFragment target;

  /**
   * The five view fields below exist only so that unbind can detach the listeners set on them.
   */
  private View viewEditDob;

  private View viewPanImage;

  private View viewPanUpload;

  private View viewEditState;

  private View viewWhyPan;

  /**
   * The touch listener hands events to the fragment without calling performClick, which the lint
   * suppression covers.
   */
  @SuppressLint("ClickableViewAccessibility")
  public PanVerificationFragment_ViewBinding(final PanVerificationFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView variants throw when the id is absent from the inflated
    // layout; the quoted description names the field in that error.
    target.cardPan = Utils.findRequiredViewAsType(source, R.id.card_pan, "field 'cardPan'", CardView.class);
    view = Utils.findRequiredView(source, R.id.edit_dob, "field 'editDob' and method 'onTouch'");
    target.editDob = Utils.castView(view, R.id.edit_dob, "field 'editDob'", EditText.class);
    viewEditDob = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Returns the fragment's result, which is false, so the EditText keeps handling the touch
        // as well.
        return target.onTouch(touchedView, event);
      }
    });
    target.editPanNo = Utils.findRequiredViewAsType(source, R.id.edit_pan_number, "field 'editPanNo'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.txtHeaer = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeaer'", TextView.class);
    target.cardSelectedImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardSelectedImage'", CardView.class);
    view = Utils.findRequiredView(source, R.id.card_pan_image, "field 'btnUploadImage' and method 'onPanImageClick'");
    target.btnUploadImage = Utils.castView(view, R.id.card_pan_image, "field 'btnUploadImage'", CardView.class);
    viewPanImage = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not start the cropper twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPanImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pan_upload, "field 'btnUpload' and method 'onVerificationClick'");
    target.btnUpload = Utils.castView(view, R.id.card_pan_upload, "field 'btnUpload'", CardView.class);
    viewPanUpload = view;
    // A double tap here likewise sends one submission rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVerificationClick(clickedView);
      }
    });
    target.imgPan = Utils.findRequiredViewAsType(source, R.id.img_pan, "field 'imgPan'", ImageView.class);
    target.llHeaderReview = Utils.findRequiredViewAsType(source, R.id.ll_header_review, "field 'llHeaderReview'", LinearLayout.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_pan_verify, "field 'llVerified'", LinearLayout.class);
    target.txtVerifiedPan = Utils.findRequiredViewAsType(source, R.id.txt_verified_pan, "field 'txtVerifiedPan'", TextView.class);
    target.txtPanStatus = Utils.findRequiredViewAsType(source, R.id.txt_pan_status, "field 'txtPanStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_state, "field 'editState' and method 'onStateClick'");
    target.editState = Utils.castView(view, R.id.edit_state, "field 'editState'", EditText.class);
    viewEditState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStateClick();
      }
    });
    // txt_why_pan has no field on the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.txt_why_pan, "method 'onWhyPanClick'");
    viewWhyPan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWhyPanClick();
      }
    });
  }

  @Override
  public void unbind() {
    PanVerificationFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after unbind.
    target.cardPan = null;
    target.editDob = null;
    target.editPanNo = null;
    target.editName = null;
    target.txtHeaer = null;
    target.cardSelectedImage = null;
    target.btnUploadImage = null;
    target.btnUpload = null;
    target.imgPan = null;
    target.llHeaderReview = null;
    target.llVerified = null;
    target.txtVerifiedPan = null;
    target.txtPanStatus = null;
    target.editState = null;

    // Detaching the listeners drops the anonymous classes that still refer to the fragment through
    // the captured target.
    viewEditDob.setOnTouchListener(null);
    viewEditDob = null;
    viewPanImage.setOnClickListener(null);
    viewPanImage = null;
    viewPanUpload.setOnClickListener(null);
    viewPanUpload = null;
    viewEditState.setOnClickListener(null);
    viewEditState = null;
    viewWhyPan.setOnClickListener(null);
    viewWhyPan = null;
  }
}
