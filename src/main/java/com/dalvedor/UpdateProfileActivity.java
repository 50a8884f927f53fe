/*
 * Lets the signed-in user view and edit profile details on a form. onCreate binds the views and
 * builds the state-picker adapter over a shared list. If the network check passes, it requests the
 * profile. The profile callback fills the fields, locks those the verification flags mark as
 * verified and caches values in prefs, then requests the state list into the same list the adapter
 * shows. Tapping the state field opens a dialog over that adapter, and touching the birth-date
 * field opens a date picker capped 18 years back. The update card validates the form, sends every
 * field to the server and caches the accepted values.
 */
package com.dalvedor;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import app.state.EmptyTextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.adapter.StateAdapter;
import com.dalvedor.model.StateListModel;
import com.dalvedor.model.UserModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends BaseActivity {

    /**
     * Made visible only when the launching intent sets IS_DOB_EMPTY to true.
     */
    @BindView(R.id.card_dob_empty)
    CardView cardDobEmpty;
    RecyclerView stateRecyclerView;
    /**
     * A new dialog is assigned on every tap of the state field, and the adapter's listener
     * dismisses whichever dialog this field holds at the moment of the click.
     */
    AlertDialog stateDialog;
    /**
     * The adapter holds this same list object, and loadStateList appends into it and then notifies
     * the adapter, so it must not be reassigned.
     */
    ArrayList<StateListModel.StateData> stateList = new ArrayList<>();
    StateAdapter stateAdapter;
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_personal_detail)
    LinearLayout llPersonalDetail;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_dob)
    EditText editDob;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_city)
    EditText editCity;
    @BindView(R.id.edit_pin)
    EditText editPin;
    @BindView(R.id.edit_country)
    EditText editCountry;
    @BindView(R.id.edit_state)
    EditText editState;
    @BindView(R.id.tl_name)
    TextInputLayout tlName;
    @BindView(R.id.tl_email)
    TextInputLayout tlEmail;
    @BindView(R.id.tl_dob)
    TextInputLayout tlDob;
    @BindView(R.id.tl_phone)
    TextInputLayout tlPhone;
    @BindView(R.id.tl_address)
    TextInputLayout tlAddress;
    @BindView(R.id.tl_city)
    TextInputLayout tlCity;
    @BindView(R.id.tl_pin)
    TextInputLayout tlPin;
    @BindView(R.id.tl_state)
    TextInputLayout tlState;
    @BindView(R.id.radioGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Replaced with the current time on each touch-up of the birth-date field and shared with that
     * picker's date callback.
     */
    Calendar calendar;
    /**
     * Captured once here and passed, together with the current preference, to applyTheme both in
     * onCreate and in onResume.
     */
    private Integer gameTypeAtCreate;
    /**
     * Read once from the intent. When true, an accepted update returns RESULT_OK and finishes, and
     * a rejected one finishes without setting a result.
     */
    private boolean isDobEmpty;

    /**
     * Runs on clicks of txt_change_password, as wired in UpdateProfileActivity_ViewBinding.
     */
    @OnClick
    public void onChangePasswordClick() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView and ButterKnife.bind, so no bound field may be touched yet.
        AppUtils.applyTheme(UpdateProfileActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_update_profile);
        // Every annotated field is null until this call. The returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.personal_detail));
        // onUpdateClick rejects the literal text State, ignoring case, as well as an empty value.
        editState.setText(getString(R.string.state));

        // The listener closes the current dialog and copies the chosen name into the state field,
        // and the state watcher below then clears that field's error.
        stateAdapter = new StateAdapter(this, stateList, new StateAdapter.OnStateClickListener() {
            @Override
            public void onStateClick(String state) {
                stateDialog.dismiss();
                editState.setText(state);
            }
        });

        isDobEmpty = getIntent().getBooleanExtra("IS_DOB_EMPTY", false);
        if (isDobEmpty) {
            cardDobEmpty.setVisibility(View.VISIBLE);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // When the check fails, neither the profile nor the state list is requested, and the form
        // keeps its placeholders.
        if (AppUtils.isNetworkAvailable(this, true)) loadUserProfile();

        // Each watcher clears its field's error on any text change, so a message set by
        // onUpdateClick goes away as soon as the user edits that field.
        editName.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tlName.setError(null);
            }
        });
        editEmail.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tlEmail.setError(null);
            }
        });
        editDob.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tlDob.setError(null);
            }
        });
        editState.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tlState.setError(null);
            }
        });
    }

    /**
     * Shows the loading layout and requests the user's details by API version and user id. The
     * response is handled on the main thread by Retrofit's Android callback, which fills the form
     * and then chains into loadStateList.
     */
    private void loadUserProfile() {

        showLoading(true);

        final ApiInterface retIn = ApiClient.getRetrofit().create(ApiInterface.class);
        final Call<UserModel> call = retIn.getUserDetail(prefs.getApiVersion(), prefs.getUserId());
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                try {
                    showLoading(false);
                    // Only status 1 fills the form. Any other status shows a generic toast, and
                    // both paths then go on to load the state list.
                    if (response.body().getStatusId() == 1) {

                        // A flag counts as verified only when it equals "1" ignoring case, and any
                        // other value stores false.
                        prefs.setPhoneVerified(response.body().getUserData().getIsPhoneVerify().equalsIgnoreCase("1"));
                        prefs.setEmailVerified(response.body().getUserData().getIsEmailVerify().equalsIgnoreCase("1"));

                        //Update Email Verification
                        if (response.body().getUserData().getIsPhoneVerify().equalsIgnoreCase("1")) {

                            // Email and phone are locked only when the phone is verified. In that
                            // case the phone becomes read-only, and the email stays editable only
                            // while its own flag is "0".
                            if (response.body().getUserData().getIsEmailVerify().equalsIgnoreCase("0")) {
                                editEmail.setEnabled(true);
                                editEmail.setTextColor(getResources().getColor(R.color.primaryTextColor));
                            } else {
                                prefs.setEmailVerified(true);
                                editEmail.setEnabled(false);

                                editEmail.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                            }

                            editPhone.setEnabled(false);
                            editPhone.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                            editPhone.setHintTextColor(getResources().getColor(R.color.secondaryTextColor));
                        }

                        //Update Pan Verification
                        if (response.body().getUserData().getIsPanCardVerify().equalsIgnoreCase("1")) {
                            // A PAN flag of "1" makes name, birth date, state, pin and both gender
                            // buttons read-only and greys the text fields.
                            editName.setEnabled(false);
                            editDob.setEnabled(false);
                            editState.setEnabled(false);
                            editPin.setEnabled(false);
                            radioFemale.setEnabled(false);
                            radioMale.setEnabled(false);

                            editName.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                            editDob.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                            editState.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                            editPin.setTextColor(getResources().getColor(R.color.secondaryTextColor));
                        }

                        editName.setText(response.body().getUserData().getUserName());
                        editDob.setText(response.body().getUserData().getDateOfBirth());
                        prefs.setUserDob(response.body().getUserData().getDateOfBirth());
                        // Any value other than Female, ignoring case, checks the male button,
                        // including an empty string.
                        if (response.body().getUserData().getGender().equalsIgnoreCase("Female")) {
                            radioFemale.setChecked(true);
                        } else {
                            radioMale.setChecked(true);
                        }

                        editEmail.setText(response.body().getUserData().getEmailId());
                        editPhone.setText(response.body().getUserData().getPhoneNo());
                        editAddress.setText(response.body().getUserData().getAddress());
                        editCity.setText(response.body().getUserData().getCity());
                        editState.setText(response.body().getUserData().getState());
                        editPin.setText(response.body().getUserData().getZipcode());
                        // The country is always set from the india string resource, whatever the
                        // response holds.
                        editCountry.setText(R.string.india);

                        prefs.setTeamName(response.body().getUserData().getUserTeamName());

                    } else {
                        Toast.makeText(UpdateProfileActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // Reached after success or a non-1 status. It is skipped when an exception is
                    // thrown above or when the request fails.
                    loadStateList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Only hides the loading layout. No message is shown and the state list is not
                // requested.
                call.cancel();
                showLoading(false);
            }
        });
    }

    /**
     * Requests the list of states and appends them to the list the picker adapter reads. It has no
     * loading indicator and shows no error to the user.
     */
    private void loadStateList() {

        final ApiInterface retIn = ApiClient.getRetrofit().create(ApiInterface.class);
        final Call<StateListModel> call = retIn.getStateList(prefs.getApiVersion());
        call.enqueue(new Callback<StateListModel>() {
            @Override
            public void onResponse(Call<StateListModel> call, Response<StateListModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        // Items are appended, not replaced, so each successful run adds its states
                        // after any already present.
                        stateList.addAll(response.body().getStateData());
                    }
                    // The adapter is notified even when the status is not 1, in which case the
                    // list is unchanged.
                    stateAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StateListModel> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(UpdateProfileActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Runs on clicks of edit_state, as wired in the binding class. Each tap builds a fresh dialog
     * and RecyclerView around the one shared adapter.
     */
    @OnClick
    public void onStateClick() {
        stateDialog = new AlertDialog.Builder(this).create();
        stateDialog.setTitle("Select State");
        stateDialog.setCancelable(true);

        stateRecyclerView = new RecyclerView(this);
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        stateRecyclerView.setAdapter(stateAdapter);
        stateDialog.setView(stateRecyclerView);

        stateDialog.show();
    }

    @OnTouch(R.id.edit_dob)
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts, so a tap opens one picker rather than one per motion
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            calendar = Calendar.getInstance();
            // The picker opens on today's date, because the calendar was just refreshed and the
            // shift below happens after these values are read.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // onDateSet overwrites year, month and day, so the 18-year shift below does
                    // not carry into the chosen date. The month is zero-based, so month 0 with day
                    // 5 formats as -01-05 after the year.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
                    editDob.setText(dateFormat.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // Set max date as at least 18 years before
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
            // The shift is applied after the dialog has taken today's values. The picker therefore
            // opens on today while allowing nothing later than the same day 18 years earlier.
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles the event
        // itself.
        return false;
    }

    @OnClick
    public void onUpdateClick() {
        hideKeyboard();
        String name = editName.getText().toString().trim();
        if (name.isEmpty()) {
            tlName.setError(getString(R.string.enter_name));
            return;
        }
        String email = editEmail.getText().toString().trim();
        if (email.isEmpty()) {
            tlEmail.setError(getString(R.string.enter_email));
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            tlEmail.setError(getString(R.string.enter_valid_email));
            return;
        }
        String dob = editDob.getText().toString().trim();
        // 0000-00-00 is treated the same as an empty birth date.
        if (dob.isEmpty() || dob.equalsIgnoreCase("0000-00-00")) {
            tlDob.setError(getString(R.string.enter_dob));
            return;
        }
        String state = editState.getText().toString().trim();
        if (state.isEmpty() || state.equalsIgnoreCase("State")) {
            tlState.setError(getString(R.string.enter_state));
            return;
        }

        // Phone, address, city, pin and country are sent as typed, untrimmed and unchecked.
        String phone = editPhone.getText().toString();

        String address = editAddress.getText().toString();
        String city = editCity.getText().toString();
        String pin = editPin.getText().toString();
        String country = editCountry.getText().toString();

        // The gender sent to the server is the label text of the checked radio button.
        RadioButton selectedRadioButton = findViewById(radioGroupGender.getCheckedRadioButtonId());

        showProgress();
        String gender = selectedRadioButton.getText().toString();
        final ApiInterface onboarding = ApiClient.getRetrofit().create(ApiInterface.class);
        final Call<UserModel> call = onboarding.updateUserDetail(
                prefs.getApiVersion(),
                prefs.getUserId(),
                name,
                email,
                gender,
                dob,
                phone,
                address,
                city,
                state,
                pin,
                country);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                try {
                    dismissProgress();
                    // On status 1 the prefs receive the values that were sent, not values read
                    // from the response.
                    if (response.body().getStatusId() == 1) {
                        prefs.setUserPhone(phone);
                        prefs.setUserName(name);
                        prefs.setUserDob(dob);
                        prefs.setUserState(state);
                        // finish runs before the toast line, and the toast is still shown because
                        // finish does not stop this method.
                        if (isDobEmpty) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                        Toast.makeText(UpdateProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();

                    } else {
                        if (isDobEmpty) {
                            // Finishing without setResult returns RESULT_CANCELED to the caller.
                            finish();
                        }
                        Toast.makeText(UpdateProfileActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Only dismisses the progress, without a message, and leaves the form as it was.
                call.cancel();
                dismissProgress();
            }
        });
    }

    private void showLoading(boolean visibility) {
        // unbind in onDestroy nulls loadingLayout, so a network callback that arrives after
        // destruction skips this step.
        if (loadingLayout != null)
            loadingLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
