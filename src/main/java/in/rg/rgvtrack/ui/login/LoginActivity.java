/*
 * Shows the login screen and hands user actions to a LoginPresenter built over the shared
 * DataRepository. On creation it asks the presenter whether a session already exists; if one does,
 * it opens MainActivity without inflating the layout. Otherwise ButterKnife binds the views, and
 * clicks are routed through onViewClicked, which reads the trimmed fields and passes them to the
 * presenter. The presenter then calls back into this activity to show or hide the progress bar,
 * report errors, show the forgot-password dialog or open MainActivity.
 */
package in.rg.rgvtrack.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseActivity;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

/**
 * Implements LoginContract.View so the presenter can drive the screen, and exposes the presenter
 * to BaseActivity through getPresenter.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.welcomeTv)
    TTextViewSfUiText welcomeTv;
    @BindView(R.id.continueTv)
    TTextViewSfUiText continueTv;
    @BindView(R.id.topLayout)
    ConstraintLayout topLayout;
    @BindView(R.id.userNameEt)
    TextInputEditText userNameEt;
    @BindView(R.id.userNameLayout)
    TextInputLayout userNameLayout;
    @BindView(R.id.passwordEt)
    TextInputEditText passwordEt;
    @BindView(R.id.showPasswordCb)
    CheckBox showPasswordCb;
    @BindView(R.id.passwordLayout)
    TextInputLayout passwordLayout;
    @BindView(R.id.forgotPasswordTv)
    TTextViewSfUiText forgotPasswordTv;
    @BindView(R.id.rememberLayout)
    RelativeLayout rememberLayout;
    @BindView(R.id.middleLayout)
    ConstraintLayout middleLayout;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Created in onCreate before any view exists, so isLoggedIn can be asked before a layout is
     * set.
     */
    private LoginPresenter presenter;
    String playerId = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository combines the API, the local database and preferences; the presenter uses
        // it to send requests and to store session data after a successful login.
        presenter = new LoginPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(this), PreferenceManager.getInstance()), this);
        // A stored session skips the login screen. The method returns before setContentView, so no
        // layout is inflated and no views are bound.
        if (presenter.isLoggedIn()) {
            launchMainActivity();
            return;
        }
        setContentView(R.layout.activity_login);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout and attaches the three click handlers.
        ButterKnife.bind(this);
        welcomeTv.setText("Welcome To\nRG V Track");

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }


    /**
     * Both fields are trimmed before the presenter checks them for blanks, so whitespace-only
     * input counts as empty and raises the enter-username or enter-password error.
     */
    private void getInputs() {
        String userName = userNameEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        presenter.validateCredentials(userName, password);
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts MainActivity as the only activity in a fresh task,
     * so Back from it does not return here; finish also closes this instance.
     */
    public void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * A single handler serves all three bound views, and the switch picks the action by view id.
     */
    @OnClick({R.id.loginButton, R.id.showPasswordCb, R.id.forgotPasswordTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                getInputs();
                break;
            case R.id.forgotPasswordTv:
                getForgotInputs();
                break;
            case R.id.showPasswordCb:
                // A CheckBox has already toggled its state by the time its click listener runs, so
                // checked means the password should be revealed.
                setPasswordView(showPasswordCb.isChecked());
                break;
        }
    }

    /**
     * Checks the username locally before any network call. An empty field shows the message both
     * through showError and as an error on the field itself.
     */
    private void getForgotInputs() {
        String userName = userNameEt.getText().toString().trim();
        if (!userName.isEmpty()) {
            presenter.forgotPassword(userName);
        } else {
            showError("Please enter Username");
            userNameEt.setError("Please enter Username");
        }
    }

    /**
     * Called by the presenter after a successful forgot-password request. The dialog only informs
     * the user, so both buttons simply close it.
     */
    public void showForgotDialog() {
        try {
            // With autoDismiss(false) the buttons do not close the dialog on their own, so both
            // callbacks dismiss it explicitly.
            MaterialDialog materialDialog = new MaterialDialog.Builder(this).title(getString(R.string.forgotTitle))
                    .content(R.string.content).contentColor(getResources().getColor(R.color.colorBlack)).backgroundColor(Color.WHITE).autoDismiss(false)
                    .negativeText(R.string.cancel).positiveText(R.string.ok).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    }).build();
            // Taps outside the dialog do not close it, so the user has to press one of the
            // buttons.
            materialDialog.setCanceledOnTouchOutside(false);
            // The window animation is set before show so the dialog appears with the rotate style.
            materialDialog.getWindow().getAttributes().windowAnimations = R.style.MD_WindowAnimationRotate;
            materialDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Changing the transformation method moves the cursor, so the selection is saved first and
     * restored afterwards. Unchecked masks the text again; checked removes the transformation so
     * the text shows in plain form.
     */
    private void setPasswordView(boolean isChecked) {
        if (!isChecked) {
            int start = passwordEt.getSelectionStart();
            int end = passwordEt.getSelectionEnd();
            passwordEt.setTransformationMethod(new PasswordTransformationMethod());
            passwordEt.setSelection(start, end);

        } else {
            int start = passwordEt.getSelectionStart();
            int end = passwordEt.getSelectionEnd();
            passwordEt.setTransformationMethod(null);
            passwordEt.setSelection(start, end);
        }
    }

    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * progressBar can be null, for example when onCreate returned before binding for a logged-in
     * user, or after the bindings are cleared. The check covers those cases.
     */
    public void hideLoadingIndicator() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
}
