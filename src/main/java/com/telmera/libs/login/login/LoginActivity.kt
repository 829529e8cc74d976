// findViewById is @Nullable in the android-all jar this build compiles against; in the SDK the code
// was written for it returns a platform type, which these two suppressions restore.
@file:Suppress("UNSAFE_CALL", "TYPE_MISMATCH")

package com.telmera.libs.login.login

import app.analytics.LogType
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import browser.CustomTabs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telmera.libs.login.debugmenu.DebugMenuActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.logging.Logger
import loginlib.ColorIds
import app.debug.DebugHelperHolder
import loginlib.DimenIds
import app.debug.DrawableIds
import app.debug.ErrorClearingWatcher
import loginlib.LayoutIds
import loginlib.LoginIds
import app.debug.LoginModule
import app.debug.ResourceIds
import login2.LoginPresenter
import login2.LoginPresenterImpl
import login2.LoginView

/**
 * Login screen that implements LoginView for a LoginPresenterImpl. It collects the credentials and
 * passes them to the presenter, and the presenter answers through the show and hide callbacks
 * below. A global layout listener swaps the login button between a default style and a compact
 * style while the soft keyboard is up. Intent extras set by createIntent control the up button and
 * an optional error message, and a deep link carrying credentials can trigger a login
 * automatically.
 */
class LoginActivity : AppCompatActivity(), LoginView {

