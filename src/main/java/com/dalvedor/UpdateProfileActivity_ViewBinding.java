/*
 * Connects UpdateProfileActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view by id and stores it in the matching activity field. It
 * also attaches listeners that forward touches on the birth-date field, and clicks on the state
 * field, the change-password text and the update card, to the activity's methods. It keeps the
 * four listened-to views so that unbind can detach their listeners after nulling every bound
 * field. unbind may run only once.
 */
package com.dalvedor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class UpdateProfileActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and a second unbind call detects that and throws.
     */
    private UpdateProfileActivity target;

    /**
     * Kept only so that unbind can remove the touch listener. The other three view fields serve
     * the same purpose for click listeners.
     */
    private View dobTouchView;

    private View stateClickView;

    private View changePasswordView;

    private View updateProfileView;

    /**
     * Suppresses the lint warning that is raised when a raw touch listener is attached to a view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is absent from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llPersonalDetail = Utils.findRequiredViewAsType(source, R.id.ll_personal_detail, "field 'llPersonalDetail'", LinearLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        // One lookup serves both the field and its listener, so the description names both.
        view = Utils.findRequiredView(source, R.id.edit_dob, "field 'editDob' and method 'onTouch'");
        target.editDob = Utils.castView(view, R.id.edit_dob, "field 'editDob'", EditText.class);
        dobTouchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Forwards the activity's return value, which is false, so the EditText keeps its
                // own touch handling.
                return target.onTouch(touchedView, event);
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", EditText.class);
        target.editPin = Utils.findRequiredViewAsType(source, R.id.edit_pin, "field 'editPin'", EditText.class);
        target.editCountry = Utils.findRequiredViewAsType(source, R.id.edit_country, "field 'editCountry'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_state, "field 'editState' and method 'onStateClick'");
        target.editState = Utils.castView(view, R.id.edit_state, "field 'editState'", EditText.class);
        stateClickView = view;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap opens a single state dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStateClick();
            }
        });
        target.tlName = Utils.findRequiredViewAsType(source, R.id.tl_name, "field 'tlName'", TextInputLayout.class);
        target.tlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'tlEmail'", TextInputLayout.class);
        target.tlDob = Utils.findRequiredViewAsType(source, R.id.tl_dob, "field 'tlDob'", TextInputLayout.class);
        target.tlPhone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tlPhone'", TextInputLayout.class);
        target.tlAddress = Utils.findRequiredViewAsType(source, R.id.tl_address, "field 'tlAddress'", TextInputLayout.class);
        target.tlCity = Utils.findRequiredViewAsType(source, R.id.tl_city, "field 'tlCity'", TextInputLayout.class);
        target.tlPin = Utils.findRequiredViewAsType(source, R.id.tl_pin, "field 'tlPin'", TextInputLayout.class);
        target.tlState = Utils.findRequiredViewAsType(source, R.id.tl_state, "field 'tlState'", TextInputLayout.class);
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGender, "field 'radioGroupGender'", RadioGroup.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
        target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.cardDobEmpty = Utils.findRequiredViewAsType(source, R.id.card_dob_empty, "field 'cardDobEmpty'", CardView.class);
        // No field is assigned here. The view is looked up only to receive a click.
        view = Utils.findRequiredView(source, R.id.txt_change_password, "method 'onChangePasswordClick'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangePasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_update_profile, "method 'onUpdateClick'");
        updateProfileView = view;
        // Debouncing here keeps a quick double tap on the update card from sending two update
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUpdateClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target is
        // set to null.
        UpdateProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, which is why showLoading checks
        // loadingLayout before using it.
        target.toolbar = null;
        target.llPersonalDetail = null;
        target.editName = null;
        target.editEmail = null;
        target.editPassword = null;
        target.editDob = null;
        target.editPhone = null;
        target.editAddress = null;
        target.editCity = null;
        target.editPin = null;
        target.editCountry = null;
        target.editState = null;
        target.tlName = null;
        target.tlEmail = null;
        target.tlDob = null;
        target.tlPhone = null;
        target.tlAddress = null;
        target.tlCity = null;
        target.tlPin = null;
        target.tlState = null;
        target.radioGroupGender = null;
        target.radioMale = null;
        target.radioFemale = null;
        target.loadingLayout = null;
        target.cardDobEmpty = null;

        // Removing the listeners drops the views' references back to the activity through these
        // anonymous classes.
        dobTouchView.setOnTouchListener(null);
        dobTouchView = null;
        stateClickView.setOnClickListener(null);
        stateClickView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        updateProfileView.setOnClickListener(null);
        updateProfileView = null;
    }
}
