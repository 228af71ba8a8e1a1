/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and assigns it to the activity. It also attaches click listeners to the
 * show-password checkbox, the forgot-password text and the login button, and all three forward to
 * onViewClicked. unbind reverses this by nulling every activity field and removing the three
 * listeners, and it can succeed only once per binding.
 */
package in.rg.rgvtrack.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a null target means the bindings were already cleared.
     */
    private LoginActivity target;

    /**
     * These three views are kept only so unbind can detach the listeners set on them.
     */
    private View showPasswordCbView;
    private View forgotPasswordTvView;
    private View loginButtonView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from the layout or the view has another
     * type. The field description passed in is used in that exception's message.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcomeTv, "field 'welcomeTv'", TTextViewSfUiText.class);
        target.continueTv = Utils.findRequiredViewAsType(source, R.id.continueTv, "field 'continueTv'", TTextViewSfUiText.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
        target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", TextInputEditText.class);
        target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", TextInputLayout.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", TextInputEditText.class);
        // A view that also takes clicks is fetched once, cast for its field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.showPasswordCb, "field 'showPasswordCb' and method 'onViewClicked'");
        target.showPasswordCb = Utils.castView(view, R.id.showPasswordCb, "field 'showPasswordCb'", CheckBox.class);
        showPasswordCbView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one. A quick double tap therefore runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.forgotPasswordTv, "field 'forgotPasswordTv' and method 'onViewClicked'");
        target.forgotPasswordTv = Utils.castView(view, R.id.forgotPasswordTv, "field 'forgotPasswordTv'", TTextViewSfUiText.class);
        forgotPasswordTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rememberLayout = Utils.findRequiredViewAsType(source, R.id.rememberLayout, "field 'rememberLayout'", RelativeLayout.class);
        target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
        target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches every later call.
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.welcomeTv = null;
        target.continueTv = null;
        target.topLayout = null;
        target.userNameEt = null;
        target.userNameLayout = null;
        target.passwordEt = null;
        target.showPasswordCb = null;
        target.passwordLayout = null;
        target.forgotPasswordTv = null;
        target.rememberLayout = null;
        target.middleLayout = null;
        target.loginButton = null;
        target.bottomLayout = null;
        target.progressBar = null;

        // Removing the listeners breaks the reference each view holds, through its anonymous
        // listener, back to the activity.
        showPasswordCbView.setOnClickListener(null);
        showPasswordCbView = null;
        forgotPasswordTvView.setOnClickListener(null);
        forgotPasswordTvView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