    lateinit var presenter: LoginPresenter
    lateinit var authHelper: LoginModule
    /**
     * Records which button style is currently applied, so the layout listener restyles only on a
     * transition. It starts true, so a layout pass with the keyboard hidden changes nothing until
     * the compact style has been applied once.
     */
    private var defaultButtonLayout = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.vzc_activity_login)

        // authHelper must be assigned before the presenter is built, because it supplies the use
        // case, and the click listeners and showLoginSuccess use it later.
        authHelper = LoginModule(applicationContext)
        val authUseCase = authHelper.createPresenter()
        val debugHelper = DebugHelperHolder.initializer.create()

        presenter = LoginPresenterImpl(this, authUseCase, debugHelper)

        loadInitialState()
        setupNavigationButton()
        setupListeners()
        registerLayoutListener()
        // These two run last because both depend on the views and listeners set up above; the deep
        // link path clicks the login button, which reaches the presenter only through the listener
        // from setupListeners.
        showErrorFromIntent()
        handleDeepLinkLogin()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onStop() {
        // Loading is dismissed whenever the screen stops, so a pending login does not leave the
        // progress state for the next time the screen is shown.
        presenter.dismissLoading()
        super.onStop()
    }

    /**
     * Shows a snackbar when no network connection is available.
     */
    override fun showNoConnectionError() {
        // The action's empty lambda gives the snackbar an OK button, and tapping it dismisses the
        // snackbar.
        Snackbar.make(findViewById<RelativeLayout>(LoginIds.rootView), ResourceIds.error_no_network_connection, Snackbar.LENGTH_LONG)
            .setActionTextColor(getCompatColor(ColorIds.white))
            .setTextColor(getCompatColor(ColorIds.white))
            .setAction(ResourceIds.OK) {}
            .show()
    }

    override fun showUsernameError() {
        val errorStr = getString(ResourceIds.error_field_required)
        findViewById<TextInputLayout>(LoginIds.input_layout_username).error = errorStr
        // Requesting focus also fires the focus listener from setupListeners, which scrolls the
        // form to this field.
        findViewById<TextInputEditText>(LoginIds.login_username_input).requestFocus()
    }

    override fun showPasswordError() {
        val errorStr = getString(ResourceIds.error_field_required)
        findViewById<TextInputLayout>(LoginIds.input_layout_password).error = errorStr
        findViewById<TextInputEditText>(LoginIds.login_password_input).requestFocus()
    }

    override fun showLoading() {
        hideKeyboard()
        // The up button is hidden while loading; hideLoading restores it from the intent extra
        // through setupNavigationButton.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<ProgressBar>(LoginIds.progressBarLoading).visibility = View.VISIBLE
        findViewById<ScrollView>(LoginIds.scrollview).visibility = View.GONE
        findViewById<Button>(LoginIds.login_button).visibility = View.GONE
    }

    override fun hideLoading() {
        setupNavigationButton()
        findViewById<ProgressBar>(LoginIds.progressBarLoading).visibility = View.GONE
        findViewById<ScrollView>(LoginIds.scrollview).visibility = View.VISIBLE
        findViewById<Button>(LoginIds.login_button).visibility = View.VISIBLE
    }

    override fun showLoginError() = showError(ResourceIds.error_invalid_login)

    override fun showLoginSuccess() {
        authHelper.logAuthEvent(LogType.LOGIN)
        sendLoginCompletedBroadcast()
    }

    override fun showDebugMenu() {
        findViewById<ImageView>(LoginIds.login_logo).setOnClickListener {
            // The logo becomes a debug menu entry only after the presenter calls showDebugMenu;
            // before that it has no click listener.
            startActivity(Intent(this, DebugMenuActivity::class.java))
        }
    }

    private fun showError(message: Int) {
        findViewById<TextView>(LoginIds.login_error_message).text = getString(message)
        findViewById<TextView>(LoginIds.login_error_message).visibility = View.VISIBLE
    }

    private fun showErrorFromIntent() {
        // The errorMessage extra is expected to be a string resource id put there by createIntent;
        // a value of any other type makes the cast throw ClassCastException.
        intent.extras?.let { arguments ->
            arguments["errorMessage"]?.let { errorMessage ->
                showError(errorMessage as Int)
            }
        }
    }

    /**
     * Animates the left and right margins of a view
     */
    private fun animateBottomMargin(target: View, destinationBottomMargin: Int) {
        val flatLayoutParams = target.layoutParams as RelativeLayout.LayoutParams

        // The animation starts from the current marginStart, so with a marginStart of 32px and a
        // target of 0 the side margins step from 32 down to 0 over FAST_ANIMATION milliseconds.
        val anim = ValueAnimator.ofInt(flatLayoutParams.marginStart, destinationBottomMargin)
        anim.addUpdateListener { valueAnimator ->
            flatLayoutParams.leftMargin = valueAnimator.animatedValue as Int
            flatLayoutParams.rightMargin = valueAnimator.animatedValue as Int
            // Changing the params object alone does not move the view; requestLayout makes each
            // animated frame take effect.
            target.requestLayout()
        }
        anim.duration = FAST_ANIMATION.toLong()
        anim.start()
    }

    private fun applyCompactButtonLayout() {
        val zeroSpacing = resources.getDimensionPixelSize(DimenIds.zero_dimen)

        val button = findViewById<Button>(LoginIds.login_button)
        val flatLayoutParams = button.layoutParams as RelativeLayout.LayoutParams
        // The bottom margin is applied at once and only the side margins are animated afterwards.
        flatLayoutParams.bottomMargin = zeroSpacing
        button.layoutParams = flatLayoutParams

        animateBottomMargin(button, zeroSpacing)

        //Change background
        button.setBackgroundResource(DrawableIds.flat_button_ripple)
    }

    private fun applyDefaultButtonLayout() {
        val defaultSpacing = resources.getDimensionPixelSize(DimenIds.large_padding)

        val button = findViewById<Button>(LoginIds.login_button)
        val flatLayoutParams = button.layoutParams as RelativeLayout.LayoutParams
        flatLayoutParams.bottomMargin = defaultSpacing
        button.layoutParams = flatLayoutParams

        animateBottomMargin(button, defaultSpacing)

        //Back to default background
        button.setBackgroundResource(DrawableIds.primary_button_ripple)
    }

    /**
     * Submits the entered credentials to the presenter
     */
    private fun submitCredentials() {
        // Both fields are read at the moment of submission, so the presenter always gets their
        // current text, which is an empty string when a field is blank.
        presenter.login(findViewById<TextInputEditText>(LoginIds.login_username_input).text.toString(),
            findViewById<TextInputEditText>(LoginIds.login_password_input).text.toString())
    }

    /**
     * Retrieves ContextCompat color
     * @param id Resolved id of the requested color
     * @return Int-formatted color value
     */
    private fun getCompatColor(id: Int) = ContextCompat.getColor(this, id)

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // When nothing has focus, a new, unattached view is used so that a token can still be
            // passed.
            hideSoftInputFromWindow((currentFocus ?: View(this@LoginActivity)).windowToken, 0)
        }
    }

    private fun isKeyboardShown(rootView: ViewGroup): Boolean {
        // Before the first layout the height is zero; without this check the division below would
        // give Infinity and report the keyboard as shown.
        if (rootView.height.toFloat() == 0f) {
            return false
        }

        // The ratio compares the window's full height with the height of this layout. For example,
        // 1920 / 1200 = 1.6 counts as keyboard shown, while 1920 / 1800 ≈ 1.07 counts as hidden.
        val heightDiff = rootView.rootView.height / rootView.height.toFloat()

        return if (heightDiff >= 1.5f) {
            // Keyboard visible
            true
        } else {
            // Keyboard hidden
            false
        }
    }

    private fun handleDeepLinkLogin() {
        val uriData: Uri? = intent.data
        val username = uriData?.getQueryParameter("username")
        val password = uriData?.getQueryParameter("password")

        // Both query parameters must be present. The fields are filled and the button is clicked,
        // so the login takes the same path as a tap, including the timing log and the click
        // analytics.
        if (username != null && password != null) {
            fillCredentials(username, password)
            findViewById<Button>(LoginIds.login_button).performClick()
        }
    }

    private fun fillCredentials(username: String, password: String) {
        findViewById<TextInputEditText>(LoginIds.login_username_input).setText(username)
        findViewById<TextInputEditText>(LoginIds.login_password_input).setText(password)
    }

    private fun sendLoginCompletedBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            LoginModule.createBroadcastIntent(LoginModule.AuthEventType.LOGIN_COMPLETED))
    }

    private fun setupNavigationButton() {
        // The default of true applies only when the intent has no extras at all; if extras exist
        // but lack this key, Bundle.getBoolean returns false and the up button stays hidden.
        val showNavigationButton = intent.extras?.getBoolean("showNavigationButton") ?: true
        supportActionBar?.setDisplayHomeAsUpEnabled(showNavigationButton)
    }

    private fun setupListeners() {
        findViewById<Button>(LoginIds.login_button).setOnClickListener {
            // The timestamp uses a 12-hour clock with milliseconds and a fixed US locale, so its
            // format does not depend on the device language.
            Logger.log(TAG, "ActivityManager: Displaying time for login button click: ${SimpleDateFormat("hh:mm:ss" +
                    ".SSS", Locale.US).format(Date())}")
            submitCredentials()
            authHelper.logLoginClick()
        }

        findViewById<TextInputEditText>(LoginIds.login_password_input).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                submitCredentials()
                authHelper.logLoginClick()
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<TextInputEditText>(LoginIds.login_username_input).let { et ->
            val layout = findViewById<TextInputLayout>(LoginIds.input_layout_username)
            et.addTextChangedListener(ErrorClearingWatcher(layout))
            et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The layout's x and y are relative to its parent, and the scroll view moves
                    // to that position so the focused field is brought into view.
                    findViewById<ScrollView>(LoginIds.scrollview).smoothScrollTo(layout.x.toInt(),
                        layout.y.toInt())
                }
            }
        }

        findViewById<TextInputEditText>(LoginIds.login_password_input).let { et ->
            val layout = findViewById<TextInputLayout>(LoginIds.input_layout_password)
            et.addTextChangedListener(ErrorClearingWatcher(layout))
            et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<ScrollView>(LoginIds.scrollview).smoothScrollTo(layout.x.toInt(),
                        layout.y.toInt())
                }
            }
        }

        findViewById<TextView>(LoginIds.login_privacy_policy).setOnClickListener {
            authHelper.logPrivacyPolicyClick()
            CustomTabs.openUrl(this, ResourceIds.privacy_policy_url)
        }
    }

    private fun registerLayoutListener() {
        findViewById<RelativeLayout>(LoginIds.rootView).let {
            // This listener fires on every layout pass, including the resize when the keyboard
            // opens or closes. The defaultButtonLayout flag limits restyling to real transitions;
            // otherwise each pass would restart the animation, whose requestLayout calls trigger
            // further passes.
            it.viewTreeObserver.addOnGlobalLayoutListener {
                findViewById<RelativeLayout>(LoginIds.rootView).let { rootView ->
                    if (isKeyboardShown(rootView)) {
                        if (defaultButtonLayout) {
                            defaultButtonLayout = false
                            applyCompactButtonLayout()
                        }
                    } else {
                        if (!defaultButtonLayout) {
                            defaultButtonLayout = true
                            applyDefaultButtonLayout()
                        }
                    }
                }
            }
        }
    }

    private fun loadInitialState() {
        // The presenter decides whether debug features apply and, when they do, calls
        // showDebugMenu.
        presenter.checkDebugFeature()
    }

    companion object {
        private const val TAG = "LoginActivity"

        /**
         * Duration in milliseconds of the login button margin animation
         */
        private const val FAST_ANIMATION = 75

        fun createIntent(context: Context, showNavigationButton: Boolean, errorMessage: Int? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen, and together with CLEAR_TASK
            // it clears the existing task, so the login screen becomes the only activity in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            val intentBundle = Bundle()
            intentBundle.putBoolean("showNavigationButton", showNavigationButton)
            // The key is written only for a non-null id, so showErrorFromIntent finds nothing and
            // shows no error when none was given.
            errorMessage?.let {
                intentBundle.putInt("errorMessage", it)
            }
            intent.putExtras(intentBundle)
            return intent
        }
    }
}
