/*
 * Shows and submits a user's PAN card verification from the VerificationModel passed in the
 * fragment's arguments. onCreate reads that model and starts loading the state list into the
 * shared states list, which the StateAdapter built in onCreateView uses for the state picker
 * dialog. onCreateView picks one of four screens from the card's verify status. The user picks an
 * image through the permission check and the crop activity, whose result lands in onActivityResult
 * and is kept in selectedImageUri. onVerificationClick turns that image into a multipart part and
 * hands it to submitPan, which validates the text fields, posts everything and locks the form once
 * the server accepts it.
 */
package com.dalvedor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.adapter.StateAdapter;
import com.dalvedor.model.StateListModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.VerificationModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.state.ImageCompressor;
import app.state.UriUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pan Verification Fragment.
 *
 * This Fragment is Used for both Verified, Pending and Rejected Pan Details
 *
 * @see com.dalvedor.model.StateListModel
 * @see com.dalvedor.adapter.StateAdapter
 */
public class PanVerificationFragment extends Fragment {

    @BindView(R.id.card_pan)
    CardView cardPan;

    @BindView(R.id.edit_dob)
    EditText editDob;

    @BindView(R.id.edit_pan_number)
    EditText editPanNo;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.txt_header)
    TextView txtHeaer;

    @BindView(R.id.card_image)
    CardView cardSelectedImage;

    @BindView(R.id.card_pan_image)
    CardView btnUploadImage;

    @BindView(R.id.card_pan_upload)
    CardView btnUpload;

    @BindView(R.id.img_pan)
    ImageView imgPan;

    @BindView(R.id.ll_header_review)
    LinearLayout llHeaderReview;

    @BindView(R.id.ll_pan_verify)
    LinearLayout llVerified;

    @BindView(R.id.txt_verified_pan)
    TextView txtVerifiedPan;

    @BindView(R.id.txt_pan_status)
    TextView txtPanStatus;

    @BindView(R.id.edit_state)
    EditText editState;

    /**
     * Read from the arguments in onCreate and dereferenced in onCreateView, so it must be set
     * before the view is built.
     */
    private VerificationModel verificationModel;

    /**
     * Filled by loadStates and handed to the StateAdapter that backs the state picker.
     */
    ArrayList<StateListModel.StateData> states = new ArrayList<>();

    StateAdapter stateAdapter;

    /**
     * Rebuilt on every onStateClick; the adapter's click listener dismisses whatever dialog this
     * field holds at that moment.
     */
    AlertDialog stateDialog;
    RecyclerView stateRecyclerView;

    /**
     * Reassigned on each ACTION_UP in onTouch, and read by the date listener when a date is set
     * rather than captured earlier.
     */
    Calendar calendar;

    /**
     * Matches the case 1 handled in onRequestPermissionsResult.
     */
    int permissionRequestCode = 1;

    /**
     * Checked together before the cropper opens; the cropper starts only when
     * AppUtils.allPermissionsGranted returns true for the grant results.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Set only by a successful crop result; null means no image has been picked, which
     * onVerificationClick reports with a toast.
     */
    private Uri selectedImageUri;

    /**
     *  Used for get State Details from Api
     */
    private void loadStates()
    {
        ((BaseActivity) getActivity()).showProgress();

        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        // The API version stored in the activity's prefs is sent with the request.
        Call<StateListModel> stateCall = apiService.getStateList(((BaseActivity) getActivity()).prefs.getApiVersion());
        stateCall.enqueue(new Callback<StateListModel>() {
            @Override
            public void onFailure(Call<StateListModel> call, Throwable t) {
                // On failure the progress indicator is dismissed and states is left as it was.
                call.cancel();
                ((BaseActivity) getActivity()).dismissProgress();
            }

            @Override
            public void onResponse(Call<StateListModel> call, Response<StateListModel> response) {
                ((BaseActivity) getActivity()).dismissProgress();

                // States are appended only for a body with status id 1; a missing body or any
                // other status leaves the list unchanged. loadStates runs once per fragment
                // instance, from onCreate, so the append does not duplicate entries.
                if (response.body() != null && response.body().getStatusId() == 1)
                {
                    states.addAll(response.body().getStateData());
                }
            }
        });
    }

    /**
     *  Used for submit new pan details
     *
     * @param imagePart
     */
    private void submitPan(MultipartBody.Part imagePart)
    {
        // The checks run in the order name, PAN number, date of birth, then state. The first empty
        // field shows its toast and returns before any progress or request. Values are trimmed, so
        // a field holding only spaces counts as empty.
        String name = editName.getText().toString().trim();
        if (name.isEmpty())
        {
            Toast.makeText(getContext(), getContext().getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT).show();
            return;
        }

        String panNo = editPanNo.getText().toString().trim();
        if (panNo.isEmpty())
        {
            Toast.makeText(getContext(), getContext().getString(R.string.please_enter_pan_number), Toast.LENGTH_SHORT).show();
            return;
        }

        String dob = editDob.getText().toString().trim();
        if (dob.isEmpty())
        {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_date_of_birth), Toast.LENGTH_SHORT).show();
            return;
        }
        String state = editState.getText().toString().trim();
        if (state.isEmpty())
        {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_state), Toast.LENGTH_SHORT).show();
            return;
        }

        ((BaseActivity) getActivity()).showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        // The API version, image part and user id come first, then name, PAN number, date of
        // birth and state as plain-text parts.
        Call<StatusModel> panUpload = apiService.verifyPan
                (
                        ((BaseActivity) getActivity()).prefs.getApiVersion(),
                        imagePart,
                        ((BaseActivity) getActivity()).prefs.getUserId(),
                        RequestBody.create(MediaType.parse("text/plain"), name),
                        RequestBody.create(MediaType.parse("text/plain"), panNo),
                        RequestBody.create(MediaType.parse("text/plain"), dob),
                        RequestBody.create(MediaType.parse("text/plain"), state)
                );

        // The callbacks dismiss the progress shown just above, whether the request succeeds or
        // fails.
        panUpload.enqueue(new Callback<StatusModel>() {
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                ((BaseActivity) getActivity()).dismissProgress();
            }

            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                ((BaseActivity) getActivity()).dismissProgress();

                // On success the form is locked exactly as onCreateView does for status "2". The
                // server message is shown whenever a body is returned, whatever the status.
                if (response.body() != null && response.body().getStatusId() == 1)
                {
                    txtHeaer.setVisibility(View.GONE);
                    llHeaderReview.setVisibility(View.VISIBLE);
                    txtPanStatus.setVisibility(View.VISIBLE);
                    txtPanStatus.setText(getContext().getString(R.string.pan_under_review));
                    btnUpload.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                    btnUploadImage.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                    btnUploadImage.setEnabled(false);
                    editName.setEnabled(false);
                    editPanNo.setEnabled(false);
                    editDob.setEnabled(false);
                    btnUpload.setEnabled(false);
                    editState.setEnabled(false);
                }

                if (response.body() != null)
                {
                    Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Android re-creates fragments through this public no-argument constructor, so data arrives
     * through the arguments that onCreate reads.
     */
    public PanVerificationFragment() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode)
        {
            case 1:

                // An empty result array, which Android delivers when the request is interrupted,
                // opens neither the cropper nor the denial toast.
                if (grantResults.length > 0)
                {
                    boolean permissionGranted  = AppUtils.allPermissionsGranted(grantResults);

                    if (permissionGranted)
                    {
                        // Passing this fragment routes the crop result back to its own
                        // onActivityResult.
                        CropImage.activity().start(getContext(), this);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), getContext().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default :
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: result of the image crop activity
        if (requestCode == 203)
        {
            // The crop result is read from the intent before resultCode is checked, so it is
            // available to both branches below.
            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                cardSelectedImage.setVisibility(View.VISIBLE);

                // Shows the cropped image in the preview card, and keeps its uri for
                // onVerificationClick.
                Picasso.with(getActivity()).load(result.getUri()).into(imgPan);

                selectedImageUri = result.getUri();
            }

            // 204: cropping failed
            else if (resultCode == 204)
            {
                result.getError();
            }
        }
    }


    /**
     *  Used for Select Pan Image
     */
    @OnClick
    public void onPanImageClick()
    {
        // Both branches end with the same crop launch. Without the permissions, the launch waits
        // for onRequestPermissionsResult with request code 1.
        if (!AppUtils.hasPermissions(getActivity(), permissions))
        {
            requestPermissions(permissions, permissionRequestCode);
        }
        else
        {
            CropImage.activity().start(getContext(), this);
        }
    }

    /**
     *  Used for Select State
     */
    @OnClick
    public void onStateClick ()
    {
        // A new dialog and RecyclerView are built on each click, but they reuse the single
        // stateAdapter from onCreateView. Picking a state there dismisses this dialog and writes
        // the state into editState.
        stateDialog = new AlertDialog.Builder(getActivity()).create();
        stateDialog.setTitle("Select State");
        stateDialog.setCancelable(true);
        stateRecyclerView = new RecyclerView(getActivity());
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stateRecyclerView.setAdapter(stateAdapter);
        stateDialog.setView(stateRecyclerView);
        stateDialog.show();
    }

    /**
     *  Used for Show Date Picker
     */
    @OnTouch
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Reacting only to ACTION_UP opens one picker per tap instead of one per touch event.
        // Returning false lets the EditText still receive the touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            calendar = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    // onDateSet overwrites year, month and day, so the 18-year shift made before
                    // show() does not carry into the chosen date.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                    // Locale.US keeps the digits in ASCII. For example, picking the fifth of March
                    // in year Y gives "Y-03-05", the string submitPan sends as the date of birth.
                    editDob.setText(sdf.format(calendar.getTime()));
                }
            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));


            // The picker opens on today's date, but the latest date it allows is the same day and
            // month 18 years earlier. For example, if today is in year Y, nothing after that day
            // in Y-18 can be picked.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);

            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

            datePickerDialog.show();
        }

        return false;
    }

    /**
     *  Used for Submit new Pan Details
     */
    @OnClick
    public void onVerificationClick(View view)
    {
        if (selectedImageUri != null)
        {
            // UriUtils turns the cropped uri into a file, and ImageCompressor then compresses it.
            // A null result shows image_not_found and sends nothing.
            File file = ImageCompressor.compressImage(UriUtils.getFileFromUri(getContext(), selectedImageUri));

            if (file != null)
            {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The part is sent under the form field name "image" and takes the compressed
                // file's name.
                submitPan(MultipartBody.Part.createFormData("image", file.getName(), requestBody));
            }
            else
            {
                Toast.makeText(getContext(), getContext().getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(getContext(), getContext().getString(R.string.please_upload_pan_card_image), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick
    public void onWhyPanClick ()
    {
        // Only a message is set, so the dialog has no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getContext().getString(R.string.why_pan));
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with arguments that hold a VerificationModel under
        // "KYC_MODEL".
        verificationModel = getArguments().getParcelable("KYC_MODEL");

        // Starting the request here means it may still be running when onCreateView builds the
        // adapter.
        loadStates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pan_verification, container, false);

        // Binding has to come before any view field is touched below.
        ButterKnife.bind(this, view);

        // The listener dismisses stateDialog before filling editState, so it relies on
        // onStateClick having created that dialog.
        stateAdapter = new StateAdapter(getActivity(), states, new StateAdapter.OnStateClickListener() {
            @Override
            public void onStateClick(String state) {

                stateDialog.dismiss();

                editState.setText(state);
            }
        });

        // Status "1" shows only the verified PAN and returns, so the form stays hidden and
        // unfilled. Status "2" locks the form, the same way submitPan does after success. Status
        // "3" leaves the form editable and shows the rejection reason. Any other status shows a
        // blank form and returns. Only "2" and "3" reach the prefill at the end.
        if (verificationModel.getPanCard().getVerifyStatus().equalsIgnoreCase("1"))
        {
            llVerified.setVisibility(View.VISIBLE);
            txtVerifiedPan.setText(verificationModel.getPanCard().getPanNo());
            return view;
        }
        else if (verificationModel.getPanCard().getVerifyStatus().equalsIgnoreCase("2"))
        {
            cardPan.setVisibility(View.VISIBLE);
            txtHeaer.setVisibility(View.GONE);
            llHeaderReview.setVisibility(View.VISIBLE);
            txtPanStatus.setVisibility(View.VISIBLE);
            txtPanStatus.setText(getString(R.string.pan_under_review));
            btnUpload.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
            btnUploadImage.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
            btnUploadImage.setEnabled(false);
            editName.setEnabled(false);
            editPanNo.setEnabled(false);
            editDob.setEnabled(false);
            btnUpload.setEnabled(false);
            editState.setEnabled(false);
        }
        else if (verificationModel.getPanCard().getVerifyStatus().equalsIgnoreCase("3"))
        {
            cardPan.setVisibility(View.VISIBLE);

            // A null or empty reason hides the status line.
            if (verificationModel.getPanCard().getRejectReason() !=null && !verificationModel.getPanCard().getRejectReason().isEmpty())
            {
                txtPanStatus.setVisibility(View.VISIBLE);
                txtPanStatus.setBackgroundResource(R.color.red);
                // For example, a reason of "Blurred image" is shown as "Blurred image Please
                // resubmit." on a red background.
                txtPanStatus.setText(verificationModel.getPanCard().getRejectReason() +" Please resubmit.");
            }
            else
            {
                txtPanStatus.setVisibility(View.GONE);
                txtPanStatus.setText("");
            }
        }
        else
        {
            cardPan.setVisibility(View.VISIBLE);
            return view;
        }

        // Prefills the form from the stored card, so a rejected submission can be edited and sent
        // again.
        editName.setText(verificationModel.getPanCard().getName());
        editPanNo.setText(verificationModel.getPanCard().getPanNo());
        editDob.setText(verificationModel.getPanCard().getDateOfBirth());
        editState.setText(verificationModel.getPanCard().getState());

        return view;
    }

}
