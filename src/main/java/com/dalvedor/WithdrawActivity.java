/*
 * Lets the user move part of their winnings out and lists past withdrawal requests. onCreate shows
 * the passed-in winnings and bank details, creates the shared history list and adapter, and starts
 * loadWithdrawals when online. onWithdrawClick checks the entered amount against winningAmount and
 * posts the request; on success it lowers winningAmount locally and reloads the history. Both
 * server calls are asynchronous Retrofit requests whose callbacks update the views.
 */
package com.dalvedor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.WithdrawalHistoryAdapter;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.WithdrawalModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdraws winnings to the verified bank account. The winnings, bank name and account number
 * come from the "AMOUNT", "BANK_NAME" and "ACCOUNT_NUMBER" extras; the list below shows earlier
 * withdrawal requests.
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_account_number)
    TextView txtAccountNumber;
    @BindView(R.id.txt_winning_amount)
    TextView txtWinningAmount;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty_view)
    TextView emptyView;

    /**
     * Built once in onCreate over withdrawals; loadWithdrawals only notifies it.
     */
    private WithdrawalHistoryAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private ArrayList<WithdrawalModel.WithdrawalData> withdrawals;
    private Unbinder unbinder;
    /**
     * The game type read at creation, handed to applyTheme together with the current preference in
     * onCreate and onResume.
     */
    private Integer gameTypeAtCreate;
    /**
     * The winnings passed in; null or empty (a caller with only a pending request) counts as 0.
     */
    private double winningAmount;

    private void loadWithdrawals() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Retrofit delivers the callback on the main thread, so the views can be touched directly.
        apiInterface.getWithdrawalHistory(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<WithdrawalModel>() {
            @Override
            public void onResponse(@NonNull Call<WithdrawalModel> call, @NonNull Response<WithdrawalModel> response) {
                try {
                    // Cleared first so a reload replaces the earlier rows.
                    withdrawals.clear();
                    // A null body, a null list or an empty list all leave withdrawals empty and
                    // show the empty view instead of the list.
                    if (response.body() != null && response.body().getWithdrawalData() != null && response.body().getWithdrawalData().size() > 0) {
                        withdrawals.addAll(response.body().getWithdrawalData());
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // Runs after either branch, so rows from an earlier load also disappear when
                    // the reload returns none.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WithdrawalModel> call, @NonNull Throwable t) {
                // On failure the list and its visibility stay as they were.
                call.cancel();
            }
        });
    }

    /**
     * The amount must be above 0 and not above the winnings. The server's status message is shown
     * whatever the status; on success the winnings shown drop by the amount, the field is cleared
     * and the history reloaded.
     */
    @OnClick(R.id.btn_withdraw)
    public void onWithdrawClick() {
        String amount = edtAmount.getText().toString().trim();
        // Anything not above 0 is refused before any network check.
        if (toDouble(amount) <= 0) {
            Toast.makeText(this, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        // With winnings of 500, entering 500 passes and 500.5 is refused; an amount equal to the
        // winnings is allowed.
        if (toDouble(amount) > winningAmount) {
            Toast.makeText(this, getString(R.string.amount_more_than_winnings), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isNetworkAvailable(true))
            return;
        // The spinner shown here is dismissed in both callbacks.
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // The trimmed text is sent as typed, not the parsed number.
        apiInterface.requestForWithdrawal(prefs.getApiVersion(), prefs.getUserId(), amount).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(@NonNull Call<StatusModel> call, @NonNull Response<StatusModel> response) {
                try {
                    // Dismissed first so the spinner goes away even if reading the body below
                    // throws.
                    dismissProgress();
                    // With a null body this line throws, and the catch below only logs it.
                    Toast.makeText(WithdrawActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatusId() == 1) {
                        // The server holds the amount from the winnings until it is paid out.
                        winningAmount -= toDouble(amount);
                        txtWinningAmount.setText(AppUtils.formatRupees(winningAmount));
                        edtAmount.setText("");
                        // The reload clears and refills the shared list from the server.
                        loadWithdrawals();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
                call.cancel();
                // A failed call leaves the field and the winnings untouched.
                dismissProgress();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_withdraw);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.withdraw));

        // Parsed once; later withdrawals change only this local copy.
        winningAmount = toDouble(getIntent().getStringExtra("AMOUNT"));
        txtWinningAmount.setText(AppUtils.formatRupees(winningAmount));
        // A missing extra gives null, which the TextView shows as empty text.
        txtBankName.setText(getIntent().getStringExtra("BANK_NAME"));
        txtAccountNumber.setText(getIntent().getStringExtra("ACCOUNT_NUMBER"));

        // Created before the adapter so both share one list.
        withdrawals = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawalHistoryAdapter(this, withdrawals);
        recyclerView.setAdapter(adapter);

        // Without a connection at creation the history stays empty, and nothing here retries.
        if (isNetworkAvailable(true)) {
            loadWithdrawals();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
